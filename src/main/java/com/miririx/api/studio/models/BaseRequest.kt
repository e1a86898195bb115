/*
 * Wraps any request payload so Gson serializes it under a top-level data key.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class BaseRequest<T>(
    @SerializedName("data") val data: T
)
