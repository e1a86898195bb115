/*
 * Holds the query parameter keys and values that studio API requests put into their URLs, as
 * compile-time String constants in one singleton. Bracketed keys follow the JSON:API query style:
 * "page[section][number]" and "page[section][size]" page a list, "filter[attribute]" narrows
 * results, and "fields[type]" limits which attributes of a resource type come back. Dotted values
 * such as "collection.cover-item" name a nested relationship path for the include parameter. The
 * server reads only the string values, so the constant names are labels and a changed value
 * changes the request.
 */
package com.miririx.api.studio.constants

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Each const val is inlined into callers at compile time, so changing a value takes effect only
 * where the callers are recompiled.
 */
@Instrumented
object ApiConstants {

    // Excludes footage select videos
    const val PARAM_VALUE_FOOTAGE_SELECT_EXCLUDE: String = "(-footage_select)"

    /**
     * These values mix spellings: most use underscores, while PARAM_VALUE_COLLECTION_ID is camel
     * case, so each must match the server's spelling exactly rather than a shared pattern.
     */
    const val PARAM_VALUE_THUMB_IMAGE_URL: String = "thumb_image_url"
    const val PARAM_VALUE_PREVIEW_IMAGE_URL: String = "preview_image_url"
    const val PARAM_VALUE_SIZES: String = "sizes"
    const val PARAM_VALUE_CATEGORIES: String = "categories"
    /**
     * The type is inferred as String; being const, it can still be used in annotation arguments.
     */
    const val PARAM_VALUE_IS_FOOTAGE_SELECT = "is_footage_select"
    const val PARAM_VALUE_COLLECTION_ID: String = "collectionId"
    const val PARAM_VALUE_TITLE: String = "title"

    const val PARAM_VALUE_ENTRIES: String = "entries"
    /**
     * Extends PARAM_VALUE_ENTRIES with a dotted suffix, so both must stay in step if the base name
     * changes.
     */
    const val PARAM_VALUE_ENTRIES_FETCH_ALL: String = "entries.fetch-all"
    const val PARAM_VALUE_MOBILE_APP_FEATURED_COLLECTIONS_IMAGE = "mobile-app-featured-collections-image"

    // image request parameters
    const val PARAM_ID = "id"
    const val PARAM_IMAGE = "image"
    /**
     * Takes relationship names such as PARAM_VALUE_COLLECTION or dotted paths such as
     * PARAM_VALUE_COLLECTION_COVER_ITEM.
     */
    const val PARAM_INCLUDE = "include"
    const val PARAM_RECORD_ACTIVITY = "recordActivity"
    const val PARAM_VIEW_AS = "viewAs"
    const val PARAM_VALUE_SLUG = "slug"
    const val PARAM_VALUE_COVER_ITEM = "cover-item"
    const val PARAM_VALUE_COLLECTION = "collection"
    const val PARAM_VALUE_PRODUCT = "product"
    /**
     * Equals PARAM_VALUE_COLLECTION, a dot and PARAM_VALUE_COVER_ITEM written out as one literal,
     * so editing either part does not update this one.
     */
    const val PARAM_VALUE_COLLECTION_COVER_ITEM = "collection.cover-item"
    const val PARAM_VALUE_ITEMS_MEDIA_ITEM = "items.media-item"
    const val PARAM_VALUE_LICENSES_PRODUCT = "licenses.product"
    const val PARAM_VALUE_SUBSCRIPTIONS_PRODUCT = "subscriptions.product"
    const val PARAM_VALUE_RELATED = "related"
    const val PARAM_VALUE_DESCRIPTION = "description"
    const val PARAM_VALUE_DURATION = "duration"
    const val PARAM_VALUE_STATUS = "status"

