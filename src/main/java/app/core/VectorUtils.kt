/*
 * Builds Compose animation vectors of one to four components and copies values between vectors of
 * any size. The file-level suppression allows the call to newVector, which is internal to the
 * animation library. That call creates an empty vector of the same type as its argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D

object VectorUtils {
    fun of1D(v0: Float): AnimationVector1D = AnimationVector1D(v0)
    fun of2D(v0: Float, v1: Float): AnimationVector2D = AnimationVector2D(v0, v1)
    fun of3D(v0: Float, v1: Float, v2: Float): AnimationVector3D =
        AnimationVector3D(v0, v1, v2)

    fun of4D(v0: Float, v1: Float, v2: Float, v3: Float): AnimationVector4D =
        AnimationVector4D(v0, v1, v2, v3)

    /**
     * Returns a new vector of the same type as v, holding the same component values.
     */
    fun copyOf(v: AnimationVector): AnimationVector {
        val result = createEmpty(v)
        repeat(result.size) { i ->
            result[i] = v[i]
        }
        return result
    }

    /**
     * Loops over target.size, so source needs at least that many components.
     */
    fun copyValues(target: AnimationVector, source: AnimationVector) {
        repeat(target.size) { i ->
            target[i] = source[i]
        }
    }

    fun createEmpty(v: AnimationVector): AnimationVector = v.newVector()
}
