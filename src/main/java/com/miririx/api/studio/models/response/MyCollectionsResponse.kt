/*
 * Gson model for a "data" list of MyCollection, resolved through any registered converter.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.MyCollection

class MyCollectionsResponse : IncludedListRelationResponse<MyCollection>(MyCollection::class.java)
