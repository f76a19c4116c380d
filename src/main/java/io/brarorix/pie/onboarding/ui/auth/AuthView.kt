/*
 * Shows the sign-in and sign-up flow as one screen whose card is picked by the current AuthStep in
 * viewState. Links and back presses in each card become onAuthStepChange calls that carry the
 * email typed so far, and submit actions go to their own callbacks. The caller owns the step and
 * must pass a new viewState back before the card changes. The heading above the card comes from
 * two private extensions keyed on the same step, and two local flags decide which web sheet dialog
 * is open.
 */
package io.brarorix.pie.onboarding.ui.auth

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.AuthCard
import components.FullScreenScrollableColumn
import components.PieLogo
import components.TosFooter
import app.onboarding.card.SelectCountryCard
import app.onboarding.card.SelectCountryParams
import app.onboarding.card.SignUpWithPasskeyCard
import app.onboarding.card.SignUpWithPasskeyParams
import app.onboarding.card.welcomeCard
import app.signin.SignInCard
import app.signin.SignInParams
import app.ui.components.WebViewFullScreenDialog
import auth.resetpassword.EmailSentCard
import auth.resetpassword.ForgotPasswordCard
import auth.resetpassword.ForgotPasswordParams
import auth.resetpassword.ResetPasswordCard
import auth.resetpassword.ResetPasswordParams
import auth3.isUnset
import androidx.activity.compose.BackHandler
import onboarding.signup2.SignUpCard
import onboarding.signup2.SignUpParams
import strings.ResetPasswordStrings

/**
 * When onSignUpWithPasskey is null, the passkey card's action sends the flow back to Welcome.
 * onEmailChange and onWelcomeAction are handed to the cards unchanged, including when they are
 * null.
 */
