/*
 * Turns a Range into "lower,upper" for a Retrofit parameter; a range from 1 to 5 becomes "1,5".
 */
package app.core

import android.util.Range
import retrofit2.Converter

class RangeConverter : Converter<Range<*>, String> {
    override fun convert(value: Range<*>): String = "${value.lower},${value.upper}"
}
