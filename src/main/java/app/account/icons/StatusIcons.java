package app.account.icons;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class StatusIcons {
    private StatusIcons() {
    }

    public static final int DONE = io.brarorix.pie.R.drawable.ic_status_done;
    public static final int DRAFT = io.brarorix.pie.R.drawable.ic_status_draft;
    public static final int WARNING = io.brarorix.pie.R.drawable.ic_status_warning;
}
