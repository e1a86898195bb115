/*
 * Converts orders between the UI and API models, handing the item list to OrderItemMapper's
 * generic overload.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.Order
import com.miririx.ui.models.OrderItem
import com.miririx.api.studio.models.Order as ApiOrder
import com.miririx.api.studio.models.OrderItem as ApiOrderItem

object OrderMapper {
    fun Order.toApiModel(): ApiOrder {
        // Arguments are positional, so their order must match the ApiOrder constructor; slots the
        // UI Order has no field for are filled with null.
        return ApiOrder(
            null,
            null,
            this.receiptId,
            null,
            this.total,
            null,
            this.currency,
            this.openTime,
            this.closedTime,
            OrderItemMapper.from(this.items, OrderItem::class.java),
            null,
            null,
            null,
            this.isFulfilled,
            this.usdAmount
        )
    }

    /**
     * A null items list stays null through OrderItemMapper.
     */
    fun ApiOrder.toUiModel(): Order {
        return Order(
            receiptId = this.receiptId,
            total = this.total,
            currency = this.currency,
            openTime = this.openTime,
            closedTime = this.closedTime,
            items = OrderItemMapper.from(this.items, ApiOrderItem::class.java),
            isFulfilled = this.isFulfilled,
            usdAmount = this.usdAmount
        )
    }
}
