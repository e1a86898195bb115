/*
 * Holds an earnings summary, a list of per-media earnings and an optional second summary named
 * referEarnings, with value-based equals, hashCode and toString over all three fields.
 */
package app.core;

import com.miririx.contributor.models.EarningsPerMedia;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DailyEarningsData {
    /**
     * Fields are public and mutable, so changing one after the object is used as a hash key
     * changes its hashCode.
     */
    public EarningsSummary earningsSummary;
    public List<EarningsPerMedia> items;
    public EarningsSummary referEarnings;

    /**
     * Throws through checkNotNullParameter when earningsSummary or items is null; referEarnings
     * may be null.
     */
    public DailyEarningsData(EarningsSummary earningsSummary, List<EarningsPerMedia> items, EarningsSummary referEarnings) {
        Intrinsics.checkNotNullParameter(earningsSummary, "earningsSummary");
        Intrinsics.checkNotNullParameter(items, "items");
        this.earningsSummary = earningsSummary;
        this.items = items;
        this.referEarnings = referEarnings;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyEarningsData)) {
            return false;
        }
        DailyEarningsData other = (DailyEarningsData) obj;
        if (!Intrinsics.areEqual(this.earningsSummary, other.earningsSummary)) {
            return false;
        }
        // List equality follows the java.util.List contract, element by element and in order.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referEarnings, other.referEarnings)) {
            return false;
        }
        return true;
    }

    public final EarningsSummary getEarningsSummary() {
        return this.earningsSummary;
    }

    public final List<EarningsPerMedia> getItems() {
        return this.items;
    }

    public final EarningsSummary getReferEarnings() {
        return this.referEarnings;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, and a null referEarnings adds 0. Example:
        // summary hash 1, items hash 2 and no referral give (1*31 + 2)*31 + 0 = 1023.
        int hashCode = ((this.earningsSummary.hashCode() * 31) + this.items.hashCode()) * 31;
        EarningsSummary referEarnings = this.referEarnings;
        return hashCode + (referEarnings == null ? 0 : referEarnings.hashCode());
    }

    @Override
    public String toString() {
        EarningsSummary earningsSummary = this.earningsSummary;
        List<EarningsPerMedia> items = this.items;
        EarningsSummary referEarnings = this.referEarnings;
        return "DailyEarningsData(earningsSummary=" + earningsSummary + ", items=" + items + ", referEarnings=" + referEarnings + ")";
    }

    /**
     * Bit 4 of mask discards the passed referEarnings and uses null, letting callers omit it; the
     * other mask bits and marker are ignored.
     */
    public DailyEarningsData(EarningsSummary earningsSummary, List items, EarningsSummary referEarnings, int mask, DefaultConstructorMarker marker) {
        this(earningsSummary, items, (mask & 4) != 0 ? null : referEarnings);
    }
}
