/*
 * Stand-in back-end state for StubServer: users, sign-in codes and tokens, uploaded media and
 * their review, releases, the earnings ledger, collections, notifications. Public methods are the
 * seed helpers for tests and the console.
 */
package stubs.server;

import com.google.gson.*;
import java.awt.image.*;
import java.io.*;
import java.time.*;
import java.util.*;
import javax.imageio.*;

import stubs.server.StubServer.Req;

import static stubs.server.StubServer.m;

public final class State {
    public static final class User {
        public final long id, contributorId;
        public final String username;
        public String email, firstName, lastName, language = "en", signUpAction, taxFormStatus = "APPROVED", phone;
        public boolean hasTaxForms = true, dataCatalog = true, newContributor;
        /** How many of the user's next uploads the media-upload back end turns away (503) before taking one. */
        public int busyUploads;
        /** While set, the user's upload starts wait (a slow upload service). */
        public volatile boolean holdUploads;
        public JsonElement residentialAddress, paymentAddress;

        User(long id, long contributorId, String username) {
            this.id = id;
            this.contributorId = contributorId;
            this.username = username;
        }
    }

    /** One upload; status null = not submitted, then PENDING, APPROVED or REJECTED. type: image|video. */
    public static final class Media {
        public final String id, type;
        public final User user;
        public String filename, description = "", note, workflow = "INGESTED", errorCode, errorMessage, status;
        public List<String> keywords = new ArrayList<>(), categories = new ArrayList<>(),
                releases = new ArrayList<>(), reasons = new ArrayList<>();
        public boolean editorial, illustration, adult;
        /**
         * Every upload starts at 1920 by 1080. Only a decoded image replaces these sizes, so
         * videos and seeded items always report this fixed size.
         */
        public int width = 1920, height = 1080;
        public double duration;
        public Instant created = Instant.now(), submitted, reviewed;
        public byte[] data;

        Media(String id, User user, String type) {
            this.id = id;
            this.user = user;
            this.type = type;
        }
    }

    public static final class Release {
        public final String id;
        public final User user;
        public String name, type, age, gender, ethnicity, fileName, ext, review;
        public List<String> ethnicities = new ArrayList<>();
        public boolean visible = true;
        public byte[] data;
        public Instant added = Instant.now();

