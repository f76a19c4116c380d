/*
 * Wraps a float decay spec as a vector decay spec; vectorize ignores the converter and returns a
 * fresh wrapper.
 */
package animation.vector

internal class DecayAnimationSpecFactory<T>(
    private val floatDecaySpec: FloatDecaySpec
) : DecayAnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(
        typeConverter: TwoWayConverter<T, V>
    ): VectorizedAnimationSpec<V> {
        return VectorizedDecayAnimationSpec(floatDecaySpec)
    }
}
