package oy;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class RefundLayouts {
    private RefundLayouts() {
    }

    public static final int viewTaxRefundInstruction = io.brarorix.pie.R.layout.view_tax_refund_instruction;
    public static final int widgetStatusSmall = io.brarorix.pie.R.layout.widget_status_small;
    public static final int viewStepsSectionItem = io.brarorix.pie.R.layout.view_steps_section_item;
}
