/*
 * Locale and resource helpers for address forms. In loadStatePairs, an entry without '|' yields
 * the whole entry as both its code and its name.
 */
package app.core

import android.content.Context
import androidx.annotation.ArrayRes
import java.util.Locale

/** The context's first configured locale. */
fun Context.getLocale(): Locale = resources.configuration.locales[0]

/**
 * Falls back only when the language is empty; for example, Locale.ROOT with an English default
 * gives "en".
 */
fun Locale.getLanguageCodeOrDefault(default: Locale): String = language.ifEmpty { default.language }

/** Items of a string array written "CODE|Name" as (code, name) pairs. */
fun Context.loadStatePairs(@ArrayRes resId: Int): List<Pair<String, String>> =
    resources.getStringArray(resId).map { it.substringBefore('|') to it.substringAfter('|') }
