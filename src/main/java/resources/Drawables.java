package resources;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int tax_refund_instruction_background = io.brarorix.pie.R.drawable.tax_refund_instruction_background;
    public static final int status_background = io.brarorix.pie.R.drawable.status_background;
    public static final int summaryBackground = io.brarorix.pie.R.drawable.payout_summary_background;
}
