/*
 * Gives the sign-in, sign-up and password-reset screens their string ids, each field copying one
 * io.brarorix.pie.R.string value with nothing computed. Several names point at the same resource,
 * so editing one string's text changes every name that shares it. Some similar-looking names point
 * at different resources, so the field to use depends on the text wanted, not the name alone.
 */
package strings;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class ResetPasswordStrings {
    /**
     * The class holds only static ids and is never meant to be created.
     */
    private ResetPasswordStrings() {
    }

    public static final int INVALID_EMAIL = io.brarorix.pie.R.string.invalid_email;
    /**
     * Points at invalid_password, so the shown text is whatever that resource holds, whatever the
     * field name says.
     */
    public static final int passwordMinLengthError = io.brarorix.pie.R.string.invalid_password;
    public static final int passwordMismatchError = io.brarorix.pie.R.string.password_mismatch;
    public static final int authTitle = io.brarorix.pie.R.string.auth_title;
    public static final int confirmPassword = io.brarorix.pie.R.string.confirm_password;
    public static final int continueText = io.brarorix.pie.R.string.auth_continue;
    public static final int countryLabel = io.brarorix.pie.R.string.country_of_residence;
    /**
     * dividerLabel and dividerText are the same id, auth_divider.
     */
    public static final int dividerLabel = io.brarorix.pie.R.string.auth_divider;
    public static final int dividerText = io.brarorix.pie.R.string.auth_divider;
    public static final int emailLabel = io.brarorix.pie.R.string.email;
    public static final int forgotPasswordButton = io.brarorix.pie.R.string.forgot_password;
    public static final int forgotPasswordSubtitle = io.brarorix.pie.R.string.forgot_password_subtitle;
    /**
     * passkeyButton and passkeyText share continue_with_passkey.
     */
    public static final int passkeyButton = io.brarorix.pie.R.string.continue_with_passkey;
    public static final int passkeyText = io.brarorix.pie.R.string.continue_with_passkey;
    /**
     * password and passwordLabel share password; passwordButton and passwordText share
     * continue_with_password.
     */
    public static final int password = io.brarorix.pie.R.string.password;
    public static final int passwordButton = io.brarorix.pie.R.string.continue_with_password;
    public static final int passwordLabel = io.brarorix.pie.R.string.password;
    public static final int passwordText = io.brarorix.pie.R.string.continue_with_password;
    public static final int privacyPolicyLabel = io.brarorix.pie.R.string.privacy_policy;
    public static final int resetPasswordSubtitle = io.brarorix.pie.R.string.reset_password_subtitle;
    public static final int resetPasswordTitle = io.brarorix.pie.R.string.reset_password_title;
    public static final int selectCountrySubtitle = io.brarorix.pie.R.string.select_country_subtitle;
    /**
     * signInButton and signInLabel share sign_in, but signUpButton uses create_account while
     * signUpLabel uses sign_up, so those two can read differently.
     */
    public static final int signInButton = io.brarorix.pie.R.string.sign_in;
    public static final int signInFooterPrompt = io.brarorix.pie.R.string.sign_in_footer_prompt;
    public static final int signInLabel = io.brarorix.pie.R.string.sign_in;
    /**
     * The sign-in sheet uses the terms-of-service title and URL, and the sign-up sheet the
     * privacy-policy pair; termsOfServiceLabel and privacyPolicyLabel reuse the same title ids.
     */
    public static final int signInSheetTitle = io.brarorix.pie.R.string.terms_of_service;
    public static final int signInSheetUrl = io.brarorix.pie.R.string.terms_of_service_url;
    public static final int signUpButton = io.brarorix.pie.R.string.create_account;
    public static final int signUpFooterPrompt = io.brarorix.pie.R.string.sign_up_footer_prompt;
    public static final int signUpLabel = io.brarorix.pie.R.string.sign_up;
    public static final int signUpSheetTitle = io.brarorix.pie.R.string.privacy_policy;
    public static final int signUpSheetUrl = io.brarorix.pie.R.string.privacy_policy_url;
    public static final int signUpSubtitle = io.brarorix.pie.R.string.sign_up_subtitle;
    /**
     * ssoButton and ssoText share continue_with_google.
     */
    public static final int ssoButton = io.brarorix.pie.R.string.continue_with_google;
    public static final int ssoText = io.brarorix.pie.R.string.continue_with_google;
    public static final int termsOfServiceLabel = io.brarorix.pie.R.string.terms_of_service;
    /**
     * title is reset_password, a different resource from resetPasswordTitle's
     * reset_password_title.
     */
    public static final int title = io.brarorix.pie.R.string.reset_password;
    public static final int tokenMessage = io.brarorix.pie.R.string.sso_token_error_message;
    public static final int tokenTitle = io.brarorix.pie.R.string.sso_token_error_title;
    public static final int unconfirmedMessage = io.brarorix.pie.R.string.sso_unconfirmed_account_message;
    public static final int unconfirmedTitle = io.brarorix.pie.R.string.sso_unconfirmed_account_title;
    /**
     * The unknown pair uses the generic error texts, the same ids as GENERIC_ERROR_MESSAGE and
     * GENERIC_ERROR_TITLE in yp.StringIds.
     */
    public static final int unknownMessage = io.brarorix.pie.R.string.generic_error_message;
    public static final int unknownTitle = io.brarorix.pie.R.string.generic_error_title;
}
