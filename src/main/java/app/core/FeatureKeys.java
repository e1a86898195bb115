/*
 * Declares four named feature ids, each at version 1, and an array that groups them.
 */
package app.core;

public abstract class FeatureKeys {

    public static final FeatureId ulrPrivateFeature =
            new FeatureId("name_ulr_private", 1L);

    public static final FeatureId sleepSegmentFeature =
            new FeatureId("name_sleep_segment_request", 1L);

    public static final FeatureId contextFeature =
            new FeatureId("support_context_feature_id", 1L);

    public static final FeatureId currentLocationFeature =
            new FeatureId("get_current_location", 1L);

    /**
     * Placed after the four fields because static initializers run top to bottom; an earlier
     * position would store nulls in the array.
     */
    public static final FeatureId[] allFeatures = new FeatureId[]{
            ulrPrivateFeature,
            sleepSegmentFeature,
            contextFeature,
            currentLocationFeature
    };

}
