/*
 * An analytics event, identified by the string that trackers receive as its value.
 */
package app.core

interface AnalyticEvent {
    val value: String
}
