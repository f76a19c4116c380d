// Stand-in for the card tokenisation SDK (stubs/garvatro): a failed call to the card vault.
package com.garvatro.android_sdk.network

class NetworkError(message: String?, cause: Throwable? = null) : Exception(message, cause)
