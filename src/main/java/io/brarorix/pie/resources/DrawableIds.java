package io.brarorix.pie.resources;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ic_declined = io.brarorix.pie.R.drawable.ic_declined;
    public static final int ic_dollar = io.brarorix.pie.R.drawable.ic_dollar;
    public static final int ic_expired = io.brarorix.pie.R.drawable.ic_expired;
    public static final int ic_processing = io.brarorix.pie.R.drawable.ic_processing;
}
