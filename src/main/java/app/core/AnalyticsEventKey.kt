/*
 * Lets an enum such as AnalyticsEvent be used wherever an AnalyticEvent is expected.
 */
package app.core

interface AnalyticsEventKey : AnalyticEvent
