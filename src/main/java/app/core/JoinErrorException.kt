package app.core

import com.miririx.api.mediaupload.models.Error

/** The upload socket refused to join the ingestion room. */
class JoinErrorException(val error: Error) : Exception(error.message)
