// Stand-in for the Android credential manager (stubs/credentials): the requests and answers the
// app uses.
package androidx.credentials

abstract class Credential

/**
 * Any string is accepted here, including an empty one, which the library's class rejects.
 */
class PublicKeyCredential(val authenticationResponseJson: String) : Credential()

abstract class CredentialOption

class GetPublicKeyCredentialOption(val requestJson: String) : CredentialOption()

class GetCredentialRequest(
    val credentialOptions: List<CredentialOption>,
    val origin: String? = null,
    val preferIdentityDocUi: Boolean = false,
    val preferUiBrandingComponentName: android.content.ComponentName? = null,
    val preferImmediatelyAvailableCredentials: Boolean = false,
)

class GetCredentialResponse(val credential: Credential)

abstract class CreateCredentialRequest

class CreatePublicKeyCredentialRequest(val requestJson: String) : CreateCredentialRequest()

abstract class CreateCredentialResponse

class CreatePublicKeyCredentialResponse(val registrationResponseJson: String) : CreateCredentialResponse()
