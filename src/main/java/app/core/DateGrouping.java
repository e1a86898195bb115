/*
 * Builds a year, month and day tree from a list of dates, using one Calendar in the default time
 * zone and locale. Years and months appear in the order their first date is met in the input, not
 * sorted. Each input date becomes its own Day entry, even when two dates fall on the same day.
 * Year, Month and Day are value holders whose equality and hash cover every field, including the
 * nested lists.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class DateGrouping {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * For each date, finds or creates its Year by linear search, then its Month inside that
         * year, then appends a Day. The cost grows with the number of dates times the distinct
         * years and months. An empty list gives an empty result.
         */
        public final List<Year> groupByDate(List<Date> dateList) {
            Object next;
            Intrinsics.checkNotNullParameter(dateList, "dateList");
            // One Calendar is reused for every date; setTime overwrites its state on each pass.
            Calendar instance = Calendar.getInstance();
            ArrayList<Year> yearArrayList = new ArrayList<>();
            Iterator<Date> it = dateList.iterator();
            while (it.hasNext()) {
                Date dateItem = it.next();
                instance.setTime(dateItem);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, so January gives 0 and December 11, while the day starts at 1.
                int yearInt = instance.get(1);
                int monthInt = instance.get(2);
                int dayInt = instance.get(5);
                Iterator<Year> yearIt = yearArrayList.iterator();
                Object nextYear;
                // Scans the years built so far for one with the same year number; nextYear ends as
                // null when none matches. next is reset on each pass, so the month search below
                // starts from null.
                while (true) {
                    next = null;
                    if (!yearIt.hasNext()) {
                        nextYear = null;
                        break;
                    }
                    nextYear = yearIt.next();
                    if (((Year) nextYear).getYearIndex() == yearInt) {
                        break;
                    }
                }
                Year year = (Year) nextYear;
                // First date of a new year: a fresh Year with an empty month list is appended,
                // which keeps years in first-seen order.
                if (year == null) {
                    year = new Year(yearInt, new ArrayList<>());
                    yearArrayList.add(year);
                }
                Iterator<Month> monthIterator = year.getMonthList().iterator();
                while (true) {
                    if (!monthIterator.hasNext()) {
                        break;
                    }
                    Object nextMonth = monthIterator.next();
                    if (((Month) nextMonth).getMonthIndex() == monthInt) {
                        next = nextMonth;
                        break;
                    }
                }
                // next holds the matching Month, or stays null when this year has no month with
                // that index yet, in which case a new Month is appended to the year.
                Month month = (Month) next;
                if (month == null) {
                    month = new Month(monthInt, new ArrayList<>());
                    year.getMonthList().add(month);
                }
                // Days are appended, never merged. For example, two dates at different hours of
                // one day produce one Year, one Month and two Days with the same dayNumber and
                // different Date values.
                month.getDayList().add(new Day(dayInt, dateItem));
            }
            return yearArrayList;
        }

        private Companion() {
        }
    }

    /**
     * Leaf entry pairing the day of the month with the original Date it was taken from.
     */
    public static final class Day {

        public final int dayNumber;

        public final Date date;

        public Day(int dayNumber, Date date) {
            Intrinsics.checkNotNullParameter(date, "date");
            this.dayNumber = dayNumber;
            this.date = date;
        }

        public boolean equals(Object objectValue) {
            if (this == objectValue) {
                return true;
            }
            if (!(objectValue instanceof Day)) {
                return false;
            }
            Day dayItem = (Day) objectValue;
            return this.dayNumber == dayItem.dayNumber && Intrinsics.areEqual(this.date, dayItem.date);
        }

        public int hashCode() {
            // Combines both fields with the usual multiplier of 31, so two equal Days always hash
            // alike.
            return (Integer.hashCode(this.dayNumber) * 31) + this.date.hashCode();
        }

        public String toString() {
            return "Day(dayNumber=" + this.dayNumber + ", date=" + this.date + ")";
        }

        public final Date getDate() {
            return this.date;
        }

        public final int getDayNumber() {
            return this.dayNumber;
        }
    }

    /**
     * Groups the Day entries of one zero-based month. getDayList returns the same list object that
     * groupByDate appends to.
     */
    public static final class Month {

        public final int monthIndex;

        public final List<Day> dayList;

        public Month(int monthNumber, List<Day> dayList) {
            Intrinsics.checkNotNullParameter(dayList, "dayList");
            this.monthIndex = monthNumber;
            this.dayList = dayList;
        }

        public boolean equals(Object objectValue) {
            if (this == objectValue) {
                return true;
            }
            if (!(objectValue instanceof Month)) {
                return false;
            }
            Month monthItem = (Month) objectValue;
            return this.monthIndex == monthItem.monthIndex && Intrinsics.areEqual(this.dayList, monthItem.dayList);
        }

        public int hashCode() {
            return (Integer.hashCode(this.monthIndex) * 31) + this.dayList.hashCode();
        }

        public String toString() {
            return "Month(monthIndex=" + this.monthIndex + ", dayList=" + this.dayList + ")";
        }

        public final List<Day> getDayList() {
            return this.dayList;
        }

        public final int getMonthIndex() {
            return this.monthIndex;
        }
    }

    /**
     * Top level of the tree. Two Years are equal only when their year numbers and their full
     * nested month and day lists are equal, so equals and hashCode walk the whole tree.
     */
    public static final class Year {

        public final int yearIndex;

        public final List<Month> monthList;

        public Year(int yearNumber, List<Month> monthList) {
            Intrinsics.checkNotNullParameter(monthList, "monthList");
            this.yearIndex = yearNumber;
            this.monthList = monthList;
        }

        public boolean equals(Object objectValue) {
            if (this == objectValue) {
                return true;
            }
            if (!(objectValue instanceof Year)) {
                return false;
            }
            Year yearItem = (Year) objectValue;
            return this.yearIndex == yearItem.yearIndex && Intrinsics.areEqual(this.monthList, yearItem.monthList);
        }

        public int hashCode() {
            return (Integer.hashCode(this.yearIndex) * 31) + this.monthList.hashCode();
        }

        public String toString() {
            return "Year(yearIndex=" + this.yearIndex + ", monthList=" + this.monthList + ")";
        }

        public final List<Month> getMonthList() {
            return this.monthList;
        }

        public final int getYearIndex() {
            return this.yearIndex;
        }
    }
}
