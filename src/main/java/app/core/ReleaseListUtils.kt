/*
 * Java-callable helpers: a shallow ArrayList copy, element-wise list equality, and an enum's
 * ordinal with -1 for null (ReleaseType.PROPERTY gives 1).
 */
package app.core

object ListCopier {
    @JvmStatic
    fun <T> copy(list: List<T>): List<T> = ArrayList(list)
}

object ListComparer {
    @JvmStatic
    fun <T> areEqual(first: List<T>, second: List<T>): Boolean = first == second
}

object ParcelEnumHelper {
    @JvmStatic
    fun enumIndex(value: Enum<*>?): Int = value?.ordinal ?: -1
}
