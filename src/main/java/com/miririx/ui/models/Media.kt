package com.miririx.ui.models

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.enums.MediaTypeEnum
import app.core.Identifiable
import com.miririx.ui.interfaces.MediaAssets
import com.miririx.ui.interfaces.MediaSource

/**
 * Base class for all media
 */
@Instrumented
abstract class Media: MediaSource, Identifiable, Parcelable {

    /**
     * Identification of the media
     */
    open var id: String? = null
    /**
     * The type of media
     */
    open var type: MediaTypeEnum? = null
    /**
     * The status of the media
     */
    open var status: MediaStatusEnum? = null
    /**
     * The aspect ratio
     */
    open var aspect: Float = 0.0f
    /**
     * Derived from the id string's hash, so equal ids give equal itemIds and different ids can
     * collide; a null id gives -1, which a non-null id can also produce.
     */
    override val itemId: Long
        get() {
            return id?.hashCode()?.toLong() ?: -1L
        }
    /**
     * Get the collection or the holding that this searchMedia represents
     */
    abstract override fun getAssets(): MediaAssets?
    /**
     * Check if this is meant to be used in Data Catalog and not direct licensing
     *
     * @return false this is not a data catalog item
     */
    open val isDataCatalog: Boolean
        get() = false
    /**
     * Check if the media item has been added to collections
     */
    open var isAddedToCollection: Boolean? = false
    /**
     * Will be set if this was part of a collection/holding that was added to the user's collections
     */
    open var holdingId: String? = null

    /**
     * Subclasses may override this to return a wrapped Media; the default is the object itself.
     */
    open val media: Media
        get() = this

    /**
     * Create a new empty media
     */
    constructor()

    /**
     * Create a new media, which has an identification, a type, a status and an aspect ratio
     *
     * @param id   The media ID
     * @param type The media TYPE
     */
    constructor(id: String?, type: MediaTypeEnum?, status: MediaStatusEnum?, aspect: Float = 0f) {
        this.id = id
        this.type = type
        this.status = status
        this.aspect = aspect
    }

    /**
     * Exact runtime class must match, so two subclasses with the same fields never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Media

        // Only id, type, status and aspect take part; holdingId, isAddedToCollection and assets
        // are ignored.
        if (id != other.id) return false
        if (type != other.type) return false
        if (status != other.status) return false
        // Float comparison is numeric, so 0.0f and -0.0f are equal here while their hashCode
        // values differ.
        if (aspect != other.aspect) return false

        return true
    }

    /**
     * Uses the same four fields as equals; a null field contributes 0 before each multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + aspect.hashCode()
        return result
    }


}
