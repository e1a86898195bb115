/*
 * Copies the id, status, title and detail of an error between the UI model and the studio API
 * model, with one overload per direction, and converts lists of either by element class token.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object ErrorMapper {

	@JvmStatic
	fun from(source: com.miririx.ui.models.Error?): com.miririx.api.studio.models.Error? {

		if (source == null) return null

		return com.miririx.api.studio.models.Error(
			id = source.id,
			status = source.status,
			title = source.title,
			detail = source.detail
		)
	}

	@JvmStatic
	fun from(source: com.miririx.api.studio.models.Error?): com.miririx.ui.models.Error? {

		if (source == null) return null

		return com.miririx.ui.models.Error(
			id =source.id,
			status = source.status,
			title = source.title,
			detail = source.detail
		)
	}

	@JvmStatic
	fun <SourceType, DestinationType> from(
		source: List<SourceType>?,
		inClass: Class<SourceType>
	): List<DestinationType>? {

		// A null list gives null. A token naming neither Error class yields an empty list, because
		// every element maps to null.
		if (source == null) return null

		val result = ArrayList<DestinationType>()

		source.forEach {

			val any = when (inClass) {
				com.miririx.ui.models.Error::class.java -> {
					from(it as com.miririx.ui.models.Error)
				}
				com.miririx.api.studio.models.Error::class.java -> {
					from(it as com.miririx.api.studio.models.Error)
				}
				else -> {
					null
				}
			}

			//	Conversion was OK
			if (any != null) {
				result.add(any as DestinationType)
			}
		}

		return result
	}

}
