package res;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int SEARCH_HINT = io.brarorix.pie.R.string.search_hint;
    public static final int DEFAULT_ERROR = io.brarorix.pie.R.string.validation_default_error;
    public static final int LATIN_ERROR = io.brarorix.pie.R.string.validation_latin_error;
    public static final int MAX_LENGTH_ERROR = io.brarorix.pie.R.string.validation_max_length_error;
    public static final int MIN_LENGTH_ERROR = io.brarorix.pie.R.string.validation_min_length_error;
    public static final int PATTERN_ERROR = io.brarorix.pie.R.string.validation_pattern_error;
}
