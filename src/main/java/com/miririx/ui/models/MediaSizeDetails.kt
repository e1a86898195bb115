package com.miririx.ui.models

import app.core.NamedFileType
import app.core.Identifiable
import app.core.SizeType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Comparator
import kotlin.math.max

/**
 * Provides a source-neutral interface to size details for a media item
 */
@Instrumented
interface MediaSizeDetails<SizeFormatType : app.core.SizeFormatType?> : Identifiable {
    override val itemId: Long

    /** Should this size option be licensable (i.e. downloadable)?  */
    var isLicensable: Boolean

    /** Produces size info for licensing APIs  */
    fun getSizeType(): SizeType?

    /** Produces size info for file download  */
    var sizeFormat: SizeFormatType?

    /** The file format name  */
    fun getFormatName(): String?

    /** The file format  */
    fun getFileFormat(): NamedFileType?

    /** The display name of this size option  */
    var displayName: String?

    /** The resource ID for the string used for display name  */
    fun getDisplayNameResourceId(): Int

    var fileSize: Long

    var height: Int
    var width: Int

    /** The larger of width and height  */
    fun getLargestSide(): Int
        = max(width, height)

    /**
     * Subtraction is fine here only because side lengths are non-negative ints well below overflow
     * range.
     */
    companion object {
        /** Comparator to sort by largest side, smallest first (ascending)  */
        val LARGEST_SIDE_COMPARATOR: Comparator<MediaSizeDetails<*>> =
            Comparator { size1: MediaSizeDetails<*>, size2: MediaSizeDetails<*> -> size1.getLargestSide() - size2.getLargestSide() }
    }
}
