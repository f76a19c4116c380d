package io.brarorix.pie.session

import androidx.test.core.app.ApplicationProvider
import app.api.ApiService
import io.brarorix.pie.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import preferences.EncryptedUserPreferences

@RunWith(RobolectricTestRunner::class)
class SessionTest : AppTest() {

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRepeated() {
        val tokens = storeSessionOf("test@example.com")
        val preferences = EncryptedUserPreferences(ApplicationProvider.getApplicationContext())
        backend.state().revokeAccessToken(tokens.accessToken)

        val user = inBackground { GlobalContext.get().get<ApiService>().getUser() }

        assertEquals("test@example.com", user.email)
        assertNotEquals(tokens.accessToken, preferences.accessToken)
    }

    @Test
    fun withNoTokenLeftTheUserIsSignedOut() {
        val tokens = storeSessionOf("test@example.com")
        val preferences = EncryptedUserPreferences(ApplicationProvider.getApplicationContext())
        backend.state().revokeTokensOf(backend.state().userByEmail("test@example.com"))

        runCatching { inBackground { GlobalContext.get().get<ApiService>().getUser() } }

        assertNull(preferences.accessToken)
        assertNull(preferences.refreshToken)
    }
}
