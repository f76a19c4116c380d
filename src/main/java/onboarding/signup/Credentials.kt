package onboarding.signup

/**
 * What the sign-up/sign-in form submits (written for SignUpSignInForm and SignupViewModel, which
 * name it here).
 */
data class Credentials(val email: String, val password: String, val countryIso3Code: String)
