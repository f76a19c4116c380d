package app.binding

/**
 * Creates a [LambdaProperty] that calls [block] on first use and delegates to its result.
 */
fun <T> lambdaProperty(block: () -> LambdaProperty<T>): LambdaProperty<T> {
    // block runs once, on the first get or set, not when created.
    val delegate = lazy(block)
    return LambdaProperty(get = { lazyValue(delegate).get() }, set = { lazyValue(delegate).set(it) })
}


private fun <T> lazyValue(lazyProperty: Lazy<LambdaProperty<T>>) = lazyProperty.value
