package app.proof.navigation;

/**
 * Resource ids (drawable) read by the proof screens under these names; each one is the id from the app's R.
 */
public final class ClassFilter {
    private ClassFilter() {
    }

    public static final int jpVisaStampFirstImage = io.brarorix.pie.R.drawable.jp_visa_stamp_first;
    public static final int jpVisaStampSecondImage = io.brarorix.pie.R.drawable.jp_visa_stamp_second;
}
