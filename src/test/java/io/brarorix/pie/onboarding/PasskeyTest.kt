/*
 * Covers passkey onboarding: signing up creates one device passkey and registers it on the
 * backend, and an existing passkey signs in with a single tap.
 */
package io.brarorix.pie.onboarding

import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.DevicePasskeys
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasskeyTest : OnboardingScreenTest() {

    @Test
    fun aNewUserSignsUpWithAPasskey() {
        // No passkey on the device yet: the app offers the passkey sign-up.
        DevicePasskeys.removeAll()
        // The first tap asks for an email and the second creates the passkey. Creation on the
        // device goes through only because approveNextCreation was called just before.
        node("Continue with passkey").performScrollTo().performClick()
        node("Email").performTextInput("passkey@example.com")
        DevicePasskeys.approveNextCreation()
        node("Continue with passkey").performScrollTo().performClick()
        chooseCountryAndContinue("France")
        waitForHome()
        // Exactly one passkey is recorded for the new user on the server.
        assertEquals(1, backend.state().passkeysOf(backend.state().userByEmail("passkey@example.com")).size)
    }

    @Test
    fun aUserWithAPasskeySignsInWithIt() {
        // The user made a passkey for this app earlier: it is on the device and on the server.
        DevicePasskeys.removeAll()
        // Creates a user with no password and country "FRA", so that only the passkey can sign
        // them in.
        val user = backend.state().addUser("haskey@example.com", null, "FRA")
        val options = JSONObject().put("challenge", "earlier").put("rp", JSONObject().put("id", "localhost"))
            .put("user", JSONObject().put("id", "handle-haskey"))
        DevicePasskeys.approveNextCreation()
        // createCredential suspends, so it runs under runBlocking. The response carries the new
        // credential's id in its registration JSON.
        val created = runBlocking {
            DevicePasskeys.createCredential(compose.activity, CreatePublicKeyCredentialRequest(options.toString()))
        } as CreatePublicKeyCredentialResponse
        // Registers that id with the same user handle used in the creation options, matching the
        // device passkey to this user.
        backend.state().registerPasskey(user, JSONObject(created.registrationResponseJson).getString("id"), "handle-haskey")

        // No email is typed here: the single tap is expected to find the passkey and open home.
        node("Continue with passkey").performScrollTo().performClick()
        waitForHome()
    }
}
