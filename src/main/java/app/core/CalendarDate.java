package app.core;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Immutable holder of an optional time in milliseconds and an optional time zone that can be
 * turned into a {@link Calendar}.
 */
public class CalendarDate {
    /**
     * Holds neither time nor zone; its calendar shows the current time in the default zone.
     */
    public static final CalendarDate EMPTY = new CalendarDate(null, null);

    public final Long utcMillis;

    public final TimeZone timeZone;

    private CalendarDate(Long utcMillis, TimeZone timeZone) {
        this.utcMillis = utcMillis;
        this.timeZone = timeZone;
    }

    public static CalendarDate empty() {
        return EMPTY;
    }

    /**
     * Converts this {@link CalendarDate} object to a {@link Calendar} in this object's time zone,
     * or the default one if none is set.
     * <p>
     * If a time is held, the returned {@link Calendar} is set to it; otherwise it holds the current time.
     *
     * @return a new {@link Calendar} object
     */
    public Calendar toCalendar() {
        return toCalendar(timeZone);
    }

    /**
     * The argument overrides the stored zone. A null argument means the default zone, even if this
     * object holds one. Each call returns a new Calendar.
     */
    public Calendar toCalendar(TimeZone timeZone) {
        Calendar calendar = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);

        if (utcMillis != null) {
            calendar.setTimeInMillis(utcMillis);
        }

        return calendar;
    }
}
