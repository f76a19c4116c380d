/*
 * Runs passkey sign-in and sign-up through CredentialManager. Each flow checks the feature flag
 * and fetches a server challenge. It then asks the credential manager for a response JSON and
 * hands that JSON, with the challenge's JWT header, to a use case before reporting success.
 * Credential-manager failures become results: cancellation gives PasskeyAuthCanceledByTheUser, a
 * missing credential during sign-in gives PasskeyAuthRequiresSignUp, and anything else is logged
 * and returned as UNKNOWN_ERROR.
 */
package app.session

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.core.ProofByIdFetcher
import app.core.ProofSupplier
import app.core.RegistrationSubmitter
import app.core.SaveSessionTokensUseCase
import app.model2.Country
import app.ui.support.FeatureFlags
import logging2.LoggerProvider
import passkey.auth.PasskeyAuthCanceledByTheUser
import passkey.auth.PasskeyAuthError
import passkey.auth.PasskeyAuthErrorType
import passkey.auth.PasskeyAuthOutcome
import passkey.auth.PasskeyAuthRequiresSignUp
import passkey.auth.PasskeyAuthResult
import passkey.auth.PasskeyAuthSuccess
import registration.EmailVerifier

internal class PasskeyAuthenticatorImpl(
    private val activityContext: Context,
    private val createPasskeyChallengeForSignUpUseCase: ProofByIdFetcher,
    private val signUpWithPasskeyUseCase: RegistrationSubmitter,
    private val createPasskeyChallengeForSignInUseCase: ProofSupplier,
    private val signInWithPasskeyUseCase: SaveSessionTokensUseCase,
) : EmailVerifier {
    /**
     * The same activity context is passed to every get and create call below.
     */
    private val credentialManager = CredentialManager.create(activityContext)

    /**
     * Sign-in returns early with a typed result at each failed step, so the sign-in use case runs
     * only with a response JSON from the credential manager.
     */
    override suspend fun fetchStatus(): PasskeyAuthResult {
        if (!isEnabled()) {
            return PasskeyAuthError(PasskeyAuthErrorType.UNSUPPORTED_DEVICE)
        }

        val passkeyChallenge = createPasskeyChallengeForSignInUseCase()
            ?: return PasskeyAuthError(PasskeyAuthErrorType.SIGN_IN_CHALLENGE_NOT_CREATED)

        val responseJson = try {
            getAuthenticationResponseJson(passkeyChallenge.requestJson)
        } catch (e: GetCredentialException) {
            // Only GetCredentialException subtypes are mapped here; other throwables from the
            // lookup propagate to the caller.
            return when (e) {
                is GetCredentialCancellationException -> PasskeyAuthCanceledByTheUser
                is NoCredentialException -> PasskeyAuthRequiresSignUp
                else -> run {
                    LoggerProvider.getLogger().logError(e)
                    PasskeyAuthError(PasskeyAuthErrorType.UNKNOWN_ERROR)
                }
            }
        }
        // The use case's result is not inspected; success is reported as soon as it returns
        // without throwing.
        signInWithPasskeyUseCase(responseJson, passkeyChallenge.jwtHeader)
        return PasskeyAuthSuccess
    }

    /**
     * In sign-up the email is used twice: once to obtain the challenge, and again with the
     * country's ISO3 code when the registration is submitted.
     */
    override suspend fun submitEmail(email: String, country: Country): PasskeyAuthOutcome {
        if (!isEnabled()) {
            return PasskeyAuthError(PasskeyAuthErrorType.UNSUPPORTED_DEVICE)
        }

        val passkeyChallenge = createPasskeyChallengeForSignUpUseCase(email)
            ?: return PasskeyAuthError(PasskeyAuthErrorType.SIGN_UP_CHALLENGE_NOT_CREATED)

        val responseJson = try {
            getRegistrationResponseJson(passkeyChallenge.requestJson)
        } catch (e: CreateCredentialException) {
            // Unlike sign-in, there is no separate no-credential result; every creation error
            // other than cancellation is logged as unknown.
            return when (e) {
                is CreateCredentialCancellationException -> PasskeyAuthCanceledByTheUser
                else -> run {
                    LoggerProvider.getLogger().logError(e)
                    PasskeyAuthError(PasskeyAuthErrorType.UNKNOWN_ERROR)
                }
            }
        }
        signUpWithPasskeyUseCase(email, responseJson, country.iso3Code, passkeyChallenge.jwtHeader)
        return PasskeyAuthSuccess
    }

    /**
     * Both flows check this first, so when the flag is off no challenge is requested and the
     * credential manager is not called.
     */
    override fun isEnabled(): Boolean = FeatureFlags.isPasskeySupported()

    private suspend fun getAuthenticationResponseJson(passkeyRequestJson: String): String {
        val getPublicKeyCredentialOption = GetPublicKeyCredentialOption(passkeyRequestJson)

        val getCredRequest = GetCredentialRequest(
            listOf(getPublicKeyCredentialOption),
            null,
            false,
            null,
            true,
        )

        val credential = credentialManager
            .getCredential(activityContext, getCredRequest)
            .credential

        // A credential of any other type leads to a plain Exception, which fetchStatus does not
        // catch.
        if (credential is PublicKeyCredential) {
            return credential.authenticationResponseJson
        } else {
            throw Exception("Unexpected type of credentials when sign in with Passkey: $credential")
        }
    }

    private suspend fun getRegistrationResponseJson(passkeyRequestJson: String): String {
        val publicKeyCredRequest = CreatePublicKeyCredentialRequest(passkeyRequestJson)

        // The cast to CreatePublicKeyCredentialResponse throws ClassCastException for any other
        // response type, and submitEmail does not catch it.
        return credentialManager
            .createCredential(activityContext, publicKeyCredRequest)
            .let { it as CreatePublicKeyCredentialResponse }
            .registrationResponseJson
    }
}
