/*
 * Caches text measurement and layout for one styled text. It keeps the intrinsic measurements in
 * layoutInput, the last LayoutResult, and a one-entry width-to-height memo, and rebuilds each only
 * when its inputs change. setConstraints must give the constraints field (a Density2) a value
 * before any measuring, since getLayoutInput, updateLayout and createTextLayoutResult require it
 * non-null. getLayoutInput builds TextIntrinsics per layout direction, createLayoutInfo turns them
 * into a ParagraphLayout, and updateLayout uses needsRelayout to choose between laying out again,
 * rewrapping the old paragraph and keeping the result. updateParameters and a changed Density2
 * both clear the cache through reset.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutCache {
    public StyledText text;
    public TextStyleValue style;
    public FontFamilies.Resolver fontFamilyResolver;
    public int maxLines;
    public boolean softWrap;
    public int overflow;
    public int minLines;
    public List placeholders;
    public Density2 constraints;
    public LayoutDirection layoutDirection;
    public TextIntrinsics layoutInput;
    public LayoutResult layoutResult;
    /**
     * Memo for getCachedHeight. A lastWidth of -1 means the memo is empty, and reset restores
     * that.
     */
    public int lastWidth;
    public int lastHeight;
    /**
     * Packed form of the constraints field, compared in setConstraints so a change is detected on
     * packed values.
     */
    public long prevConstraints;
    /**
     * Only touched by updateLayout when minLines is above 1.
     */
    public TextMeasureCache multiParagraph;

    private TextLayoutCache(StyledText text, TextStyleValue style, FontFamilies.Resolver fontFamilyResolver, int maxLines, boolean softWrap, int overflow, int minLines, List placeholders) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.prevConstraints = DensityPacking.Companion.getUnspecified();
        this.lastWidth = -1;
        this.lastHeight = -1;
    }

    public /* synthetic */ TextLayoutCache(StyledText text, TextStyleValue style, FontFamilies.Resolver fontFamilyResolver, int maxLines, boolean softWrap, int overflow, int minLines, List placeholders, DefaultConstructorMarker marker) {
        this(text, style, fontFamilyResolver, maxLines, softWrap, overflow, minLines, placeholders);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public TextLayoutCache(StyledText text, TextStyleValue style, FontFamilies.Resolver fontFamilyResolver, int maxLines, boolean softWrap, int overflow, int minLines, List placeholders, int mask, DefaultConstructorMarker marker) {
        // Only bits 8 to 128 are tested, for the last five arguments; text, style and resolver
        // have no default. For example, mask 80 (16 plus 64) makes softWrap true and minLines 1,
        // while the other arguments pass through.
        this(text, style, fontFamilyResolver, (mask & 8) != 0 ? OverflowMode.Companion.getDefault() : maxLines, (mask & 16) != 0 ? true : softWrap, (mask & 32) != 0 ? Integer.MAX_VALUE : overflow, (mask & 64) != 0 ? 1 : minLines, (mask & 128) != 0 ? null : placeholders, (DefaultConstructorMarker) null);
    }

    public final Density2 getConstraints() {
        return this.constraints;
    }

    public final LayoutResult getLayoutResult() {
        return this.layoutResult;
    }

    /**
     * layoutResult is set only by updateLayout and cleared by reset, so this throws until the
     * first updateLayout after a reset.
     */
    public final LayoutResult requireLayoutResult() {
        LayoutResult textLayoutResult = this.layoutResult;
        if (textLayoutResult != null) {
            return textLayoutResult;
        }
        throw new IllegalStateException("You must call layoutWithConstraints first");
    }

    public final int getMinIntrinsicWidth(LayoutDirection layoutDirection) {
        return PixelMath.ceilToInt(getLayoutInput(layoutDirection).getMinIntrinsicWidth());
    }

    public final int getMaxIntrinsicWidth(LayoutDirection layoutDirection) {
        return PixelMath.ceilToInt(getLayoutInput(layoutDirection).getMaxIntrinsicWidth());
    }

    /**
     * Only one width is remembered. Asking for 200 lays out once and stores (200, h); asking for
     * 200 again returns h with no layout; asking for 300 replaces the entry. The i != -1 test
     * keeps a width of -1 from matching an empty memo.
     */
    public final int getCachedHeight(int constraintWidth, LayoutDirection layoutDirection) {
        int w;
        int i = lastWidth;
        int i2 = lastHeight;
        if (constraintWidth == i && i != -1) {
            w = i2;
        } else {
            // The constraint is built from 0, the given width, 0 and Integer.MAX_VALUE, so only
            // the width limits this measurement.
            w = PixelMath.ceilToInt(createLayoutInfo(ConstraintFactory.create(0, constraintWidth, 0, Integer.MAX_VALUE), layoutDirection).getHeight());
            lastWidth = constraintWidth;
            lastHeight = w;
        }
        return w;
    }

    public final ParagraphLayout createLayoutInfo(long constraints, LayoutDirection layoutDirection) {
        TextIntrinsics intrinsics = getLayoutInput(layoutDirection);
        // LayoutLimits derives the final constraints from softWrap, maxLines and the max intrinsic
        // width, and derives the line limit from softWrap, maxLines and overflow.
        return new ParagraphLayout(intrinsics, LayoutLimits.finalConstraints(constraints, softWrap, maxLines, intrinsics.getMaxIntrinsicWidth()), LayoutLimits.finalMaxLines(softWrap, maxLines, overflow), OverflowMode.areEqual(maxLines, OverflowMode.Companion.getEllipsis()), null);
    }

    /**
     * Returns true only when layoutResult was replaced. Either the whole paragraph was laid out
     * again, or the old paragraph was rewrapped with new constraints.
     */
    public final boolean updateLayout(long constraints, LayoutDirection layoutDirection) {
        boolean changed = false;
        // With minLines above 1, the multi-paragraph cache, passed the previous cache to
        // getOrCreate, adjusts the incoming constraints before any comparison. This requires the
        // constraints field to be set, or checkNotNull throws.
        if (minLines > 1) {
            TextMeasureCache multiParagraph = this.multiParagraph;
            TextMeasureCache.Companion companion = TextMeasureCache.Companion;
            TextStyleValue textStyleValue = style;
            Density2 density2 = this.constraints;
            Intrinsics.checkNotNull(density2);
            TextMeasureCache updated = companion.getOrCreate(multiParagraph, layoutDirection, textStyleValue, density2, fontFamilyResolver);
            multiParagraph = updated;
            this.multiParagraph = updated;
            constraints = multiParagraph.lineConstraints(constraints, minLines);
        }
        LayoutResult currentResult = layoutResult;
        // needsRelayout returns false only for a non-null result, so the checkNotNull calls below
        // hold.
        if (!needsRelayout(currentResult, constraints, layoutDirection)) {
            LayoutResult textLayoutResult2 = layoutResult;
            Intrinsics.checkNotNull(textLayoutResult2);
            // The paragraph is still valid, but the result records its input constraints, so a
            // differing value (such as a taller max height) needs a new result around the same
            // paragraph.
            if (!ConstraintValues.areEqual(constraints, textLayoutResult2.getInput().getConstraints())) {
                LayoutResult textLayoutResult3 = layoutResult;
                Intrinsics.checkNotNull(textLayoutResult3);
                layoutResult = createTextLayoutResult(layoutDirection, constraints, textLayoutResult3.getParagraph());
                changed = true;
            }
        } else {
            layoutResult = createTextLayoutResult(layoutDirection, constraints, createLayoutInfo(constraints, layoutDirection));
            return true;
        }
        return changed;
    }

    /**
     * Checks run in order: a missing result, stale intrinsics or a new direction force a relayout;
     * equal constraints do not. Otherwise a changed max width forces one. For example, with the
     * same width and a paragraph 150 high, a max height going from 100 to 200 returns false unless
     * lines were cut, while a max height of 120 returns true.
     */
    public final boolean needsRelayout(LayoutResult layoutResult, long constraints, LayoutDirection layoutDirection) {
        if (layoutResult == null) {
            return true;
        }
        if (layoutResult.getParagraph().getIntrinsics().isStale() || layoutDirection != layoutResult.getInput().getLayoutDirection()) {
            return true;
        }
        if (ConstraintValues.areEqual(constraints, layoutResult.getInput().getConstraints())) {
            return false;
        }
        if (ConstraintValues.getMaxWidth(constraints) != ConstraintValues.getMaxWidth(layoutResult.getInput().getConstraints())) {
            return true;
        }
        if (ConstraintValues.getMaxHeight(constraints) < layoutResult.getParagraph().getHeight() || layoutResult.getParagraph().didExceedMaxLines()) {
            return true;
        }
        return false;
    }

    public final void setConstraints(Density2 constraints) {
        Density2 density2 = this.constraints;
        // A null argument packs to the unspecified value.
        long packed = (constraints != null ? DensityPacking.pack(constraints) : DensityPacking.Companion.getUnspecified());
        // The first value is stored without a reset, since nothing was measured before it. Later,
        // a null or a value with a different packed form replaces it and clears the cache. An
        // equal packed value changes nothing.
        if (density2 == null) {
            this.constraints = constraints;
            prevConstraints = packed;
        } else if (constraints == null || !DensityPacking.areEqual(prevConstraints, packed)) {
            this.constraints = constraints;
            prevConstraints = packed;
            reset();
        }
    }

    /**
     * multiParagraph and layoutDirection are kept; getLayoutInput overwrites the direction when it
     * rebuilds.
     */
    public final void reset() {
        layoutInput = null;
        layoutResult = null;
        lastHeight = -1;
        lastWidth = -1;
    }

    public final TextIntrinsics getLayoutInput(LayoutDirection layoutDirection) {
        TextIntrinsics result;
        TextIntrinsics current = layoutInput;
        // Reused only for the same direction and fresh intrinsics; otherwise they are rebuilt with
        // the style resolved for that direction.
        if (current != null && layoutDirection == this.layoutDirection && !current.isStale()) {
            result = current;
        } else {
            this.layoutDirection = layoutDirection;
            StyledText text = this.text;
            TextStyleValue style = TextStyleDefaults.resolve(this.style, layoutDirection);
            Density2 constraints = this.constraints;
            Intrinsics.checkNotNull(constraints);
            FontFamilies.Resolver fontFamilyResolver = this.fontFamilyResolver;
            List placeholders = this.placeholders;
            // A null placeholder list is replaced with CollectionsKt.k() before building.
            TextIntrinsics created = new TextIntrinsics(text, style, placeholders == null ? CollectionsKt.k() : placeholders, constraints, fontFamilyResolver);
            result = created;
        }
        // Stored even when reused, so the next call compares against the intrinsics just returned.
        layoutInput = result;
        return result;
    }

    public final LayoutResult createTextLayoutResult(LayoutDirection layoutDirection, long constraints, ParagraphLayout paragraph) {
        // Width is the smaller of the max intrinsic width and the paragraph width. For example,
        // 40.3 and 100 give 41 after rounding up, and the result is then clamped to the
        // constraints.
        float min = Math.min(paragraph.getIntrinsics().getMaxIntrinsicWidth(), paragraph.getWidth());
        StyledText text = this.text;
        TextStyleValue style = this.style;
        List placeholders = this.placeholders;
        if (placeholders == null) {
            placeholders = CollectionsKt.k();
        }
        int overflow2 = this.overflow;
        boolean softWrap2 = this.softWrap;
        int maxLines2 = this.maxLines;
        Density2 constraints2 = this.constraints;
        Intrinsics.checkNotNull(constraints2);
        FontFamilies.Resolver fontFamilyResolver = this.fontFamilyResolver;
        // The request records every current input, together with the incoming constraints, so
        // needsRelayout and updateLayout can compare later calls against them.
        LayoutRequest request = new LayoutRequest(text, style, placeholders, overflow2, softWrap2, maxLines2, constraints2, layoutDirection, fontFamilyResolver, constraints, null);
        long f = ConstraintFactory.constrain(constraints, IntPacking.pack(PixelMath.ceilToInt(min), PixelMath.ceilToInt(paragraph.getHeight())));
        LayoutResult layoutResult = new LayoutResult(request, paragraph, f, null);
        return layoutResult;
    }

    /**
     * Replaces all inputs and resets unconditionally, even when nothing differs. The constraints
     * field, prevConstraints and multiParagraph are left untouched.
     */
    public final void updateParameters(StyledText text, TextStyleValue style, FontFamilies.Resolver fontFamilyResolver, int maxLines, boolean softWrap, int overflow, int minLines, List placeholders) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.placeholders = placeholders;
        reset();
    }
}
