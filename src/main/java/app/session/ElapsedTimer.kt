/*
 * Tells whether more than one second of wall-clock time has passed since the last reset.
 */
package app.session

private const val RESET_TIME_MS = 1000

internal class ElapsedTimer {
    /**
     * Starts at zero, so isExpired returns true until reset is first called.
     */
    private var timestampMillis: Long = 0L

    fun reset() {
        timestampMillis = System.currentTimeMillis()
    }

    fun isExpired(): Boolean = System.currentTimeMillis() - timestampMillis > RESET_TIME_MS
}
