/*
 * Generates an elliptic-curve key pair for the RecognitionMode contract. Any failure, from an
 * unknown algorithm or curve to initialization or generation, is reported to the error reporter
 * and then rethrown wrapped in an SDKRuntimeException.
 */
package challenge.security

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import java.security.KeyPair
import java.security.KeyPairGenerator
import reporting.ErrorReporter

internal class EcKeyPairGenerator(
    private val errorReporter: ErrorReporter
) : RecognitionMode {
    override fun generateKeyPair(): KeyPair {
        // runCatching captures the failure so that it can be reported before it is rethrown.
        val keyPairResult = runCatching {
            KeyPairGenerator.getInstance(keyAlgorithm)
                .apply {
                    initialize(
                        java.security.spec.ECGenParameterSpec(
                            vj.a_2.t.d()
                        )
                    )
                }
                .generateKeyPair()
        }

        // Reporting happens here, before the throw below, so the original cause is recorded even
        // though callers only see the wrapper.
        keyPairResult.exceptionOrNull()?.let {
            errorReporter.reportError(it)
        }

        return keyPairResult
            .getOrElse { throw SDKRuntimeException(it) }
    }

    private companion object {
        private val keyAlgorithm =
            KeyAlgorithm.EC.toString()
    }
}
