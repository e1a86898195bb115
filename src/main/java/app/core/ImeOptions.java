/*
 * Immutable value holding seven input-method settings, with equality, hashing and text form built
 * from all seven. Every constructor funnels into the private seven-argument one: the mask
 * constructors swap chosen arguments for defaults, and the shorter private ones fill in hint
 * locales, plus a null platform options value for the five-argument one, before forwarding. The
 * shared Default instance is built with every default bit set.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ImeOptions {
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 127 is 1+2+4+8+16+32+64, so all seven arguments take their defaults: single line off,
     * autocorrect on, null platform options, and the default capitalization, keyboard type, action
     * and locales.
     */
    public static final ImeOptions Default = new ImeOptions(false, 0, false, 0, 0, null, null, 127, null);
    public final boolean autoCorrect;
    public final int capitalization;
    public final LocaleList hintLocales;
    public final int imeAction;
    public final int keyboardType;
    /**
     * May be null. equals handles this through Intrinsics.areEqual, and hashCode through an
     * explicit check.
     */
    public final PlatformImeOptionsData platformImeOptions;
    public final boolean singleLine;

    @DeprecatedApi
    public ImeOptions(boolean z, int i, boolean z2, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(z, i, z2, i2, i3);
    }

    @DeprecatedApi
    public ImeOptions(boolean z, int i, boolean z2, int i2, int i3, PlatformImeOptionsData platformImeOptionsData, DefaultConstructorMarker defaultConstructorMarker) {
        this(z, i, z2, i2, i3, platformImeOptionsData);
    }

    public ImeOptions(boolean z, int i, boolean z2, int i2, int i3, PlatformImeOptionsData platformImeOptionsData, LocaleList localeList, DefaultConstructorMarker defaultConstructorMarker) {
        this(z, i, z2, i2, i3, platformImeOptionsData, localeList);
    }

    private ImeOptions(boolean z, int i, boolean z2, int i2, int i3, PlatformImeOptionsData platformImeOptionsData, LocaleList localeList) {
        this.singleLine = z;
        this.capitalization = i;
        this.autoCorrect = z2;
        this.keyboardType = i2;
        this.imeAction = i3;
        this.platformImeOptions = platformImeOptionsData;
        this.hintLocales = localeList;
    }

    // Bits of i4 mark which arguments fall back to their defaults
    public ImeOptions(boolean z, int i, boolean z2, int i2, int i3, PlatformImeOptionsData platformImeOptionsData, LocaleList localeList, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow the argument order: 1 singleLine, 2 capitalization, 4 autoCorrect, 8
        // keyboardType, 16 imeAction, 32 platformImeOptions, 64 hintLocales. For example, a mask
        // of 36 (4+32) keeps the given single-line flag, capitalization, keyboard type, action and
        // locales, but forces autocorrect on and platform options to null.
        this((i4 & 1) != 0 ? false : z, (i4 & 2) != 0 ? KeyboardCapitalization.Companion.getDefault() : i, (i4 & 4) != 0 ? true : z2, (i4 & 8) != 0 ? KeyboardType.Companion.getDefault() : i2, (i4 & 16) != 0 ? ImeAction.Companion.getDefault() : i3, (i4 & 32) != 0 ? null : platformImeOptionsData, (i4 & 64) != 0 ? LocaleList.Companion.getDefault() : localeList, null);
    }

    /**
     * Same masking without a hint-locales slot. After masking, the call lands on a deprecated
     * forwarder, which ends in the private constructor that supplies the default hint locales.
     */
    public ImeOptions(boolean z, int i, boolean z2, int i2, int i3, PlatformImeOptionsData platformImeOptionsData, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this((i4 & 1) != 0 ? false : z, (i4 & 2) != 0 ? KeyboardCapitalization.Companion.getDefault() : i, (i4 & 4) != 0 ? true : z2, (i4 & 8) != 0 ? KeyboardType.Companion.getDefault() : i2, (i4 & 16) != 0 ? ImeAction.Companion.getDefault() : i3, (i4 & 32) != 0 ? null : platformImeOptionsData, (DefaultConstructorMarker) null);
    }

    private ImeOptions(boolean z, int i, boolean z2, int i2, int i3, PlatformImeOptionsData platformImeOptionsData) {
        this(z, i, z2, i2, i3, platformImeOptionsData, LocaleList.Companion.getDefault(), null);
    }

    /**
     * Five-value variant. After masking, it reaches the private five-argument constructor through
     * a deprecated forwarder, so platform options end up null and hint locales take the default.
     */
    public ImeOptions(boolean z, int i, boolean z2, int i2, int i3, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this((i4 & 1) != 0 ? false : z, (i4 & 2) != 0 ? KeyboardCapitalization.Companion.getDefault() : i, (i4 & 4) != 0 ? true : z2, (i4 & 8) != 0 ? KeyboardType.Companion.getDefault() : i2, (i4 & 16) != 0 ? ImeAction.Companion.getDefault() : i3, (DefaultConstructorMarker) null);
    }

    private ImeOptions(boolean z, int i, boolean z2, int i2, int i3) {
        // Mask 64 sets only the hint-locales bit. The explicit null platform options therefore
        // stays null (bit 32 is clear), and the locales take the default.
        this(z, i, z2, i2, i3, null, null, 64, null);
    }

    /**
     * Returns the one shared instance rather than building a new object.
     */
    public static final ImeOptions getDefault() {
        return Default;
    }

    public final boolean getSingleLine() {
        return this.singleLine;
    }

    public final int getCapitalization() {
        return this.capitalization;
    }

    public final boolean getAutoCorrect() {
        return this.autoCorrect;
    }

    public final int getKeyboardType() {
        return this.keyboardType;
    }

    public final int getImeAction() {
        return this.imeAction;
    }

    public final PlatformImeOptionsData getPlatformImeOptions() {
        return this.platformImeOptions;
    }

    public final LocaleList getHintLocales() {
        return this.hintLocales;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImeOptions)) {
            return false;
        }
        ImeOptions imeOptions = (ImeOptions) other;
        // The int-backed settings are compared through their own equalsValue helpers, and the two
        // object fields through Intrinsics.areEqual, which treats two nulls as equal.
        if (this.singleLine != imeOptions.singleLine || !KeyboardCapitalization.equalsValue(this.capitalization, imeOptions.capitalization) || this.autoCorrect != imeOptions.autoCorrect || !KeyboardType.equalsValue(this.keyboardType, imeOptions.keyboardType) || !ImeAction.equalsValue(this.imeAction, imeOptions.imeAction) || !Intrinsics.areEqual(this.platformImeOptions, imeOptions.platformImeOptions) || !Intrinsics.areEqual(this.hintLocales, imeOptions.hintLocales)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier fold over the same seven fields that equals compares, so options that
        // are equal also hash alike.
        int iHash = ((((((((Boolean.hashCode(this.singleLine) * 31) + KeyboardCapitalization.hash(this.capitalization)) * 31) + Boolean.hashCode(this.autoCorrect)) * 31) + KeyboardType.hash(this.keyboardType)) * 31) + ImeAction.hash(this.imeAction)) * 31;
        PlatformImeOptionsData data = this.platformImeOptions;
        // A null platform options value contributes 0 to the sum.
        return ((iHash + (data != null ? data.hashCode() : 0)) * 31) + this.hintLocales.hashCode();
    }

    public String toString() {
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + KeyboardCapitalization.describe(this.capitalization) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + KeyboardType.describe(this.keyboardType) + ", imeAction=" + ImeAction.describe(this.imeAction) + ", platformImeOptions=" + this.platformImeOptions + ", hintLocales=" + this.hintLocales + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Forwards to the static accessor, so both paths return the same Default instance.
         */
        public final ImeOptions getDefault() {
            return ImeOptions.getDefault();
        }
    }
}
