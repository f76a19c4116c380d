/*
 * Gives the onboarding screens Java names for view ids and one action id. Each field is a static
 * int set from the app's generated R.id class when this class is first loaded, and nothing changes
 * it afterwards. Because R.id values are shared across the whole app, a field here holds the same
 * number as any other holder that reads the same resource name.
 */
package onboardingresources;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class OnboardingViewIds {
    /**
     * Private and empty, so this class has no instances and is used only for its static fields.
     */
    private OnboardingViewIds() {
    }

    /**
     * This comes from R.id like the other fields, but its resource name is that of a navigation
     * action rather than a view, so it is the kind of id passed to a navigate call and not to a
     * view lookup.
     */
    public static final int ACTION_RESET_PASSWORD_TO_SIGN_IN = io.brarorix.pie.R.id.action_reset_password_to_sign_in;
    public static final int darkOverlay = io.brarorix.pie.R.id.dark_overlay;
    /**
     * The Java name differs from the resource it reads: mainNavHostFragment holds
     * R.id.nav_host_fragment, so a search for a main_nav_host_fragment resource finds nothing.
     */
    public static final int mainNavHostFragment = io.brarorix.pie.R.id.nav_host_fragment;
    public static final int backButton = io.brarorix.pie.R.id.back_button;
    public static final int continueButton = io.brarorix.pie.R.id.continue_button;
    public static final int countrySearchView = io.brarorix.pie.R.id.country_search_view;
    public static final int countrySelector = io.brarorix.pie.R.id.country_selector;
    public static final int guidelineHorizontal30 = io.brarorix.pie.R.id.guideline_horizontal30;
    public static final int header = io.brarorix.pie.R.id.header;
    public static final int icon = io.brarorix.pie.R.id.icon;
    public static final int subtitle = io.brarorix.pie.R.id.subtitle;
    public static final int title = io.brarorix.pie.R.id.title;
    public static final int email = io.brarorix.pie.R.id.email;
    public static final int pieToolbar = io.brarorix.pie.R.id.pie_toolbar;
    public static final int sendLinkButton = io.brarorix.pie.R.id.send_link_button;
    /**
     * password and password2 read two separate resources, so they hold different ids.
     */
    public static final int password = io.brarorix.pie.R.id.password;
    public static final int password2 = io.brarorix.pie.R.id.password2;
    public static final int resetPasswordButton = io.brarorix.pie.R.id.reset_password_button;
    public static final int form = io.brarorix.pie.R.id.form;
    public static final int scrollView = io.brarorix.pie.R.id.scroll_view;
    public static final int continueEmailButton = io.brarorix.pie.R.id.continue_email_button;
    public static final int continueGoogleButton = io.brarorix.pie.R.id.continue_google_button;
    public static final int guidelineEnd = io.brarorix.pie.R.id.guideline_end;
    public static final int guidelineStart = io.brarorix.pie.R.id.guideline_start;
    public static final int dummyFocusableView = io.brarorix.pie.R.id.dummy_focusable_view;
    public static final int forgotPasswordButton = io.brarorix.pie.R.id.forgot_password_button;
    public static final int signInModeContainer = io.brarorix.pie.R.id.sign_in_mode_container;
    public static final int signUpButton = io.brarorix.pie.R.id.sign_up_button;
    public static final int signUpModeButton = io.brarorix.pie.R.id.sign_up_mode_button;
    public static final int info = io.brarorix.pie.R.id.info;
}
