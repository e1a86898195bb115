/*
 * Stand-in for the media-upload back end (upload/), S3 (s3/ or /stub-uploads/), the upload
 * ingestion socket (Engine.IO 4 / socket.io 5 over HTTP long-polling at /socket.io/; no
 * websocket transport) and the image CDN (cdn/, generated placeholders): maps/api.md §4.5, §4.7.
 */
package stubs.server;

import com.google.gson.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.*;
import java.io.*;
import java.math.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.*;
import stubs.server.State.*;
import stubs.server.StubServer.*;

import static stubs.server.StubServer.GSON;
import static stubs.server.StubServer.m;

final class Uploads {
    static final int PING_MS = 10000;
    private final State state;
    private final Map<String, Object[]> sessions = new HashMap<>(); // keyPrefix -> {user, type}
    private final Map<String, TreeMap<Integer, byte[]>> multiparts = new HashMap<>();
    private final Map<String, Sock> socks = new ConcurrentHashMap<>();
    private final Map<User, List<Object[]>> backlog = new HashMap<>();

    static final class Sock {
        final String sid = State.random();
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile String nsp = "";
        volatile User user;
    }

    Uploads(State state) {
        this.state = state;
    }

    // ---------------------------------------------------------------- media-upload API

    Res upload(Req r) {
        if (r.path.endsWith("init") && r.method.equals("POST")) {
            User u = state.auth(r);
            while (u.holdUploads) try {
                state.wait(20);
            } catch (InterruptedException e) {
                throw new Fail(503, "the upload service stopped");
            }
            if (u.busyUploads > 0) {
                u.busyUploads--;
                throw new Fail(503, "the upload service is busy");
            }
            String uploadType = r.s("uploadType") == null ? "photo" : r.s("uploadType");
            String prefix = u.contributorId + "/" + uploadType + "/" + State.random();
            sessions.put(prefix, new Object[]{u, Api.type(uploadType)});
            return Res.json(m("awsClientConfig", m("accessKeyId", "STUBACCESSKEY", "secretAccessKey", "stub-secret", "sessionToken", State.random()),
                    "bucket", StubServer.S3_BUCKET, "keyPrefix", prefix, "metadata", m("uploadType", uploadType,
                            "contributorId", String.valueOf(u.contributorId), "header-user-agent", String.valueOf(r.header("User-Agent")))));
        }
        if (r.path.equals("releases") && r.method.equals("POST")) {
            User u = state.auth(r);
            Map<String, Object[]> parts = multipart(r);
            Object[] file = parts.get("file");
            if (file == null || ((byte[]) file[1]).length == 0) throw new Fail(400, "a release needs a file part");
            Release rel = state.newRelease(u, value(parts, "release_name", "Release"), value(parts, "release_type", "MODEL"));
            rel.age = value(parts, "age", null);
            rel.gender = value(parts, "gender", null);
            rel.ethnicity = value(parts, "ethnicity", null) == null ? null : value(parts, "ethnicity", null).toLowerCase(Locale.ROOT);
            if (rel.ethnicity != null) rel.ethnicities.add(rel.ethnicity);
            rel.fileName = file[0] == null ? "release.jpg" : (String) file[0];
            rel.ext = rel.fileName.contains(".") ? rel.fileName.substring(rel.fileName.lastIndexOf('.') + 1).toLowerCase() : "jpg";
            rel.data = (byte[]) file[1];
            return Res.json(m("upload_id", rel.id, "message", "Release created"));
        }
        throw new Fail(404, "no upload endpoint " + r.path);
    }

    static String value(Map<String, Object[]> parts, String k, String def) {
        Object[] p = parts.get(k);
        return p == null ? def : new String((byte[]) p[1], StandardCharsets.UTF_8).trim();
    }

