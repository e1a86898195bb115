/*
 * Stand-in for all of the app's HTTP back ends (maps/api.md §4, §5): one in-process server on
 * 127.0.0.1, in-memory state (State), every back end under its own path prefix of baseUrl():
 *   public/       public API v2 (ContributorApi)          contributor/  contributor API (ContributorApi2)
 *   accounts/     login + sign-up pages, oauth/access_token, e-mail verifications
 *   upload/       media upload: POST s3/init, POST releases (multipart)
 *   s3/           S3 path-style objects: PUT s3/{bucket}/{key}, multipart; also served at /{S3_BUCKET}/
 *   graphql/      POST (any path below): searchTrends, creativeMediaSearch
 *   studio/       GET videos/{id} (JSON:API)              cdn/          generated placeholder images
 *   /socket.io/   Engine.IO 4 long-polling (transport=polling only) for the upload ingestion events
 */
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;

public final class StubServer {
    public static final String PUBLIC = "public/", CONTRIBUTOR = "contributor/", ACCOUNTS = "accounts/",
            UPLOAD = "upload/", S3 = "s3/", GRAPHQL = "graphql/", STUDIO = "studio/", CDN = "cdn/",
            SOCKET_PATH = "/socket.io/", S3_BUCKET = "stub-uploads",
            REDIRECT_URI = "sstkcontributor://authentication_completed";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final State state;
    private final Accounts accounts;
    private final Api api;
    private final Uploads uploads;

    private StubServer(int port) throws IOException {
        // The server listens on loopback only. Port 0 takes a free port, which is then read back
        // into the base URL.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        accounts = new Accounts(state);
        api = new Api(state);
        uploads = new Uploads(state);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return state.base;
    }

    public State state() {
        return state;
    }

    public String issueCode(String username) {
        synchronized (state) {
            return state.issueCode(username);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(SOCKET_PATH)) {
                res = uploads.socket(new Req(ex, ""));
            } else {
                String p = path.substring(1), prefix = p.contains("/") ? p.substring(0, p.indexOf('/') + 1) : p + "/";
                Req r = new Req(ex, p.length() > prefix.length() ? p.substring(prefix.length()) : "");
                // All back ends except the /socket.io/ path serve one request at a time under the
                // lock on state.
                synchronized (state) {
                    res = switch (prefix) {
                        case PUBLIC -> api.publicV2(r);
                        case CONTRIBUTOR -> r.path.contains("verifications") ? accounts.handle(r) : api.contributor(r);
                        case GRAPHQL -> api.graphql(r);
                        case STUDIO -> api.studio(r);
                        case ACCOUNTS -> accounts.handle(r);
                        case UPLOAD -> uploads.upload(r);
                        case S3 -> uploads.s3(r, r.path);
                        case CDN -> uploads.cdn(r);
                        case S3_BUCKET + "/" -> uploads.s3(r, p);
                        default -> throw new Fail(404, "no such back end: " + prefix);
                    };
                }
            }
        } catch (Fail f) {
            res = Res.json(f.status, Map.of("code", f.status == 401 ? "unauthorized" : "error_" + f.status,
                    "message", String.valueOf(f.getMessage()), "text", String.valueOf(f.getMessage())));
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.json(500, Map.of("message", String.valueOf(e)));
        }
        res.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (res.type != null) ex.getResponseHeaders().set("Content-Type", res.type);
        boolean empty = res.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, empty ? -1 : res.body.length);
        if (!empty) try (OutputStream o = ex.getResponseBody()) {
            o.write(res.body);
        }
        ex.close();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Res {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, Object o) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        static Res json(Object o) {
            return json(200, o);
        }

        static Res text(int status, String type, String s) {
            return new Res(status, type, s.getBytes(StandardCharsets.UTF_8));
        }

        static Res redirect(String location) {
            Res r = new Res(302, null, new byte[0]);
            r.headers.put("Location", location);
            return r;
        }

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, List<String>> query;
        final byte[] body;
        private JsonObject json;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = ex.getRequestBody().readAllBytes();
        }

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qa(String k) {
            return query.getOrDefault(k, List.of());
        }

        int qi(String k, int def) {
            String v = q(k);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        String header(String k) {
            return ex.getRequestHeaders().getFirst(k);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** Body as JSON object; a form body becomes an object of strings. */
        JsonObject json() {
            if (json != null) return json;
            String t = text().trim();
            if (t.startsWith("{")) return json = JsonParser.parseString(t).getAsJsonObject();
            json = new JsonObject();
            parseForm(t).forEach((k, v) -> json.addProperty(k, v.get(0)));
            return json;
        }

        String s(String k) {
            JsonElement e = json().get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        static Map<String, List<String>> parseForm(String raw) {
            Map<String, List<String>> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return map;
        }
    }
}
