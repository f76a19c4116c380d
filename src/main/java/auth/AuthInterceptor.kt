package auth

import g50.b0_2
import g50.d0_2
import g50.w_2
import java.io.IOException

class AuthInterceptor(private val accessTokenProvider: Lazy<AccessTokenProvider>) : w_2 {
  // Used to block/synchronize refresh of token. Refresh only once even if multiple
  // requests simultaneously get a 401. And ensure older in-flight requests do not refresh
  // the token after the new one is refreshed. See intercept()
  private val lock = Any()
  
  @Throws(IOException::class)
  override fun intercept(chain: w_2.a_2): d0_2 {
    val request = chain.request()
    
    // A request for which d("NO_AUTHENTICATION_HEADER") is non-null goes through with no token and
    // without taking the lock.
    if (request.d("NO_AUTHENTICATION_HEADER") != null)
      return chain.e(request)
    
    // Resolved on the first authenticated request, not when the interceptor is built.
    val authProvider = accessTokenProvider.value
    
    // The lock is held across the network calls, so authenticated requests through this instance
    // run one at a time.
    synchronized(lock) {
      val token = authProvider.getAccessToken()
      val r = chain.e(request.withAuthHeader(token))
      
      if (r.i() != 401)
        return r
      r.close()
      
      // Request returned 401
      
      val refreshedToken = authProvider.getAccessToken()
      // An unchanged token means the 401 was for the current token, so refresh; otherwise retry
      // with the newer one.
      val refreshedRequest = when (token) {
        refreshedToken -> {
          // Refresh the token and try again
          request.withAuthHeader(authProvider.getRefreshedAccessToken())
        }
        
        else -> {
          // Another in-flight request has already refreshed the token, use it and try again
          request.withAuthHeader(refreshedToken)
        }
      }
      
      // Only one retry is made; its result is returned even if it is another 401.
      return chain.e(refreshedRequest)
    }
  }
  
  private fun b0_2.withAuthHeader(accessToken: String): b0_2 =
    i()
      .d("Authorization", "Bearer $accessToken")
      .b()
  
  companion object
}
