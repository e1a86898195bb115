/*
 * Assembles a GsonBuilder for the API models, starting from GsonFactory's builder. createGson adds
 * a polymorphic adapter for collection media keyed on media_type, deserializers for named types,
 * primitive booleans and several studio models, and an annotation-based exclusion strategy. It
 * returns the builder rather than a Gson, so callers can add settings before calling create.
 */
package app.core;

import com.google.gson.GsonBuilder;
import com.miririx.api.common.gson.adapters.RuntimeTypeAdapterFactory;
import com.miririx.api.publicv2.models.CollectionImage;
import com.miririx.api.publicv2.models.CollectionVideo;
import com.miririx.api.studio.json.deserializers.BooleanTypeAdapter;
import com.miririx.api.studio.json.deserializers.CmsEntryFieldsDeserializer;
import com.miririx.api.studio.json.deserializers.FileTypeEnumGDeserializer;
import com.miririx.api.studio.json.deserializers.IncludedMediaDeserializer;
import com.miririx.api.studio.json.deserializers.IncludedMediaGsonModelDeserializer;
import com.miririx.api.studio.json.deserializers.MediaItemDeserializer;
import com.miririx.api.studio.json.deserializers.SizeFormatTypeEnumGDeserializer;
import com.miririx.api.studio.json.deserializers.SizeTypeEnumGDeserializer;
import com.miririx.api.studio.models.CmsEntryFields;
import com.miririx.api.studio.models.IncludedMediaGsonModel;
import com.miririx.api.studio.models.IncludedMediaItem;
import com.miririx.api.studio.models.RelationshipMediaModel;

public final class GsonProvider {
    /**
     * Single shared instance; the private constructor prevents any other.
     */
    public static final app.core.GsonProvider INSTANCE = new app.core.GsonProvider();

    private GsonProvider() {
    }

    public final GsonBuilder createGson() {
        final GsonBuilder gson = GsonFactory.INSTANCE.createGsonBuilder();

        // Subtypes of CollectionMedia are chosen by the JSON field media_type: the image type name yields
        // CollectionImage and the video type name yields CollectionVideo.
        gson.registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(CollectionMedia.class, "media_type")
            .registerSubtype(CollectionImage.class, MediaType.IMAGE.getName())
            .registerSubtype(CollectionVideo.class, MediaType.VIDEO.getName())
        );

        // SizeTypeNamed, SizeFormatNamed and FileTypeNamed each get a dedicated deserializer that
        // matches only that exact declared type.
        gson.registerTypeAdapter(SizeTypeNamed.class, new SizeTypeEnumGDeserializer());
        gson.registerTypeAdapter(SizeFormatNamed.class, new SizeFormatTypeEnumGDeserializer());
        gson.registerTypeAdapter(FileTypeNamed.class, new FileTypeEnumGDeserializer());
        // Registered for boolean.class, which Gson matches only for primitive boolean; fields
        // declared as Boolean keep Gson's own handling.
        gson.registerTypeAdapter(boolean.class, new BooleanTypeAdapter());

        // Each studio-model adapter applies only to the exact class given, including the nested
        // RelationshipSingleData type.
        gson.registerTypeAdapter(
            CmsEntryFields.class,
            new com.miririx.api.studio.json.deserializers.CmsEntryFieldsDeserializer()
        );
        gson.registerTypeAdapter(
            RelationshipMediaModel.RelationshipSingleData.class,
            new com.miririx.api.studio.json.deserializers.MediaItemDeserializer()
        );
        gson.registerTypeAdapter(
            IncludedMediaItem.class,
            new com.miririx.api.studio.json.deserializers.IncludedMediaDeserializer()
        );
        gson.registerTypeAdapter(
            IncludedMediaGsonModel.class,
            new com.miririx.api.studio.json.deserializers.IncludedMediaGsonModelDeserializer()
        );

        // Gson applies exclusion strategies to both serialization and deserialization.
        gson.setExclusionStrategies(new AnnotationExclusionStrategy());
        // The builder is returned unbuilt, so a Gson exists only once the caller calls create on
        // it.
        return gson;
    }
}
