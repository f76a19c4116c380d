package app.res;

/**
 * Not final: reads see the current value, and none can be a switch case label.
 */
public final class ColorIds {
    public static int colorRes1 = 0x7f06007f;
    public static int colorRes2 = 0x7f060080;

    // Named eSIM resources, taken from the app's R.
    public static int defaultStatus = io.brarorix.pie.R.color.esim_status_default;
    public static int notInstalledStatus = io.brarorix.pie.R.color.esim_status_not_installed;
}
