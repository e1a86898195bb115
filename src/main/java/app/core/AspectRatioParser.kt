/*
 * Parses a ratio into width divided by height, so "16:9" or "16/9" gives about 1.78; a plain
 * number is returned as it is, and anything else, or a zero height, gives 0.
 */
package app.core

object AspectRatioParser {
    val instance: AspectRatioParser
        get() = this

    fun parse(ratio: String): Float {
        val parts = ratio.split(':', '/')
        if (parts.size != 2) return ratio.toFloatOrNull() ?: 0f
        val width = parts[0].trim().toFloatOrNull() ?: return 0f
        val height = parts[1].trim().toFloatOrNull() ?: return 0f
        return if (height == 0f) 0f else width / height
    }
}
