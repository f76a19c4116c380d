package challenge.security

import com.nimbusds.jose.JOSEException
import java.security.interfaces.RSAPublicKey
import oj.d_2
import oj.h_2
import oj.l_2
import oj.m_2
import oj.s_2
import pj.e_2

/**
 * Both methods build a fresh object per call, so this class keeps no state between calls.
 */
internal class JwePayloadEncrypter {

    /**
     * Builds a not yet encrypted JWE object holding [payload], with a header that carries [keyId].
     *
     * @param payload input to be encrypted
     * @param keyId id used to distinguish between the key sets being used
     * @return JWE object ready to be encrypted
     */
    fun createJwe(
        payload: String,
        keyId: String?
    ): m_2 {
        // keyId goes into the header unchanged, null included; the rest of the header is the same
        // on every call.
        return m_2(
            l_2.a_2(
                h_2.v,
                d_2.u
            )
                .m(keyId)
                .d(),

            s_2(payload)
        )
    }

    /**
     * Constructs and serializes a JWE message as a compact-serialized [String] encrypted
     * with the given RSA public key.
     *
     * @param payload input to be encrypted (String)
     * @param publicKey the public key used to encrypt the [payload]
     * @param keyId id used to distinguish between the key sets being used
     * @return serialized JWE message
     */
    @Throws(JOSEException::class)
    fun encrypt(
        payload: String,
        publicKey: RSAPublicKey,
        keyId: String?
    ): String {
        // apply returns the same instance, so the final call runs on the object after the call
        // inside apply.
        return createJwe(payload, keyId)
            .apply {
                g(e_2(publicKey))
            }
            .u()
    }
}
