package com.miririx.api.mediaupload.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.models.ModelRelease
import com.miririx.api.contributor.models.Release
import com.miririx.api.mediaupload.constants.ApiConstants
import app.core.ApiAge
import app.core.ApiEthnicity
import app.core.ApiGender
import app.core.ReleaseType as ApiReleaseType
import okhttp3.RequestBody

/**
 * ReleaseCreateRequest represents the payload required to create an upload from the provided model Release.
 * The model will be searched for the required fields defined in the Release class.
 * If the model is defined as a ModelRelease, then the additional optional fields will be included.
 *
 * @param localFilePath the local file path to the file to upload.
 */
@Instrumented
@Suppress("kotlin:S5663")
data class ReleaseCreateRequest(
    /**
     * The local file to upload for the described items in the request.
     */
    @Transient
    val localFilePath: String,

    @SerializedName(ApiConstants.PARAM_RELEASE_NAME)
    var name: String,

    @SerializedName(ApiConstants.PARAM_RELEASE_TYPE)
    var type: ApiReleaseType,

    // The following fields are optional and can conditionally be added when creating the RequestBody
    @SerializedName(ApiConstants.PARAM_AGE)
    var age: ApiAge? = null,

    @SerializedName(ApiConstants.PARAM_GENDER)
    var gender: ApiGender? = null,

    @SerializedName(ApiConstants.PARAM_ETHNICITY)
    var ethnicity: ApiEthnicity? = null
) {
    /**
     * Convenience Interface to create the media upload specific Release Model.
     *
     * @param localFilePath path the Local File Path for the attached file.
     * @param release The non-null Release model used filling in the text fields and request body param fields for the
     * attached media file.
     *
     * Note: A release without a name or type will result in an NPE to be thrown.
     */
    constructor(localFilePath: String, release: Release): this(
        localFilePath = localFilePath,
        name = release.name!!,
        type = release.type!!
    ) {
        // Only ModelRelease carries age, gender and ethnicity; other Release types leave these
        // null and they are omitted from the parts.
        if(release is ModelRelease) {
            this.age = release.age
            this.gender = release.gender
            this.ethnicity = release.ethnicity
        }
    }

    /**
     * Creates a map of the request body parts for the non-file Model Fields
     *
     * @return the map of the post parts with the values for the Release params of the request.
     */
    fun toPartMap(): Map<String, RequestBody> {
        // Only populated fields are added, so absent optional fields are not sent rather than sent
        // as empty values.
        val parts = mutableMapOf<String, RequestBody>()

        // Local helper so each part can be built as RequestBody.invoke(text); it converts the
        // string with okhttp's toRequestBody.
        fun RequestBody.Companion.invoke(value: String) = value.toRequestBody()

        // set the required field values in the parts map
        parts[ApiConstants.PARAM_RELEASE_NAME] = RequestBody.invoke(this.name)
        // The enum's name is sent, so renaming an ApiReleaseType constant changes the value on the
        // wire.
        parts[ApiConstants.PARAM_RELEASE_TYPE] = RequestBody.invoke(this.type.name)

        // if the optional age field is populated, include it in the request body.
        this.age?.run {
            // Inside run, name is the ApiAge enum name, not the release name.
            parts[ApiConstants.PARAM_AGE] = RequestBody.invoke(name)
        }

        // if the optional gender field is populated, include it in the request body.
        this.gender?.run {
            // Inside run, name is the ApiGender enum name, not the release name.
            parts[ApiConstants.PARAM_GENDER] = RequestBody.invoke(name)
        }

        // if the optional ethnicity is populated, include it in the request body.
        this.ethnicity?.run {
            // Inside run, name is the ApiEthnicity enum name, not the release name.
            parts[ApiConstants.PARAM_ETHNICITY] = RequestBody.invoke(name)
        }

        // The file part is not included here; localFilePath is transient and must be attached
        // separately under PARAM_FILE.
        return parts
    }
}
