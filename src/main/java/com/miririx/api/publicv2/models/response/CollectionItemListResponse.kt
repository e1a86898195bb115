package com.miririx.api.publicv2.models.response

import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.CollectionMedia

/**
 * Paged list whose items deserialize as CollectionMedia.
 */
@Instrumented
class CollectionItemListResponse() : BaseListResponse<CollectionMedia>()
