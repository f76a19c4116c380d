package app.proof.navigation;

/**
 * Resource ids (raw) read by the proof screens under these names; each one is the id from the app's R.
 */
public final class ProcessingStatus {
    private ProcessingStatus() {
    }

    public static final int infoAnimation = io.brarorix.pie.R.raw.receipt_info_animation;
}
