package com.miririx.api.contributor.models

import app.core.ApiWorkflowState
import app.core.ReleaseType
import app.core.MediaStatus as ReviewStatus
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

/**
 *   Representation of a Release
 *
 *   This is the base class from which release representations descend.
 **/
@Instrumented
abstract class Release(type: ReleaseType? = null) {
    /**
     * Id of the release
     *
     */
    @SerializedName(value = "id")
    var id: String? = null
    /**
     * Name of the release
     *
     */
    @SerializedName(value = "name")
    var name: String? = null
    /**
     * Type of the release
     *
     */
    @SerializedName(value = "type")
    var type: ReleaseType? = type
    /**
     * Whether or not this release is visible. A value of true means the release is visible.
     *
     */
    @SerializedName(value = "visible")
    @JsonAdapter(value = com.miririx.api.common.gson.adapters.IntStringToBooleanTypeAdapter::class)
    var visible: Boolean = false

    /**
     * Date the release was added, parsed by Gson from added_date. It is null when the response
     * leaves it out.
     */
    @SerializedName(value = "added_date")
    var added: Date? = null
    /**
     * The workflow status of the release
     *
     */
    @SerializedName(value = "workflow_status")
    var workflowStatus: ApiWorkflowState? = null
    /**
     * The review status of the release
     *
     */
    @SerializedName(value = "review_status")
    var reviewStatus: ReviewStatus? = null
    /**
     * Filename of the release
     *
     */
    @SerializedName(value = "file_name")
    var filename: String? = null

    /**
     * File extension of the release, kept separate from filename.
     */
    @SerializedName(value = "ext")
    var ext: String? = null
    /**
     * A URL where a download of the asset can be directed.
     *
     */
    @SerializedName(value = "download_url")
    var downloadUrl: String? = null

    /**
     * Returns true if the specified object is this object or a Release whose fields are all equal to this one's.
     *
     * @param other   An object to compare with this object.
     * @return        True if the two objects are field for field identical, false otherwise.
     */
    override fun equals(other:Any?) : Boolean {
        if (this === other) return true
        // Any subclass instance counts as a Release here, so two different subclasses with equal
        // fields compare equal. The type field is the only thing that tells them apart.
        if (other !is Release) return false
        if (this.type != other.type) return false
        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.visible != other.visible) return false
        if (this.added != other.added) return false
        if (this.workflowStatus != other.workflowStatus) return false
        if (this.reviewStatus != other.reviewStatus) return false
        if (this.filename != other.filename) return false
        if (this.ext != other.ext) return false
        if (this.downloadUrl != other.downloadUrl) return false
        return true
    }

    /**
     * Returns a reasonable hash code for the object.
     *
     * @return  An hash value code for the object.
     */
    override fun hashCode(): Int {
        // Follows the same fields as equals, so objects that are equal get the same hash, as
        // HashMap and HashSet require. For example, two releases with every field null and visible
        // false both hash to the value for visible alone, which is false.hashCode().
        var hashCode : Int = type?.hashCode()?:0
        hashCode = (hashCode * 31) + (id?.hashCode()?:0)
        hashCode = (hashCode * 31) + (name?.hashCode()?:0)
        hashCode = (hashCode * 31) + visible.hashCode()
        hashCode = (hashCode * 31) + (added?.hashCode()?:0)
        hashCode = (hashCode * 31) + (reviewStatus?.hashCode()?:0)
        hashCode = (hashCode * 31) + (workflowStatus?.hashCode()?:0)
        hashCode = (hashCode * 31) + (filename?.hashCode()?:0)
        hashCode = (hashCode * 31) + (ext?.hashCode()?:0)
        hashCode = (hashCode * 31) + (downloadUrl?.hashCode()?:0)
        return hashCode
    }


    /**
     * Returns a human readable string representation of the object.
     *
     * @return  The human readable string representation of the class.
     */
    override fun toString() :String{
        // Lists the same fields that equals compares, so two objects that print alike differ only
        // by class.
        return "Release(id=" + id + ", name=" + name + ", type=" + type + ", visible=" + visible + ", added=" + added + ", workflowStatus=" + workflowStatus + ", reviewStatus=" + reviewStatus + ", filename=" + filename + ", ext=" + ext + ", downloadUrl=" + downloadUrl + ")";
    }
}
