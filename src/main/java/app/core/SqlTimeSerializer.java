package app.core;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

import java.sql.Time;

/**
 * Writes a java.sql.Time as a JSON string.
 */
public class SqlTimeSerializer extends StdScalarSerializer {
    public SqlTimeSerializer() {
        super(Time.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        writeTime((Time) value, gen, provider);
    }

    public void writeTime(Time value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // Uses Time.toString, which gives the hh:mm:ss form.
        gen.writeString(value.toString());
    }
}
