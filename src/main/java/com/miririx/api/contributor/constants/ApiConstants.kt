/*
 * Holds endpoint path templates and parameter key strings shared by request code.
 */
package com.miririx.api.contributor.constants

object ApiConstants {

    /**
     * These are templates for String.format: the first %s is the prefix placed before the path,
     * and here the second is the trailing media segment. They are var, so they can be reassigned
     * at runtime, unlike the const keys below.
     */
    var URL_MEDIA_DETAILS = "%s/media/%s"
    var URL_USERS_CURRENT_ADDRESS = "%s/users/current/address"
    var URL_USERS_CURRENT = "%s/users/current"
    var URL_MEDIA = "%s/media"
    var URL_MEDIA_SUMMARY = "%s/summary/media"

    //params
    const val PARAM_MEDIA_IDS = "media_ids"
    /**
     * The keys are fixed snake_case strings, so any change alters the key names every caller
     * emits.
     */
    const val PARAM_STATUS = "status"
    const val PARAM_WORKFLOW_STATUS = "workflow_status"
    const val PARAM_SINCE = "since"
    const val PARAM_UNTIL = "until"
    const val PARAM_FRESH = "fresh"
    const val PARAM_INCLUDE_ERRORS = "include_errors"
    const val PARAM_PAGE = "page"
    const val PARAM_PER_PAGE = "per_page"
    const val PARAM_INCLUDE_ADDRESS = "include_address"
    const val PARAM_INCLUDE_TOS = "include_tos"
    const val PARAM_ID = "id"
    const val PARAM_TYPE = "type"
    const val PARAM_INCLUDE_DOWNLOAD_URL = "include_download_url"
    const val PARAM_INCLUDE_MEDIUM_THUMB = "include_medium_thumb"
    const val PARAM_NAME = "name"
    const val PARAM_ORDER = "order"
    const val PARAM_SORT_BY = "sort_by"
    const val PARAM_SORT_ORDER = "sort_order"
    const val PARAM_IS_STORED = "is_stored"
    const val PARAM_VISIBLE = "visible"
    const val PARAM_MEDIA_TYPE = "media_type"
    const val PARAM_ORIGINAL_FILENAME = "original_filename"
}