        Release(String id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    public record Sale(User user, String mediaId, String mediaType, LocalDate day, String earningType, int downloads, double amount) {
    }

    public static final class Collection {
        public final String id, name;
        public final User user;
        public final Map<String, Instant> items = new LinkedHashMap<>();
        public final Instant created = Instant.now();

        Collection(String id, User user, String name) {
            this.id = id;
            this.user = user;
            this.name = name;
        }
    }

    record Token(User user, long expires) {
    }

    record Notice(User user, Instant created, Map<String, Object> card) {
    }

    static final String[][] REASONS = {
            {"focus", "Focus", "The main subject is not in focus."},
            {"noise", "Noise", "Too much noise, grain or compression artifacts."},
            {"exposure", "Exposure", "The content is over- or underexposed."},
            {"keywords", "Keywords", "Keywords do not describe the content."},
            {"title", "Title", "The title does not describe the content."},
            {"trademark", "Trademark", "The content shows logos or protected designs."},
            {"release", "Release", "A recognizable person or property needs a valid release."},
            {"composition", "Composition", "Limited commercial value due to composition."}};

    public final String base;
    public int tokenTtlSeconds = 3600;
    private long seq = 100000;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> codes = new HashMap<>();
    final Map<String, Token> access = new HashMap<>();
    final Map<String, User> refresh = new HashMap<>();
    final Map<String, User> verifications = new LinkedHashMap<>();
    final Map<String, Media> media = new LinkedHashMap<>();
    final Map<String, Release> releases = new LinkedHashMap<>();
    final List<Sale> sales = new ArrayList<>();
    final Map<String, Collection> collections = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();

    State(String base) {
        this.base = base;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Finds or creates a finished account (no pending sign-up step; FORBIDDEN if the name contains "blocked"). */
    public synchronized User user(String username) {
        User u = users.get(username.toLowerCase());
        if (u != null) return u;
        u = new User(Long.parseLong(nextId()), Long.parseLong(nextId()), username);
        u.email = username.contains("@") ? username : username + "@example.com";
        String name = username.replaceAll("@.*", "");
        u.firstName = name.substring(0, 1).toUpperCase() + name.substring(1);
        u.lastName = "Tester";
        if (username.toLowerCase().contains("blocked")) u.signUpAction = "FORBIDDEN";
        users.put(username.toLowerCase(), u);
        return u;
    }

    /** A new sign-up: EMAIL_VERIFICATION until verified, then ADDRESS until an address is posted. */
    public synchronized User signUp(String username, String email) {
        boolean exists = users.containsKey(username.toLowerCase());
        User u = user(username);
        if (!exists) {
            if (email != null && !email.isBlank()) u.email = email;
            if (u.signUpAction == null) u.signUpAction = "EMAIL_VERIFICATION";
            u.newContributor = true;
            newVerification(u);
        }
        return u;
    }

    public synchronized String issueCode(String username) {
        String code = random();
        codes.put(code, user(username));
        return code;
    }

    /** A live access token for the user, as after a sign-in. */
    public synchronized String token(String username) {
        return (String) tokens(user(username)).get("access_token");
    }

    Map<String, Object> tokens(User u) {
        String a = random(), r = random();
        access.put(a, new Token(u, System.currentTimeMillis() + tokenTtlSeconds * 1000L));
        refresh.put(r, u);
        return m("access_token", a, "expires_in", tokenTtlSeconds, "token_type", "Bearer", "user_token", random(), "refresh_token", r);
    }

    public synchronized long sessions(String username) {
        User u = user(username);
        return access.values().stream().filter(t -> t.user() == u && t.expires() >= System.currentTimeMillis()).count();
    }

    /** Ends the user's sessions: its access tokens expire; with refreshToo its refresh tokens are revoked as well. */
    public synchronized long endSessions(String username, boolean refreshToo) {
        long n = sessions(username);
        User u = user(username);
        access.values().removeIf(t -> t.user() == u);
        if (refreshToo) refresh.values().removeIf(x -> x == u);
        return n;
    }

    User auth(Req r) {
        User u = auth(r.header("Authorization"));
        if (u == null) throw new StubServer.Fail(401, "missing or invalid access token");
        return u;
    }

    User auth(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Token t = access.get(header.substring(7).trim());
        return t == null || t.expires() < System.currentTimeMillis() ? null : t.user();
    }

    String newVerification(User u) {
        verifications.values().removeIf(x -> x == u);
        String code = random();
        verifications.put(code, u);
        return code;
    }

    /** The pending e-mail verification code of the user (as if read from the e-mail), or null. */
    public synchronized String verificationCode(String username) {
        User u = user(username);
        return verifications.entrySet().stream().filter(e -> e.getValue() == u).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    boolean verify(String code) {
        User u = verifications.remove(code);
        if (u == null) return false;
        if ("EMAIL_VERIFICATION".equals(u.signUpAction)) u.signUpAction = "ADDRESS";
        return true;
    }

    /** Stores an uploaded file as a new upload: FAILED below 1 KB or when an image does not decode, else INGESTED. */
    Media ingest(User u, String type, String filename, byte[] data) {
        Media md = new Media(nextId(), u, type);
        md.filename = filename;
        md.data = data;
        if (data.length < 1024) {
            md.workflow = "FAILED";
            md.errorCode = "error_small_image";
            md.errorMessage = "The file is smaller than 1 KB";
        } else if (type.equals("image")) {
            BufferedImage img = null;
            try {
                img = ImageIO.read(new ByteArrayInputStream(data));
            } catch (Exception ignored) {
            }
            if (img == null) {
                md.workflow = "FAILED";
                md.errorCode = "error_invalid_file";
                md.errorMessage = "The file is not a readable image";
            } else {
                md.width = img.getWidth();
                md.height = img.getHeight();
            }
        } else {
            // Every video gets a fixed 10-second duration. Its bytes are never read for it.
            md.duration = 10;
        }
        media.put(md.id, md);
        return md;
    }

    /** Adds an approved portfolio item (type image or video) with one category. */
    public synchronized Media addApprovedMedia(String username, String type, String description, String... keywords) {
        Media md = new Media(nextId(), user(username), type);
        md.filename = "seed-" + md.id + (type.equals("video") ? ".mp4" : ".jpg");
        md.description = description;
        md.keywords = new ArrayList<>(Arrays.asList(keywords));
        md.categories = new ArrayList<>(List.of("1"));
        md.duration = type.equals("video") ? 10 : 0;
        md.status = "APPROVED";
        md.submitted = md.reviewed = Instant.now();
        media.put(md.id, md);
        return md;
    }

    /** Adds an ingested upload that is not submitted yet (a draft of the upload manager). */
    public synchronized Media addUpload(String username, String type, String description, String... keywords) {
        Media md = new Media(nextId(), user(username), type);
        md.filename = "upload-" + md.id + (type.equals("video") ? ".mp4" : ".jpg");
        md.description = description;
        md.keywords = new ArrayList<>(Arrays.asList(keywords));
        md.duration = type.equals("video") ? 10 : 0;
        media.put(md.id, md);
        return md;
    }

    public synchronized Media media(String id) {
        return media.get(id.replaceAll("^[A-Za-z]+", ""));
    }

    public synchronized List<Media> mediaOf(String username) {
        User u = user(username);
        return media.values().stream().filter(x -> x.user == u).toList();
    }

    /** Records downloads of a media item on a day (earningType e.g. on_demand, 25_a_day, single_image_and_other). */
    public synchronized void addSale(String username, String mediaId, LocalDate day, String earningType, int downloads, double amount) {
        User u = user(username);
        Media md = media.get(mediaId);
        String type = md == null ? "image" : md.type;
        int before = sales.stream().filter(s -> s.mediaId().equals(mediaId)).mapToInt(Sale::downloads).sum();
        sales.add(new Sale(u, mediaId, type, day, earningType, downloads, amount));
        if (before < 10 && before + downloads >= 10)
            notices.add(new Notice(u, Instant.now(), m("type", "DOWNLOAD_THRESHOLD_CARD", "version", 1, "threshold", 10,
                    "downloads", before + downloads, "media", m("id", mediaId, "type", type))));
    }

    public synchronized Collection addCollection(String username, String name, String... mediaIds) {
        Collection c = new Collection(nextId(), user(username), name);
        for (String id : mediaIds) c.items.put(id, Instant.now());
        collections.put(c.id, c);
        return c;
    }

    /** type MODEL or PROPERTY; a name containing "reject" gives review REJECTED; withFile false = no release file. */
    public synchronized Release addRelease(String username, String name, String type, boolean withFile) {
        Release r = newRelease(user(username), name, type);
        if (withFile) {
            r.fileName = name + ".jpg";
            r.ext = "jpg";
            r.data = Uploads.placeholder(400, 300, name, "jpg");
        }
        return r;
    }

    public synchronized List<Release> releasesOf(String username) {
        User u = user(username);
        return releases.values().stream().filter(x -> x.user == u).toList();
    }

    Release newRelease(User u, String name, String type) {
        Release r = new Release(nextId(), u);
        r.name = name;
        r.type = type == null ? "MODEL" : type.toUpperCase();
        r.review = name.toLowerCase().contains("reject") ? "REJECTED" : "APPROVED";
        releases.put(r.id, r);
        return r;
    }

    /** status e.g. APPROVED, NEEDS_TO_FILE, PENDING_VERIFICATION, REJECTED, EXPIRED, NEW_TAX_FORM. */
    public synchronized void setPayee(String username, boolean hasForms, String taxFormStatus) {
        User u = user(username);
        u.hasTaxForms = hasForms;
        u.taxFormStatus = taxFormStatus;
    }

    /**
     * Decides the user's pending items: a description containing "reject" rejects, with the
     * catalog reasons whose id appears in the description (else "composition"); others approve.
     */
    public synchronized void reviewPending(String username) {
        review(user(username), null);
    }

    /** type: image or video, null for both. */
    void review(User u, String type) {
        List<Object> approved = new ArrayList<>(), rejected = new ArrayList<>();
        for (Media md : media.values()) {
            if (md.user != u || !"PENDING".equals(md.status) || type != null && !type.equals(md.type)) continue;
            md.reviewed = Instant.now();
            String d = md.description.toLowerCase();
            if (d.contains("reject")) {
                md.status = "REJECTED";
                md.reasons = new ArrayList<>();
                for (String[] r : REASONS) if (d.contains(r[0])) md.reasons.add(r[0]);
                if (md.reasons.isEmpty()) md.reasons.add("composition");
                rejected.add(m("id", md.id, "type", md.type, "added_time", Api.date(md.created), "reject_reasons",
                        md.reasons.stream().map(id -> m("code", id, "title", reason(id)[1], "description", reason(id)[2])).toList()));
            } else {
                md.status = "APPROVED";
                approved.add(m("id", md.id, "type", md.type, "added_time", Api.date(md.created)));
            }
        }
        if (approved.size() + rejected.size() > 0)
            notices.add(new Notice(u, Instant.now(), m("type", "BATCH_REVIEWED_CARD", "version", 1, "batch_id", nextId(),
                    "total_approved", approved.size(), "total_rejected", rejected.size(), "approved_media", approved, "rejected_media", rejected)));
    }

    static String[] reason(String id) {
        for (String[] r : REASONS) if (r[0].equals(id)) return r;
        return new String[]{id, id, id};
    }
}
