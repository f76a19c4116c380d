/*
 * Lists every result the payout view model can publish: loading, success and two kinds of error
 * for refreshing the form, and the matching set for saving. Singletons carry no data and compare
 * by identity. Classes carrying a payload implement equals and hashCode over that payload, so a
 * renderer can tell repeated results apart from new ones.
 */
package app.payout3

import app.viewstate.ResultMarker
import garrinia.GarriniaPayoutOption

internal sealed class PayoutResult: ResultMarker{
    /**
     * PayoutViewModel supplies this as the loading result when a refresh starts.
     */
    internal object RefreshLoadingResult: PayoutResult()

    /**
     * Built from a successful requirements fetch; list equality means two results match only with
     * the same options in the same order.
     */
    internal class RefreshFormResult(
        val payoutOptions: List<GarriniaPayoutOption>,
    ) : PayoutResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as RefreshFormResult

            if (payoutOptions != other.payoutOptions) return false

            return true
        }

        override fun hashCode(): Int {
            return payoutOptions.hashCode()
        }

        override fun toString(): String {
            return "RefreshFormResult(" +
                    "payoutOptions=$payoutOptions" +
                    ")"
        }
    }

    /**
     * Carries the message of an error value returned by the fetcher, unlike
     * RefreshFormErrorResult, which wraps a thrown exception.
     */
    internal class RefreshFormGarriniaErrorResult(
        val message: String,
    ) : PayoutResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as RefreshFormGarriniaErrorResult

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "RefreshFormGarriniaErrorResult(" +
                    "message=$message" +
                    ")"
        }
    }

    /**
     * Throwable does not override equals, so unless a subclass does, two of these are equal only
     * when they hold the same exception object.
     */
    internal class RefreshFormErrorResult(
        val t: Throwable,
    ) : PayoutResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as RefreshFormErrorResult

            if (t != other.t) return false

            return true
        }

        override fun hashCode(): Int {
            return t.hashCode()
        }

        override fun toString(): String {
            return "RefreshFormErrorResult(" +
                    "t=$t" +
                    ")"
        }
    }

    /**
     * PayoutViewModel supplies this as the loading result when a save starts.
     */
    internal object SaveLoadingResult: PayoutResult()

    /**
     * Produced when the account creator reports isSuccess.
     */
    internal object SaveSuccessResult: PayoutResult()

    /**
     * Wraps an exception thrown during a save; as with RefreshFormErrorResult, equality is usually
     * identity of the Throwable.
     */
    internal class SaveErrorResult(
        val t: Throwable,
    ) : PayoutResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as SaveErrorResult

            if (t != other.t) return false

            return true
        }

        override fun hashCode(): Int {
            return t.hashCode()
        }

        override fun toString(): String {
            return "SaveErrorResult(" +
                    "t=$t" +
                    ")"
        }
    }

    /**
     * Holds the errors map from a save that did not succeed; map equality ignores entry order.
     */
    internal class SaveValidationErrorsResult(
        val errors: Map<String, String>,
    ) : PayoutResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as SaveValidationErrorsResult

            if (errors != other.errors) return false

            return true
        }

        override fun hashCode(): Int {
            return errors.hashCode()
        }

        override fun toString(): String {
            return "SaveValidationErrorsResult(" +
                    "errors=$errors" +
                    ")"
        }
    }

    internal class DataErrorResult protected constructor() : PayoutResult() {
        /**
         * t must be assigned before equals, hashCode or toString is called, because reading an
         * unset lateinit property throws UninitializedPropertyAccessException.
         */
        lateinit var t: Throwable

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as DataErrorResult

            if (t != other.t) return false

            return true
        }

        override fun hashCode(): Int {
            return t.hashCode()
        }

        override fun toString(): String {
            return "DataErrorResult(" +
                    "t=$t" +
                    ")"
        }
    }

    internal object ClearedResult: PayoutResult()
}
