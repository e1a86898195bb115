/*
 * Gson model for a "data" list of Product, resolved through any registered converter.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Product

class ProductListResponse : IncludedListRelationResponse<Product>(Product::class.java)
