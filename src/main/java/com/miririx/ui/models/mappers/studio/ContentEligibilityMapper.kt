/*
 * Converts content eligibility between the UI model and the studio API model in both directions,
 * and converts lists of either. Each direction copies the two flags and hands the four nested
 * lists to their own mappers. It passes the source element class so each of those mappers picks
 * the matching direction. The API-to-UI path runs through the toUiModel extension, and the list
 * form picks an element overload from a class token.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.ContentEligibility
import com.miririx.ui.enums.ContentEligibilityErrorEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.models.ContentEligibilitySubscription

@Instrumented
object ContentEligibilityMapper {

	@JvmStatic
	fun from(source: com.miririx.ui.models.ContentEligibility?): ContentEligibility? {

		if (source == null) return null

		// The API object always gets the fixed string "current-eligibilities" as its first
		// argument, whatever the source holds. Here the nested class tokens name UI element types,
		// so each nested mapper yields API elements.
		return ContentEligibility(
			"current-eligibilities",
			source.hasAcceptedTos,
			source.isEditorialUseOnly,
			ContentEligibilityErrorEnumMapper.from(
				source.errors,
				ContentEligibilityErrorEnum::class.java
			),
			LicenseTypeEnumMapper.from(
				source.permittedLicenses,
				LicenseTypeEnum::class.java
			),
			ContentEligibilitySubscriptionMapper.from(
				source.subscriptions,
				ContentEligibilitySubscription::class.java
			),
			LicenseMapper.from(
				source.licenses,
				com.miririx.ui.models.License::class.java
			)
		)
	}

	/**
	 * This is a member extension on the API model, so it can be called only inside this object or
	 * in a scope that has the object as receiver. The unqualified fields read the receiver's
	 * values, and the API classes steer each nested mapper toward UI results.
	 */
	fun ContentEligibility.toUiModel(): com.miririx.ui.models.ContentEligibility {

		return com.miririx.ui.models.ContentEligibility(
			hasAcceptedTos = hasAcceptedTos,
			isEditorialUseOnly = isEditorialUseOnly,
			errors = ContentEligibilityErrorEnumMapper.from(
				errors,
				com.miririx.api.studio.enums.ContentEligibilityErrorEnum::class.java
			),
			permittedLicenses = LicenseTypeEnumMapper.from(
				permittedLicenses,
				com.miririx.api.studio.enums.LicenseTypeEnum::class.java
			),
			subscriptions = ContentEligibilitySubscriptionMapper.from(
				subscriptions,
				com.miririx.api.studio.models.ContentEligibilitySubscription::class.java
			),
			licenses = LicenseMapper.from(
				licenses,
				com.miririx.api.studio.models.License::class.java
			)
		)
	}

	@JvmStatic
	fun from(source: ContentEligibility?): com.miririx.ui.models.ContentEligibility? {

		if (source == null) return null

		return source.toUiModel()
	}

	/**
	 * The class token names the source element type, not the result: the UI class yields API
	 * elements and the API class yields UI elements. DestinationType is not checked here, so the
	 * caller must choose the opposite model, or a ClassCastException appears later when the list
	 * is read.
	 */
	@JvmStatic
	fun <SourceType, DestinationType> from(
		source: List<SourceType>?,
		inClass: Class<SourceType>
	): List<DestinationType>? {

		if (source == null) return null

		val result = ArrayList<DestinationType>()

		source.forEach {

			val any = when (inClass) {
				ContentEligibility::class.java -> {
					from(it as ContentEligibility)
				}
				com.miririx.ui.models.ContentEligibility::class.java -> {
					from(it as com.miririx.ui.models.ContentEligibility)
				}
				else -> {
					// A token that matches neither model turns every element into null, so the
					// result is an empty list rather than null.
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
