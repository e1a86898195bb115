package app.core;

public final class StringIds {
    public static final int onboarding_carousel_sections = R.array.onboarding_carousel_sections;
}
