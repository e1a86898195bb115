/*
 * Converts Markdown into one HTML string, one trimmed line at a time. Each line becomes a heading,
 * a bullet line ending in <br> or a paragraph. Its text is HTML-escaped before links and bold
 * become tags. Blank lines produce nothing, and null input gives an empty string.
 */
package app.core

import android.text.TextUtils

/** Turns the Markdown of the bundled text files into HTML: headings, list items, links, bold and paragraphs. */
class MarkdownParser {
    fun toHtml(markdown: String?): String {
        val html = StringBuilder()
        for (line in (markdown ?: "").lines().map { it.trim() }) {
            // Counts the leading '#' characters, and no space is needed after them. "### Tips"
            // gives 3 and becomes <h3>Tips</h3>, while seven or more hashes fall through to a
            // paragraph.
            val heading = line.takeWhile { it == '#' }.length
            when {
                line.isEmpty() -> Unit
                heading in 1..6 -> html.append("<h$heading>").append(inline(line.drop(heading).trim())).append("</h$heading>")
                line.startsWith("- ") || line.startsWith("* ") -> html.append("&#8226; ").append(inline(line.drop(2))).append("<br>")
                else -> html.append("<p>").append(inline(line)).append("</p>")
            }
        }
        return html.toString()
    }

    /**
     * Escaping runs first, so a literal "<b>" in the text shows as text. The link and bold
     * patterns only look for brackets, parentheses and asterisks, which escaping leaves alone. For
     * example, "**Note** [Help](x)" gives <b>Note</b> <a href="x">Help</a>.
     */
    private fun inline(text: String): String = TextUtils.htmlEncode(text)
        .replace(Regex("""\[([^\]]+)]\(([^)]+)\)"""), "<a href=\"$2\">$1</a>")
        .replace(Regex("""\*\*([^*]+)\*\*"""), "<b>$1</b>")
}
