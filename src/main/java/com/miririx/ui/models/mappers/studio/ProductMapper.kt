/*
 * Converts studio products between the API model and the UI model in both directions, plus a list
 * helper. Sizes, business units, product types and reporting units go through their own mappers.
 * Every other field is copied positionally in constructor order, so adding or reordering a
 * constructor parameter in either model means updating both conversions.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.models.ProductSize
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.models.Product

object ProductMapper {

    /**
     * Entry point for Java callers that accepts null: a null product gives null, and any other
     * product goes through toUiModel.
     */
    @JvmStatic
    fun from(source: com.miririx.api.studio.models.Product?) = source?.toUiModel()

    fun com.miririx.api.studio.models.Product.toUiModel(): Product {
        return Product(
            id,
            BusinessUnitEnumMapper.from(businessUnit),
            canSetAutoRenew,
            eligibleForEditorPro,
            eligiblForRebilling,
            LicenseTypeEnum.values().firstOrNull {
                // License text is matched against the enum names ignoring case, and the first hit
                // wins, so a value "abc" would match a constant named ABC. A null or unknown
                // license yields null.
                it.name.equals(
                    license,
                    true
                )
            },
            name,
            nonCumulativeExpiration,
            productFamily,
            ProductSizeMapper.from(productSizes, ProductSize::class.java),
            ProductBaseTypeEnumMapper.from(productType),
            ReportingBusinessUnitEnumMapper.from(reportingBusinessUnit),
            revenueModelDetail,
            revenueModelGroup,
            status,
            titleTemplate,
            mktgModelGroup,
            productIdExternal,
            downloadCredits,
            prices
        )
    }

    fun List<com.miririx.api.studio.models.Product>.toUiModels() = map { apiModel ->
        apiModel.toUiModel()
    }

    @JvmStatic
    fun from(source: Product?): com.miririx.api.studio.models.Product? {
        source ?: return null
        // The license goes back as the enum constant's name. An API value that matched only when
        // case was ignored therefore returns in the constant's own casing.
        return com.miririx.api.studio.models.Product(
            source.id,
            BusinessUnitEnumMapper.from(source.businessUnit),
            source.canSetAutoRenew,
            source.eligibleForEditorPro,
            source.eligiblForRebilling,
            source.license?.name,
            source.name,
            source.nonCumulativeExpiration,
            source.productFamily,
            ProductSizeMapper.from(source.productSizes, com.miririx.ui.models.ProductSize::class.java),
            ProductBaseTypeEnumMapper.from(source.productType),
            ReportingBusinessUnitEnumMapper.from(source.reportingBusinessUnit),
            source.revenueModelDetail,
            source.revenueModelGroup,
            source.status,
            source.titleTemplate,
            source.mktgModelGroup,
            source.productIdExternal,
            source.downloadCredits,
            source.prices
        )
    }

    /**
     * inClass picks the direction: the UI Product class sends elements to the UI-to-API overload,
     * and the API class sends them to the other overload. Any other class maps every element to
     * null, and mapNotNull drops those, leaving an empty list. The final cast is unchecked, so a
     * wrong DestinationType shows up only when elements are read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        source ?: return null
        return source.mapNotNull { from ->
            when (inClass) {
                Product::class.java -> from((from as Product))
                com.miririx.api.studio.models.Product::class.java -> from(
                    (from as com.miririx.api.studio.models.Product)
                )
                else -> null
            }
        } as List<DestinationType>
    }
}
