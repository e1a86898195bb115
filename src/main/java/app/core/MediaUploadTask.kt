/*
 * Adds one upload to the local queue. It names the upload after its source file, sets it
 * NOT_STARTED, maps it to a row, and stores the new row id back on the upload.
 */
package app.core

import android.content.Context
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.VideoUpload
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Records one upload in the queue table, for a file already in the app's files. */
class MediaUploadTask(private val upload: MediaUpload, private val uploadDao: MediaUploadDao, private val context: Context) {
    /**
     * Runs on Dispatchers.IO so the DAO insert stays off the caller's thread.
     */
    suspend fun run(): UploadResult = withContext(Dispatchers.IO) {
        // Without a source file name, nothing is written and the result is a Failure wrapping
        // IllegalArgumentException.
        val file = File(upload.localSourceFileName ?: return@withContext UploadResult.Failure(UploadFailure(IllegalArgumentException("no file"), upload)))
        // File.name is the last path segment, so a source of "/files/a/clip.mp4" gives "clip.mp4"
        // for both names.
        upload.localFileName = file.name
        upload.displayFileName = file.name
        // These fields are set before mapping so that the stored row carries them.
        upload.uploadState = MediaUploadProgressEnum.NOT_STARTED
        // Any upload that is not an ImageUpload is cast to VideoUpload, so a different subtype
        // throws ClassCastException.
        val record = if (upload is ImageUpload) UploadMapper.INSTANCE.toRecord(upload) else UploadMapper.INSTANCE.videoToRecord(upload as VideoUpload)
        // The row id from insert becomes the upload's localId.
        upload.localId = uploadDao.insert(record)
        UploadResult.Success(upload)
    }
}
