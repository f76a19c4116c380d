/*
 * Maps the names the app code uses for drawables onto the app's R drawable ids. Each field is a
 * static final int equal to one R.drawable id, and the class holds nothing else.
 */
package app.resources;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class DrawableIds {
    /**
     * The private constructor keeps this holder from being instantiated, so only its static fields
     * are used.
     */
    private DrawableIds() {
    }

    public static final int iconPasswordHidden = io.brarorix.pie.R.drawable.ic_password_hidden;
    public static final int iconPasswordShown = io.brarorix.pie.R.drawable.ic_password_shown;
    /**
     * closeIcon and icClose both resolve to ic_close, so either name gives the same id.
     */
    public static final int closeIcon = io.brarorix.pie.R.drawable.ic_close;
    /**
     * Snake_case fields keep the resource's own name, while camelCase fields are renamed from it.
     */
    public static final int ic_message = io.brarorix.pie.R.drawable.ic_message;
    public static final int ic_notice = io.brarorix.pie.R.drawable.ic_notice;
    public static final int icClose = io.brarorix.pie.R.drawable.ic_close;
    public static final int icPhotoAction = io.brarorix.pie.R.drawable.ic_photo_action;
    public static final int documentPhotoIcon = io.brarorix.pie.R.drawable.ic_document_photo;
    public static final int moreOptionsIcon = io.brarorix.pie.R.drawable.ic_more_options;
    public static final int ic_package_status_not_delivered = io.brarorix.pie.R.drawable.ic_package_status_not_delivered;
    public static final int ic_wifi = io.brarorix.pie.R.drawable.ic_wifi;
    public static final int infoIcon = io.brarorix.pie.R.drawable.ic_info;
    public static final int warningIcon = io.brarorix.pie.R.drawable.ic_warning;
    public static final int dropdown = io.brarorix.pie.R.drawable.ic_arrow_down;
    /**
     * outlinedTextFieldIcon resolves to the ic_error drawable, not to a drawable named after the
     * field.
     */
    public static final int outlinedTextFieldIcon = io.brarorix.pie.R.drawable.ic_error;
}
