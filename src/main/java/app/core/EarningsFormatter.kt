/*
 * Formats earnings amounts as currency and counts as whole numbers, in the locale ContextLocale
 * gives for the context, or the default locale when the context is null.
 */
package app.core

import android.content.Context
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Earnings amounts are US dollars; counts and amounts are formatted in the app's locale. */
object EarningsFormatter {

    @JvmStatic
    fun formatAmount(locale: Locale, amount: Double): String =
        NumberFormat.getCurrencyInstance(locale).apply { currency = Currency.getInstance("USD") }.format(amount)

    @JvmStatic
    fun formatAmount(context: Context?, amount: Double): String = formatAmount(locale(context), amount)

    @JvmStatic
    fun formatEarnings(context: Context?, amount: Double): String = formatAmount(context, amount)

    @JvmStatic
    fun formatCount(locale: Locale, value: Long): String = NumberFormat.getIntegerInstance(locale).format(value)

    @JvmStatic
    fun formatCount(context: Context?, value: Long): String = formatCount(locale(context), value)

    @JvmStatic
    fun formatDownloads(context: Context?, value: Long): String = formatCount(context, value)

    private fun locale(context: Context?): Locale = context?.let { ContextLocale.getLocale(it) } ?: Locale.getDefault()
}
