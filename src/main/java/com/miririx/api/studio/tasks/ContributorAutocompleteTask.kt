/*
 * Requests contributor suggestions for a query string with a GET request; setParams must set the
 * query before url is read.
 */
package com.miririx.api.studio.tasks

import app.AllOpen
import app.ContributorSuggestions
import app.HttpMethod
import app.JsonApiTask
import app.StudioUrlBuilder

@AllOpen
open class ContributorAutocompleteTask(tag: String) : JsonApiTask(
    tag,
    false,
    Void::class.java,
    ContributorSuggestions::class.java
) {

    lateinit var query: String

    override fun setParams(vararg params: Any?) {
        // A non-String or null first parameter throws ClassCastException or NullPointerException,
        // because the cast is to a non-null String.
        this.query = params[0] as String
    }

    override val httpMethod: HttpMethod = HttpMethod.GET

    override val url: String
        get() = StudioUrlBuilder.contributorAutocompleteUrl(query)
}
