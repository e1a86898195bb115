/*
 * Connects to the upload socket server, joins the contributor ingestion room with the current
 * user's credentials, and turns server events into UploadListener callbacks. Constructors create
 * or accept a SocketClient and then register one message handler per event; the connection
 * listener starts the join on a background thread once the socket connects. Most callbacks are
 * posted to safeHandler, while ingested, failed and the missing-user error reach the listener on
 * the thread that raised them. The connected flag turns true on the join reply and false on
 * disconnect, and reconnectSocket reads it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.miririx.api.accounts.exceptions.OAuthException;
import com.miririx.api.mediaupload.models.JoinMessage;
import com.miririx.api.mediaupload.models.UploadIngestionMessage;
import com.miririx.common.models.User;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class UploadSocketClient {
    /**
     * Gives the nested listener code access to TAG through getTAG.
     */
    public static final Companion Companion = new Companion(null);
    public static final int MAX_RETRY_COUNT = 8;
    /**
     * Assigned in the static initializer from the class's simple name and used as the log tag by
     * every handler.
     */
    public static final String TAG;
    public final AnalyticsManager analyticsManager;
    /**
     * True only between a successful join reply and the next disconnect, not merely while the
     * transport is open.
     */
    public boolean connected;
    /**
     * May be null; every notifier checks before calling it, so events that arrive with no listener
     * are only logged.
     */
    public UploadListener onUploadListener;
    /**
     * Runs posted callbacks on the thread of its looper; the convenience constructors bind it to
     * the main looper.
     */
    public final Handler safeHandler;
    public final UserManager userManager;
    public final SocketClient webSocket;

    /**
     * Creates a client with no listener; one can be set later with setOnUploadListener.
     */
    public UploadSocketClient(UserManager userManager, AnalyticsManager analyticsManager) {
        this(userManager, analyticsManager, null);
    }

    public UploadSocketClient(UserManager userManager, AnalyticsManager analyticsManager, UploadListener uploadListener) {
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        // Set before the socket is built so the handler already exists when any event handler
        // posts to it.
        this.safeHandler = new Handler(Looper.getMainLooper());
        this.userManager = userManager;
        this.analyticsManager = analyticsManager;
        this.onUploadListener = uploadListener;
        SocketClient.Options options = new SocketClient.Options();
        // Transports are listed in order, polling first, then websocket.
        options.transports = new String[]{"polling", "websocket"};
        // createSocketListener is called before webSocket is assigned, which works because its
        // callbacks read the field through getWebSocket only when they run.
        this.webSocket = new SocketClient(ApiConfiguration.setting("socketHost", "https://upload-socket.example"), createSocketListener(), options);
        // Handlers are registered only after webSocket is assigned, since registerListeners calls
        // on on it.
        registerListeners();
    }

    /**
     * Default-argument constructor: bit 4 in i means the listener was omitted, so null is used; i
     * = 4 discards the passed listener, i = 0 keeps it.
     */
    public UploadSocketClient(UserManager userManager, AnalyticsManager analyticsManager, UploadListener uploadListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(userManager, analyticsManager, (i & 4) != 0 ? null : uploadListener);
    }

    /**
     * Variant for supplying the socket, listener and handler directly; all five arguments must be
     * non-null, and no connection listener is created here, so joining depends on how the given
     * SocketClient was set up.
     */
    public UploadSocketClient(UserManager userManager, AnalyticsManager analyticsManager, SocketClient webSocket, UploadListener onUploadListener, Handler handler) {
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(onUploadListener, "onUploadListener");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.userManager = userManager;
        this.webSocket = webSocket;
        this.onUploadListener = onUploadListener;
        this.safeHandler = handler;
        this.analyticsManager = analyticsManager;
        // Message handlers are attached to the supplied socket, as in the other constructor.
        registerListeners();
    }

    /**
     * Static accessor letting the nested listener code read analyticsManager.
     */
    public static final AnalyticsManager access$getAnalyticsManager$p(UploadSocketClient $this) {
        return $this.analyticsManager;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    /**
     * Connecting only opens the transport; the room join is started by the connection listener's
     * onConnected.
     */
    public void connectSocket() {
        this.webSocket.connect();
    }

    public void disconnectSocket() {
        this.webSocket.disconnect();
    }

    /**
     * Handles the failed event by logging and calling onFailed directly on the delivering thread,
     * without posting to safeHandler.
     */
    public final SocketClient.MessageListener createFailedListener() {
        return new SocketClient.MessageListener((Class<Object>) (Class) UploadIngestionMessage.class) {
            @Override
            public void onMessage(Object message) {
                handleMessage((UploadIngestionMessage) message);
            }

            public void handleMessage(UploadIngestionMessage message) {
                Intrinsics.checkNotNullParameter(message, "message");
                Logger.log(3, UploadSocketClient.Companion.getTAG(), "failed: " + message);
                UploadListener listener = UploadSocketClient.this.getOnUploadListener();
                if (listener != null) {
                    listener.onFailed(message);
                }
            }
        };
    }

    /**
     * Handles the ingested event the same way as failed, calling onIngested without posting to
     * safeHandler.
     */
    public final SocketClient.MessageListener createIngestedListener() {
        return new SocketClient.MessageListener((Class<Object>) (Class) UploadIngestionMessage.class) {
            @Override
            public void onMessage(Object message) {
                handleMessage((UploadIngestionMessage) message);
            }

            public void handleMessage(UploadIngestionMessage message) {
                Intrinsics.checkNotNullParameter(message, "message");
                Logger.log(3, UploadSocketClient.Companion.getTAG(), "ingested: " + message);
                UploadListener listener = UploadSocketClient.this.getOnUploadListener();
                if (listener != null) {
                    listener.onIngested(message);
                }
            }
        };
    }

    /**
     * Handles the join reply: marks the client connected at once and then posts onJoined to
     * safeHandler, so isConnected is already true before the callback runs.
     */
    public final SocketClient.MessageListener createJoinedListener() {
        return new SocketClient.MessageListener((Class<Object>) (Class) JoinMessage.class) {
            public static final void notifyJoined(UploadSocketClient client) {
                UploadListener listener = client.getOnUploadListener();
                if (listener != null) {
                    listener.onJoined();
                }
            }

            @Override
            public void onMessage(Object message) {
                handleMessage((JoinMessage) message);
            }

            public void handleMessage(JoinMessage message) {
                Intrinsics.checkNotNullParameter(message, "message");
                Logger.log(3, UploadSocketClient.Companion.getTAG(), "joined room: " + message);
                UploadSocketClient.this.setConnected(true);
                Handler handler = UploadSocketClient.this.getSafeHandler();
                UploadSocketClient client = UploadSocketClient.this;
                handler.post(() -> notifyJoined(client));
            }
        };
    }

    /**
     * Handles join:failed by wrapping the server Error in a JoinErrorException and posting it to
     * onError; the connected flag is left unchanged.
     */
    public final SocketClient.MessageListener createJoinFailedListener() {
        return new SocketClient.MessageListener((Class<Object>) (Class) com.miririx.api.mediaupload.models.Error.class) {
            public static final void notifyJoinFailed(UploadSocketClient client, com.miririx.api.mediaupload.models.Error error) {
                UploadListener listener = client.getOnUploadListener();
                if (listener != null) {
                    listener.onError(new JoinErrorException(error));
                }
            }

            @Override
            public void onMessage(Object message) {
                handleMessage((com.miririx.api.mediaupload.models.Error) message);
            }

            public void handleMessage(com.miririx.api.mediaupload.models.Error message) {
                Intrinsics.checkNotNullParameter(message, "message");
                Logger.log(3, UploadSocketClient.Companion.getTAG(), "failed to join room: " + message);
                Handler handler = UploadSocketClient.this.getSafeHandler();
                UploadSocketClient client = UploadSocketClient.this;
                handler.post(() -> notifyJoinFailed(client, message));
            }
        };
    }

    public final UploadListener getOnUploadListener() {
        return this.onUploadListener;
    }

    /**
     * Handles the created event, which reaches the listener as onUploaded on safeHandler's thread.
     */
    public final SocketClient.MessageListener createUploadedListener() {
        return new SocketClient.MessageListener((Class<Object>) (Class) UploadIngestionMessage.class) {
            public static final void notifyUploaded(UploadSocketClient client, UploadIngestionMessage message) {
                UploadListener listener = client.getOnUploadListener();
                if (listener != null) {
                    listener.onUploaded(message);
                }
            }

            @Override
            public void onMessage(Object message) {
                handleMessage((UploadIngestionMessage) message);
            }

            public void handleMessage(UploadIngestionMessage message) {
                Intrinsics.checkNotNullParameter(message, "message");
                Logger.log(3, UploadSocketClient.Companion.getTAG(), "uploaded: " + message);
                Handler handler = UploadSocketClient.this.getSafeHandler();
                UploadSocketClient client = UploadSocketClient.this;
                handler.post(() -> notifyUploaded(client, message));
            }
        };
    }

    public final Handler getSafeHandler() {
        return this.safeHandler;
    }

    public final UserManager getUserManager() {
        return this.userManager;
    }

    public final SocketClient getWebSocket() {
        return this.webSocket;
    }

    /**
     * onConnected starts the join, onError forwards socket errors through safeHandler, and
     * onDisconnected clears the connected flag without telling the listener.
     */
    public final SocketClient.ConnectionListener createSocketListener() {
        return new SocketClient.ConnectionListener() {
            // Runs on a background thread once the socket is connected and asks to join the ingestion room.
            public static final Unit joinRoom(UploadSocketClient client) {
                User user = client.getUserManager().getCurrentUser();
                // An expired token is only logged to analytics; the join below still sends it.
                if (user != null && user.isExpired()) {
                    UploadSocketClient.access$getAnalyticsManager$p(client).logEvent("Socket token expired");
                }
                if (user != null) {
                    Map map = new HashMap<>();
                    map.put("contributorId", user.userId);
                    map.put("accessToken", user.accessToken);
                    client.getWebSocket().emit("join:ContributorIngestion", map);
                } else {
                    client.getWebSocket().disconnect();
                    UploadListener listener = client.getOnUploadListener();
                    if (listener != null) {
                        listener.onError(new OAuthException());
                    }
                }
                return Unit.INSTANCE;
            }

            public static final void notifyError(UploadSocketClient client, Throwable error) {
                UploadListener listener = client.getOnUploadListener();
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only the message text is logged; the full throwable goes to the listener.
                Intrinsics.checkNotNullParameter(t, "t");
                Logger.log(3, UploadSocketClient.Companion.getTAG(), "error: " + t.getMessage());
                Handler handler = UploadSocketClient.this.getSafeHandler();
                UploadSocketClient client = UploadSocketClient.this;
                handler.post(() -> notifyError(client, t));
            }

            @Override
            public void onConnected() {
                Logger.log(3, UploadSocketClient.Companion.getTAG(), "connected");
                UploadSocketClient client = UploadSocketClient.this;
                // A new thread is started on every connect, so each reconnect makes another join
                // attempt.
                new Thread(() -> joinRoom(client)).start();
            }

            @Override
            public void onDisconnected() {
                Logger.log(3, UploadSocketClient.Companion.getTAG(), "disconnected");
                // The listener gets no callback for a disconnect; callers learn of it through
                // isConnected.
                UploadSocketClient.this.setConnected(false);
            }
        };
    }

    /**
     * Each call adds one fresh handler for each of the five events; the constructors call it once.
     */
    public final void registerListeners() {
        this.webSocket.on("join", createJoinedListener());
        this.webSocket.on("join:failed", createJoinFailedListener());
        this.webSocket.on("created", createUploadedListener());
        this.webSocket.on("ingested", createIngestedListener());
        this.webSocket.on("failed", createFailedListener());
    }

    /**
     * Same as isConnected here; both are overridable, and reconnectSocket goes through isActive.
     */
    public boolean isActive() {
        return isConnected();
    }

    public boolean isConnected() {
        return this.connected;
    }

    /**
     * Disconnects first only after a join has succeeded; a socket that is open but not yet joined
     * is not disconnected before connect is called again.
     */
    public final void reconnectSocket() {
        if (isActive()) {
            disconnectSocket();
        }
        connectSocket();
    }

    public void setConnected(boolean z) {
        this.connected = z;
    }

    /**
     * Passing null stops further callbacks, since the handlers read this field each time they
     * fire.
     */
    public final void setOnUploadListener(UploadListener uploadListener) {
        this.onUploadListener = uploadListener;
    }

    public interface UploadListener {
        void onError(Throwable t);

        void onFailed(UploadIngestionMessage message);

        void onIngested(UploadIngestionMessage message);

        void onJoined();

        void onUploaded(UploadIngestionMessage message);

        /**
         * Empty bodies for onJoined, onError and onUploaded that implementations can delegate to;
         * onFailed and onIngested have none.
         */
        abstract class DefaultImpls {
            public static void onJoined(UploadListener listener) {
            }

            public static void onError(UploadListener listener, Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
            }

            public static void onUploaded(UploadListener listener, UploadIngestionMessage message) {
                Intrinsics.checkNotNullParameter(message, "message");
            }
        }
    }

    /**
     * Holds the tag accessor; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final String getTAG() {
            return UploadSocketClient.access$getTAG$cp();
        }
    }

    static {
        // Runs once when the class loads, before any handler can log.
        String simpleName = UploadSocketClient.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        TAG = simpleName;
    }
}
