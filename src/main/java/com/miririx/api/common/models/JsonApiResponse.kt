/*
 * Pairs an optional data result with optional meta information.
 */
package com.miririx.api.common.models

import app.core.AllOpen

@AllOpen
open class JsonApiResponse<ResultType, MetaType>(var data: ResultType? = null, var meta: MetaType? = null)
