package ids;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int cancel = io.brarorix.pie.R.string.cancel;
    public static final int monthYearPickerTitle = io.brarorix.pie.R.string.month_year_picker_title;
    public static final int ok = io.brarorix.pie.R.string.ok;
}
