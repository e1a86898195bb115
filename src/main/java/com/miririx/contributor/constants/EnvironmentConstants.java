/*
 * Holds fixed settings for one build: the selected environment, a flag, the base URLs of the
 * services the app calls, and string values decoded from hex literals. No code here reads
 * ENVIRONMENT to pick a host, so every URL stays the same whatever ENVIRONMENT is set to.
 */
package com.miririx.contributor.constants;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.miririx.common.enums.EnvironmentEnum;
import com.miririx.common.utils.HexUtil;

/**
 * The New Relic agent annotation marks the class for instrumentation and adds no fields or methods
 * of its own.
 */
@Instrumented
public class EnvironmentConstants {
    /**
     * This is a compile-time constant, so it is inlined into callers. Changing it does not change
     * the host strings below; those must be edited one by one.
     */
    public static final EnvironmentEnum ENVIRONMENT = EnvironmentEnum.PROD;

    /**
     * This is a compile-time constant, so any branch on it is fixed for the whole build. It sits
     * with IMPERSONATE_USERNAME and IMPERSONATE_PASSWORD at the end of the class.
     */
    public static final boolean IS_IMPERSONATE = false;

    //----------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // endpoints
    //----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    //--- Account main site ---
    public static final String HOST_CONTRIBUTOR_WEBSITE = "https://submit.photo-market.example";
    //--- Api ---
    public static final String HOST_PUBLIC_API = "https://api.photo-market.example";
    //--- Account REST Apis ---
    public static final String HOST_CONTRIBUTOR_API = "https://api.photo-market.example/contributor";
    /**
     * This host is a path under the consumer website host, not under the API host. Like every URL
     * here it has no trailing slash, so a path appended to it must start with one.
     */
    public static final String HOST_STUDIO_API = "https://www.photo-market.example/studioapi";
    //--- CDN ---
    public static final String HOST_IMAGE_API = "https://image.photo-market.example";
    /**
     * Unlike HOST_CONTRIBUTOR_API, HOST_STUDIO_API and HOST_TAX_FORM, this one and HOST_IMAGE_API
     * are bare hosts with no path segment.
     */
    public static final String HOST_VIDEO_IMAGE_API = "https://cdn.photo-market.example";
    //--- Consumer Website ---
    public static final String HOST_CONSUMER_WEBSITE = "https://www.photo-market.example";
    //--- Oauth ---
    public static final String OAUTH_DOMAIN = "https://android-contributor.photo-market.example";
    //--- Contributor Service ---
    public static final String HOST_CONTRIBUTOR_ACCOUNTS = "https://contributor-accounts.photo-market.example";
    //--- Carbon Service ---
    public static final String HOST_CONTRIBUTOR_CARBON_API = "https://contributor-carbon-api.photo-corp.example";
    //--- Media Upload ---
    public static final String HOST_MEDIA_UPLOAD = "https://media-upload.photo-market.example";
    //--- Tax ---
    public static final String HOST_TAX_FORM = "https://taxes-api.photo-corp.example/v1";
    //--- Web Socket ---
    public static final String HOST_SIM_WEB_SOCKET = "https://sim-web-socket.photo-market.example";


    //----------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // tokens
    //----------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static final String OAUTH_CLIENT_ID = HexUtil.hex2str("6166663863366266666230646537373633303033");
    /**
     * From here on, each value comes from a call to HexUtil.hex2str, so none of them is a
     * compile-time constant. They are computed when the class is first initialized instead of
     * being inlined into callers like the string literals above. Editing one literal changes only
     * that field.
     */
    public static final String OAUTH_SECRET = HexUtil.hex2str("64393064623231663137323863623238653830353936643862613465616664663263386238373733");
    public static final String NEWRELIC_TOKEN = HexUtil.hex2str("414137616365316636666163306639633139633961663638633536613532633831633762653330323531");
    public static final String SEGMENT_TOKEN = HexUtil.hex2str("43656346385962313262427A445968707270704943534E357057517935646836");
    public static final String HIGH_TOUCH_TOKEN = HexUtil.hex2str("64343239343334303464396466326331376436376662396337303563393632313038356665326339313439346538366461653639376538386333306132396662");
    public static final String LAUNCH_DARKLY_TOKEN = HexUtil.hex2str("6d6f622d65626266626437662d396264362d346236622d396333362d353464376430393230376130");
    public static final String URBAN_AIRSHIP_APP_KEY = HexUtil.hex2str("495634304e3277325152794e64637873547059375367");
    public static final String URBAN_AIRSHIP_APP_SECRET = HexUtil.hex2str("67566631795471335244536272347673334a7a705551");
    public static final String GCM_SENDER_ID = HexUtil.hex2str("3338303639393537383037");

    public static final String SIFT_SCIENCE_ACCOUNT_ID = HexUtil.hex2str("353566303935613665346230316436623636376637663432");
    public static final String SIFT_SCIENCE_BEACON_KEY = HexUtil.hex2str("61616236393632646531");

    public static final String IMPERSONATE_USERNAME = "";
    public static final String IMPERSONATE_PASSWORD = "";
}
