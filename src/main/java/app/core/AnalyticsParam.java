/*
 * Parameter keys and one parameter value for analytics maps. Unlike AnalyticsEvent, this enum does
 * not implement AnalyticEvent, so its constants enter maps through getValue and cannot be sent as
 * events.
 */
package app.core;

public enum AnalyticsParam {
    EVENT_PARAM_ACCOUNT_ID("account_id"),
    EVENT_PARAM_ACCOUNT_LANGUAGE("accountLanguage"),
    EVENT_PARAM_APPLICATION_NAME("applicationName"),
    EVENT_PARAM_EFFECTIVE_LANG("effectiveLang"),
    EVENT_PARAM_EMAIL("email"),
    EVENT_PARAM_ENVIRONMENT("environment"),
    EVENT_PARAM_ID("id"),
    EVENT_PARAM_IS_ACTIVE("isActive"),
    EVENT_PARAM_MEDIA_TYPE("media_type"),
    EVENT_PARAM_PAGE("page"),
    EVENT_PARAM_PAGE_LANGUAGE("pageLanguage"),
    EVENT_PARAM_PAGE_TYPE("pageType"),
    EVENT_PARAM_SITE("site"),
    EVENT_PARAM_STATUS("status"),
    EVENT_PARAM_USER("user"),
    EVENT_PARAM_USERNAME("username"),
    EVENT_PARAM_VALUE_MIXED("mixed");

    private final String value;

    AnalyticsParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
