/*
 * Gson maps an "autocompletions" array under "meta" into typed suggestions, each with a type,
 * pattern and probability, and the outer getter returns that nested list unchanged.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SearchAutocompleteResponse(@field:SerializedName("meta") val meta: Meta) {


    /**
     * A shortcut that saves callers from going through meta.
     */
    val autocompletionList: List<Autocompletion>
        get() = meta.autocompletionList

    @Instrumented
    data class Meta(
            @field:SerializedName("autocompletions")
           val autocompletionList: List<Autocompletion>)



    /**
     * The probability field is read as a JSON number into a Double.
     */
    @Instrumented
    data class Autocompletion(@field:SerializedName("type")

                              var type: String,
                              @field:SerializedName("pattern")

                              var pattern: String,

                              @field:SerializedName("probability")
                              var probability:Double)


}
