/*
 * Gathers the ids for the refund status texts and the payment method info text into one holder, so
 * code can reach them through this class. Most refund states have a title and a description, and
 * the complete and processing states add further description variants.
 */
package io.brarorix.pie.resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class StringIds {
    /**
     * Private and empty so the class is never instantiated; it only holds static constants.
     */
    private StringIds() {
    }

    public static final int info_payment_method = io.brarorix.pie.R.string.info_payment_method;
    public static final int refund_complete = io.brarorix.pie.R.string.refund_complete;
    public static final int refund_complete_desc = io.brarorix.pie.R.string.refund_complete_desc;
    /**
     * Each description variant is a separate constant, so a new variant needs its own field here.
     */
    public static final int refund_complete_instant_desc = io.brarorix.pie.R.string.refund_complete_instant_desc;
    public static final int refund_declined = io.brarorix.pie.R.string.refund_declined;
    public static final int refund_declined_desc = io.brarorix.pie.R.string.refund_declined_desc;
    public static final int refund_expired = io.brarorix.pie.R.string.refund_expired;
    public static final int refund_expired_desc = io.brarorix.pie.R.string.refund_expired_desc;
    public static final int refund_processing = io.brarorix.pie.R.string.refund_processing;
    public static final int refund_processing_desc = io.brarorix.pie.R.string.refund_processing_desc;
    public static final int refund_processing_instant_desc = io.brarorix.pie.R.string.refund_processing_instant_desc;
    /**
     * Only the processing state has a jpn variant.
     */
    public static final int refund_processing_jpn_desc = io.brarorix.pie.R.string.refund_processing_jpn_desc;
}
