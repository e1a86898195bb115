/*
 * Writes java.util.Date values to JSON. A date is written either as an epoch-millisecond number or
 * through the base class's formatted path. INSTANCE carries null for both the timestamp flag and
 * the format. withConfig returns a new serializer and leaves this one unchanged.
 */
package app.core;

import java.text.DateFormat;
import java.util.Date;

public class DateSerializer extends DateSerializerBase
{
    
    public static final DateSerializer INSTANCE;
    
    
    static {
        INSTANCE = new DateSerializer();
    }
    
    
    public DateSerializer() {
        this(null, null);
    }
    
    @Override
    public void serialize(Object value, JsonOutput g, SerializerContext provider) {
        serializeDate((Date)value, g, provider);
    }
    
    public long getTimeMillis(Date value) {
        // A null date becomes 0, which is the epoch, not JSON null.
        return value == null ? 0 : value.getTime();
    }
    
    public void serializeDate(Date value, JsonOutput g, SerializerContext provider) {
        // The base class decides on every call, so one instance can emit numbers or formatted
        // output depending on the provider.
        if(usesTimestamp(provider)) {
            g.writeLong(getTimeMillis(value));
            return;
        }
        serializeFormatted(value, g, provider);
    }
    
    @Override
    public DateSerializer withConfig(Boolean useTimestamp, DateFormat customFormat) {
        return new DateSerializer(useTimestamp, customFormat);
    }
    
    public DateSerializer(Boolean useTimestamp, DateFormat customFormat) {
        super(Date.class, useTimestamp, customFormat);
    }
}
