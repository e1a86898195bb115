package com.miririx.api.mediaupload.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Notifies listeners that we are ready to receive messages on the supplied channel name.
 */
@Instrumented
data class JoinMessage(

    /**
     * The channel name for the current join message used by services to
     * respond for messages on a named channel for the received message.
     */
    @SerializedName("room")
    var room: String
)
