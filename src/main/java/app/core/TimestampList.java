/*
 * List of key/timestamp pairs whose put and trimTo return new lists instead of changing this one.
 * toJson and parse convert it to and from a JSON array of [key, timestamp] pairs. put keeps one
 * entry per key and moves that key to the end. trimTo drops the entries with the smallest
 * timestamps and reports their keys.
 */
package app.core;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.launchdarkly.sdk.json.SerializationException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class TimestampList {
    public final List<TimestampEntry> entries;

    public static class TimestampEntry {
        public final String key;
        public final long timestamp;

        public TimestampEntry(String k, long ts) {
            this.key = k;
            this.timestamp = ts;
        }
    }

    public TimestampList() {
        this(new ArrayList());
    }

    public TimestampList(List<TimestampEntry> entries) {
        // A null list becomes a new empty list; a non-null list is stored without copying, so
        // later changes to it show through.
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    /**
     * For example, from [a,1],[b,2], put("a",5) gives [b,2],[a,5].
     */
    public TimestampList put(String k, long ts) {
        List<TimestampEntry> newList = new ArrayList<>();
        for (TimestampEntry e : this.entries) {
            if (!e.key.equals(k)) {
                newList.add(e);
            }
        }
        newList.add(new TimestampEntry(k, ts));
        return new TimestampList(newList);
    }

    public TimestampList trimTo(int maxSize, List<String> removedKeys) {
        // A negative maxSize means no limit, and a list already within the limit is returned
        // unchanged.
        if (this.entries.size() <= maxSize || maxSize < 0) {
            return this;
        }
        List<TimestampEntry> sorted = this.entries;
        TimestampEntry[] entriesArray = sorted.toArray(new TimestampEntry[sorted.size()]);
        // Arrays.sort on objects is stable, so entries with equal timestamps keep their list order
        // and the earlier one is removed first.
        Arrays.sort(entriesArray, new Comparator<TimestampEntry>() {
            @Override
            public int compare(TimestampEntry e1, TimestampEntry e2) {
                return Long.compare(e1.timestamp, e2.timestamp);
            }
        });
        List<TimestampEntry> remaining = new ArrayList<>(Arrays.asList(entriesArray));
        // For example, five entries with maxSize 3 remove the two smallest timestamps, adding
        // their keys in ascending order; the result stays sorted by timestamp.
        int toRemove = remaining.size() - maxSize;
        for (int i = 0; i < toRemove; i++) {
            removedKeys.add(remaining.get(0).key);
            remaining.remove(0);
        }
        return new TimestampList(remaining);
    }

    public static TimestampList parse(String jsonData) throws SerializationException {
        List<TimestampEntry> parsed = new ArrayList<>();
        JsonReader reader = new JsonReader(new StringReader(jsonData));
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginArray();
                // An inner array that is empty or holds only a key adds no entry; extra elements
                // after the timestamp are skipped.
                if (reader.hasNext()) {
                    String key = reader.nextString();
                    if (reader.hasNext()) {
                        long ts = reader.nextLong();
                        parsed.add(new TimestampEntry(key, ts));
                    }
                }
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
            }
            reader.endArray();
            return new TimestampList(parsed);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public String toJson() {
        StringWriter sw = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(sw);
            jsonWriter.beginArray();
            for (TimestampEntry e : this.entries) {
                jsonWriter.beginArray();
                jsonWriter.value(e.key);
                jsonWriter.value(e.timestamp);
                jsonWriter.endArray();
            }
            jsonWriter.endArray();
            jsonWriter.flush();
            return sw.toString();
        } catch (IOException e) {
            // IOExceptions are rethrown unchecked as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
