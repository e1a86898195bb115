/*
 * Singleton returning a new GsonBuilder per call, mapping field names to lower-case underscore
 * keys (createdAt becomes created_at) and Date values through ISO8601DateAdapter.
 */
package app.core;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.miririx.common.gson.adapters.ISO8601DateAdapter;

import java.util.Date;

public final class GsonFactory {

    public static final GsonFactory INSTANCE = new GsonFactory();

    private GsonFactory() {
    }

    public final GsonBuilder createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(Date.class, new ISO8601DateAdapter());
        return gsonBuilder;
    }
}
