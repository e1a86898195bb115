/*
 * Plain Exception subtype; its constructor sets no message or cause.
 */
package com.miririx.api.accounts.exceptions

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NullUserIdException : Exception()
