/*
 * Gson model for a "data" list of HoldingItem, resolved through any registered converter.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.HoldingItem

class MyCollectionHoldingListResponse : IncludedListRelationResponse<HoldingItem>(HoldingItem::class.java)
