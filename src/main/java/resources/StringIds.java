/*
 * Holds string ids for country search, distance units, the update restart prompt, location
 * permission and settings messages, passport steps and claim details, copied from R.string into
 * static fields. Field names mix camelCase, upper case and snake_case, and each field is read by
 * that exact name, so renaming one breaks every reference to it at compile time.
 */
package resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class StringIds {
    /**
     * Private and empty, so the class only holds constants.
     */
    private StringIds() {
    }

    public static final int countrySearchHint = io.brarorix.pie.R.string.country_search_hint;
    /**
     * DONATE_BUTTON_THANK refers to donation_thank_you, so its field name and resource name
     * differ.
     */
    public static final int DONATE_BUTTON_THANK = io.brarorix.pie.R.string.donation_thank_you;
    /**
     * These four distance strings cover two choices, imperial or metric units and a long or short
     * form; nothing here picks among them.
     */
    public static final int distance_imperial_long = io.brarorix.pie.R.string.distance_imperial_long;
    public static final int distance_imperial_short = io.brarorix.pie.R.string.distance_imperial_short;
    public static final int distance_metric_long = io.brarorix.pie.R.string.distance_metric_long;
    public static final int distance_metric_short = io.brarorix.pie.R.string.distance_metric_short;
    public static final int restart = io.brarorix.pie.R.string.restart;
    public static final int updateDownloaded = io.brarorix.pie.R.string.update_downloaded;
    public static final int cancel = io.brarorix.pie.R.string.cancel;
    /**
     * The location messages come in Title and Text pairs for each case: enabling the permission,
     * enabling settings, denied, permanently denied, timeout and airplane mode.
     * enableLocationButton is the only button label among them.
     */
    public static final int enableLocationButton = io.brarorix.pie.R.string.enable_location_button;
    public static final int enableLocationPermissionText = io.brarorix.pie.R.string.enable_location_permission_text;
    public static final int enableLocationPermissionTitle = io.brarorix.pie.R.string.enable_location_permission_title;
    public static final int enableLocationSettingsText = io.brarorix.pie.R.string.enable_location_settings_text;
    public static final int enableLocationSettingsTitle = io.brarorix.pie.R.string.enable_location_settings_title;
    public static final int purchasedItemsOrderInfo = io.brarorix.pie.R.string.purchased_items_order_info;
    public static final int locationDeniedText = io.brarorix.pie.R.string.location_denied_text;
    public static final int locationDeniedTitle = io.brarorix.pie.R.string.location_denied_title;
    public static final int locationPermanentlyDeniedText = io.brarorix.pie.R.string.location_permanently_denied_text;
    public static final int locationPermanentlyDeniedTitle = io.brarorix.pie.R.string.location_permanently_denied_title;
    public static final int locationTimeoutText = io.brarorix.pie.R.string.location_timeout_text;
    public static final int locationTimeoutTitle = io.brarorix.pie.R.string.location_timeout_title;
    public static final int turnOffAirplaneModeText = io.brarorix.pie.R.string.turn_off_airplane_mode_text;
    public static final int turnOffAirplaneModeTitle = io.brarorix.pie.R.string.turn_off_airplane_mode_title;
    public static final int passportPhotosDescription = io.brarorix.pie.R.string.passport_photos_description;
    public static final int passportVerificationDescription = io.brarorix.pie.R.string.passport_verification_description;
    public static final int passportFormDescription = io.brarorix.pie.R.string.passport_form_description;
    public static final int passportScannerDescription = io.brarorix.pie.R.string.passport_scanner_description;
    /**
     * errorMessage is the passport camera error, passport_camera_error_message, a different
     * resource from RecognitionMode.cameraError, which refers to photo_error_message.
     */
    public static final int errorMessage = io.brarorix.pie.R.string.passport_camera_error_message;
    /**
     * refundClaimedLabel and acceptedLabel hold the same ids as
     * NavigationStrings.secondAgreementText and firstAgreementText, so both pairs show identical
     * text.
     */
    public static final int refundClaimedLabel = io.brarorix.pie.R.string.claim_details_refund_claimed_label;
    public static final int acceptedLabel = io.brarorix.pie.R.string.claim_details_accepted_label;
    public static final int submitClaim = io.brarorix.pie.R.string.claim_details_submit_claim;
}
