/*
 * An empty class whose one shared instance Java callers read as a static field.
 */
package app.core

class ParcelDefaults {
    companion object {
        @JvmField
        val instance = ParcelDefaults()
    }
}
