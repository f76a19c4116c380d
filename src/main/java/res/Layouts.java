package res;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int fragment_request_refund_parent = io.brarorix.pie.R.layout.fragment_request_refund_parent;
    public static final int fragment_stripe_form = io.brarorix.pie.R.layout.fragment_stripe_form;
    public static final int viewRefundHeader = io.brarorix.pie.R.layout.view_refund_header;
    public static final int view_order_item = io.brarorix.pie.R.layout.view_order_item;
}
