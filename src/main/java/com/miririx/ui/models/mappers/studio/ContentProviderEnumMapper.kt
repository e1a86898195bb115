/*
 * Translates content provider values between the UI and studio API enums by matching getName()
 * without regard to case, and converts lists of either. The first constant in declaration order
 * whose name matches wins, and no match gives null.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ContentProviderEnum

@Instrumented
object ContentProviderEnumMapper {

	@JvmStatic
	fun from(source: ContentProviderEnum?): com.miririx.api.studio.enums.ContentProviderEnum? {

		val enumName = source?.getName()

		// For example, a source named "Foo" matches a constant named "FOO". A null source gives a
		// null name, which matches no constant whose name is non-null.
		return com.miririx.api.studio.enums.ContentProviderEnum.values().firstOrNull {
			it.getName().equals(enumName, true)
		}
	}

	@JvmStatic
	fun from(source: com.miririx.api.studio.enums.ContentProviderEnum?): ContentProviderEnum? {

		val enumName = source?.getName()

		return ContentProviderEnum.values().firstOrNull {
			it.getName().equals(enumName, true)
		}
	}

	@JvmStatic
	fun <SourceType, DestinationType> from(
		source: List<SourceType>?,
		inClass: Class<SourceType>
	): List<DestinationType>? {

		if (source == null) return null

		val result = ArrayList<DestinationType>()

		source.forEach {

			val any = when (inClass) {
				ContentProviderEnum::class.java -> {
					from(it as ContentProviderEnum)
				}
				com.miririx.api.studio.enums.ContentProviderEnum::class.java -> {
					from(it as com.miririx.api.studio.enums.ContentProviderEnum)
				}
				else -> {
					null
				}
			}

			//	Conversion was OK
			if (any != null) {
				// Values with no counterpart are dropped, so the list can come back shorter than
				// the source.
				result.add(any as DestinationType)
			}
		}

		return result
	}

}
