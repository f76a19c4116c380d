package resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int DONATE_BUTTON_THANK = io.brarorix.pie.R.string.donation_thank_you;
    public static final int distance_imperial_long = io.brarorix.pie.R.string.distance_imperial_long;
    public static final int distance_imperial_short = io.brarorix.pie.R.string.distance_imperial_short;
    public static final int distance_metric_long = io.brarorix.pie.R.string.distance_metric_long;
    public static final int distance_metric_short = io.brarorix.pie.R.string.distance_metric_short;
    public static final int restart = io.brarorix.pie.R.string.restart;
    public static final int updateDownloaded = io.brarorix.pie.R.string.update_downloaded;
}
