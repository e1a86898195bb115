/*
 * Declares paging by page number, access to the running job, a connectivity check, the page size,
 * and a flow of MediaEarningsState events; implementations decide how each page is fetched.
 */
package app.core

import com.miririx.ui.models.MediaUpload
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** A review list loaded by pages, with selection, deletion and locally added uploads. */
interface PagedListSource {
    fun loadPage(page: Int)
    fun getJob(): Job?
    fun isNetworkAvailable(): Boolean
    fun getPageSize(): Int
    fun isEmpty(): Boolean
    fun getEvents(): Flow<MediaEarningsState>
    fun addUploads(mediaUploads: List<MediaUpload>)
    fun reload()
}
