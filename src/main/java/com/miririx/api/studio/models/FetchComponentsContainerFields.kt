/*
 * Holds a container entry's fields as Gson maps them: an entry title, a slug, and a list of CMS
 * references under modules.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FetchComponentsContainerFields(
    @SerializedName("fetchComponentsContainerEntryTitle")
    var fetchComponentsContainerEntryTitle: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("modules")
    var modules: List<CmsReference>? = null
) : CmsEntryFields {
    /**
     * Mirrors fetchComponentsContainerEntryTitle and is null when that key is absent.
     */
    override val title: String?
        get() = fetchComponentsContainerEntryTitle
}