@Composable
fun AuthView(
    viewState: AuthViewState,
    onEmailChange: ((String) -> Unit)?,
    onSignUpWithPasskey: ((SignUpWithPasskeyParams) -> Unit)?,
    onWelcomeAction: (() -> Unit)?,
    onSignInClick:  (SignInParams) -> Unit,
    onSignUpClick: (SignUpParams) -> Unit,
    onForgotPasswordClick: (ForgotPasswordParams) -> Unit,
    onResetPasswordClick: (ResetPasswordParams, String) -> Unit,
    onCountrySelected: (SelectCountryParams, SignUpMethod) -> Unit,
    onAuthStepChange: (AuthStep) -> Unit,
) {
    // The lambda inside AnimatedContent shadows this name with the step it is drawing. During a
    // fade the outgoing card still reads its own step, while the back handler and heading read
    // this current one.
    val authStep = viewState.authStep

    // The two sheet flags live only in this composition and are not saved, so a recreated screen
    // starts with both sheets closed.
    var signInSheetVisible by remember { mutableStateOf(false) }
    var signUpSheetVisible by remember { mutableStateOf(false) }


    // The column holds the heading, the card and the footer. The sheet dialogs are drawn after it,
    // on top of it.
    FullScreenScrollableColumn {
        // Either argument can be null: EmailSent has no title or subtitle, and Welcome and SignIn
        // have no subtitle.
        PieLogo(authStep.getTitle(), authStep.getSubtitle())

        // Moving to a new step fades the old card out while the new one fades in, and the
        // "AuthCard" label names this animation.
        AnimatedContent(
            authStep,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "AuthCard"
        ) { authStep ->
            AuthCard(Modifier.padding(top = 16.dp)) {
                // The when expressions in the back handler, getTitle and getSubtitle list every
                // AuthStep, so a new step needs a branch in each of them as well as here.
                when (authStep) {
                    is AuthStep.Welcome -> run {
                        // The sign-up link from Welcome starts SignUp with an empty email instead
                        // of whatever was typed on the Welcome card.
                        welcomeCard(
                            viewState,
                            onEmailChange,
                            onWelcomeAction,
                            { onAuthStepChange(AuthStep.SignUp("")) }
                        )
                    }

                    is AuthStep.SignUpWithPasskeyStep -> SignUpWithPasskeyCard(
                        viewState,
                        onSignUpWithPasskey
                            ?: { onAuthStepChange(AuthStep.Welcome) },
                        onWelcomeAction,
                        { signUpWithPasskeyParams -> onAuthStepChange(AuthStep.SignUp(signUpWithPasskeyParams.email)) },
                        SignUpWithPasskeyParams(authStep.email),
                    )

                    is AuthStep.SignIn -> SignInCard(
                        viewState,
                        { signInParams ->
                            onAuthStepChange(
                                AuthStep.ForgotPassword(signInParams.email)
                            )
                        },
                        onSignInClick,
                        onEmailChange,
                        onWelcomeAction,
                        { signInParams -> onAuthStepChange(AuthStep.SignUp(signInParams.email)) },
                        SignInParams(authStep.email),
                    )

                    is AuthStep.SignUp -> SignUpCard(
                        viewState,
                        onEmailChange,
                        onWelcomeAction,
                        onSignUpClick,
                        { signUpParams ->
                            onAuthStepChange(
                                AuthStep.SignIn(signUpParams.email)
                            )
                        },
                        SignUpParams(
                            authStep.email
                        ),
                    )

                    is AuthStep.SelectCountry -> SelectCountryCard(
                        viewState,
                        {
                            // origin is the sign-up method that led to country selection. It goes
                            // out with the chosen country so the caller can finish that method,
                            // and the back handler uses it to pick the step to return to.
                            onCountrySelected(
                                it,
                                authStep.origin
                            )
                        }
                    )

                    is AuthStep.ForgotPassword -> ForgotPasswordCard(
                        viewState,
                        onForgotPasswordClick,
                        { forgotPasswordParams -> onAuthStepChange(AuthStep.SignIn(forgotPasswordParams.email)) },
                        ForgotPasswordParams(authStep.email),
                    )

                    is AuthStep.EmailSent -> EmailSentCard {
                        // Finishing here goes to Welcome. Going back from EmailSent goes
                        // back to ForgotPassword instead.
                        onAuthStepChange(AuthStep.Welcome)
                    }

                    is AuthStep.ResetPassword -> ResetPasswordCard(
                        viewState,
                        {
                            // The token comes from the ResetPassword step, not from the card, so
                            // ResetPasswordCard only fills in ResetPasswordParams.
                            onResetPasswordClick(it, authStep.token)
                        }
                    )
                }
            }
        }

        // This takes the leftover height so the footer sits below the card.
        Spacer(Modifier.weight(1f))

        // Back handling is off on Welcome and while an action is in progress, so a request cannot
        // be left mid-way. Back maps each step to its previous one, and Welcome maps to null,
        // which does nothing.
        BackHandler(
            enabled = viewState.actionInProgress.isUnset() && authStep !is AuthStep.Welcome,
            onBack = {
                val nextStepOrNull = when (authStep) {
                    is AuthStep.SignUpWithPasskeyStep,
                    is AuthStep.SignIn,
                    is AuthStep.SignUp,
                    is AuthStep.ResetPassword ->
                        AuthStep.Welcome
                    is AuthStep.ForgotPassword ->
                        AuthStep.SignIn(authStep.email)
                    is AuthStep.EmailSent ->
                        AuthStep.ForgotPassword(authStep.email)
                    is AuthStep.SelectCountry ->
                        when (val origin = authStep.origin) {
                            is SignUpMethod.Password ->
                                AuthStep.SignUp(origin.signUpParams.email)

                            is SignUpMethod.Passkey ->
                                AuthStep.SignUpWithPasskeyStep(origin.signUpWithPasskeyParams.email)

                            is SignUpMethod.GoogleSso -> AuthStep.Welcome
                        }

                    is AuthStep.Welcome -> null
                }
                if (nextStepOrNull != null) {
                    onAuthStepChange(nextStepOrNull)
                }
            },
        )

        // The footer gets the same "no action in progress" flag that gates back handling. The two
        // callbacks open the sign-in and sign-up web sheets.
        TosFooter(viewState.actionInProgress.isUnset(), {
            // Only sets the flag. The dialog itself is shown in the branch after the column.
            signInSheetVisible = true
        }, {
            // The sign-up sheet only appears while the sign-in flag is false, as the else-if below
            // shows.
            signUpSheetVisible = true
        })
    }

    // If both flags were set, only the sign-in sheet would show. Closing it would then reveal the
    // sign-up sheet.
    if (signInSheetVisible) {
        // The URL and title come from string resources. Dismissing the dialog clears its flag,
        // which removes the dialog.
        WebViewFullScreenDialog(
            url = stringResource(ResetPasswordStrings.signInSheetUrl),
            title = stringResource(ResetPasswordStrings.signInSheetTitle),
        ) { signInSheetVisible = false }
    } else if (signUpSheetVisible) {
        // This mirrors the sign-in sheet: its dismiss callback clears only signUpSheetVisible.
        WebViewFullScreenDialog(
            url = stringResource(ResetPasswordStrings.signUpSheetUrl),
            title = stringResource(ResetPasswordStrings.signUpSheetTitle),
        ) { signUpSheetVisible = false }
    }
}

/**
 * Passkey and password sign-up share one subtitle. Welcome, SignIn and EmailSent return null, so
 * PieLogo gets no subtitle for them.
 */
@Composable
private fun AuthStep.getSubtitle(): String? =
    when (this) {
        is AuthStep.Welcome ->
            null

        is AuthStep.SignUpWithPasskeyStep,
        is AuthStep.SignUp ->
            stringResource(ResetPasswordStrings.signUpSubtitle)

        is AuthStep.SelectCountry ->
            stringResource(ResetPasswordStrings.selectCountrySubtitle)

        is AuthStep.SignIn ->
            null

        is AuthStep.ForgotPassword ->
            stringResource(ResetPasswordStrings.forgotPasswordSubtitle)

        is AuthStep.ResetPassword ->
            stringResource(ResetPasswordStrings.resetPasswordSubtitle)

        is AuthStep.EmailSent ->
            null
    }


/**
 * ForgotPassword shares the reset-password title with ResetPassword. Every sign-in and sign-up
 * step, including country selection, uses the common auth title, and EmailSent returns null.
 */
@Composable
private fun AuthStep.getTitle(): String? =
    when (this) {
        is AuthStep.Welcome,
        is AuthStep.SignUpWithPasskeyStep,
        is AuthStep.SignIn,
        is AuthStep.SignUp,
        is AuthStep.SelectCountry ->
            stringResource(ResetPasswordStrings.authTitle)

        is AuthStep.ForgotPassword,
        is AuthStep.ResetPassword ->
            stringResource(ResetPasswordStrings.resetPasswordTitle)

        is AuthStep.EmailSent ->
            null
    }
