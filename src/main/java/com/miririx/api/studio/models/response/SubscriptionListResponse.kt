/*
 * Binds the generic included-list response to Subscription by handing its class token to the base
 * constructor.
 */
package com.miririx.api.studio.models.response

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.Subscription

@Instrumented
class SubscriptionListResponse : IncludedListRelationResponse<Subscription>(Subscription::class.java)
