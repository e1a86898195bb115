/*
 * Gson model for one MyCollection under "data", read through the inherited item property.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.MyCollection

class CreateMyCollectionResponse : IncludedRelationResponse<MyCollection>(MyCollection::class.java)
