/*
 * Holds string ids for claim progress states and claim error messages, copied from R.string as
 * static fields.
 */
package resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * Of the five status labels, two carry the progress_bar_ prefix in both field and resource,
     * while incomplete, expired and declined use bare names.
     */
    public static final int progress_bar_processing = io.brarorix.pie.R.string.progress_bar_processing;
    public static final int incomplete = io.brarorix.pie.R.string.incomplete;
    public static final int progress_bar_approved = io.brarorix.pie.R.string.progress_bar_approved;
    public static final int expired = io.brarorix.pie.R.string.expired;
    public static final int declined = io.brarorix.pie.R.string.declined;
    /**
     * Each claim error string reads a claim_error_ resource; missingCountryAction and
     * missingCountryOfResidenceError are separate resources despite their similar names.
     */
    public static final int missingCountryAction = io.brarorix.pie.R.string.claim_error_missing_country_action;
    public static final int goBack = io.brarorix.pie.R.string.claim_error_go_back;
    public static final int interScandinavianError = io.brarorix.pie.R.string.claim_error_inter_scandinavian;
    public static final int missingCountryOfResidenceError = io.brarorix.pie.R.string.claim_error_missing_country_of_residence;
    public static final int countryOfResidenceError = io.brarorix.pie.R.string.claim_error_country_of_residence;
}
