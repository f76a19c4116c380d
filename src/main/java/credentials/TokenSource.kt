package credentials

/**
 * Each getToken call returns a String; this interface promises no caching or freshness.
 */
interface TokenSource {
    fun getToken(): String
}
