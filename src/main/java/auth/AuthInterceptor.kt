package auth

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import java.io.IOException

class AuthInterceptor(private val accessTokenProvider: Lazy<AccessTokenProvider>) : Interceptor {
  // Used to block/synchronize refresh of token. Refresh only once even if multiple
  // requests simultaneously get a 401. And ensure older in-flight requests do not refresh
  // the token after the new one is refreshed. See intercept()
  private val lock = Any()
  
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    
    // A request for which header("NO_AUTHENTICATION_HEADER") is non-null goes through with no token and
    // without taking the lock.
    if (request.header("NO_AUTHENTICATION_HEADER") != null)
      return chain.proceed(request)
    
    // Resolved on the first authenticated request, not when the interceptor is built.
    val authProvider = accessTokenProvider.value
    
    // The lock guards only token reads and refresh; network calls run outside it so
    // authenticated requests through this instance proceed concurrently.
    val token = synchronized(lock) { authProvider.getAccessToken() }
    val r = chain.proceed(request.withAuthHeader(token))
    
    if (r.code != 401)
      return r
    r.close()
    
    // Request returned 401
    
    val refreshedRequest = synchronized(lock) {
      val refreshedToken = authProvider.getAccessToken()
      // An unchanged token means the 401 was for the current token, so refresh; otherwise retry
      // with the newer one.
      when (token) {
        refreshedToken -> {
          // Refresh the token and try again
          request.withAuthHeader(authProvider.getRefreshedAccessToken())
        }
        
        else -> {
          // Another in-flight request has already refreshed the token, use it and try again
          request.withAuthHeader(refreshedToken)
        }
      }
    }
    
    // Only one retry is made; its result is returned even if it is another 401.
    return chain.proceed(refreshedRequest)
  }
  
  private fun Request.withAuthHeader(accessToken: String): Request =
    newBuilder()
      .header("Authorization", "Bearer $accessToken")
      .build()
  
  companion object
}
