package resources;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class ResetPasswordIcons {
    private ResetPasswordIcons() {
    }

    public static final int passkey = io.brarorix.pie.R.drawable.ic_passkey;
    public static final int passkeyIcon = io.brarorix.pie.R.drawable.ic_passkey;
    public static final int sso = io.brarorix.pie.R.drawable.ic_google;
    public static final int ssoIcon = io.brarorix.pie.R.drawable.ic_google;
}
