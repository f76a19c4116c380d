package app.binding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegates reads to [get] and writes to [set].
 */
class LambdaProperty<T>(
    val get: () -> T,
    val set: (T) -> Unit
) : ReadWriteProperty<Any, T> {
    /**
     * thisRef and property are ignored; every read calls get again, nothing is cached.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = get()
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = set(value)
}
