package app.core

import android.content.Context
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.VideoUpload
import java.io.File

/** Records one upload in the queue table, for a file already in the app's files. */
class MediaUploadTask(private val upload: MediaUpload, private val uploadDao: MediaUploadDao, private val context: Context) {
    fun run(): UploadResult {
        val file = File(upload.localSourceFileName ?: return UploadResult.Failure(UploadFailure(IllegalArgumentException("no file"), upload)))
        upload.localFileName = file.name
        upload.displayFileName = file.name
        upload.uploadState = MediaUploadProgressEnum.NOT_STARTED
        val record = if (upload is ImageUpload) UploadMapper.INSTANCE.toRecord(upload) else UploadMapper.INSTANCE.videoToRecord(upload as VideoUpload)
        upload.localId = uploadDao.insert(record)
        return UploadResult.Success(upload)
    }
}
