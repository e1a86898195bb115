/*
 * Makes the common URL builder's static helpers reachable from the API HTTP package.
 */
package com.miririx.api.common.http;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class UrlBuilder extends com.miririx.common.http.UrlBuilder
{

}
