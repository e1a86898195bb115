/*
 * Converts a content-eligibility subscription between the UI model and the studio API model in
 * both directions, and converts lists of either. Plain fields such as id, credits, cost and
 * expiration are copied as they are. Activity tracking, download allotment, license and product go
 * through their own single-value mappers, chosen by each field's static type. The list form
 * dispatches on the element class token.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.ContentEligibilitySubscription

@Instrumented
object ContentEligibilitySubscriptionMapper {

	@JvmStatic
	fun from(source: com.miririx.ui.models.ContentEligibilitySubscription?): ContentEligibilitySubscription? {

		if (source == null) return null

		// Named arguments make the different field order in the reverse direction harmless. Both
		// constructors must list the same fields for a round trip to keep them.
		return ContentEligibilitySubscription(
			id = source.id,
			autoRenewal = source.autoRenewal,
			isEligibleForDownload = source.isEligibleForDownload,
			credits = source.credits,
			cost = source.cost,
			costType = source.costType,
			totalCreditsRemaining = source.totalCreditsRemaining,
			activityTracking = ActivityTrackingEnumMapper.from(source.activityTracking),
			downloadAllotment = ContentEligibilitySubscriptionAllotmentMapper.from(source.downloadAllotment),
			expiration = source.expiration,
			license = LicenseTypeEnumMapper.from(source.license),
			productName = source.productName,
			product = ProductMapper.from(source.product)
		)
	}

	@JvmStatic
	fun from(source: ContentEligibilitySubscription?): com.miririx.ui.models.ContentEligibilitySubscription? {

		if (source == null) return null

		return com.miririx.ui.models.ContentEligibilitySubscription(
			id = source.id,
			autoRenewal = source.autoRenewal,
			isEligibleForDownload = source.isEligibleForDownload,
			downloadAllotment = ContentEligibilitySubscriptionAllotmentMapper.from(source.downloadAllotment),
			credits = source.credits,
			cost = source.cost,
			costType = source.costType,
			totalCreditsRemaining = source.totalCreditsRemaining,
			activityTracking = ActivityTrackingEnumMapper.from(source.activityTracking),
			expiration = source.expiration,
			license = LicenseTypeEnumMapper.from(source.license),
			productName = source.productName,
			product = ProductMapper.from(source.product)
		)
	}

	@JvmStatic
	fun <SourceType, DestinationType> from(
		source: List<SourceType>?,
		inClass: Class<SourceType>
	): List<DestinationType>? {

		// A null list gives null. Elements that convert to null are skipped, so the result can be
		// shorter than the source.
		if (source == null) return null

		val result = ArrayList<DestinationType>()

		source.forEach {

			val any = when (inClass) {
				// inClass names the source type: the API class here yields UI subscriptions
				// through the second overload.
				ContentEligibilitySubscription::class.java -> {
					from(it as ContentEligibilitySubscription)
				}
				com.miririx.ui.models.ContentEligibilitySubscription::class.java -> {
					from(it as com.miririx.ui.models.ContentEligibilitySubscription)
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
