package app.core

/** Reads fields that their classes keep to themselves. */
object ReflectionUtils {
    /** The value of the named class's declared field in the given object. */
    @JvmStatic
    fun getFieldValue(className: String, fieldName: String, target: Any): Any? =
        Class.forName(className).getDeclaredField(fieldName).apply { isAccessible = true }.get(target)
}
