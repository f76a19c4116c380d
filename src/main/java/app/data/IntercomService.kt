/*
 * Sends the signed-in user's identity and profile details to the Intercom SDK and forwards the
 * push token to it. setTravelProfile first logs the user in by id and email, then updates that
 * user's name, email and OS language. clearTravelProfile logs the user out of Intercom, and
 * setTravelType sets only the exit-method custom attribute.
 */
package app.data

import android.annotation.SuppressLint
import android.app.Application
import app.account.User
import app.repository.TravelProfileRepository
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.util.Locale

class IntercomService(
    private val intercomPushClient: IntercomPushClient,
    private val application: Application,
) : TravelProfileRepository {

    override fun setTravelProfile(user: User) {
        // Login user
        val registration = Registration.create()
            .withUserId(user.id)
            .withEmail(user.email)

        // Login comes before updateUser so the attributes below are attached to this identified
        // user.
        Intercom.client().loginIdentifiedUser(registration!!)

        // Update traveller data
        val fullName = "${user.passport?.givenNames ?: ""} ${user.passport?.surname ?: ""}".trim()
        // Sends only the lowercased language code of the device's default locale, without the
        // country.
        val osLanguage = Locale.getDefault().language.lowercase()
        val userAttributes = UserAttributes.Builder()
            .withEmail(user.email)
            .withName(fullName.ifEmpty { user.email })
            .withCustomAttributes(mapOf("os_language" to osLanguage))
            .build()
        Intercom.client().updateUser(userAttributes!!)
    }

    override fun clearTravelProfile() {
        Intercom.client().logout()
    }

    override fun setDestination(token: String) {
        // Hands the token to Intercom's push client along with the application context.
        intercomPushClient.sendTokenToIntercom(application, token)
    }

    @SuppressLint("SimpleDateFormat")
    override fun setTravelType(exitMethod: TravelTypeOption) {
        val builder = UserAttributes.Builder()
            .withCustomAttributes(mapOf("exit_Method" to exitMethod.value))
            .build()
        // This update sends only the exit-method attribute; no other user fields are set here.
        Intercom.client().updateUser(builder!!)
    }

}
