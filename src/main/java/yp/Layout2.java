/*
 * Gives short names to layout ids for reusable views such as card forms, form inputs, toolbar,
 * camera-permission and scanner views, and search. Each field copies a different
 * io.brarorix.pie.R.layout value, named after the resource without its view_ prefix.
 */
package yp;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class Layout2 {
    /**
     * Static ids only; no instances.
     */
    private Layout2() {
    }

    public static final int creditCardDetails = io.brarorix.pie.R.layout.view_credit_card_details;
    public static final int creditCardFormV2 = io.brarorix.pie.R.layout.view_credit_card_form_v2;
    public static final int formDateButton = io.brarorix.pie.R.layout.view_form_date_button;
    public static final int formInput = io.brarorix.pie.R.layout.view_form_input;
    public static final int genericHoverNotification = io.brarorix.pie.R.layout.view_generic_hover_notification;
    public static final int purchasedItems = io.brarorix.pie.R.layout.view_purchased_items;
    public static final int pieToolbar = io.brarorix.pie.R.layout.view_pie_toolbar;
    public static final int selectableItemButtonBig = io.brarorix.pie.R.layout.view_selectable_item_button_big;
    public static final int bottomSheetHandle = io.brarorix.pie.R.layout.view_bottom_sheet_handle;
    /**
     * A layout id; ProcessingStatus.missingCameraPermissionView is a separate view id with a
     * similar name, not this layout.
     */
    public static final int missingCameraPermission = io.brarorix.pie.R.layout.view_missing_camera_permission;
    public static final int qrCodeScanner = io.brarorix.pie.R.layout.view_qr_code_scanner;
    public static final int selectableItems = io.brarorix.pie.R.layout.view_selectable_items;
    public static final int checkboxWithInfo = io.brarorix.pie.R.layout.view_checkbox_with_info;
    public static final int search = io.brarorix.pie.R.layout.view_search;
    public static final int searchItem = io.brarorix.pie.R.layout.view_search_item;
    public static final int darkOverlay = io.brarorix.pie.R.layout.view_dark_overlay;
}
