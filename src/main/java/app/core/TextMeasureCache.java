/*
 * Turns a requested line count into layout height constraints. It measures one-line and two-line
 * sample paragraphs once, then caches the single-line height and the extra height per added line.
 * Companion.getOrCreate reuses an instance whose layout direction, font family, density and font
 * loader all match; otherwise it builds a new one and stores it in the static current slot.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TextMeasureCache {

    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_MAX_LINES = 8;
    public static TextMeasureCache current;

    public final Density2 density;
    public final FontFamilySpec.Resolver fontLoader;
    public final TextStyleValue fontFamily;
    public final LayoutDirection layoutDirection;
    public final TextStyleValue resolvedFontFamily;
    public float lineHeightDelta;
    public float singleLineHeight;

    public static final TextMeasureCache getCurrent() {
        return current;
    }

    public static final void setCurrent(TextMeasureCache value) {
        current = value;
    }

    private TextMeasureCache(LayoutDirection layoutDirection, TextStyleValue fontFamily, Density2 density, FontFamilySpec.Resolver fontLoader) {
        this.layoutDirection = layoutDirection;
        this.fontFamily = fontFamily;
        this.density = density;
        this.fontLoader = fontLoader;
        this.resolvedFontFamily = TextStyles.resolveDefaults(fontFamily, layoutDirection);
        // NaN marks the heights as not yet measured; lineConstraints fills them in on first use.
        this.lineHeightDelta = Float.NaN;
        this.singleLineHeight = Float.NaN;
    }

    public TextMeasureCache(LayoutDirection layoutDirection, TextStyleValue fontFamily, Density2 density, FontFamilySpec.Resolver fontLoader, DefaultConstructorMarker marker) {
        this(layoutDirection, fontFamily, density, fontLoader);
    }

    public final long lineConstraints(long constraints, int lines) {
        float lineHeight = singleLineHeight;
        float heightDelta = lineHeightDelta;
        // If either value is NaN, both samples are measured again, so the two values always come
        // from the same pass.
        if (Float.isNaN(lineHeight) || Float.isNaN(heightDelta)) {
            lineHeight = ParagraphBuilder.build(TextMeasureSamples.singleLineText(), resolvedFontFamily, ConstraintsFactory.createDefault(0, 0, 0, 0, 15, null), density, fontLoader, null, null, 1, false, 96, null).getHeight();
            // The delta is the two-line height minus the one-line height, which is the height each
            // added line adds.
            heightDelta = ParagraphBuilder.build(TextMeasureSamples.twoLineText(), resolvedFontFamily, ConstraintsFactory.createDefault(0, 0, 0, 0, 15, null), density, fontLoader, null, null, 2, false, 96, null).getHeight() - lineHeight;
            singleLineHeight = lineHeight;
            lineHeightDelta = heightDelta;
        }
        int height;
        if (lines != 1) {
            // Height is lineHeight + delta·(lines−1), rounded, then clamped to [0, maxHeight]. For
            // example, 20 + 18·2 = 56 for three lines; with maxHeight 50 the result is 50.
            height = RangeUtils.coerceAtMost(RangeUtils.coerceAtLeast(Math.round(lineHeight + heightDelta * (lines - 1)), 0), ConstraintValues.maxHeight(constraints));
        } else {
            // A single line takes the constraints' minimum height instead of the measured value.
            height = ConstraintValues.minHeight(constraints);
        }
        int maxHeight = ConstraintValues.maxHeight(constraints);
        // Width bounds and the maximum height pass through unchanged; only the minimum height is
        // replaced.
        return ConstraintsFactory.create(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints), height, maxHeight);
    }

    public final Density2 getDensity2() {
        return density;
    }

    public final FontFamilySpec.Resolver getFontLoader() {
        return fontLoader;
    }

    public final TextStyleValue getFontFamily() {
        return fontFamily;
    }

    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final TextMeasureCache getOrCreate(TextMeasureCache cached, LayoutDirection layoutDirection, TextStyleValue fontFamily, Density2 density, FontFamilySpec.Resolver fontLoader) {
            // Density is compared by value, the font loader by identity and the font family with
            // equals.
            if (cached != null && layoutDirection == cached.getLayoutDirection() && Intrinsics.areEqual(fontFamily, cached.getFontFamily()) && density.getDensity() == cached.getDensity2().getDensity() && fontLoader == cached.getFontLoader()) {
                return cached;
            }
            TextMeasureCache current = TextMeasureCache.getCurrent();
            if (current != null && layoutDirection == current.getLayoutDirection() && Intrinsics.areEqual(fontFamily, current.getFontFamily()) && density.getDensity() == current.getDensity2().getDensity() && fontLoader == current.getFontLoader()) {
                return current;
            }
            // The instance stores the already resolved family as fontFamily. A later call matches
            // it only when the caller's family equals that resolved value.
            TextMeasureCache value = new TextMeasureCache(layoutDirection, TextStyles.resolveDefaults(fontFamily, layoutDirection), density, fontLoader, null);
            // Replaces the single static instance, so the last built cache is the one reused
            // across callers.
            TextMeasureCache.setCurrent(value);
            return value;
        }
    }
}
