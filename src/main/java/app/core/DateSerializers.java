/*
 * Jackson deserializers for java.util.Date, java.sql.Date, Timestamp, Calendar and
 * GregorianCalendar. findSerializer returns one only when the class name is listed in
 * SUPPORTED_CLASS_NAMES and the class matches exactly. Each subclass of DateSerializerBase reads a
 * java.util.Date through parseDate and converts it to its own type. createContextual reads a
 * property's @JsonFormat pattern, time zone, locale and leniency, and when any of these applies it
 * asks the subclass's withFormat for a copy that carries a DateFormat and a pattern text. Without
 * a formatter, parsing falls back to Jackson's standard date handling.
 */
package app.core;
import java.io.IOException;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.util.ClassUtil;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.util.StdDateFormat;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;

import java.lang.reflect.Constructor;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class DateSerializers {
    /**
     * Fully qualified names of the five types findSerializer supports, filled in by the static
     * block.
     */
    public static final HashSet SUPPORTED_CLASS_NAMES;

    public static class CalendarSerializer extends DateSerializerBase {
        /**
         * No-arg constructor of a concrete Calendar subclass; it is null for plain Calendar, and
         * then the context builds the calendar.
         */
        public final Constructor constructor;

        public CalendarSerializer() {
            super(Calendar.class);
            this.constructor = null;
        }

        @Override
        public Calendar deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            java.util.Date date = parseDate(jsonParser, deserializationContext);
            // A null parse result, such as a JSON null, gives a null Calendar.
            if (date == null) {
                return null;
            }
            Constructor constructor = this.constructor;
            if (constructor == null) {
                return deserializationContext.constructCalendar(date);
            }
            try {
                // Builds the subclass reflectively, sets the instant, then applies the context's
                // time zone when one is set; any exception goes to the context's
                // instantiation-problem handler, whose return value becomes the result.
                Calendar calendar = (Calendar) constructor.newInstance(new Object[0]);
                calendar.setTimeInMillis(date.getTime());
                TimeZone timeZone = deserializationContext.getTimeZone();
                if (timeZone != null) {
                    calendar.setTimeZone(timeZone);
                }
                return calendar;
            } catch (Exception e) {
                return (Calendar) deserializationContext.handleInstantiationProblem(handledType(), date, e);
            }
        }

        @Override
        public CalendarSerializer withFormat(DateFormat dateFormat, String str) {
            return new CalendarSerializer(this, dateFormat, str);
        }

        public CalendarSerializer(Class<? extends Calendar> cls) {
            super(cls);
            // The false argument asks Jackson not to force access to a non-public constructor.
            this.constructor = ClassUtil.findConstructor(cls, false);
        }

        public CalendarSerializer(CalendarSerializer calendarSerializer, DateFormat dateFormat, String str) {
            super(calendarSerializer, dateFormat, str);
            // Copies keep the constructor, so formatted variants still build the same Calendar
            // subclass.
            this.constructor = calendarSerializer.constructor;
        }
    }

    public static abstract class DateSerializerBase extends StdScalarDeserializer implements ContextualDeserializer {
        /**
         * Null unless a format override supplied one; when set, it is used only for string tokens.
         */
        public final DateFormat formatter;
        /**
         * Pattern text reported in parse-error messages; it may be null or the placeholder
         * "[unknown]".
         */
        public final String pattern;

        public DateSerializerBase(Class<?> cls) {
            super(cls);
            this.formatter = null;
            this.pattern = null;
        }

        public java.util.Date parseDate(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            // Numbers and other non-string tokens, and all input when no formatter is set, go
            // through Jackson's default _parseDate.
            if (this.formatter == null || !jsonParser.hasToken(JsonToken.VALUE_STRING)) {
                return super._parseDate(jsonParser, deserializationContext);
            }
            String trim = jsonParser.getText().trim();
            // Blank or whitespace-only text yields the empty value rather than a parse error.
            if (trim.length() == 0) {
                return (java.util.Date) getEmptyValue(deserializationContext);
            }
            java.util.Date date;
            // DateFormat is not thread-safe
            synchronized (this.formatter) {
                try {
                    date = this.formatter.parse(trim);
                } catch (ParseException e) {
                    // On a parse failure the context's weird-string handler decides the outcome:
                    // it may throw, or return a substitute that is passed back as is.
                    return (java.util.Date) deserializationContext.handleWeirdStringValue(handledType(), trim, "expected format \"%s\"", this.pattern);
                }
            }
            return date;
        }

        @Override
        public JsonDeserializer createContextual(DeserializationContext deserializationContext, BeanProperty beanProperty) {
            DateFormat dateFormat;
            // Three cases, checked in order: an explicit pattern builds a fresh SimpleDateFormat;
            // otherwise a time zone adjusts the configured default format; otherwise a leniency
            // flag alone does. With none of these, or no format information at all, this same
            // instance is returned.
            JsonFormat.Value formatValue = findFormatOverrides(deserializationContext, beanProperty, handledType());
            if (formatValue != null) {
                TimeZone timeZone = formatValue.getTimeZone();
                Boolean lenient = formatValue.getLenient();
                if (formatValue.hasPattern()) {
                    String pattern = formatValue.getPattern();
                    // Example: pattern "yyyy-MM-dd" with no zone and no locale in the annotation
                    // parses in the context's locale and time zone.
                    Locale locale = formatValue.hasLocale() ? formatValue.getLocale() : deserializationContext.getLocale();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
                    if (timeZone == null) {
                        timeZone = deserializationContext.getTimeZone();
                    }
                    simpleDateFormat.setTimeZone(timeZone);
                    if (lenient != null) {
                        simpleDateFormat.setLenient(lenient.booleanValue());
                    }
                    return withFormat(simpleDateFormat, pattern);
                } else if (timeZone != null) {
                    DateFormat dateFormat2 = deserializationContext.getConfig().getDateFormat();
                    // StdDateFormat's with-methods return adjusted instances; any other DateFormat
                    // is cloned before it is changed, so the configured format object itself is
                    // left as it was.
                    if (dateFormat2.getClass() == StdDateFormat.class) {
                        Locale locale2 = formatValue.hasLocale() ? formatValue.getLocale() : deserializationContext.getLocale();
                        StdDateFormat withLocale = ((StdDateFormat) dateFormat2).withTimeZone(timeZone).withLocale(locale2);
                        dateFormat = withLocale;
                        if (lenient != null) {
                            dateFormat = withLocale.withLenient(lenient);
                        }
                    } else {
                        DateFormat dateFormat3 = (DateFormat) dateFormat2.clone();
                        dateFormat = dateFormat3;
                        dateFormat.setTimeZone(timeZone);
                        if (lenient != null) {
                            dateFormat3.setLenient(lenient.booleanValue());
                        }
                    }
                    // Keeps this deserializer's existing pattern, which may be null.
                    return withFormat(dateFormat, this.pattern);
                } else if (lenient != null) {
                    dateFormat = deserializationContext.getConfig().getDateFormat();
                    String str = this.pattern;
                    if (dateFormat.getClass() == StdDateFormat.class) {
                        StdDateFormat withLenient = ((StdDateFormat) dateFormat).withLenient(lenient);
                        // The pattern becomes the derived StdDateFormat's own pattern text, so
                        // error messages can show it.
                        str = withLenient.toPattern();
                        dateFormat = withLenient;
                    } else {
                        DateFormat dateFormat4 = (DateFormat) dateFormat.clone();
                        dateFormat4.setLenient(lenient);
                        dateFormat = dateFormat4;
                        if (dateFormat4 instanceof SimpleDateFormat) {
                            ((SimpleDateFormat) dateFormat4).toPattern();
                        }
                    }
                    // Falls back to a placeholder, so the lenient-only path always passes a
                    // non-null pattern.
                    if (str == null) {
                        str = "[unknown]";
                    }
                    return withFormat(dateFormat, str);
                }
            }
            return this;
        }

        /**
         * Each subclass returns a new instance of its own type with the given format, so the
         * unformatted instances stay as they are.
         */
        public abstract DateSerializerBase withFormat(DateFormat dateFormat, String str);

        public DateSerializerBase(DateSerializerBase dateSerializerBase, DateFormat dateFormat, String str) {
            // Only the value class is taken from the source; formatter and pattern come from the
            // arguments.
            super(dateSerializerBase._valueClass);
            this.formatter = dateFormat;
            this.pattern = str;
        }
    }

    static {
        HashSet hashSet = new HashSet();
        SUPPORTED_CLASS_NAMES = hashSet;
        for (Class<?> cls : new Class[]{Calendar.class, GregorianCalendar.class, Date.class, java.util.Date.class, Timestamp.class}) {
            hashSet.add(cls.getName());
        }
    }

    public static JsonDeserializer findSerializer(Class cls, String str) {
        // Example: cls Timestamp with name "java.sql.Timestamp" gets a new TimestampSerializer; a
        // listed name with a different or unlisted class falls through to null.
        if (SUPPORTED_CLASS_NAMES.contains(str)) {
            if (cls == Calendar.class) {
                return new CalendarSerializer();
            }
            if (cls == java.util.Date.class) {
                // java.util.Date shares one unformatted instance, while each other type gets a new
                // deserializer per call.
                return UtilDateSerializer.INSTANCE;
            }
            if (cls == Date.class) {
                return new SqlDateSerializer();
            }
            if (cls == Timestamp.class) {
                return new TimestampSerializer();
            }
            if (cls == GregorianCalendar.class) {
                return new CalendarSerializer(GregorianCalendar.class);
            }
        }
        return null;
    }

    public static class SqlDateSerializer extends DateSerializerBase {
        public SqlDateSerializer() {
            super(Date.class);
        }

        @Override
        public Date deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            java.util.Date date = parseDate(jsonParser, deserializationContext);
            if (date == null) {
                return null;
            }
            // Keeps the instant's milliseconds and changes only the wrapper type.
            return new Date(date.getTime());
        }

        @Override
        public SqlDateSerializer withFormat(DateFormat dateFormat, String str) {
            return new SqlDateSerializer(this, dateFormat, str);
        }

        public SqlDateSerializer(SqlDateSerializer sqlDateSerializer, DateFormat dateFormat, String str) {
            super(sqlDateSerializer, dateFormat, str);
        }
    }

    public static class TimestampSerializer extends DateSerializerBase {
        public TimestampSerializer() {
            super(Timestamp.class);
        }

        @Override
        public Timestamp deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            java.util.Date date = parseDate(jsonParser, deserializationContext);
            if (date == null) {
                return null;
            }
            return new Timestamp(date.getTime());
        }

        @Override
        public TimestampSerializer withFormat(DateFormat dateFormat, String str) {
            return new TimestampSerializer(this, dateFormat, str);
        }

        public TimestampSerializer(TimestampSerializer timestampSerializer, DateFormat dateFormat, String str) {
            super(timestampSerializer, dateFormat, str);
        }
    }

    public static class UtilDateSerializer extends DateSerializerBase {
        /**
         * Shared unformatted instance that findSerializer returns for java.util.Date.
         */
        public static final UtilDateSerializer INSTANCE = new UtilDateSerializer();

        public UtilDateSerializer() {
            super(java.util.Date.class);
        }

        @Override
        public java.util.Date deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            // Returns the parsed date unchanged, including null.
            return parseDate(jsonParser, deserializationContext);
        }

        @Override
        public UtilDateSerializer withFormat(DateFormat dateFormat, String str) {
            return new UtilDateSerializer(this, dateFormat, str);
        }

        public UtilDateSerializer(UtilDateSerializer utilDateSerializer, DateFormat dateFormat, String str) {
            super(utilDateSerializer, dateFormat, str);
        }
    }
}
