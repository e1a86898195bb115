// Stand-in for LaunchDarkly's context kinds (see LDContext).
package com.launchdarkly.sdk;

public enum ContextKinds {
    DEFAULT
}
