/*
 * Wraps a Socket.IO client socket. The constructor registers connect, disconnect and connect_error
 * handlers that forward to a Listener. on() registers event handlers that turn a JSONObject
 * payload into an instance of the callback's class through Gson, and emit sends a map as a single
 * JSON object. The convenience constructors build the socket from a URI and options, and the Gson
 * instance from GsonFactory.
 */
package app.core;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public class SocketClient {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public final Socket socket;
   public final Listener listener;
   public final Gson gson;

   public SocketClient(String uri, Listener listener) {
      this(uri, listener, (Options)null, 4, (DefaultConstructorMarker)null);
   }

   public static final void onConnect(SocketClient client, Object[] it) {
      client.listener.onConnect();
   }

   public static final void onDisconnect(SocketClient client, Object[] it) {
      client.listener.onDisconnect();
   }

   /**
    * No args gives a Throwable "error", a Throwable first arg is used directly, and any other
    * first arg is wrapped; for example, ["timeout"] gives "error: timeout".
    */
   public static final void onConnectError(SocketClient client, Object[] it) {
      Intrinsics.checkNotNull(it);
      Throwable error;
      if (it.length == 0) {
         error = new Throwable("error");
      } else {
         Object first = it[0];
         if (first instanceof Throwable) {
            error = (Throwable)first;
         } else {
            error = null;
         }

         if (error == null) {
            error = new Throwable("error: " + it[0]);
         }
      }

      client.listener.onError(error);
   }

   /**
    * Reads args[0] unconditionally, so args must be non-empty; non-JSONObject payloads pass
    * through as is, and a null payload or Gson result never reaches the callback.
    */
   public static final void deliverArgs(SocketClient client, EventCallback callback, Object[] args) {
      Object data = args[0];
      if (data instanceof JSONObject) {
         Gson gson = client.gson;
         JSONObject json = (JSONObject)data;
         String text;
         if (!(json instanceof JSONObject)) {
            text = json.toString();
         } else {
            // The JSON goes through the instrumentation wrappers as text and is then parsed into
            // the callback's class.
            text = JSONObjectInstrumentation.toString(json);
         }
         Class type = callback.getClazz();
         data = !(gson instanceof Gson) ? gson.fromJson(text, type) : GsonInstrumentation.fromJson(gson, text, type);
      }

      if (data == null) {
         data = null;
      }

      if (data != null) {
         callback.onData(data);
      }
   }

   public void connect() {
      this.socket.connect();
   }

   public void disconnect() {
      this.socket.disconnect();
   }

   public void emit(String event, Map args) {
      try {
         Intrinsics.checkNotNullParameter(event, "event");
         Intrinsics.checkNotNullParameter(args, "args");
         JSONObject json = new JSONObject();

         // Keys are cast to String; a JSONException from put, such as on a non-finite number, is
         // rethrown unwrapped by sneakyThrow.
         for (Map.Entry entry : (Set<Map.Entry>) args.entrySet()) {
            String key = (String)entry.getKey();
            Object object = entry.getValue();
            json.put(key, object);
         }

         this.socket.emit(event, json);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final Emitter.Listener connectCallback() {
      return args -> SocketClient.onConnect(this, args);
   }

   public final Emitter.Listener disconnectCallback() {
      return args -> SocketClient.onDisconnect(this, args);
   }

   public final Emitter.Listener connectErrorCallback() {
      return args -> SocketClient.onConnectError(this, args);
   }

   /**
    * Each call creates a new listener, so calling on() twice for one event registers two handlers,
    * and both deliver.
    */
   public final Emitter.Listener eventCallback(EventCallback callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      return args -> SocketClient.deliverArgs(this, callback, args);
   }

   public void on(String event, EventCallback callback) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.socket.on(event, this.eventCallback(callback));
   }

   public SocketClient(String uri, Listener listener, Options options, int mask, DefaultConstructorMarker marker) {
      // Bridge for Kotlin default arguments: bit 4 of mask means options was omitted and becomes
      // null.
      this(uri, listener, (mask & 4) != 0 ? null : options);
   }

   public SocketClient(String uri, Listener listener, Options options) {
      this(SocketFactory.socket(uri, options), listener, GsonFactory.INSTANCE.createGsonBuilder().create());
   }

   public SocketClient(Socket socket, Listener listener, Gson gson) {
      Intrinsics.checkNotNullParameter(socket, "socket");
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(gson, "gson");
      this.socket = socket;
      this.listener = listener;
      this.gson = gson;
      // Handlers are registered here, before any connect() call can start events.
      socket.on("connect", this.connectCallback());
      socket.on("disconnect", this.disconnectCallback());
      socket.on("connect_error", this.connectErrorCallback());
   }

   // Rethrows checked exceptions without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Options extends SocketFactory.Options {
   }

   public abstract static class EventCallback {
      /**
       * Target type Gson uses when decoding JSONObject payloads.
       */
      public final Class clazz;

      public Class getClazz() {
         return this.clazz;
      }

      public abstract void onData(Object data);

      public EventCallback(Class<Object> clazz) {
         Intrinsics.checkNotNullParameter(clazz, "clazz");
         this.clazz = clazz;
      }
   }

   /**
    * Routes every decoded payload to onMessage.
    */
   public abstract static class MessageListener extends EventCallback {
      public MessageListener(Class<Object> clazz) {
         super(clazz);
      }

      public abstract void onMessage(Object message);

      @Override
      public void onData(Object data) {
         onMessage(data);
      }
   }

   /**
    * Maps onConnect and onDisconnect to onConnected and onDisconnected; implementers still supply
    * onError.
    */
   public interface ConnectionListener extends Listener {
      void onConnected();

      void onDisconnected();

      default void onConnect() {
         onConnected();
      }

      default void onDisconnect() {
         onDisconnected();
      }
   }

   public interface Listener {
      void onConnect();

      void onDisconnect();

      void onError(Throwable throwable);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
