package com.miririx.ui.views

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.BaseTextView
import app.core.Logger
import app.core.MarkdownParser
import app.core.R
import app.core.StreamUtils
import app.core.StringUtils
import java.io.IOException
import java.io.InputStream

/**
 * This is basically just an Extension to TextView that can load and render Markdown.
 */
@Instrumented
class MarkdownView : BaseTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        loadAttributes(attrs)
    }

    /**
     * Load attributes from the style or inline parameters in an XML layout file.
     */
    private fun loadAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            // Without XML attributes there is nothing to load, and the text is left empty.
            return  // short-circuit!
        }

        // retrieve the typed array for the view attributes, which defaults to the styles associated
        // with this class.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MarkdownView)

        // these two are mutually exclusive, hence the check on markdown before markdownFile.
        val markdown =
            typedArray.getString(R.styleable.MarkdownView_markdown)
        val markdownFile =
            typedArray.getString(R.styleable.MarkdownView_markdownFile)

        // When both attributes are set, the inline markdown wins and the file is never read.
        if (markdown != null) {
            setMarkdown(markdown)
        } else if (markdownFile != null) {
            try {
                loadMarkdownFile(markdownFile)
            } catch (e: IOException) {
                Logger.log(
                    Log.ERROR,
                    TAG,
                    StringUtils.toLogMessage("Failed to load markdown file:" + Log.getStackTraceString(e))
                )
            }
        }

        // recycle the typed array for reuse.
        typedArray.recycle()
    }

    /**
     * Set the Markdown content from the string provided.
     */
    fun setMarkdown(markdownString: String?) {
        // A null string is passed on to the parser as it stands.
        val text: CharSequence =
            parseMarkdown(markdownString)
        setText(text)
    }

    /**
     * Load Markdown content from an asset.
     */
    @Throws(IOException::class)
    fun loadMarkdownFile(markdownAssetFilename: String?) {
        val text = readAssetText(markdownAssetFilename)
        setMarkdown(text)
    }

    /**
     * Parse Markdown content from the input string into a [Spanned] instance.
     */
    private fun parseMarkdown(markdownString: String?): CharSequence {
        val parser = MarkdownParser()
        val html = parser.toHtml(markdownString)
        // Uses the single-argument Html.fromHtml, which newer API levels mark as deprecated.
        return Html.fromHtml(html)
    }

    @Throws(IOException::class)
    private fun openAsset(filename: String?): InputStream {
        // A null filename throws a NullPointerException here instead of an IOException.
        return context.assets.open(filename!!)
    }

    @Throws(IOException::class)
    private fun readAssetText(filename: String?): String {
        // The stream is handed to StreamUtils; whether it gets closed depends on that helper.
        return StreamUtils.convertStreamToString(openAsset(filename))
    }

    companion object {
        private val TAG: String = MarkdownView::class.java.simpleName
    }
}