    // asset search request parameters
    const val PARAM_VALUE_MEDIA_ITEM: String = "media-item"
    const val PARAM_VALUE_MEDIA_ITEMS: String = "media-items"
    const val PARAM_VALUE_ITEMS: String = "items"
    /**
     * These page the included collection items apart from the top-level list, which uses
     * PARAM_PAGE_NUMBER and PARAM_PAGE_SIZE.
     */
    const val PARAM_PAGE_COLLECTION_ITEMS_NUMBER: String = "page[collection-items][number]"
    const val PARAM_PAGE_COLLECTION_ITEMS_SIZE: String = "page[collection-items][size]"
    const val PARAM_Q: String = "q"
    /**
     * For example, page[number]=3 with page[size]=20 asks for the third block of 20 results.
     */
    const val PARAM_PAGE_NUMBER: String = "page[number]"
    const val PARAM_PAGE_SIZE: String = "page[size]"
    const val PARAM_SORT: String = "sort"
    const val PARAM_MEDIA_TYPE: String = "media_type"
    /**
     * The name in brackets is the attribute the server filters on; the bracket text must match it
     * exactly.
     */
    const val PARAM_FILTER_MEDIA_ID: String = "filter[media_id]"
    const val PARAM_FILTER_MEDIA_TYPE: String = "filter[media_type]"
    const val PARAM_NAMESPACE: String = "namespace"

    // filter
    const val PARAM_FILTER_CATEGORIES = "filter[categories]"
    const val PARAM_FILTER_EXCLUDE_KEYWORDS: String = "filter[exclude_keywords]"
    const val PARAM_FILTER_IMAGE_TYPE: String = "filter[image_type]"
    const val PARAM_FILTER_PEOPLE_NUMBER: String = "filter[people_number]"
    const val PARAM_FILTER_IS_MODEL_RELEASED: String = "filter[is_model_released]"
    const val PARAM_FILTER_PEOPLE_AGE: String = "filter[people_age]"
    const val PARAM_FILTER_MODEL_RELEASES: String = "filter[model_releases]"
    const val PARAM_FILTER_ORIENTATION: String = "filter[orientation]"
    const val PARAM_FILTER_PEOPLE_ETHNICITY: String = "filter[people_ethnicity]"
    const val PARAM_FILTER_PEOPLE_GENDER: String = "filter[people_gender]"
    const val PARAM_FILTER_COLOR: String = "filter[color]"

    const val PARAM_FILTER_ACTIVITY_TYPE: String = "filter[activity_type]"
    const val PARAM_FILTER_HEIGHT_FROM: String = "filter[height_from]"
    const val PARAM_FILTER_WIDTH_FROM: String = "filter[width_from]"
    const val PARAM_FILTER_IS_ADULT_CONTENT: String = "filter[is_adult_content]"
    const val PARAM_FILTER_GROUP_ID: String = "filter[group_id]"
    const val PARAM_FILTER_SHOW_ON_STOREFRONT: String = "filter[show_on_storefront]"
    const val PARAM_FILTER_DURATION: String = "filter[duration]"
    const val PARAM_FILTER_FPS: String = "filter[fps]"
    const val PARAM_FILTER_RESOLUTION: String = "filter[resolution]"
    const val PARAM_FILTER_SUBMITTER: String = "filter[submitter]"
    const val PARAM_FILTER_SUBMITTER_COUNTRIES: String = "filter[submitter_countries]"
    const val PARAM_FILTER_SUBMITTER_NAME: String = "filter[submitter_name]"
    const val PARAM_FILTER_LICENSES: String = "filter[licenses]"
    const val PARAM_FILTER_LICENSEE_TYPE: String = "filter[licensee_type]"
    /**
     * The string uses the plural "roles" although the constant name is singular; only the string
     * reaches the server.
     */
    const val PARAM_FILTER_ROLE: String = "filter[roles]"
    /**
     * Keys without brackets are plain top-level query parameters rather than grouped filters.
     */
    const val PARAM_DETECT_QUERY_LANGUAGE: String = "detect_query_language"
    const val PARAM_CHANNEL = "channel"
    const val PARAM_CONTENT_PROVIDER = "content_provider"
    const val PARAM_CONTENT_ID = "content_id"
    const val PARAM_CONTENT_TYPE = "content_type"
    const val PARAM_COUNTRY = "country"
    const val PARAM_FILTER_DEBITABLE = "filter[debitable]"
    const val PARAM_FILTER_TYPE = "filter[type]"
    const val PARAM_FILTER_CHANNELS = "filter[channels]"
    const val PARAM_FILTER_STATUS: String = "filter[status]"
    const val PARAM_LANGUAGE = "language"
    const val PARAM_TYPE = "type"

