/*
 * Gives a Retrofit service method its own timeout in seconds, which TimeoutInterceptor reads at
 * runtime.
 */
package network

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Timeout(val timeoutInSeconds: Int)
