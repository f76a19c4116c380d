package credentials

/**
 * Each getToken call returns a String or null; this interface promises no caching or freshness.
 */
interface TokenSource {
    fun getToken(): String?
}
