/*
 * Declares the queries on the upload queue. Reads always take the user id, while updates go by
 * local row id or, in updateErrorByFilename, by file name. The default methods in the second half
 * only forward to those queries under other names. Their accountId is the value the queries take
 * as userId.
 */
package app.core

import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.enums.UploadsErrorEnum

/** The upload_media table: the queue of the signed-in user's uploads. */
interface MediaUploadDao {
    /**
     * Returns the new row's id, which MediaUploadTask stores as the upload's localId.
     */
    fun insert(entity: MediaUploadEntity): Long
    fun deleteById(id: Long)
    fun getByUserId(userId: Long): List<MediaUploadEntity>
    fun getByUserAndStates(userId: Long, states: List<@JvmSuppressWildcards MediaUploadProgressEnum>): List<MediaUploadEntity>
    fun getByUserAndId(userId: Long, id: Long): MediaUploadEntity?
    fun getByUserAndLocalFilename(userId: Long, fileName: String?): MediaUploadEntity?
    fun deleteByUserAndFilename(userId: Long, fileName: String?)
    fun deleteUploadById(uploadId: Long)
    fun updateUploadState(id: Long, state: MediaUploadProgressEnum)
    /**
     * Takes no user id, so the row is chosen by fileName alone.
     */
    fun updateErrorByFilename(fileName: String?, state: MediaUploadProgressEnum, error: UploadsErrorEnum)
    fun updateStateFlagsAndError(id: Long, state: MediaUploadProgressEnum, isFileTooSmall: Boolean, error: UploadsErrorEnum?)

    /**
     * findAllByAccount and getUploadsByAccount run the same query.
     */
    fun findAllByAccount(accountId: Long) = getByUserId(accountId)
    fun getUploadsByAccount(accountId: Long) = getByUserId(accountId)
    fun getUploads(accountId: Long, states: List<MediaUploadProgressEnum>) = getByUserAndStates(accountId, states)
    fun findById(accountId: Long, id: Long) = getByUserAndId(accountId, id)
    fun findByFileName(accountId: Long, fileName: String?) = getByUserAndLocalFilename(accountId, fileName)
    fun deleteByFileName(accountId: Long, fileName: String?) = deleteByUserAndFilename(accountId, fileName)
    fun deleteLocal(id: Long) = deleteUploadById(id)
    fun updateStateById(id: Long, state: MediaUploadProgressEnum) = updateUploadState(id, state)
    fun updateState(fileName: String?, state: MediaUploadProgressEnum, error: UploadsErrorEnum) =
        updateErrorByFilename(fileName, state, error)
    /**
     * Passes FAILED to updateUploadState. updateUploadFailure instead passes the state, the
     * too-small flag and the error in one call.
     */
    fun flagUploadError(id: Long) = updateUploadState(id, MediaUploadProgressEnum.FAILED)
    fun updateUploadFailure(id: Long, state: MediaUploadProgressEnum, isFileTooSmall: Boolean, error: UploadsErrorEnum?) =
        updateStateFlagsAndError(id, state, isFileTooSmall, error)
}
