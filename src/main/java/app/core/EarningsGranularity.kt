/*
 * Names the earnings aggregation steps, each with a lowercase tag string.
 */
package app.core

enum class EarningsGranularity(val tag: String) {
    DAY("day"),
    MONTH("month")
}
