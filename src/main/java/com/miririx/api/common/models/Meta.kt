/*
 * Declares Meta, an empty interface with no members.
 */
package com.miririx.api.common.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface Meta
