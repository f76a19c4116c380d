package network

import g50.Interceptor
import g50.Response

/**
 * Every forwarded request carries Accept set to application/json.
 */
class AcceptJsonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.e(chain.request().i().d("Accept", "application/json").b())
}
