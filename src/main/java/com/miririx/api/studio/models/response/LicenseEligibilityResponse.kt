/*
 * Gson model for one ContentEligibility under "data", read through the inherited item.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.ContentEligibility

class LicenseEligibilityResponse : IncludedRelationResponse<ContentEligibility>(ContentEligibility::class.java)
