/*
 * Re-exports the onboarding video's raw resource id as a constant.
 */
package app.core;

public final class RawIds {
    public static final int onboarding_video = R.raw.onboarding_video;
}
