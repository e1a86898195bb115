/*
 * Builds the navigation action that leads from the monthly earnings screen to the daily earnings
 * screen. Callers get a ToDailyEarningsFragment from FACTORY.createToDailyEarnings. The navigation
 * component reads its action id and an arguments bundle that carries the date under the key
 * "date". Instances compare by date alone, so two actions for the same date are equal.
 */
package com.miririx.contributor.fragments.earnings.monthly;

import android.os.Bundle;

import app.core.MenuIds;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Monthly Earnings Directions
 */
public final class MonthlyEarningsDirections {
    private MonthlyEarningsDirections() {}

    /**
     * Shared factory with no state. The marker argument is never read; it only chains to the
     * private constructor.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Monthly Earnings Action Factory
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {}

        /**
         * Create an action to navigate to Daily Earnings
         * @param date the date passed to the daily earnings screen
         */
        public final NavDirections createToDailyEarnings(long date) {
            return new ToDailyEarningsFragment(date);
        }
    }

    /**
     * Action to navigate to Daily Earnings.
     * Its arguments bundle holds the date.
     */
    public static final class ToDailyEarningsFragment implements NavDirections {
        public final long date;
        public final int actionId;

        public ToDailyEarningsFragment(long date) {
            this.date = date;
            // Every instance shares this action id, which is why equals and hashCode look only at
            // date.
            this.actionId = MenuIds.to_dailyEarningsFragment;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            final var bundle = new Bundle();
            // The receiving screen finds the value by this key, so the key must stay in step with
            // that screen's argument name.
            bundle.putLong("date", date);
            return bundle;
        }

        @Override
        public boolean equals(Object o1) {
            if (this == o1) return true;
            if (!(o1 instanceof ToDailyEarningsFragment)) return false;
            ToDailyEarningsFragment that = (ToDailyEarningsFragment) o1;
            return date == that.date;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits. For example, date 5 hashes to 5, which
            // keeps the hash consistent with equals.
            return java.lang.Long.hashCode(date);
        }

        @Override
        public String toString() {
            return "ToDailyEarningsFragment(date=" + date + ")";
        }

    }

}
