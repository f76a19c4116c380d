package oy;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class RefundIds {
    private RefundIds() {
    }

    public static final int statusName = io.brarorix.pie.R.id.status_name;
    public static final int actionIcon = io.brarorix.pie.R.id.actionIcon;
    public static final int actionText = io.brarorix.pie.R.id.actionText;
    public static final int description = io.brarorix.pie.R.id.description;
    public static final int divider = io.brarorix.pie.R.id.divider;
    public static final int linkIcon1 = io.brarorix.pie.R.id.linkIcon1;
    public static final int linkIcon2 = io.brarorix.pie.R.id.linkIcon2;
    public static final int linkText1 = io.brarorix.pie.R.id.linkText1;
    public static final int linkText2 = io.brarorix.pie.R.id.linkText2;
    public static final int linksGroup = io.brarorix.pie.R.id.linksGroup;
    public static final int progress = io.brarorix.pie.R.id.progress;
    public static final int title = io.brarorix.pie.R.id.title;
}
