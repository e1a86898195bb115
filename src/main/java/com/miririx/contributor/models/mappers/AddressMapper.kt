/*
 * Converts addresses both ways between the API model and the UI model, field by field; only the
 * names differ (paytoName/payToName, line1/addressLine1, line2/addressLine2).
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.contributor.models.Address
import com.miririx.contributor.models.AddressInfo

object AddressMapper {
    /**
     * These extensions live inside an object, so callers need the object in scope, for example
     * with(AddressMapper).
     */
    fun AddressInfo.toApiModel(): Address {
        return Address(
            paytoName = payToName,
            line1 = addressLine1,
            line2 = addressLine2,
            city = city,
            province = province,
            country = country,
            postalCode = postalCode
        )
    }

    fun Address.toUiModel(): AddressInfo {
        return AddressInfo(
            payToName = paytoName,
            addressLine1 = line1,
            addressLine2 = line2,
            city = city,
            province = province,
            country = country,
            postalCode = postalCode
        )
    }
}
