/*
 * Models an outcome as a success with a nullable body, a failure message, or a thrown error.
 */
package com.garvatro.eventlogger.network.b

sealed class b_2<out T> {

    data class Success<T>(val body: T?) : b_2<T>()

    data class Failure<T>(
        val errorMessage: String,
    ) : b_2<T>()

    data class Error<T>(val cause: Throwable) : b_2<T>()
}
