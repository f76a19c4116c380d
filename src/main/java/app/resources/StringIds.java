/*
 * Gives the app's string resource ids the names the app code reads them under, and each static
 * final int equals one R.string id. Fields come in two styles: camelCase names renamed from the
 * resource, and snake_case names that keep the resource name unchanged. Most strings form title
 * and description pairs for one dialog, and a few are button labels.
 */
package app.resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class StringIds {
    /**
     * The private constructor keeps the class from being instantiated, so only its constants are
     * used.
     */
    private StringIds() {
    }

    public static final int appSettingsDescription = io.brarorix.pie.R.string.app_settings_description;
    public static final int appSettingsTitle = io.brarorix.pie.R.string.app_settings_title;
    public static final int cancelButton = io.brarorix.pie.R.string.cancel_button;
    public static final int choiceButton = io.brarorix.pie.R.string.choice_button;
    public static final int choiceDescription = io.brarorix.pie.R.string.choice_description;
    public static final int choiceTitle = io.brarorix.pie.R.string.choice_title;
    public static final int confirmDescription = io.brarorix.pie.R.string.confirm_description;
    public static final int confirmTitle = io.brarorix.pie.R.string.confirm_title;
    /**
     * errorNoticeTitle and errorTitle point to separate resources, so editing one text leaves the
     * other unchanged.
     */
    public static final int errorNoticeTitle = io.brarorix.pie.R.string.error_notice_title;
    public static final int errorTitle = io.brarorix.pie.R.string.error_title;
    public static final int generic_animated_dialog_main_button = io.brarorix.pie.R.string.generic_animated_dialog_main_button;
    public static final int info_dialog_description = io.brarorix.pie.R.string.info_dialog_description;
    public static final int info_dialog_title = io.brarorix.pie.R.string.info_dialog_title;
    public static final int link_dialog_description = io.brarorix.pie.R.string.link_dialog_description;
    public static final int link_dialog_link_button = io.brarorix.pie.R.string.link_dialog_link_button;
    public static final int link_dialog_title = io.brarorix.pie.R.string.link_dialog_title;
    public static final int locationSettingsDescription = io.brarorix.pie.R.string.location_settings_description;
    public static final int locationSettingsTitle = io.brarorix.pie.R.string.location_settings_title;
    public static final int noticeDescription = io.brarorix.pie.R.string.notice_description;
    /**
     * noticeTitle and noticeDescription use notice_title and notice_description, which are
     * different resources from the notice_dialog_ pair below.
     */
    public static final int noticeTitle = io.brarorix.pie.R.string.notice_title;
    /**
     * notice_dialog_title and notice_dialog_description are their own resources, so a change to
     * the notice pair above doesn't reach them.
     */
    public static final int notice_dialog_description = io.brarorix.pie.R.string.notice_dialog_description;
    public static final int notice_dialog_title = io.brarorix.pie.R.string.notice_dialog_title;
    public static final int okButton = io.brarorix.pie.R.string.ok_button;
    /**
     * This reads open_settings_button, the same resource as app.strings.StringIds.openSettings, so
     * both names show one text.
     */
    public static final int openSettingsButton = io.brarorix.pie.R.string.open_settings_button;
    public static final int prompt_dialog_description = io.brarorix.pie.R.string.prompt_dialog_description;
    public static final int prompt_dialog_title = io.brarorix.pie.R.string.prompt_dialog_title;
    public static final int settings_dialog_description = io.brarorix.pie.R.string.settings_dialog_description;
    public static final int settings_dialog_link_button = io.brarorix.pie.R.string.settings_dialog_link_button;
    public static final int settings_dialog_title = io.brarorix.pie.R.string.settings_dialog_title;
    public static final int simpleDescription = io.brarorix.pie.R.string.simple_description;
    public static final int simpleTitle = io.brarorix.pie.R.string.simple_title;
}
