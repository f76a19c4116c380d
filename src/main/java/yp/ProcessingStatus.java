/*
 * Holds view ids from io.brarorix.pie.R.id under camelCase names, for inputs, buttons, icons,
 * labels, a camera preview and search views; the class name does not describe them. Each field
 * copies one id as it is at class initialization and nothing else is done with them. No two fields
 * here share an id.
 */
package yp;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ProcessingStatus {
    /**
     * Static ids only; no instances.
     */
    private ProcessingStatus() {
    }

    public static final int bottomLine = io.brarorix.pie.R.id.bottom_line;
    public static final int buttonsStartBarrier = io.brarorix.pie.R.id.buttons_start_barrier;
    public static final int cardNumberInput = io.brarorix.pie.R.id.card_number_input;
    public static final int changeButton = io.brarorix.pie.R.id.change_button;
    /**
     * Generic ids such as container, icon, title and textView may be used in several layouts, and
     * findViewById returns the first matching view in the hierarchy it searches, so look them up
     * from the right parent.
     */
    public static final int container = io.brarorix.pie.R.id.container;
    public static final int cvvInput = io.brarorix.pie.R.id.cvv_input;
    public static final int dateSelectionView = io.brarorix.pie.R.id.date_selection_view;
    public static final int detailsText = io.brarorix.pie.R.id.details_text;
    public static final int expireDateInput = io.brarorix.pie.R.id.expire_date_input;
    /**
     * The name keeps the digits of the resource guideline_horizontal50 as they stand.
     */
    public static final int guidelineHorizontal50 = io.brarorix.pie.R.id.guideline_horizontal50;
    public static final int icon = io.brarorix.pie.R.id.icon;
    public static final int orderInfo = io.brarorix.pie.R.id.order_info;
    public static final int viewItemsButton = io.brarorix.pie.R.id.view_items_button;
    public static final int imageView = io.brarorix.pie.R.id.image_view;
    public static final int inputEditText = io.brarorix.pie.R.id.input_edit_text;
    public static final int inputTextLayout = io.brarorix.pie.R.id.input_text_layout;
    public static final int labelTop = io.brarorix.pie.R.id.label_top;
    public static final int leftButton = io.brarorix.pie.R.id.left_button;
    public static final int leftIcon = io.brarorix.pie.R.id.left_icon;
    public static final int nameOnCardInput = io.brarorix.pie.R.id.name_on_card_input;
    public static final int removeButton = io.brarorix.pie.R.id.remove_button;
    public static final int rightButton = io.brarorix.pie.R.id.right_button;
    public static final int rightIcon = io.brarorix.pie.R.id.right_icon;
    public static final int supportChatButton = io.brarorix.pie.R.id.support_chat_button;
    public static final int textView = io.brarorix.pie.R.id.text_view;
    public static final int textViewBold = io.brarorix.pie.R.id.text_view_bold;
    /**
     * title and titleText are separate ids, title and title_text, and are not interchangeable.
     */
    public static final int title = io.brarorix.pie.R.id.title;
    public static final int titleText = io.brarorix.pie.R.id.title_text;
    /**
     * These camera-related ids are view ids, unlike the layout ids of the same area in Layout2.
     */
    public static final int buttonOpenSettings = io.brarorix.pie.R.id.button_open_settings;
    public static final int missingCameraPermissionView = io.brarorix.pie.R.id.missing_camera_permission_view;
    public static final int previewContainer = io.brarorix.pie.R.id.preview_container;
    public static final int previewFrame = io.brarorix.pie.R.id.preview_frame;
    public static final int previewView = io.brarorix.pie.R.id.preview_view;
    public static final int flowWidget = io.brarorix.pie.R.id.flow_widget;
    public static final int checkbox = io.brarorix.pie.R.id.checkbox;
    public static final int description = io.brarorix.pie.R.id.description;
    /**
     * The no-items label, results list and search field ids are looked up separately.
     */
    public static final int noItemsLabel = io.brarorix.pie.R.id.no_items_label;
    public static final int searchResults = io.brarorix.pie.R.id.search_results;
    public static final int searchView = io.brarorix.pie.R.id.search_view;
}
