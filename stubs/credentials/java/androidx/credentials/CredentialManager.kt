// Stand-in for the Android credential manager (stubs/credentials): passkeys need the device's
// credential provider (Google Play services or the platform), which can't run here. This one is
// the device's passkey store: it makes a passkey only when a test's own call approves it
// (approveNextCreation), and signs in with a passkey it made.
package androidx.credentials

import android.content.Context
import android.util.Base64
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import org.json.JSONObject
import java.util.UUID

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = DevicePasskeys
    }
}

/** The passkeys on this device: id, relying party and user handle. */
object DevicePasskeys : CredentialManager {
    private data class Passkey(val id: String, val rpId: String, val userHandle: String)

    private val passkeys = mutableListOf<Passkey>()
    private var creationApproved = false

    /** A test's own call: a device with no passkeys. */
    fun removeAll() {
        passkeys.clear()
        creationApproved = false
    }

    /** A test's own call: the user approves the next passkey creation. */
    fun approveNextCreation() {
        creationApproved = true
    }

    override suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse {
        val options = JSONObject((request as CreatePublicKeyCredentialRequest).requestJson)
        if (!creationApproved) throw CreateCredentialCancellationException("The user cancelled.")
        creationApproved = false
        val passkey = Passkey(
            id = encode(UUID.randomUUID().toString().toByteArray()),
            rpId = options.getJSONObject("rp").getString("id"),
            userHandle = options.getJSONObject("user").getString("id"),
        )
        passkeys += passkey
        val response = JSONObject()
            .put("clientDataJSON", clientData("webauthn.create", options.getString("challenge")))
            .put("attestationObject", "")
        return CreatePublicKeyCredentialResponse(credential(passkey, response).toString())
    }

    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().first()
        val options = JSONObject(option.requestJson)
        val passkey = passkeys.lastOrNull { it.rpId == options.optString("rpId") }
            ?: throw NoCredentialException("No passkey on this device.")
        val response = JSONObject()
            .put("clientDataJSON", clientData("webauthn.get", options.getString("challenge")))
            .put("authenticatorData", "")
            .put("signature", "")
            .put("userHandle", passkey.userHandle)
        return GetCredentialResponse(PublicKeyCredential(credential(passkey, response).toString()))
    }

    private fun credential(passkey: Passkey, response: JSONObject) = JSONObject()
        .put("id", passkey.id).put("rawId", passkey.id).put("type", "public-key").put("response", response)

    private fun clientData(type: String, challenge: String) =
        encode(JSONObject().put("type", type).put("challenge", challenge).toString().toByteArray())

    private fun encode(bytes: ByteArray) =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
