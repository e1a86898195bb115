/*
 * Converts order items between the UI and API models field by field, including the nested
 * fulfillment results, in both directions. The generic list overload picks a direction from the
 * class passed in and calls the matching single-item from for each element.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.OrderItem
import com.miririx.ui.models.OrderItemFulfillmentResults
import com.miririx.api.studio.models.OrderItem as ApiOrderItem
import com.miririx.api.studio.models.OrderItemFulfillmentResults as ApiOrderItemFulfillmentResults

object OrderItemMapper {
    @JvmStatic
    fun from(source: ApiOrderItem?): OrderItem? {
        // Null in gives null out; otherwise every field is copied unchanged.
        source ?: return null
        return OrderItem(
            id = source.id,
            productId = source.productId,
            description = source.description,
            listPrice = source.listPrice,
            basePrice = source.basePrice,
            price = source.price,
            title = source.title,
            clientData = source.clientData,
            isFulfilled = source.isFulfilled,
            transactionPrice = source.transactionPrice,
            usdPrice = source.usdPrice,
            fulfillmentResults = source.fulfillmentResults?.let {
                // Only subscriptionIdentifier is carried over; a null fulfillmentResults stays
                // null.
                OrderItemFulfillmentResults(subscriptionIdentifier = it.subscriptionIdentifier)
            },
            proofOfPurchase = source.proofOfPurchase
        )
    }

    @JvmStatic
    fun from(source: OrderItem?): ApiOrderItem? {
        source ?: return null
        return ApiOrderItem(
            id = source.id,
            productId = source.productId,
            description = source.description,
            listPrice = source.listPrice,
            basePrice = source.basePrice,
            price = source.price,
            title = source.title,
            clientData = source.clientData,
            isFulfilled = source.isFulfilled,
            transactionPrice = source.transactionPrice,
            usdPrice = source.usdPrice,
            fulfillmentResults = source.fulfillmentResults?.let {
                ApiOrderItemFulfillmentResults(subscriptionIdentifier = it.subscriptionIdentifier)
            },
            proofOfPurchase = source.proofOfPurchase
        )
    }

    /**
     * inClass must be the element type of source and DestinationType the opposite model, because
     * results are cast unchecked to DestinationType; OrderMapper passes OrderItem::class.java for
     * UI items and ApiOrderItem::class.java for API items.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        source ?: return null

        val orderItems = mutableListOf<DestinationType>()
        // Compares Class objects by equality; any class other than the two handled matches no
        // branch, so a non-null source then yields an empty list.
        when (inClass) {
            ApiOrderItem::class.java -> {
                // map runs only for its side effect of filling orderItems; the list it builds is
                // dropped.
                source.map {
                    val orderItem = from(it as ApiOrderItem)
                    orderItem?.let { orderItem ->
                        orderItems.add(orderItem as DestinationType)
                    }
                }
            }
            OrderItem::class.java -> {
                source.map {
                    val orderItem = from(it as OrderItem)
                    orderItem?.let { orderItem ->
                        orderItems.add(orderItem as DestinationType)
                    }
                }
            }
        }
        return orderItems
    }
}
