/*
 * Builds a month-by-month earnings list for a request's date range, reusing existing entries and
 * inserting empty entries for months with none. fillMissingEarnings indexes the input by start
 * time. It starts the range at the later of the request start and the first-earnings date and
 * walks month starts up to the end month, or the current month when no end is given. Each gap gets
 * an entry from createEmptyEarnings. Lookups use exact Date equality, so an existing entry is
 * reused only when its start time equals the month start that LocaleSettings computes.
 */
package app.core;

import com.miririx.api.publicv2.models.ContributorAggregateEarningsRequest;
import com.miririx.api.publicv2.models.ContributorEarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills gaps in earnings data by inserting zero-earning entries for months
 * where no data exists, keeping months between the eligibility start date and end date.
 */
public final class EarningsGapFiller {
    public static final EarningsGapFiller INSTANCE = new EarningsGapFiller();

    private EarningsGapFiller() {
    }

    /**
     * Entries with a null start time are dropped, and when two share a start time the later one in
     * the list wins.
     */
    public final Map indexByStartTime(List earningsList) {
        Intrinsics.checkNotNullParameter(earningsList, "earningsList");
        Map  map = new HashMap();
        for (ContributorEarnings earnings : (List<ContributorEarnings>) earningsList) {
            Date startTime = earnings.getStartTime();
            if (startTime == null) {
                continue;
            }
            map.put(startTime, earnings);
        }
        return map;
    }

    public final List fillMissingEarnings(List aggregateEarnings,
                                                 ContributorAggregateEarningsRequest request) {
        Intrinsics.checkNotNullParameter(aggregateEarnings, "aggregateEarnings");
        Intrinsics.checkNotNullParameter(request, "request");
        Date eligibleDate = request.getContributorFirstEarningsDate();
        if (eligibleDate == null) {
            // Without a first-earnings date the input list itself is returned, with no gaps
            // filled.
            return aggregateEarnings;
        }

        Map existingData = indexByStartTime(aggregateEarnings);
        List gapFilledEarnings = new ArrayList();
        // If start date is before the eligible date, default to eligible date
        long startTime;
        // A null request start counts as 0, so for any eligibility date after the epoch the
        // eligibility month is chosen. If the request starts in a later month than eligibility,
        // the range begins at the request's month instead.
        startTime = request.getStartDate() != null ? request.getStartDate().getTime() : 0;
        Date startOfRange = LocaleSettings.startOfMonth(startTime >= eligibleDate.getTime()
                        ? request.getStartDate()
                        : eligibleDate);
        // With no end date the range runs through the month of currentDate().
        Date endOfRange = request.getEndDate() == null
                ? LocaleSettings.startOfMonth(currentDate())
                : LocaleSettings.startOfMonth(request.getEndDate());

        Date cursor = startOfRange;
        // The comparison is inclusive, so the end month gets an entry too, and a start month after
        // the end month yields an empty list.
        while (cursor.getTime() <= endOfRange.getTime()) {
            ContributorEarnings earnings = (ContributorEarnings) existingData.get(cursor);
            if (earnings != null) {
                gapFilledEarnings.add(earnings);
            } else {
                Intrinsics.checkNotNull(cursor);
                gapFilledEarnings.add(createEmptyEarnings(cursor)); // Create empty entry
            }
            // Each step produces a new cursor Date from LocaleSettings.add, and the loop ends once
            // the cursor passes endOfRange.
            cursor = LocaleSettings.add(cursor, 2, 1);
        }
        return gapFilledEarnings;
    }

    public final ContributorEarnings createEmptyEarnings(Date startDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        // Create empty earnings entry for months with no earnings
        ContributorEarnings contributorEarnings = new ContributorEarnings();
        // The empty entry spans from the given start to LocaleSettings.endOfMonth of it, and every
        // other field keeps the ContributorEarnings default.
        contributorEarnings.setStartTime(startDate);
        contributorEarnings.setEndTime(LocaleSettings.endOfMonth(startDate));
        return contributorEarnings;
    }

    /**
     * Reads the system clock at call time, so an open-ended range depends on when
     * fillMissingEarnings runs.
     */
    public final Date currentDate() {
        return new Date();
    }
}
