/*
 * Gets Firebase Cloud Messaging registration tokens for callers that need a blocking token source.
 * Both methods block the calling thread until the Firebase task completes.
 */
package messaging

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.ExecutionException
import transfer.BlockingTokenSource

class FcmTokenProvider
(
    private val firebaseMessaging: FirebaseMessaging,
) : BlockingTokenSource {
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getTokenBlocking(): String = Tasks.await(firebaseMessaging.token)

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun refreshBlocking() {
        // Deleting the token makes the next getTokenBlocking call fetch a newly issued token.
        Tasks.await(firebaseMessaging.deleteToken())
    }
}
