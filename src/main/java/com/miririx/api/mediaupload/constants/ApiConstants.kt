package com.miririx.api.mediaupload.constants

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The event names, parameter names and channels used for ingestion processing updates.
 */
@Instrumented
object ApiConstants {
    /**
     * Event emitted from the server to the client to indicate that the upload has been ingested.
     */
    const val EVENT_INGESTED = "ingested"

    /**
     * Event emitted from the server to the client to indicate the details of the created release.
     */
    const val EVENT_CREATED = "created"

    /**
     * Event emitted from the server to the client to indicate that the upload has failed.
     */
    const val EVENT_FAILED = "failed"

    /**
     * Event emitted from the client to the server to join a specified channel.
     */
    const val EVENT_JOIN = "join"

    /**
     * Event emitted from the server to the client to indicate that the socket join has failed
     */
    const val EVENT_JOIN_FAILED = "join:failed"

    /**
     * Name of the channel that clients join to listen for upload create events.
     */
    const val CHANNEL_CONTRIBUTOR_INGESTION = "join:ContributorIngestion"

    /**
     * The name of the form param for the contributor's access token.
     */
    const val PARAM_ACCESS_TOKEN = "accessToken"

    /**
     * The name of the file parameter for multipart media uploads.
     */
    const val PARAM_FILE = "file"

    /**
     * Parameter for the Contributor ID for associating media uploads with contributors.
     */
    const val PARAM_CONTRIBUTOR_ID = "contributorId"

    /*
     * Name of the form param for Release requests
     */
    const val PARAM_RELEASE_NAME = "release_name"
    /*
     * Name of the form param for Release Type.
     */
    const val PARAM_RELEASE_TYPE = "release_type"
    /*
     * Name of the form param for Release Age, `optional`.
     */
    const val PARAM_AGE = "age"
    /*
     * Name of the form param for Release Gender, `optional`.
     */
    const val PARAM_GENDER = "gender"
    /*
     * Name of the form param for Release Ethnicity, `optional`.
     */
    const val PARAM_ETHNICITY = "ethnicity"
}
