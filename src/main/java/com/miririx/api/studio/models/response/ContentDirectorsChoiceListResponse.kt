/*
 * Gson model for a "data" list of ContentDirectorsChoice, resolved through any registered
 * converter.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.ContentDirectorsChoice

class ContentDirectorsChoiceListResponse : IncludedListRelationResponse<ContentDirectorsChoice>(ContentDirectorsChoice::class.java)
