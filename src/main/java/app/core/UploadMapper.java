/*
 * Maps upload models to MediaUploadEntity records and back. Images keep their metadata fields,
 * while videos are stored with fixed defaults and are read back without metadata. An upload error
 * survives only as one flag telling whether it was a FileSizeException, so reading a record always
 * builds a fresh exception. toMediaUpload picks the read path from the stored media type.
 */
package app.core;

import com.miririx.api.common.exceptions.FileSizeException;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.models.ImageUpload;
import com.miririx.ui.models.ImageUploadMetadata;
import com.miririx.ui.models.MediaUpload;
import com.miririx.ui.models.VideoUpload;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UploadMapper {
	public static final UploadMapper INSTANCE = new UploadMapper();

	private UploadMapper() {
	}

	/**
	 * Every metadata column is null when the upload has no metadata. A null upload error stores a
	 * false flag, the same as any error other than FileSizeException.
	 */
	public final MediaUploadEntity toRecord(ImageUpload uploadObj) {
		// Fails at once on a null upload, before any getter runs.
		Intrinsics.checkNotNullParameter(uploadObj, "<this>");

		return new MediaUploadEntity(
				(int) uploadObj.getLocalId(),
				Integer.valueOf(0),
				uploadObj.getUploadState(),
				uploadObj.getDisplayFileName(),
				uploadObj.getServerIdString(),
				uploadObj.getLocalFileName(),
				uploadObj.getLocalThumbFileName(),
				uploadObj.getUploadError() instanceof FileSizeException,
				uploadObj.getUploadUrl(),
				uploadObj.getThumbUrl(),
				MediaTypeEnum.IMAGE,
				uploadObj.getMetadata() != null ? uploadObj.getMetadata().getCategories() : null,
				uploadObj.getMetadata() != null ? uploadObj.getMetadata().getKeywords() : null,
				uploadObj.getMetadata() != null ? uploadObj.getMetadata().getDescription() : null,
				uploadObj.getMetadata() != null ? uploadObj.getMetadata().isAdult() : null,
				uploadObj.getMetadata() != null ? uploadObj.getMetadata().isEditorial() : null,
				uploadObj.getMetadata() != null ? uploadObj.getMetadata().isIllustration() : null,
				uploadObj.getMetadata() != null ? uploadObj.getMetadata().getReleases() : null,
				uploadObj.getMetadata() != null ? uploadObj.getMetadata().getWatermarkPlacement() : null,
				uploadObj.getMetadata() != null ? uploadObj.getMetadata().getDateCreated() : null,
				null,
				uploadObj.getAccountId(),
				uploadObj.getUploadErrorState()
		);
	}

	/**
	 * A video record gets no server id, thumbnail URL or watermark placement. Its lists are empty,
	 * its description is empty, its three flags are false, and its creation date is the moment of
	 * mapping.
	 */
	public final MediaUploadEntity videoToRecord(VideoUpload uploadObj) {
		Intrinsics.checkNotNullParameter(uploadObj, "<this>");

		return new MediaUploadEntity(
				(int) uploadObj.getLocalId(),
				Integer.valueOf(0),
				uploadObj.getUploadState(),
				uploadObj.getDisplayFileName(),
				null,
				uploadObj.getLocalFileName(),
				uploadObj.getLocalThumbFileName(),
				uploadObj.getUploadError() instanceof FileSizeException,
				uploadObj.getUploadUrl(),
				null,
				MediaTypeEnum.VIDEO,
				java.util.Collections.emptyList(),
				java.util.Collections.emptyList(),
				"",
				false,
				false,
				false,
				java.util.Collections.emptyList(),
				null,
				new Date(),
				null,
				uploadObj.getAccountId(),
				uploadObj.getUploadErrorState()
		);
	}

	/**
	 * Every restored upload gets a non-null error: a FileSizeException when the flag is set,
	 * otherwise a plain Exception, so an upload stored with no error comes back with one. The
	 * server id comes back as the metadata id.
	 */
	public final ImageUpload toImageUpload(MediaUploadEntity entity) {
		ImageUpload uploadObj = new ImageUpload(null, 0);

		uploadObj.setUploadState(entity.getUploadState());
		uploadObj.setLocalId(entity.getLocalId());
		uploadObj.setDisplayFileName(entity.getDisplayFileName());
		uploadObj.setLocalFileName(entity.getLocalFileName());
		uploadObj.setLocalThumbFileName(entity.getLocalThumbFileName());
		uploadObj.setUploadError(entity.isFileSizeError() ? new FileSizeException() : new Exception());
		uploadObj.setUploadUrl(entity.getUploadUrl());
		uploadObj.setUploadErrorState(entity.getUploadErrorState());

		ImageUploadMetadata metadata = new ImageUploadMetadata();

		metadata.setMediaType(entity.getMediaType());
		metadata.setId(entity.getServerId());
		metadata.setCategories(entity.getCategories());

		// Null keywords, releases and description become empty values, and a null watermark
		// placement becomes 0, so these fields are never null after mapping.
		List list = entity.getKeywords();
		if (list == null) {
			list = java.util.Collections.emptyList();
		}
		metadata.setKeywords(list);

		String description = entity.getDescription();
		if (description == null) {
			description = "";
		}
		metadata.setDescription(description);

		metadata.setAdult(entity.isAdult());
		metadata.setEditorial(entity.isEditorial());
		metadata.setIllustration(entity.isIllustration());

		List list2 = entity.getReleases();
		if (list2 == null) {
			list2 = java.util.Collections.emptyList();
		}
		metadata.setReleases(list2);

		Integer num = entity.getWatermarkPlacement();
		if (num == null) {
			num = 0;
		}
		metadata.setWatermarkPlacement(num.intValue());

		metadata.setDateCreated(entity.getDateCreated());
		metadata.setThumbUrl(entity.getThumbUrl());

		uploadObj.setMetadata(metadata);
		uploadObj.setAccountId(entity.getAccountId());

		return uploadObj;
	}

	/**
	 * Any media type other than IMAGE, including null, takes the video path, which sets only the
	 * shared fields and no metadata.
	 */
	public static MediaUpload toMediaUpload(MediaUploadEntity entity) {
		Intrinsics.checkNotNullParameter(entity, "<this>");

		MediaUpload uploadObj;
		if (entity.getMediaType() == MediaTypeEnum.IMAGE) {
			uploadObj = UploadMapper.INSTANCE.toImageUpload(entity);
		} else {
			uploadObj = new VideoUpload(null, 0);
			uploadObj.setUploadState(entity.getUploadState());
			uploadObj.setLocalId(entity.getLocalId());
			uploadObj.setDisplayFileName(entity.getDisplayFileName());
			uploadObj.setLocalFileName(entity.getLocalFileName());
			uploadObj.setLocalThumbFileName(entity.getLocalThumbFileName());
			uploadObj.setUploadError(entity.isFileSizeError() ? new FileSizeException() : new Exception());
			uploadObj.setUploadUrl(entity.getUploadUrl());
			uploadObj.setUploadErrorState(entity.getUploadErrorState());
		}

		return uploadObj;
	}
}
