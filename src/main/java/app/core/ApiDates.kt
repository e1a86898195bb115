/*
 * Formats a possibly null date through LocaleSettings.formatDate and passes a null date on as it
 * is.
 */
package app.core

import java.util.Date

fun Date?.toApiDateString(): String? = LocaleSettings.formatDate(this)
