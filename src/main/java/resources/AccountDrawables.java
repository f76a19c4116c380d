package resources;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class AccountDrawables {
    private AccountDrawables() {
    }

    public static final int ic_verified = io.brarorix.pie.R.drawable.ic_verified;
}
