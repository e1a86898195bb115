package app.core;

import com.miririx.ui.enums.MediaUploadProgressEnum;
import com.miririx.ui.models.MediaUpload;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the state of the upload process based on the provided [MediaUpload].
 *
 * @property upload the [MediaUpload] instance for tracking upload progress.
 */
public abstract class MediaUploadState {
    public final MediaUpload upload;

    /**
     * Private, so only the nested classes can extend this state type.
     */
    private MediaUploadState(MediaUpload upload) {
        this.upload = upload;
    }

    public final MediaUpload getUpload() {
        return upload;
    }

    /**
     * Factory used to calculate upload state based on [com.miririx.ui.models.MediaUpload] instance
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Returns null for a null state and for any state without a case here. Pending and
         * AddedToQueue are never produced by this factory.
         */
        public final MediaUploadState fromUpload(MediaUpload upload) {
            MediaUploadProgressEnum state = upload.getUploadState();
            if (state == null) {
                return null;
            }
            switch (state) {
                case IN_PROGRESS:
                    return new InProgress(upload);
                case STARTED:
                    return new Started(upload);
                case FINISHING:
                    return new Finishing(upload);
                case FAILED:
                    // A failed upload becomes Error only when its error is an
                    // UploadConnectionException. Any other error, including none, becomes Failed.
                    return upload.getUploadError() instanceof UploadConnectionException
                            ? new Error(upload) : new Failed(upload);
                default:
                    return null;
            }
        }
    }

    /**
     * Provides states for [MediaUploadState] if upload is in progress
     */
    public static final class InProgress extends MediaUploadState {
        public InProgress(MediaUpload upload) {
            super(upload);
        }
    }

    /**
     * Provides states for [MediaUploadState] if upload is started
     */
    public static final class Started extends MediaUploadState {
        public Started(MediaUpload upload) {
            super(upload);
        }
    }

    /**
     * Provides states for [MediaUploadState] if upload is finishing
     */
    public static final class Finishing extends MediaUploadState {
        public Finishing(MediaUpload upload) {
            super(upload);
        }
    }

    /**
     * Provides states for [MediaUploadState] if upload is failed for any other reason
     */
    public static final class Failed extends MediaUploadState {
        public Failed(MediaUpload upload) {
            super(upload);
        }
    }

    /**
     * Provides states for [MediaUploadState] if upload is failed because of connectivity failure
     */
    public static final class Error extends MediaUploadState {
        public Error(MediaUpload upload) {
            super(upload);
        }
    }

    /**
     * Not produced by the factory; callers create it directly.
     */
    public static final class Pending extends MediaUploadState {
        public Pending(MediaUpload upload) {
            super(upload);
        }
    }

    /**
     * Provides states for [MediaUploadState]  if upload is pushing into the queue
     */
    public static final class AddedToQueue extends MediaUploadState {
        public final List mediaUploads;

        public AddedToQueue(List<? extends MediaUpload> mediaUploads) {
            // The inherited upload field holds the first element of the list, while the whole list
            // is kept separately.
            super((MediaUpload) kotlin.collections.CollectionsKt.firstOrNull(mediaUploads));
            this.mediaUploads = mediaUploads;
        }

        public final List getMediaUploads() {
            return this.mediaUploads;
        }

        /**
         * Equality and hashCode depend only on mediaUploads, so two instances with equal lists are
         * equal. The other states keep identity equality.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AddedToQueue)) return false;
            return Intrinsics.areEqual(this.mediaUploads, ((AddedToQueue) other).mediaUploads);
        }

        @Override
        public int hashCode() {
            return this.mediaUploads.hashCode();
        }

        @Override
        public String toString() {
            return "AddedToQueue(mediaUploads=" + this.mediaUploads + ")";
        }
    }

    public static final Factory FACTORY = new Factory();

    public static final int STABLE = MediaUpload.$stable;

}
