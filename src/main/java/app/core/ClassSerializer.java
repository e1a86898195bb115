package app.core;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

public class ClassSerializer extends BaseSerializer {
    /**
     * The false flag is passed on to the base serializer as given.
     */
    public ClassSerializer() {
        super(Class.class, false);
    }

    @Override
    public void serialize(Object value, JsonGenerator generator, SerializerProvider provider) {
        this.writeClassName((Class) value, generator, provider);
    }

    /**
     * Writes the binary name, e.g. a nested class comes out as "a.B$C".
     */
    public void writeClassName(Class value, JsonGenerator generator, SerializerProvider provider) {
        generator.writeString(value.getName());
    }

}
