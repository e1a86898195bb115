/*
 * Holds the shared name of the identifier column for database code.
 */
package com.miririx.common.constants;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class DBConstants
{
    public static final String COLUMN_ID = "id";
}
