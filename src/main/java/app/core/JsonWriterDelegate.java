/*
 * Implements the JsonOutput operations by forwarding each one to a Gson JsonWriter, so nesting
 * checks, escaping and formatting follow that writer, and any IOException it throws passes through
 * unchanged. Calls must keep JsonWriter's order, for example writeName only inside an object and
 * just before its value.
 */
package app.core;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class JsonWriterDelegate extends JsonOutput {

  public final JsonWriter writer;

  public JsonWriterDelegate(JsonWriter writer) {
    this.writer = writer;
  }

  @Override
  public void beginArray() throws IOException {
    this.writer.beginArray();
  }

  @Override
  public void beginObject() throws IOException {
    this.writer.beginObject();
  }

  @Override
  public void endArray() throws IOException {
    this.writer.endArray();
  }

  @Override
  public void endObject() throws IOException {
    this.writer.endObject();
  }

  @Override
  public void writeBoolean(boolean bool) throws IOException {
    this.writer.value(bool);
  }

  @Override
  public void writeDouble(double d) throws IOException {
    this.writer.value(d);
  }

  @Override
  public void writeJsonValue(String json) throws IOException {
    this.writer.jsonValue(json);
  }

  @Override
  public void writeLong(long l) throws IOException {
    this.writer.value(l);
  }

  @Override
  public void writeName(String name) throws IOException {
    this.writer.name(name);
  }

  @Override
  public void writeString(String str) throws IOException {
    this.writer.value(str);
  }

  @Override
  public void writeNull() throws IOException {
    this.writer.nullValue();
  }
}
