package rv;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class OnboardingViewIds {
    private OnboardingViewIds() {
    }

    public static final int welcomeToCountryOfResidence = io.brarorix.pie.R.id.action_welcome_to_country_of_residence;
    public static final int welcomeToResetPassword = io.brarorix.pie.R.id.action_welcome_to_reset_password;
    public static final int welcomeToSignUpSignIn = io.brarorix.pie.R.id.action_welcome_to_sign_up_sign_in;
}
