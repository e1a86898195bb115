/*
 * Gson model for one Order under "data", read through the inherited item property.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Order

class CreateOrderResponse : IncludedRelationResponse<Order>(Order::class.java)
