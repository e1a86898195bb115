/*
 * Assembles a Gson-serializable container holding a query string and an insertion-ordered
 * variables map, written under the names query and variables.
 */
package com.miririx.api.contributor.graphql

import com.google.gson.annotations.SerializedName

class QueryContainerBuilder {

    private val mQueryContainer = QueryContainer()

    /**
     * Returns the same instance each time, so builder calls made afterwards still change a
     * container already handed out.
     */
    fun build(): QueryContainer {
        return mQueryContainer
    }

    fun putWhere(value: Any): QueryContainerBuilder {
        // A second call replaces the earlier value under the where key.
        mQueryContainer.putVariable(WHERE_VARIABLE, value)
        return this
    }

    fun setQuery(query: String?): QueryContainerBuilder {
        mQueryContainer.setQuery(query)
        return this
    }

    class QueryContainer {

        @SerializedName("variables")
        private val variables = LinkedHashMap<String, Any>()
        @SerializedName("query")
        private var query: String? = null

        fun getQuery(): String? {
            return query
        }

        fun setQuery(query: String?) {
            this.query = query
        }

        fun getVariables(): LinkedHashMap<String, Any> {
            return variables
        }

        fun putVariable(key: String, value: Any) {
            variables[key] = value
        }
    }

    companion object {
        const val WHERE_VARIABLE = "where"
    }
}
