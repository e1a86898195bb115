package app.core;

import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.models.MediaUpload;

import java.util.List;

/**
 * The Object returns together with the Continuation parameters are suspend functions seen from
 * Java.
 */
public interface MediaUploadRepository2 {
    String getUploadId();

    Object loadDraft(Continuation continuation);

    Object loadUploadSize(long id, Continuation continuation);

    Object resumeUpload(String uploadId, long size, Continuation continuation);

    Object retryUpload(MediaUpload mediaUpload, Continuation continuation);

    Object submitMedia(NavigationTarget navigationTarget, MediaTypeEnum mediaTypeEnum, List list, Continuation continuation);

    Object uploadFiles(List list, Continuation continuation);

    /**
     * Cancellation, clearing, saving and starting are synchronous calls, with no continuation.
     */
    void cancelUploads();

    void clearUploads();

    void saveUpload(MediaUpload mediaUpload);

    void setFiles(List list);

    void setMediaType(MediaTypeEnum mediaTypeEnum, List list);

    void startUploads();
}
