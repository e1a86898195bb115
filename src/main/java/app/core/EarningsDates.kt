/*
 * Top-level date helpers: week and month starts come from LocaleSettings, and compareValues orders
 * a null date before any other.
 */
package app.core

import java.util.Date

fun today(): Date = Date()

fun startOfMonth(date: Date): Date = LocaleSettings.startOfMonth(date)

fun startOfWeek(date: Date): Date = LocaleSettings.startOfWeek(date)

fun compareDates(first: Date?, second: Date?): Int = compareValues(first, second)

fun getYear(date: Date): String = "%tY".format(date)
