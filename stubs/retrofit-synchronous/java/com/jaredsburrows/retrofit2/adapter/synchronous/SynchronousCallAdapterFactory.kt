// Stand-in for the synchronous Retrofit call adapter (stubs/retrofit-synchronous), which no
// registry here serves: service methods that return a body (or a Response) run the call on the
// calling thread; an unsuccessful body call throws retrofit2.HttpException.
package com.jaredsburrows.retrofit2.adapter.synchronous

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class SynchronousCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val raw = getRawType(returnType)
        if (raw == Call::class.java) return null
        if (raw == Response::class.java) {
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Response<Any>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Response<Any> = call.execute()
            }
        }
        return object : CallAdapter<Any, Any?> {
            override fun responseType(): Type = returnType
            override fun adapt(call: Call<Any>): Any? {
                val response = call.execute()
                if (!response.isSuccessful) throw HttpException(response)
                return response.body()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): SynchronousCallAdapterFactory = SynchronousCallAdapterFactory()
    }
}
