package oy;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class RefundIds {
    private RefundIds() {
    }

    public static final int statusName = io.brarorix.pie.R.id.status_name;
}
