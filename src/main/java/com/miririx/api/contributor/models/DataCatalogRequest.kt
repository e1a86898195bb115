/*
 * Builds the body of a paged catalog search that Gson serializes. It asks for the newest images of
 * one contributor, filters them by channel, and pages with rows and start.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.graphql.GraphQueryParams

/**
 * Page and contributorId are constructor parameters only, so they are not serialized; perPage is a
 * property and goes out as rows.
 */
@Instrumented
class DataCatalogRequest(page: Int, contributorId: Long,
                         @SerializedName("rows")
                         val perPage: Int) {
    companion object {
        const val DATA_MARKETPLACE_CHANNEL: String = "DATA_MARKETPLACE"
        const val SHUTTERSTOCK_CHANNEL: String = "SHUTTERSTOCK"
        const val BIG_STOCK_CHANNEL: String = "BIGSTOCK"
    }

    @SerializedName("mediaType")
    val mediaType: String = "IMAGE"

    @SerializedName("sortOrder")
    val sortOrder: String = "NEWEST"

    /**
     * GraphQueryParams gets DATA_MARKETPLACE as its first list and SHUTTERSTOCK plus BIGSTOCK as
     * its second.
     */
    @SerializedName("channels")
    val channels: GraphQueryParams = GraphQueryParams(listOf(DATA_MARKETPLACE_CHANNEL), listOf(SHUTTERSTOCK_CHANNEL, BIG_STOCK_CHANNEL))

    @SerializedName("contributors")
    val contributor: ContributorGraphModel = ContributorGraphModel(contributorId.toString())

    /**
     * Turns the 1-based page into a row offset: page 3 with perPage 20 gives start 40, and page 1
     * gives 0.
     */
    @SerializedName("start")
    val start = (page - 1) * this.perPage
}
