/*
 * Gson model for a "data" list of License, resolved through any registered converter.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.License

class LicenseListResponse : IncludedListRelationResponse<License>(License::class.java)
