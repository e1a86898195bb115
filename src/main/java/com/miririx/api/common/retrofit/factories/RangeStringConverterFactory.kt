/*
 * Lets Retrofit turn Range-typed request parameters into strings by handing out a RangeConverter
 * whenever the declared type can hold a Range. For a generic type such as Range<Integer>, its raw
 * type is checked instead.
 */
package com.miririx.api.common.retrofit.factories

import android.util.Range
import app.core.RangeConverter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class RangeStringConverterFactory : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        return if (type is Class<*>) {
            if (type.isAssignableFrom(Range::class.java)) {
                RangeConverter()
            } else null
        } else if (type is ParameterizedType) {
            if (type.rawType is Class<*>) {
                val clazz: Class<*>? = type.rawType as? Class<*>
                if (clazz?.isAssignableFrom(Range::class.java) == true) {
                    RangeConverter()
                } else null
            } else null
        } else null
    }

}
