/*
 * Applies a float decay spec to each component of an animation vector independently. Each query
 * method lazily creates its own output vector from initialValue.newInstance() on its first call,
 * then overwrites and returns that same instance every time. Callers must therefore copy a result
 * before calling the same method again. The spec also keeps one shared instance per method across
 * different animations.
 */
package animation.vector

import kotlin.math.max

internal class VectorizedDecayAnimationSpec<V : AnimationVector>(
    private val floatDecaySpec: FloatDecaySpec
) : VectorizedAnimationSpec<V> {
    override val absVelocityThreshold: Float = floatDecaySpec.absVelocityThreshold

    override fun getDurationNanos(initialValue: V, initialVelocity: V): Long {
        // velocityVector is used here only for its size, so it is created here if getDurationNanos
        // runs before getVelocityFromNanos.
        if (!::velocityVector.isInitialized) {
            velocityVector = initialValue.newInstance()
        }
        // The duration is the longest per-component duration: components lasting 300 and 500
        // nanoseconds give 500, and a zero-size vector gives 0.
        return (0 until velocityVector.size).fold(0L) { acc, i ->
            max(
                acc,
                floatDecaySpec.getDurationNanos(
                    initialValue[i],
                    initialVelocity[i]
                )
            )
        }
    }

    override fun getTargetValue(initialValue: V, initialVelocity: V): V {
        if (!::targetVector.isInitialized) {
            targetVector = initialValue.newInstance()
        }
        // The loop bound comes from the cached vector, so the inputs must have at least as many
        // components as the first initialValue did.
        for (i in 0 until targetVector.size) {
            targetVector[i] = floatDecaySpec.getTargetValue(
                initialValue[i],
                initialVelocity[i]
            )
        }
        return targetVector
    }

    private lateinit var velocityVector: V
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V {
        if (!::velocityVector.isInitialized) {
            velocityVector = initialValue.newInstance()
        }
        for (i in 0 until velocityVector.size) {
            velocityVector[i] = floatDecaySpec.getVelocityFromNanos(
                playTimeNanos,
                initialValue[i],
                initialVelocity[i]
            )
        }
        return velocityVector
    }

    private lateinit var valueVector: V
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V {
        if (!::valueVector.isInitialized) {
            valueVector = initialValue.newInstance()
        }

        for (i in 0 until valueVector.size) {
            valueVector[i] = floatDecaySpec.getValueFromNanos(
                playTimeNanos,
                initialValue[i],
                initialVelocity[i]
            )
        }

        return valueVector
    }

    private lateinit var targetVector: V
}
