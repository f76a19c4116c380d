package onboardingresources;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class OnboardingLayoutIds {
    private OnboardingLayoutIds() {
    }

    public static final int activityOnboarding = io.brarorix.pie.R.layout.activity_onboarding;
}
