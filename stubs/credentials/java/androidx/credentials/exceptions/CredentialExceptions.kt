// Stand-in for the Android credential manager (stubs/credentials): why a request failed.
package androidx.credentials.exceptions

open class GetCredentialException(message: String?) : Exception(message)

class GetCredentialCancellationException(message: String?) : GetCredentialException(message)

class NoCredentialException(message: String?) : GetCredentialException(message)

open class CreateCredentialException(message: String?) : Exception(message)

class CreateCredentialCancellationException(message: String?) : CreateCredentialException(message)
