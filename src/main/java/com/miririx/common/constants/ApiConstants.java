/*
 * Holds shared constants for HTTP requests: the protocols, the base API address, header names and
 * values, the charset for encoding URL parameters, and the string forms of boolean parameters. It
 * also holds one mutable debug flag that any code can set.
 */
package com.miririx.common.constants;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ApiConstants
{
    public final static String PROTOCOL_HTTP = "http";
    public final static String PROTOCOL_HTTPS = "https";

    /**
     * Built from the HTTPS protocol constant, so the base address always uses HTTPS.
     */
    public static final String BASIC_URL = PROTOCOL_HTTPS + "://api.imagevendor.example";

    /**
     * Static, non-final and not initialised, so it starts as false until some caller assigns it.
     */
    public static boolean DEBUG;

    public final static String HEADER_ACCEPT = "Accept";
    public final static String HEADER_ACCEPT_CHARSET = "Accept-Charset";
    public final static String HEADER_CACHE_CONTROL = "Cache-Control";
    public final static String HEADER_CONTENT_TYPE = "Content-Type";
    public final static String HEADER_USER_AGENT = "User-Agent";
    public final static String HEADER_ACCEPT_LANGUAGE = "Accept-Language";
    public final static String HEADER_X_USER_LANGUAGE = "X-User-Language";
    public final static String HEADER_X_END_USER_REQUEST_ID = "X-End-User-Request-Id";
    public final static String HEADER_CONNECTION = "Connection";

    /**
     * A format string: the %s is filled with the multipart boundary through String.format before
     * the value is used as a Content-Type.
     */
    public final static String HEADER_MULTIPART_FORM_DATA_BOUNDARY = "multipart/form-data;boundary=%s";
    public final static String HEADER_APPLICATION_OCTET_STREAM = "application/octet-stream";
    public final static String HEADER_VALUE_APPLICATION_JSON = "application/json";
    public final static String HEADER_VALUE_TEXT_PLAIN = "text/plain";
    public final static String HEADER_VALUE_IMAGE_JPEG = "image/jpeg";
    public final static String HEADER_VALUE_NO_CACHE = "no-cache";
    public final static String HEADER_VALUE_CLOSE = "close";

    /**
     * The charset UrlBuilder.encode passes to URLEncoder.
     */
    public static final String ENCODE_CHARSET = "UTF-8";

    public static final String PARAM_VALUE_TRUE = "true";
    public static final String PARAM_VALUE_FALSE = "false";
}
