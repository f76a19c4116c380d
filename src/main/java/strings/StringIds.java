package strings;

/**
 * Resource ids (string) read by the selfie step under these names; each one is the id from the app's R.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int selfieDescription = io.brarorix.pie.R.string.selfie_description;
    public static final int selfieInfo = io.brarorix.pie.R.string.selfie_info;
    public static final int selfieInfoJapan = io.brarorix.pie.R.string.selfie_info_japan;
    public static final int selfieTitle = io.brarorix.pie.R.string.selfie_title;
    public static final int selfieTitleJapan = io.brarorix.pie.R.string.selfie_title_japan;
}
