package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.BusinessUnitEnum
import com.miririx.api.studio.enums.ProductBaseTypeEnum
import com.miririx.api.studio.enums.ReportingBusinessUnitEnum
import app.core.Identifiable2

/**
 * A product as returned by the studio API.
 */
data class Product(
    @SerializedName(value = "id")
    override var id: String? = null,                           //Unique identifier for the product

    @field:SerializedName(value = "business_unit")
    var businessUnit: BusinessUnitEnum? = null,              //Business Unit associated to the product

    @field:SerializedName(value = "can_set_autorenew")
    var canSetAutoRenew: Boolean? = null,

    @field:SerializedName(value = "eligible_for_editor_pro")
    var eligibleForEditorPro: Boolean? = null,

    @field:SerializedName(value = "eligible_for_rebilling")
    var eligiblForRebilling: Boolean? = null,

    @field:SerializedName(value = "license")
    var license: String? = null,                                       //Licensing information for the product.

    @field:SerializedName(value = "name")
    var name: String? = null,                                        //Display name for the product.

    @field:SerializedName(value = "non_cumulative_expiration")
    var nonCumulativeExpiration: Boolean? = null,

    @field:SerializedName(value = "product_family")
    var productFamily: String? = null,                                 //Product family code.

    @field:SerializedName(value = "product_sizes")
    var productSizes: List<ProductSize>? = null,           //List of available sizes for a given product.

    @field:SerializedName(value = "product_type")
    var productType: ProductBaseTypeEnum? = null,          //Type of the product.

    @field:SerializedName(value = "reporting_business_unit")
    var reportingBusinessUnit: ReportingBusinessUnitEnum? = null,    //Reporting Business Unit associated to the product

    @field:SerializedName(value = "revenue_model_detail")
    var revenueModelDetail: String? = null,                    //Revenue model detail associated to the product

    @field:SerializedName(value = "revenue_model_group")
    var revenueModelGroup: String? = null,                     //Revenue group associated to the product

    @field:SerializedName(value = "status")
    var status: String? = null,                                        //Status of the product.

    @field:SerializedName(value = "title_template")
    var titleTemplate: String? = null,                         //Product title template.

    @field:SerializedName(value = "mktg_model_group")
    var mktgModelGroup: String? = null,                        //Marketing model group

    @field:SerializedName(value = "product_id_external")
    var productIdExternal: Int? = null,                        //External product identifier.

    @field:SerializedName(value = "download_credits")
    var downloadCredits: Int? = null,                          //Download credits of the product.

    @field:SerializedName(value = "prices")
    var prices: Map<String, Float>? = null                             //Product prices keyed by string

) : Identifiable2