    /** name -> {filename or null, content}. */
    static Map<String, Object[]> multipart(Req r) {
        String ct = String.valueOf(r.header("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) throw new Fail(400, "not multipart");
        byte[] b = r.body, delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Object[]> parts = new HashMap<>();
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int next = indexOf(b, delim, start), head = indexOf(b, "\r\n\r\n".getBytes(), start);
            if (next < 0 || head < 0) break;
            String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null, Arrays.copyOfRange(b, head + 4, next - 2)});
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] b, byte[] x, int from) {
        outer:
        for (int i = from; i <= b.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (b[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- S3

    Res s3(Req r, String path) {
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash), key = slash < 0 ? "" : path.substring(slash + 1), id = r.q("uploadId");
        if (r.method.equals("POST") && r.query.containsKey("uploads")) {
            session(key);
            id = State.random();
            multiparts.put(id, new TreeMap<>());
            return xml("<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        }
        if (id != null) {
            TreeMap<Integer, byte[]> parts = multiparts.get(id);
            if (parts == null) throw new Fail(404, "NoSuchUpload");
            if (r.method.equals("PUT")) {
                byte[] data = decode(r);
                parts.put(r.qi("partNumber", 1), data);
                return xml("").header("ETag", etag(data));
            }
            // With an uploadId, any method other than PUT or DELETE, GET included, completes the
            // upload here, whereas S3 completes only on POST.
            multiparts.remove(id);
            if (r.method.equals("DELETE")) return new Res(204, null, new byte[0]);
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            parts.values().forEach(all::writeBytes);
            // Parts are joined in part-number order, whatever the request body lists, and the ETag
            // is the MD5 of the whole object; S3 builds a multipart ETag from the part MD5s with a
            // -N suffix.
            String tag = store(key, all.toByteArray());
            return xml("<CompleteMultipartUploadResult><Location>" + state.base + StubServer.S3 + bucket + "/" + esc(key) + "</Location><Bucket>"
                    + bucket + "</Bucket><Key>" + esc(key) + "</Key><ETag>" + tag + "</ETag></CompleteMultipartUploadResult>");
        }
        // No SigV4 signature is checked, unlike S3, which rejects unsigned or wrongly signed
        // requests; only the init session for the key's prefix gates the write.
        if (r.method.equals("PUT")) return xml("").header("ETag", store(key, decode(r)));
        throw new Fail(405, "only uploads are served");
    }

    private Object[] session(String key) {
        Object[] s = sessions.get(key.contains("/") ? key.substring(0, key.lastIndexOf('/')) : "");
        if (s == null) throw new Fail(403, "AccessDenied: no upload session for key " + key);
        return s;
    }

    private String store(String key, byte[] data) {
        Object[] s = session(key);
        User u = (User) s[0];
        Media md = state.ingest(u, (String) s[1], key.substring(key.lastIndexOf('/') + 1), data);
        push(u, "created", ingestion(md, "UPLOADED"));
        push(u, md.workflow.equals("FAILED") ? "failed" : "ingested", ingestion(md, md.workflow));
        return etag(data);
    }

    static Map<String, Object> ingestion(Media md, String status) {
        return m("media", m("id", md.id, "contributorId", md.user.contributorId, "mediaType", md.type.equals("video") ? "VIDEO" : "PHOTO",
                "originalFilename", md.filename, "workflowStatus", status,
                "errorDetails", md.errorCode == null ? null : m("message", md.errorMessage, "errorCode", md.errorCode)));
    }

    static byte[] decode(Req r) {
        String sha = String.valueOf(r.header("x-amz-content-sha256")), enc = String.valueOf(r.header("Content-Encoding"));
        if (!sha.startsWith("STREAMING-") && !enc.contains("aws-chunked")) return r.body;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = r.body, crlf = {'\r', '\n'};
        int p = 0;
        while (p < b.length) {
            int eol = indexOf(b, crlf, p);
            // The chunk signature after the semicolon is dropped unchecked, where S3 verifies each
            // aws-chunked chunk signature.
            int n = Integer.parseInt(new String(b, p, eol - p, StandardCharsets.ISO_8859_1).split(";")[0].trim(), 16);
            if (n == 0) break;
            out.write(b, eol + 2, n);
            p = eol + 2 + n + 2;
        }
        return out.toByteArray();
    }

    static String etag(byte[] data) {
        try {
            return "\"" + String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data))) + "\"";
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    static Res xml(String body) {
        return Res.text(200, "application/xml", body);
    }

    // ---------------------------------------------------------------- upload socket (polling)

    Res socket(Req r) {
        if (!"polling".equals(r.q("transport"))) return Res.json(400, m("code", 0, "message", "Transport unknown"));
        String sid = r.q("sid");
        if (sid == null) {
            Sock s = new Sock();
            socks.put(s.sid, s);
            return Res.text(200, "text/plain; charset=UTF-8", "0" + GSON.toJson(m("sid", s.sid, "upgrades", List.of(),
                    "pingInterval", PING_MS, "pingTimeout", 20000, "maxPayload", 1000000)));
        }
        Sock s = socks.get(sid);
        if (s == null) return Res.json(400, m("code", 1, "message", "Session ID unknown"));
        if (r.method.equals("POST")) {
            for (String p : r.text().split("\u001e")) packet(s, p);
            return Res.text(200, "text/plain; charset=UTF-8", "ok");
        }
        List<String> out = new ArrayList<>();
        try {
            // No ping timeout is enforced: a Sock stays in socks until the client sends a close
            // packet, whereas an Engine.IO server drops a session whose pong is late past
            // pingInterval plus pingTimeout.
            String first = s.out.poll(PING_MS, TimeUnit.MILLISECONDS);
            out.add(first == null ? "2" : first);
        } catch (InterruptedException e) {
            out.add("1");
        }
        s.out.drainTo(out);
        return Res.text(200, "text/plain; charset=UTF-8", String.join("\u001e", out));
    }

    private void packet(Sock s, String p) {
        if (p.equals("1")) {
            socks.remove(s.sid);
            s.out.add("6");
        } else if (p.equals("2")) {
            s.out.add("3");
        } else if (p.startsWith("4") && p.length() > 1) {
            char type = p.charAt(1);
            String rest = p.substring(2), nsp = "";
            if (rest.startsWith("/")) {
                int c = rest.indexOf(',');
                nsp = c < 0 ? rest + "," : rest.substring(0, c + 1);
                rest = c < 0 ? "" : rest.substring(c + 1);
            }
            rest = rest.replaceFirst("^\\d+", "");
            if (type == '0') {
                s.nsp = nsp;
                s.out.add("40" + nsp + GSON.toJson(m("sid", State.random())));
            } else if (type == '1') {
                s.user = null;
            } else if (type == '2') {
                JsonArray a = JsonParser.parseString(rest).getAsJsonArray();
                if (!a.get(0).getAsString().equals("join:ContributorIngestion")) return;
                JsonObject d = a.size() > 1 && a.get(1).isJsonObject() ? a.get(1).getAsJsonObject() : new JsonObject();
                synchronized (state) {
                    User u = d.has("accessToken") ? state.auth("Bearer " + d.get("accessToken").getAsString()) : null;
                    if (u == null || !d.has("contributorId") || !d.get("contributorId").getAsString().equals(String.valueOf(u.contributorId))) {
                        emit(s, "join:failed", m("message", "invalid access token or contributor", "errorCode", "UNAUTHORIZED"));
                        return;
                    }
                    s.user = u;
                    emit(s, "join", m("room", "contributor:" + u.contributorId));
                    for (Object[] e : backlog.getOrDefault(u, List.of())) emit(s, (String) e[0], e[1]);
                    backlog.remove(u);
                }
            }
        }
    }

    private void emit(Sock s, String event, Object data) {
        s.out.add("42" + s.nsp + GSON.toJson(List.of(event, data)));
    }

    /** Sends an event to the user's joined sockets, or keeps it until one joins. */
    private void push(User u, String event, Object data) {
        List<Sock> joined = socks.values().stream().filter(s -> s.user == u).toList();
        if (joined.isEmpty()) backlog.computeIfAbsent(u, x -> new ArrayList<>()).add(new Object[]{event, data});
        joined.forEach(s -> emit(s, event, data));
    }

    // ---------------------------------------------------------------- CDN

    /** Originals and video files as uploaded; every other size is a generated placeholder. */
    Res cdn(Req r) {
        String[] s = r.path.split("/");
        String name = s[s.length - 1];
        if (s[0].equals("forms")) return new Res(200, "application/pdf", ("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
        if (s.length == 3 && (name.startsWith("original") || name.endsWith(".mp4"))) {
            Media md = s[0].equals("media") ? state.media(s[1]) : null;
            Release rel = s[0].equals("releases") ? state.releases.get(s[1]) : null;
            byte[] data = md != null ? md.data : rel != null ? rel.data : null;
            if (data == null) throw new Fail(404, "no file " + r.path);
            return new Res(200, name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", data);
        }
        int w = switch (name.replaceAll("\\..*", "")) {
            case "small_thumb" -> 100;
            case "large_thumb" -> 150;
            case "preview" -> 450;
            case "thumb480" -> 480;
            case "medium" -> 800;
            case "preview_1000", "huge" -> 1000;
            default -> 260;
        };
        boolean png = name.endsWith(".png");
        return new Res(200, png ? "image/png" : "image/jpeg", placeholder(w, w * 3 / 4, r.path, png ? "png" : "jpg"));
    }

    /** A generated image: a colour taken from the label, with a lighter diagonal band. */
    static byte[] placeholder(int w, int h, String label, String fmt) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((label.hashCode() & 0xffff) / 65536f, 0.45f, 0.8f);
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.brighter());
        g.fillPolygon(new int[]{0, w / 3, w, w - w / 3}, new int[]{h, h, 0, 0}, 4);
        g.dispose();
        return write(img, fmt);
    }

    static byte[] write(BufferedImage img, String fmt) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, fmt.equals("png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }
}
