package com.miririx.api.studio.json.deserializers

import app.DamMediaItem
import app.Image
import app.MediaAsset
import app.MediaType
import app.Video
import java.lang.reflect.Type
import o.cf3
import o.ef3
import o.ng3
import o.vg3
import o.ze3

class DamMediaItemDeserializer : cf3<DamMediaItem> {
    companion object {
        private val booleanKeys by lazy {
            listOf("has_property_release", "is_editorial")
        }

        /**
         * Both constants are prefixes: any value starting with "1" or "0" is converted, so "10"
         * becomes true.
         */
        private const val TRUE_CHAR_1 = "1"
        private const val TRUE_CHAR_0 = "0"
    }

    /**
     * Boolean normalization happens before the attributes are mapped into Image or Video. An
     * unknown or null type gives a null asset, not an error.
     */
    override fun a(json: ef3, typeOfT: Type, context: ze3): DamMediaItem {
        val itemObject = json.f()
        val itemType = context.a<MediaType>(itemObject.B("type"), MediaType::class.java)
        // The id is read as a string, so a numeric id arrives as its text form.
        val id = itemObject.B("id").k()
        val attributes = itemObject.B("attributes").f()
        val normalizedAttributesObject = deserializeAttributes(attributes, itemType, context)
        return DamMediaItem(id, itemType, normalizedAttributesObject)
    }

    /**
     * Some keys hold strings starting with "1" or "0" instead of
     * boolean values; this function replaces such a value with the
     * matching boolean object, so that the data from [ng3] can be
     * deserialized into boolean properties.
     * @param attributesObject the object containing all attributes and
     * from where we should start the process.
     * @param key the key containing the intended boolean value inside
     * [attributesObject]
     *
     * @see normalizeBooleanProperties
     */

    fun normalizeBooleanProperty(attributesObject: ng3, key: String) {
        val property = attributesObject.B(key)
        // A missing key yields an empty string, which matches neither prefix, so the object is
        // left unchanged.
        val propertyDataSource = (property as? vg3)?.k().orEmpty()
        val isTruePropertyType = propertyDataSource.startsWith(TRUE_CHAR_1)

        // Values such as "yes" or real JSON booleans do not match either prefix and stay as they
        // are.
        if (propertyDataSource.startsWith(TRUE_CHAR_1) || propertyDataSource.startsWith(TRUE_CHAR_0)) {
            // The old string value is removed first and then the boolean is stored under the same
            // key.
            attributesObject.E(key)
            attributesObject.v(key, vg3(isTruePropertyType))
        }
    }

    /**
     * This function iterates through the Strings
     * contained in [booleanKeys], which are used to
     * identify the properties in the object that should
     * contain a boolean value.
     *
     * @see normalizeBooleanProperty
     */
    fun normalizeBooleanProperties(attributesObject: ng3) {
        booleanKeys.forEach {
            normalizeBooleanProperty(attributesObject, it)
        }
    }

    /**
     * This function calls the [normalizeBooleanProperties] function
     * to set the correct boolean values to the keys that should
     * contain boolean objects.
     * Once that's done, we convert each type of [MediaAsset] depending on
     * the type of the attributes object, assuming that an instance
     * belonging to [MediaType.IMAGE] should contain only attributes
     * related to the [Image] class, and [MediaType.VIDEO] contains
     * attributes related to the [Video] class.
     *
     * @param attributesObject the object containing all attributes
     * @param type a [MediaType] specifying the type of attributes object
     * @param context a [ze3] that will be used to deserialize
     * into proper [MediaAsset] instances.
     *
     * @see normalizeBooleanProperties
     * */

    fun deserializeAttributes(attributesObject: ng3, type: MediaType?, context: ze3): MediaAsset? {
        // This mutates the attributesObject passed in; callers see the converted booleans
        // afterwards.
        normalizeBooleanProperties(attributesObject)

        return when (type) {
            MediaType.IMAGE -> context.a(attributesObject, Image::class.java)
            MediaType.VIDEO -> context.a(attributesObject, Video::class.java)
            else -> null
        }
    }
}
