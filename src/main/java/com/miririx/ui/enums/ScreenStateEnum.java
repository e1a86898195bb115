/*
 * Two display states for a screen: normal and full screen.
 */
package com.miririx.ui.enums;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum ScreenStateEnum {
    NORMAL,
    FULL_SCREEN
}
