/*
 * Builds WorkManager input Data for a media upload, storing its local id under "upload" and its
 * media type name under "upload_media_type".
 */
package app.core;

import androidx.work.Data;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.models.ImageUpload;
import com.miririx.ui.models.MediaUpload;
import com.miririx.ui.models.VideoUpload;
import kotlin.jvm.internal.Intrinsics;

public final class UploadWorkDataFactory {
    public static final UploadWorkDataFactory INSTANCE = new UploadWorkDataFactory();

    private UploadWorkDataFactory() {
    }

    public static Data createInputData(MediaUpload upload) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        Data inputData;
        // Image uploads are tagged IMAGE and video uploads VIDEO. Any other MediaUpload subtype
        // throws IllegalArgumentException, and a null upload fails the parameter check.
        if (upload instanceof ImageUpload) {
            // Example: an ImageUpload with local id 7 yields upload = 7 and upload_media_type =
            // "IMAGE".
            inputData = new Data.Builder()
                .putLong("upload", upload.getLocalId())
                .putString("upload_media_type", MediaTypeEnum.IMAGE.name())
                .build();
            Intrinsics.checkNotNullExpressionValue(inputData, "build(...)");
            return inputData;
        } else if (!(upload instanceof VideoUpload)) {
            throw (new IllegalArgumentException("Only image uploads are supported!"));
        } else {
            inputData = (new Data.Builder())
                .putLong("upload", upload.getLocalId())
                .putString("upload_media_type", MediaTypeEnum.VIDEO.name())
                .build();
            Intrinsics.checkNotNullExpressionValue(inputData, "build(...)");
            return inputData;
        }
    }
}
