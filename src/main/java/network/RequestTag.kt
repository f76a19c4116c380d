/*
 * Marks a Retrofit service method with a name that RequestTagErrorInterceptor reads by reflection,
 * which is why retention is RUNTIME.
 */
package network

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequestTag(val requestTag: String)