    /**
     * The bracket holds a resource type, for example fields[images] limits only attributes of
     * images in the response, including images pulled in through include.
     */
    const val PARAM_FIELDS_CMS_ENTRY: String = "fields[cms-entry]"
    const val PARAM_FIELDS_CONTRIBUTORS = "fields[contributors]"
    const val PARAM_FIELDS_PRODUCTS = "fields[products]"
    const val PARAM_FIELDS_SUBSCRIPTIONS = "fields[subscriptions]"
    const val PARAM_FIELDS_LICENSES = "fields[licenses]"
    const val PARAM_FIELDS_USERS = "fields[users]"
    const val PARAM_FIELDS_PUBLIC_COLLECTIONS = "fields[public-collections]"
    const val PARAM_FIELDS_COLLECTION_ITEMS = "fields[collection-items]"
    const val PARAM_FIELDS_CATEGORIES = "fields[categories]"
    const val PARAM_FIELDS_MEDIA_ITEMS = "fields[media-items]"
    const val PARAM_FIELDS_CONTENT_DIRECTORS_CHOICES: String = "fields[content-directors-choices]"
    /**
     * A value, not a fields key, although it sits among them.
     */
    const val PARAM_VALUE_COLLABORATORS = "collaborators"
    const val PARAM_FIELDS_VIDEOS = "fields[videos]"
    const val PARAM_FIELDS_COLLECTIONS = "fields[collections]"
    const val PARAM_FIELDS_IMAGES = "fields[images]"
    const val PARAM_VALUE_FIELDS = "fields"
    const val PARAM_VALUE_CONTENT_TYPE = "contentType"
    const val PARAM_VERIFICATION_CODE = "verification_code"
    const val PARAM_EXPIRING_AFTER = "expiring_after"

    // ---------- Collection item parameters ----------

    const val PARAM_VALUE_CONTRIBUTOR = "contributor"

    // ---------- Images and videos related media items parameters ----------
    const val PARAM_VALUE_SAME_MODEL = "same-model"
    /**
     * These relation names reappear inside the brackets of the page keys below, so renaming one
     * means renaming its page keys too.
     */
    const val PARAM_VALUE_VISUALLY_SIMILAR = "visually-similar"

    /**
     * Each related list pages on its own, so page[same-model][number]=2 does not move the visually
     * similar list.
     */
    const val PARAM_PAGE_SAME_MODEL_NUMBER: String = "page[same-model][number]"
    const val PARAM_PAGE_SAME_MODEL_SIZE: String = "page[same-model][size]"
    const val PARAM_PAGE_VISUALLY_SIMILAR_NUMBER: String = "page[visually-similar][number]"
    const val PARAM_PAGE_VISUALLY_SIMILAR_SIZE = "page[visually-similar][size]"
    const val PARAM_PAGE_RELATED_NUMBER = "page[related][number]"
    const val PARAM_PAGE_RELATED_SIZE = "page[related][size]"
    const val PARAM_PAGE_RELATED_VIDEOS_NUMBER = "page[related-videos][number]"
    const val PARAM_PAGE_RELATED_VIDEOS_SIZE = "page[related-videos][size]"

    /**
     * These are bare attribute names with underscores, unlike the hyphenated relation names above.
     */
    const val PARAM_VALUE_THUMBNAIL = "thumbnail"
    const val PARAM_VALUE_THUMB_VIDEO_URLS = "thumb_video_urls"
    const val PARAM_VALUE_PREVIEW_VIDEO_URLS = "preview_video_urls"
    const val PARAM_VALUE_UPLOADED_DATE = "uploaded_date"
    const val PARAM_VALUE_ASPECT = "aspect"
    const val PARAM_VALUE_ASPECT_RATIO_COMMON = "aspect_ratio_common"
}
