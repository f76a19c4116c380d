/*
 * Declares a serializable contract with two operations: parsing an incoming challenge message into
 * a JSON object with a secret key, and building an outgoing response string from a challenge
 * request with a secret key.
 */
package challenge.security

import com.nimbusds.jose.JOSEException
import com.stripe.android.stripe3ds2.transactions.ChallengeResponseParseException
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.text.ParseException
import javax.crypto.SecretKey

interface ChallengeCodec : Serializable {
    /**
     * Implementations may throw parse, JOSE, JSON or challenge-response parse errors, and callers
     * must handle each.
     */
    @Throws(
        ParseException::class,
        JOSEException::class,
        JSONException::class,
        ChallengeResponseParseException::class
    )
    fun parseMessage(
        message: String,
        secretKey: SecretKey
    ): JSONObject
    @Throws(JSONException::class, JOSEException::class)
    fun buildResponse(
        challengeRequest: JSONObject,
        secretKey: SecretKey
    ): String
}
