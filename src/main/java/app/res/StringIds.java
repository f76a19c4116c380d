/*
 * Supplies integer resource ids, not text, as public static ints: two groups of fixed hex literals
 * and one group read from the generated R string table when the class initializes. To show one,
 * code passes the id to an Android lookup such as Resources.getString. The R-backed group follows
 * the build's resource table, while the literals keep the values written here. None is final, so
 * none is a compile-time constant: a switch case label cannot use them, and any code may reassign
 * one.
 */
package app.res;

public final class StringIds {
    /**
     * The letter block picks up where the numbered block below ends: stringRes26 is 0x7f1400e0 and
     * stringResA is 0x7f1400e1, one apart. Values still skip some steps, such as 0x7f1400e3
     * between stringResB and stringResC.
     */
    public static int stringResA = 0x7f1400e1;
    public static int stringResB = 0x7f1400e2;
    public static int stringResC = 0x7f1400e4;
    public static int stringResD = 0x7f1400e5;
    public static int stringResE = 0x7f1400e6;
    public static int stringResF = 0x7f1400e7;
    public static int stringResG = 0x7f1400e8;
    public static int stringResH = 0x7f1400e9;
    public static int stringResI = 0x7f1400eb;
    public static int stringResJ = 0x7f1400ec;
    public static int stringResK = 0x7f1400ef;
    public static int stringResL = 0x7f1400f0;
    /**
     * From here the values jump, from 0x7f1400f0 for stringResL to 0x7f140136 for stringResM, then
     * on to 0x7f1404ca and 0x7f1405bd.
     */
    public static int stringResM = 0x7f140136;
    public static int stringResN = 0x7f140137;
    public static int stringResO = 0x7f1404ca;
    public static int stringResP = 0x7f1405bd;

    /**
     * Values rise with the suffix number, and stringRes6 through stringRes26 are twenty-one
     * consecutive values, 0x7f1400cc to 0x7f1400e0.
     */
    public static int stringRes1 = 0x7f14003b;
    public static int stringRes2 = 0x7f14003f;
    public static int stringRes3 = 0x7f14004e;
    public static int stringRes4 = 0x7f14005b;
    public static int stringRes5 = 0x7f1400b0;
    public static int stringRes6 = 0x7f1400cc;
    public static int stringRes7 = 0x7f1400cd;
    public static int stringRes8 = 0x7f1400ce;
    public static int stringRes9 = 0x7f1400cf;
    public static int stringRes10 = 0x7f1400d0;
    public static int stringRes11 = 0x7f1400d1;
    public static int stringRes12 = 0x7f1400d2;
    public static int stringRes13 = 0x7f1400d3;
    public static int stringRes14 = 0x7f1400d4;
    public static int stringRes15 = 0x7f1400d5;
    public static int stringRes16 = 0x7f1400d6;
    public static int stringRes17 = 0x7f1400d7;
    public static int stringRes18 = 0x7f1400d8;
    public static int stringRes19 = 0x7f1400d9;
    public static int stringRes20 = 0x7f1400da;
    public static int stringRes21 = 0x7f1400db;
    public static int stringRes22 = 0x7f1400dc;
    public static int stringRes23 = 0x7f1400dd;
    public static int stringRes24 = 0x7f1400de;
    public static int stringRes25 = 0x7f1400df;
    public static int stringRes26 = 0x7f1400e0;

    // Named eSIM resources, taken from the app's R.
    public static int activationCodeLabel = io.brarorix.pie.R.string.esim_activation_code_label;
    /**
     * Field names are not the R entry names. Each entry here carries an esim_ prefix that the
     * field drops, as buy_new_card reads esim_buy_new_card, and camelCase fields map to snake_case
     * entries.
     */
    public static int buy_new_card = io.brarorix.pie.R.string.esim_buy_new_card;
    public static int data_chart_all_data_used = io.brarorix.pie.R.string.esim_data_chart_all_data_used;
    public static int data_chart_info_expired = io.brarorix.pie.R.string.esim_data_chart_info_expired;
    public static int data_chart_info_not_installed = io.brarorix.pie.R.string.esim_data_chart_info_not_installed;
    public static int daysToActivation = io.brarorix.pie.R.string.esim_days_to_activation;
    public static int daysToEnd = io.brarorix.pie.R.string.esim_days_to_end;
    public static int eSimActivationCode = io.brarorix.pie.R.string.esim_activation_code;
    public static int eSimActivationCodeCopied = io.brarorix.pie.R.string.esim_activation_code_copied;
    public static int esim_no_api = io.brarorix.pie.R.string.esim_no_api;
    public static int esim_no_cards = io.brarorix.pie.R.string.esim_no_cards;
    public static int expired = io.brarorix.pie.R.string.esim_expired;
    public static int expiryDateFormat = io.brarorix.pie.R.string.esim_expiry_date_format;
    /**
     * This is an id like the rest, so code that needs the authority text must first resolve it
     * through Resources.
     */
    public static int fileProviderAuthority = io.brarorix.pie.R.string.esim_file_provider_authority;
    public static int installInstructions = io.brarorix.pie.R.string.esim_install_instructions;
    public static int installTitle = io.brarorix.pie.R.string.esim_install_title;
    public static int let_us_explain = io.brarorix.pie.R.string.esim_let_us_explain;
    public static int notInstalled = io.brarorix.pie.R.string.esim_not_installed;
    public static int passportTitle = io.brarorix.pie.R.string.esim_passport_title;
    public static int qrCodeCaption = io.brarorix.pie.R.string.esim_qr_code_caption;
    public static int regionsDescription = io.brarorix.pie.R.string.esim_regions_description;
    public static int regionsTitle = io.brarorix.pie.R.string.esim_regions_title;
    public static int remainingData = io.brarorix.pie.R.string.esim_remaining_data;
    public static int startDateFormat = io.brarorix.pie.R.string.esim_start_date_format;
    public static int supported_devices = io.brarorix.pie.R.string.esim_supported_devices;
    public static int tell_us = io.brarorix.pie.R.string.esim_tell_us;
    public static int what_else = io.brarorix.pie.R.string.esim_what_else;
    public static int what_happen = io.brarorix.pie.R.string.esim_what_happen;
    public static int what_is_esim = io.brarorix.pie.R.string.esim_what_is_esim;
}
