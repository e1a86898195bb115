/*
 * Writes a java.lang.Class value to JSON as one string: the name from Class.getName(), for example
 * java.util.Map$Entry for a nested type.
 */
package app.core;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

public class ClassSerializer extends com.fasterxml.jackson.databind.ser.std.StdScalarSerializer {
    public ClassSerializer() {
        super(Class.class, false);
    }

    @Override
    public void serialize(Object value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // The raw value is cast to Class and handed to writeClassName, which a subclass can
        // override to change the written text.
        this.writeClassName((Class) value, generator, provider);
    }

    public void writeClassName(Class value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeString(value.getName());
    }

}
