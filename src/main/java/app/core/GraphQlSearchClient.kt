/*
 * Builds a Retrofit service whose GraphQL request bodies are made by a custom converter and whose
 * other bodies and responses Gson handles.
 */
package app.core

import android.content.Context
import com.google.gson.Gson
import com.miririx.api.contributor.graphql.GraphQueryProcessor
import com.miririx.api.contributor.graphql.QueryContainerBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Creates GraphQlSearchService on contributorCarbonApiHost. A QueryContainerBuilder body gets the
 * query text of the method's GraphQuery (assets graphql/<name>.graphql) and is sent as the built
 * container {query, variables}.
 */
class GraphQlSearchClient(
    context: Context,
    private val apiConfiguration: ApiConfiguration,
    private val clientFactory: HttpClientFactory
) {
    private val queryProcessor = GraphQueryProcessor(context)
    private val gson: Gson = GsonFactory.INSTANCE.createGsonBuilder().create()

    /**
     * Retrofit asks converter factories in the order they were added, so QueryConverterFactory
     * must come before Gson to claim QueryContainerBuilder bodies. Every service built gets a
     * fresh OkHttp client.
     */
    fun createService(): GraphQlSearchService = Retrofit.Builder()
        .addConverterFactory(QueryConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(apiConfiguration.contributorCarbonApiHost + "/")
        .client(clientFactory.create())
        .build()
        .create(GraphQlSearchService::class.java)

    private inner class QueryConverterFactory : Converter.Factory() {
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            // Returning null hands every other body type on to the Gson factory.
            if (type != QueryContainerBuilder::class.java) return null
            // Retrofit calls this when it first parses a service method, so the query text is read
            // once per method, not once per request.
            val query = queryProcessor.getQuery(arrayOf(*methodAnnotations))
            return Converter<QueryContainerBuilder, RequestBody> { builder ->
                gson.toJson(builder.setQuery(query).build()).toRequestBody("application/json; charset=UTF-8".toMediaType())
            }
        }
    }
}
