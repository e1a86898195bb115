/*
 * Event names and parameter keys in the form sent to trackers. getValue returns the string given
 * to each constant, which can differ from the constant's name.
 */
package app.core;

public enum AnalyticsEvent implements AnalyticsEventKey {
    EVENT_ACTION_BATCH_UPLOADED("Batch Uploaded"),
    EVENT_ACTION_EARNINGS_WIDGET_REMOVED("Earnings Widget Removed"),
    EVENT_ACTION_PRODUCT_DELETED("Product Deleted"),
    EVENT_ACTION_PRODUCT_UPLOADED("Product Uploaded"),
    EVENT_ACTION_RELEASE_CREATED("Release Created"),
    EVENT_ACTION_TOKEN_ERROR("TokenExpired"),
    EVENT_EDUCATION_BRIEF_VIEWED("Brief Viewed"),
    EVENT_OPEN_TAX_CENTER("Tax Center Opened"),
    EVENT_TAX_BANNER_VIEWED("Tax Banner Viewed"),
    EVENT_UPLOAD_BLOCKED("Upload Blocked"),
    /**
     * The constants from here on are parameter keys and one parameter value rather than events,
     * yet they can still be passed as events through the shared interface.
     */
    EVENT_PARAM_BRIEF_TYPE("briefType"),
    EVENT_PARAM_CONTRIBUTOR_ID("contributor_id"),
    EVENT_PARAM_VALUE_PAYOUTS_LINK("payoutsOutlink");

    private final String value;

    AnalyticsEvent(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
