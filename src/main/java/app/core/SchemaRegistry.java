/*
 * Keeps one Schema per message class in a process-wide singleton backed by a ConcurrentHashMap.
 * getSchema reads the map first. On a miss it asks schemaFactory to build a schema and stores it
 * through registerSchema's putIfAbsent, so all callers end up with the first schema stored for
 * that class. getSchemaFor looks up by an object's runtime class.
 */
package app.core;

import androidx.datastore.preferences.protobuf.s;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry instance = new SchemaRegistry();
    public static boolean initialized = false;

    public final SchemaFactory schemaFactory;
    public final ConcurrentMap schemas;

    private SchemaRegistry() {
        this.schemas = new ConcurrentHashMap();
        this.schemaFactory = new DefaultSchemaFactory();
    }

    public Schema registerSchema(Class messageType, Schema schema) {
        s.b(messageType, "messageType");
        s.b(schema, "schema");
        // Returns the schema already mapped to the class, or null when this call stored the given
        // one. An existing entry is never replaced.
        return (Schema) this.schemas.putIfAbsent(messageType, schema);
    }

    public Schema getSchema(Class messageType) {
        s.b(messageType, "messageType");
        Schema schema = (Schema) this.schemas.get(messageType);
        if (schema == null) {
            // Creation runs outside any lock, so concurrent misses can each build a schema, but
            // only one is kept.
            schema = this.schemaFactory.createSchema(messageType);
            // Another thread may have registered a schema first; prefer that one.
            Schema existing = this.registerSchema(messageType, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }

    public Schema getSchemaFor(Object message) {
        return this.getSchema(message.getClass());
    }

    public static SchemaRegistry getInstance() {
        return instance;
    }
}
