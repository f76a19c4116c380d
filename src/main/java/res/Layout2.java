/*
 * Layout resource ids, mostly under the R field's own name. darkOverlay and selectableItemButton
 * are the exceptions, read from view_dark_overlay and view_selectable_item_button, so a search for
 * those XML file names will not find their uses under these names.
 */
package res;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class Layout2 {
    /**
     * No instances; the class is only a namespace for constants.
     */
    private Layout2() {
    }

    public static final int darkOverlay = io.brarorix.pie.R.layout.view_dark_overlay;
    public static final int dialog_month_year_picker = io.brarorix.pie.R.layout.dialog_month_year_picker;
    public static final int fragment_bitmap_preview_dialog = io.brarorix.pie.R.layout.fragment_bitmap_preview_dialog;
    public static final int fragment_generic_animated_dialog = io.brarorix.pie.R.layout.fragment_generic_animated_dialog;
    public static final int fragment_photo_preview_dialog = io.brarorix.pie.R.layout.fragment_photo_preview_dialog;
    public static final int fragment_photo_preview_fullscreen_dialog = io.brarorix.pie.R.layout.fragment_photo_preview_fullscreen_dialog;
    public static final int item_autocomplete = io.brarorix.pie.R.layout.item_autocomplete;
    public static final int item_photo_preview_dialog = io.brarorix.pie.R.layout.item_photo_preview_dialog;
    public static final int item_photo_preview_fullscreen_dialog = io.brarorix.pie.R.layout.item_photo_preview_fullscreen_dialog;
    public static final int dialog_generic_bottom_sheet = io.brarorix.pie.R.layout.dialog_generic_bottom_sheet;
    /**
     * view_address_form keeps its snake_case name here, unlike the camelCase fragmentAddress in
     * res.Layouts.
     */
    public static final int view_address_form = io.brarorix.pie.R.layout.view_address_form;
    public static final int selectableItemButton = io.brarorix.pie.R.layout.view_selectable_item_button;
    public static final int fragment_web_view = io.brarorix.pie.R.layout.fragment_web_view;
}
