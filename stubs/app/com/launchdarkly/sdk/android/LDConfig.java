// Stand-in for LaunchDarkly's Android SDK configuration (see com.launchdarkly.sdk.LDContext).
package com.launchdarkly.sdk.android;

public final class LDConfig {
    public final String mobileKey;

    LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public static final class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private String mobileKey;

        /**
         * Ignores its argument; the real builder keeps it to decide whether environment attributes
         * are added.
         */
        public Builder(AutoEnvAttributes autoEnvAttributes) {
        }

        /** Sets the mobile key. */
        public Builder c(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        /** Builds the configuration. */
        public LDConfig a() {
            return new LDConfig(mobileKey);
        }
    }
}
