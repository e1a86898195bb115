/*
 * Holds one upload status event as Gson reads it. Each field maps a snake_case JSON key and stays
 * null when that key is absent.
 */
package com.miririx.api.contributor.models

import java.util.Date
import com.google.gson.annotations.SerializedName
import app.core.MediaType2 as iw3
import app.core.ApiWorkflowState as xl7

data class UploadEvent(
	@SerializedName(value="media_id")
	var id: String? = null,

	@SerializedName(value="media_type")
	var mediaType: iw3? = null,

	@SerializedName(value="original_filename")
	var originalFilename: String? = null,

	@SerializedName(value="status")
	var workflowStatus: xl7? = null,

	@SerializedName(value="message_time")
	var messageTime: Date? = null
)
