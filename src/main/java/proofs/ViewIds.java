/*
 * Gives the proof screens Java names for view ids. Each static int is copied from R.id when the
 * class is first loaded. Most of the resource names read here are camelCase, while payout.ViewIds
 * reads snake_case ones, so fields with equal Java names in the two classes can hold different
 * ids.
 */
package proofs;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ViewIds {
    private ViewIds() {
    }

    /**
     * For example, R.id.animationView read here and R.id.animation_view read in payout.ViewIds are
     * separate resources, so the two animationView fields differ; continueButton, guidelineEnd and
     * guidelineStart differ in the same way.
     */
    public static final int animationView = io.brarorix.pie.R.id.animationView;
    public static final int closeButton = io.brarorix.pie.R.id.closeButton;
    public static final int flashlightButton = io.brarorix.pie.R.id.flashlightButton;
    /**
     * info, description, divider and title read the same resource names as fields in
     * OnboardingViewIds and payout.ViewIds, so those fields do hold equal values.
     */
    public static final int info = io.brarorix.pie.R.id.info;
    public static final int missingCameraPermissionView = io.brarorix.pie.R.id.missingCameraPermissionView;
    public static final int previewView = io.brarorix.pie.R.id.previewView;
    public static final int shutterView = io.brarorix.pie.R.id.shutterView;
    public static final int takePhotoButton = io.brarorix.pie.R.id.takePhotoButton;
    public static final int countrySelectionBottomSheet = io.brarorix.pie.R.id.countrySelectionBottomSheet;
    public static final int description = io.brarorix.pie.R.id.description;
    public static final int divider = io.brarorix.pie.R.id.divider;
    public static final int documentContainer = io.brarorix.pie.R.id.documentContainer;
    public static final int guidelineEnd = io.brarorix.pie.R.id.guidelineEnd;
    public static final int guidelineStart = io.brarorix.pie.R.id.guidelineStart;
    public static final int title = io.brarorix.pie.R.id.title;
    public static final int typeLabel = io.brarorix.pie.R.id.typeLabel;
    public static final int typeSelection = io.brarorix.pie.R.id.typeSelection;
    public static final int continueButton = io.brarorix.pie.R.id.continueButton;
    public static final int addressFormView = io.brarorix.pie.R.id.addressFormView;
    public static final int dateDescription = io.brarorix.pie.R.id.dateDescription;
    public static final int dateSelection = io.brarorix.pie.R.id.dateSelection;
    public static final int dateTitle = io.brarorix.pie.R.id.dateTitle;
    public static final int guidelineCenter = io.brarorix.pie.R.id.guidelineCenter;
    public static final int typeDescription = io.brarorix.pie.R.id.typeDescription;
    public static final int typeTitle = io.brarorix.pie.R.id.typeTitle;
}
