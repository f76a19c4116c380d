/*
 * View ids under the exact names of their R fields, covering pickers, image previews, address
 * fields, toolbar and web view ids. Because each name equals the R name, a field here can be
 * replaced by R.id with the same name and keep its value.
 */
package res;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ProcessingStatus {
    /**
     * Never instantiated; only the static ids are read.
     */
    private ProcessingStatus() {
    }

    public static final int close_button = io.brarorix.pie.R.id.close_button;
    public static final int current_item_position = io.brarorix.pie.R.id.current_item_position;
    /**
     * description and icon hold the same R ids as the fields of the same name in res.ViewIds and
     * refundresources.ViewIds; title matches res.ViewIds.title and content matches
     * refundresources.ViewIds.content.
     */
    public static final int description = io.brarorix.pie.R.id.description;
    public static final int icon = io.brarorix.pie.R.id.icon;
    public static final int link_button = io.brarorix.pie.R.id.link_button;
    public static final int main_button = io.brarorix.pie.R.id.main_button;
    public static final int name = io.brarorix.pie.R.id.name;
    public static final int page_indicator = io.brarorix.pie.R.id.page_indicator;
    public static final int picker_month = io.brarorix.pie.R.id.picker_month;
    public static final int picker_year = io.brarorix.pie.R.id.picker_year;
    /**
     * picture_view and preview_image_view are different ids despite their similar names;
     * preview_view_pager is a third.
     */
    public static final int picture_view = io.brarorix.pie.R.id.picture_view;
    public static final int pinch_to_zoom_icon = io.brarorix.pie.R.id.pinch_to_zoom_icon;
    public static final int preview_image_view = io.brarorix.pie.R.id.preview_image_view;
    public static final int preview_view_pager = io.brarorix.pie.R.id.preview_view_pager;
    public static final int progress_indicator = io.brarorix.pie.R.id.progress_indicator;
    public static final int title = io.brarorix.pie.R.id.title;
    public static final int top_margin_view = io.brarorix.pie.R.id.top_margin_view;
    public static final int content = io.brarorix.pie.R.id.content;
    public static final int guideline = io.brarorix.pie.R.id.guideline;
    public static final int handle_layout = io.brarorix.pie.R.id.handle_layout;
    public static final int image1 = io.brarorix.pie.R.id.image1;
    public static final int image2 = io.brarorix.pie.R.id.image2;
    public static final int text_for_image1 = io.brarorix.pie.R.id.text_for_image1;
    public static final int text_for_image2 = io.brarorix.pie.R.id.text_for_image2;
    public static final int address1 = io.brarorix.pie.R.id.address1;
    public static final int address2 = io.brarorix.pie.R.id.address2;
    public static final int city = io.brarorix.pie.R.id.city;
    public static final int country_selector = io.brarorix.pie.R.id.country_selector;
    public static final int zip_code = io.brarorix.pie.R.id.zip_code;
    /**
     * pie_toolbar matches res.ViewIds.pie_toolbar and differs from the toolbar ids, which read
     * R.id.toolbar.
     */
    public static final int pie_toolbar = io.brarorix.pie.R.id.pie_toolbar;
    public static final int web_view = io.brarorix.pie.R.id.web_view;
}
