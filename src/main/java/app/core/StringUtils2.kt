package app.core

/** Kotlin's string helpers for the app's Java code; mask is the bit mask of defaulted arguments. */
object StringUtils2 {
    /**
     * ignoreCase takes effect only when bit 2 of mask is clear. With mask 2, the check is
     * case-sensitive even if ignoreCase is true.
     */
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.startsWith(prefix, ignoreCase && mask and 2 == 0)

    @JvmStatic
    fun equals(first: String?, second: String?): Boolean = first == second
}
