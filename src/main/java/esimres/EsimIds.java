package esimres;

/**
 * Resource ids (id) read by the eSIM bindings under these names; each one is the id from the app's R.
 */
public final class EsimIds {
    private EsimIds() {
    }

    public static final int bottomNotificationView = io.brarorix.pie.R.id.bottomNotificationView;
    public static final int countrySelectionBottomSheet = io.brarorix.pie.R.id.countrySelectionBottomSheet;
    public static final int creditCardWidget = io.brarorix.pie.R.id.creditCardWidget;
    public static final int eSimNavHostFragment = io.brarorix.pie.R.id.eSimNavHostFragment;
    public static final int passportFormAndScannerView = io.brarorix.pie.R.id.passportFormAndScannerView;
    public static final int pieToolbar = io.brarorix.pie.R.id.pieToolbar;
}
