package onboardingresources;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class OnboardingLayoutIds {
    private OnboardingLayoutIds() {
    }

    public static final int activityOnboarding = io.brarorix.pie.R.layout.activity_onboarding;
    public static final int fragmentCountryOfResidence = io.brarorix.pie.R.layout.fragment_country_of_residence;
    public static final int fragmentForgotPassword = io.brarorix.pie.R.layout.fragment_forgot_password;
    public static final int fragmentResetPassword = io.brarorix.pie.R.layout.fragment_reset_password;
    public static final int fragmentSignupSignin = io.brarorix.pie.R.layout.fragment_signup_signin;
    public static final int fragmentWelcome = io.brarorix.pie.R.layout.fragment_welcome;
    public static final int viewSignupSinginForm = io.brarorix.pie.R.layout.view_signup_singin_form;
    public static final int viewSignupSinginHeader = io.brarorix.pie.R.layout.view_signup_singin_header;
}
