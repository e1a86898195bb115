/*
 * Describes a font loaded from an Android resource id, with its weight, style, variation settings
 * and loading strategy, as an immutable value usable wherever a Font is expected. The mask
 * constructor fills omitted arguments with defaults. Equality and hashing use all five fields,
 * with style and loading strategy compared and hashed through the FontStyle and
 * FontLoadingStrategy helpers.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceFont implements Font {

    public final int resId;

    public final FontWeight weight;

    public final int style;

    public final FontVariation.d settings;

    public final int loadingStrategy;

    private ResourceFont(int resId, FontWeight weight, int style, FontVariation.d settings, int loadingStrategy) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
        this.settings = settings;
        this.loadingStrategy = loadingStrategy;
    }

    /**
     * Delegates straight to the private constructor; the marker argument is not read and only
     * gives this signature its own shape.
     */
    public ResourceFont(int resId, FontWeight weight, int style, FontVariation.d settings, int loadingStrategy, DefaultConstructorMarker marker) {
        this(resId, weight, style, settings, loadingStrategy);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ResourceFont(int resId, FontWeight weight, int style, FontVariation.d settings, int loadingStrategy, int mask, DefaultConstructorMarker marker) {
        // Bit 2 defaults the weight, 4 the style, 8 the settings and 16 the loading strategy. The
        // settings default is built from the already defaulted weight and style, so mask 10 (2 and
        // 8) derives settings from FontWeight.d.f() and the given style. Bit 1 is never tested, so
        // resId is always taken as passed.
        this(resId, (mask & 2) != 0 ? FontWeight.d.f() : weight, (mask & 4) != 0 ? FontStyle.b.b() : style, (mask & 8) != 0 ? FontVariation.a.a((mask & 2) != 0 ? FontWeight.d.f() : weight, (mask & 4) != 0 ? FontStyle.b.b() : style) : settings, (mask & 16) != 0 ? FontLoadingStrategy.b.a() : loadingStrategy, null);
    }

    @Override
    public int getLoadingStrategy() {
        return this.loadingStrategy;
    }

    @Override
    public int getStyle() {
        return this.style;
    }

    public final int getResId() {
        return this.resId;
    }

    public final FontVariation.d getSettings() {
        return this.settings;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceFont)) {
            return false;
        }
        ResourceFont resourceFont = (ResourceFont) other;
        // Two fonts are equal only when resId, weight, style, settings and loading strategy all
        // match; style and strategy are ints compared through their helper functions.
        if (this.resId != resourceFont.resId || !Intrinsics.areEqual(getWeight(), resourceFont.getWeight()) || !FontStyle.f(getStyle(), resourceFont.getStyle()) || !Intrinsics.areEqual(this.settings, resourceFont.settings) || !FontLoadingStrategy.f(getLoadingStrategy(), resourceFont.getLoadingStrategy())) {
            return false;
        }
        return true;
    }

    @Override
    public FontWeight getWeight() {
        return this.weight;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals checks with the usual 31 multiplier, so equal
        // fonts produce equal hashes.
        return (((((((this.resId * 31) + getWeight().hashCode()) * 31) + FontStyle.g(getStyle())) * 31) + FontLoadingStrategy.g(getLoadingStrategy())) * 31) + this.settings.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceFont(resId=" + this.resId + ", weight=" + getWeight() + ", style=" + FontStyle.h(getStyle()) + ", loadingStrategy=" + ((Object) FontLoadingStrategy.h(getLoadingStrategy())) + ')';
    }
}
