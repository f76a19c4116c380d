/*
 * An animation spec defined only by its delay; equality and hash code use only the delay, and
 * vectorize passes it to VectorizedDelayAnimationSpecImpl.
 */
package animation.vector

class DelayAnimationSpec<T>(
    private val delay: Int = 0
) : AnimationSpec<T> {
    override fun equals(other: Any?): Boolean {
        return (other is DelayAnimationSpec<*>) &&
                other.delay == delay
    }

    override fun hashCode(): Int = delay

    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>
    ): VectorizedSpec<V> {
        return VectorizedDelayAnimationSpecImpl<V>(delay)
    }
}
