/*
 * Stand-in for the public API v2 (public/), the contributor API (contributor/), GraphQL
 * (graphql/) and the studio video call (studio/): maps/api.md §4.1, §4.2, §4.4, §4.6.
 */
package stubs.server;

import com.google.gson.*;
import java.time.*;
import java.time.temporal.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import stubs.server.State.*;
import stubs.server.StubServer.*;

import static stubs.server.StubServer.m;

/**
 * Serves the public v2, contributor, GraphQL and studio endpoints from the shared in-memory State,
 * and builds every answer as nested maps through StubServer.m. Each entry method (publicV2,
 * contributor, graphql, studio) matches r.path against fixed strings or patterns in order and
 * hands off to a helper. It answers any unmatched path with a Fail of 404. Lookups through own and
 * release also answer 404 when the record belongs to another user. Some handlers change the shared
 * Media, Release and User objects in place, so one handler's writes show up in later answers from
 * the others.
 */
final class Api {
    static final String[] CATEGORIES = {"Abstract", "Animals/Wildlife", "Arts", "Backgrounds/Textures", "Beauty/Fashion",
            "Buildings/Landmarks", "Business/Finance", "Education", "Food and Drink", "Healthcare/Medical", "Holidays",
            "Industrial", "Interiors", "Miscellaneous", "Nature", "Objects", "Parks/Outdoor", "People", "Religion",
            "Science", "Signs/Symbols", "Sports/Recreation", "Technology", "Transportation", "Vintage"};
    static final List<String> WORDS = List.of("nature", "landscape", "mountain", "sunset", "beach", "city", "people",
            "business", "food", "travel", "animal", "flower", "water", "sky", "technology", "background", "portrait", "family");
    private final State state;

    Api(State state) {
        this.state = state;
    }

    static String date(Instant i) {
        return i == null ? null : i.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static String date(LocalDate d) {
        return d == null ? null : d + "T00:00:00Z";
    }

    static LocalDate day(String s) {
        return s == null || s.length() < 10 ? null : LocalDate.parse(s.substring(0, 10));
    }

    static String type(String s) {
        return s == null ? null : s.toLowerCase().startsWith("vid") ? "video" : "image";
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static boolean flag(JsonObject o, String k) {
        return "true".equalsIgnoreCase(str(o, k));
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonObject() ? x.getAsJsonObject().get("id").getAsString() : x.getAsString());
        return out;
    }

    static <T> Map<String, Object> page(List<T> all, Req r, int perPage) {
        int per = r.qi("per_page", perPage), p = r.qi("page", 1), from = (p - 1) * per;
        return m("data", from >= all.size() || from < 0 ? List.of() : all.subList(from, Math.min(all.size(), from + per)),
                "page", p, "per_page", per, "total_count", all.size());
    }

    static <T, K extends Comparable<K>> Comparator<T> order(Req r, String key, Function<T, K> f) {
        String o = String.valueOf(r.q(key)).toLowerCase();
        return o.startsWith("asc") || o.equals("oldest") ? Comparator.comparing(f) : Comparator.comparing(f).reversed();
    }

    Media own(User u, String id) {
        Media md = state.media(String.valueOf(id));
        if (md == null || md.user != u) throw new Fail(404, "no media " + id);
        return md;
    }

    Release release(User u, String id) {
        Release rel = state.releases.get(id);
        if (rel == null || rel.user != u) throw new Fail(404, "no release " + id);
        return rel;
    }

    String url(Media md, String size) {
        return state.base + StubServer.CDN + "media/" + md.id + "/" + size + (size.contains(".") ? "" : ".jpg");
    }

    Map<String, Object> size(Media md, int w, String size) {
        return m("width", w, "height", w * md.height / md.width, "url", url(md, size));
    }

    static List<Object> categories(List<String> ids) {
        return ids.stream().map(id -> (Object) m("id", id, "name", id.matches("\\d+") && Integer.parseInt(id) <= CATEGORIES.length
                ? CATEGORIES[Integer.parseInt(id) - 1] : id)).toList();
    }

    // ---------------------------------------------------------------- public API v2

    Res publicV2(Req r) {
        String p = r.path;
        String[] s = p.split("/");
        if (p.equals("v2/images/search/suggestions")) return suggestions(r);
        User u = state.auth(r);
        // is_premier is always false here, whatever the account; the live service reports the
        // account's actual status.
        if (p.equals("v2/user"))
            return Res.json(m("id", u.id, "contributor_id", u.contributorId, "customer_id", u.id, "username", u.username,
                    "full_name", u.firstName + " " + u.lastName, "first_name", u.firstName, "last_name", u.lastName,
                    "language", u.language, "email", u.email, "is_premier", false));
        if (p.matches("v2/contributor/(images|videos)")) {
            String t = type(s[2]);
            return Res.json(page(mine(u, "APPROVED").stream().filter(md -> md.type.equals(t)).sorted(Comparator.comparing((Media md) -> md.reviewed).reversed())
                    .map(md -> (Object) (t.equals("video") ? videoJson(md) : imageJson(md))).toList(), r, 20));
        }
        if (p.equals("v2/contributor/earnings/aggregate")) return aggregate(u, r);
        if (p.equals("v2/contributor/earnings/summary")) return summary(u);
        if (p.matches("v2/contributor/(images|videos)/[^/]+/earnings")) return mediaEarnings(u, s[3]);
        if (p.equals("v2/contributor/payee-info")) return Res.json(m("has_forms", u.hasTaxForms, "tax_form_status", u.taxFormStatus));
        if (p.matches("v2/contributors/[^/]+/collections")) return collections(s[2]);
        if (p.matches("v2/contributors/[^/]+/collections/[^/]+/items")) return collectionItems(s[4], r);
        // Every permission except contributor_fund is fixed at true, and all opt-out timestamps
        // are fixed at 0, so an opt-out can never be seen through this endpoint.
        if (p.equals("v2/contributor/permissions"))
            return Res.json(m("shutterstock_photo", true, "shutterstock_video", true, "contributor_fund", u.dataCatalog,
                    "photo_opt_out_ts", 0, "video_opt_out_ts", 0, "contributor_fund_opt_out_ts", 0));
        if (p.matches("v2/(images|videos)/categories")) {
            List<String> ids = new ArrayList<>();
            for (int i = 1; i <= CATEGORIES.length; i++) ids.add(String.valueOf(i));
            return Res.json(page(categories(ids), r, 100));
        }
        if (p.matches("v2/contributor/(images|videos)/uploads/[^/]+")) return Res.json(uploadJson(own(u, s[4])));
        if (p.matches("v2/contributor/images/uploads/[^/]+/metadata/suggestions")) return metadataSuggestions(own(u, s[4]), r);
        if (p.matches("v2/contributor/(images|videos)/(uploads/)?[^/]+/files/[^/]+\\.jpg"))
            return Res.json(m("url", url(own(u, s[s.length - 3]), s[s.length - 1])));
        if (p.matches("v2/contributor/releases/[^/]+/files/[^/]+\\.jpg"))
            return Res.json(m("url", state.base + StubServer.CDN + "releases/" + release(u, s[3]).id + "/" + s[5]));
        if (p.matches("v2/contributor/(images|videos)/submit")) return submit(u, type(s[2]), r);
        if (p.equals("v2/contributor/media/resubmit")) {
            Media md = own(u, r.s("media_id"));
            if (!"REJECTED".equals(md.status)) throw new Fail(409, "only rejected media can be resubmitted");
            md.status = "PENDING";
            md.reasons = new ArrayList<>();
            md.submitted = Instant.now();
            return Res.json(m());
        }
        if (p.matches("v2/(contributor/)?notifications")) {
            List<Object> all = new ArrayList<>();
            for (State.Notice n : state.notices) if (n.user() == u) all.add(0, m("created", date(n.created()), "message", n.card()));
            return Res.json(page(all, r, 20));
        }
        throw new Fail(404, "no public endpoint " + p);
    }

    List<Media> mine(User u, String status) {
        return state.media.values().stream().filter(md -> md.user == u && (status == null || status.equals(md.status))).toList();
    }

    Res suggestions(Req r) {
        String q = String.valueOf(r.q("query")).trim().toLowerCase();
        state.searches.merge(q, 1, Integer::sum);
        Map<String, Integer> freq = new HashMap<>();
        WORDS.forEach(w -> freq.put(w, 0));
        state.media.values().forEach(md -> md.keywords.forEach(k -> freq.merge(k.toLowerCase(), 1, Integer::sum)));
        return Res.json(page(top(freq, k -> k.startsWith(q) && !k.equals(q), r.qi("limit", 10)), r, r.qi("limit", 10)));
    }

    static List<String> top(Map<String, Integer> score, java.util.function.Predicate<String> keep, int limit) {
        return score.keySet().stream().filter(keep).sorted(Comparator.comparing((String k) -> -score.get(k)).thenComparing(k -> k)).limit(limit).toList();
    }

    /** Keywords that co-occur with the upload's keywords on other media, then unused words of its title. */
    Res metadataSuggestions(Media md, Req r) {
        Set<String> own = md.keywords.stream().map(String::toLowerCase).collect(Collectors.toSet());
        Map<String, Integer> score = new HashMap<>();
        for (Media o : state.media.values())
            if (o != md && o.keywords.stream().anyMatch(k -> own.contains(k.toLowerCase())))
                o.keywords.forEach(k -> score.merge(k.toLowerCase(), 2, Integer::sum));
        for (String w : (md.description + " " + md.filename).toLowerCase().split("[^\\p{L}]+")) if (w.length() > 4) score.merge(w, 1, Integer::sum);
        return Res.json(m("keywords", top(score, k -> !own.contains(k), r.qi("keywords_limit", 10))));
    }

    Map<String, Object> common(Media md) {
        return m("id", md.id, "added_time", date(md.reviewed), "description", md.description, "media_type", md.type,
                "contributor", m("id", String.valueOf(md.user.contributorId)), "aspect", (float) md.width / md.height,
                "is_editorial", md.editorial, "is_adult", md.adult, "is_illustration", md.illustration,
                "has_model_release", hasRelease(md, "MODEL"), "has_property_release", hasRelease(md, "PROPERTY"),
                "releases", md.releases, "categories", categories(md.categories), "keywords", md.keywords);
    }

    Map<String, Object> imageJson(Media md) {
        Map<String, Object> j = common(md);
        j.putAll(m("image_type", "photo", "assets", m("preview", size(md, 450, "preview"), "preview_1000", size(md, 1000, "preview_1000"),
                "small_thumb", size(md, 100, "small_thumb"), "large_thumb", size(md, 150, "large_thumb"),
                "huge_jpg", m("width", md.width, "height", md.height, "display_name", "Huge", "dpi", 300, "is_licensable", true))));
        return j;
    }

    Map<String, Object> videoJson(Media md) {
        Map<String, Object> j = common(md);
        j.putAll(m("duration", md.duration, "assets", m("thumb_jpg", size(md, 320, "thumb"), "preview_jpg", size(md, 640, "preview"),
                "thumb_mp4", m("url", url(md, "preview.mp4")), "preview_mp4", m("url", url(md, "preview.mp4")),
                "hd", m("width", md.width, "height", md.height, "display_name", "HD", "fps", 30.0, "is_licensable", true))));
        return j;
    }

    boolean hasRelease(Media md, String type) {
        return md.releases.stream().map(state.releases::get).anyMatch(x -> x != null && x.type.equals(type));
    }

    Map<String, Object> uploadJson(Media md) {
        return m("id", md.id, "primary_id", Long.parseLong(md.id), "media_id", Long.parseLong(md.id), "description", md.description,
                "created", date(md.created), "created_date", date(md.created), "media_type", md.type,
                "contributor_id", md.user.contributorId, "height", md.height, "width", md.width, "original_filename", md.filename,
                "is_illustration", md.illustration, "is_editorial", md.editorial, "is_adult", md.adult, "watermark_placement", 0,
                "releases", md.releases.stream().map(id -> m("id", id)).toList(), "dependent_ids", List.of(), "categories", md.categories, "keywords", md.keywords,
                "thumbnail_url", url(md, "thumb"), "thumbnail_url_480", url(md, "thumb480"), "medium_thumbnail_url", url(md, "medium"),
                "upload_url", url(md, "original"), "original_url", url(md, "original"), "preview_image_url", url(md, "preview"),
                "workflow_status", md.workflow, "submitter_note", md.note,
                "errors", md.errorCode == null ? null : List.of(m("code", md.errorCode, "message", md.errorMessage)));
    }

    Res submit(User u, String type, Req r) {
        List<String> ok = new ArrayList<>(), ids = strings(r.json().get("ids"));
        Map<String, List<String>> errors = new LinkedHashMap<>();
        for (String id : ids) {
            Media md = state.media(id);
            List<String> e = new ArrayList<>();
            if (md == null || md.user != u || !md.type.equals(type)) e.add("NOT_FOUND");
            else if (!"INGESTED".equals(md.workflow)) e.add("NOT_INGESTED");
            else if (md.status != null) e.add("ALREADY_SUBMITTED");
            else {
                Map<String, Object> v = validate(u, md.id, md.description, md.keywords, md.categories, md.releases, new JsonObject());
                for (Object o : (List<?>) v.get("summary")) e.addAll(((Map<?, ?>) o).keySet().stream().map(String::valueOf).toList());
                if (e.isEmpty() && v.get("status").equals("failed")) e.add("REJECTED_RELEASES");
            }
            if (e.isEmpty()) {
                md.status = "PENDING";
                md.submitted = Instant.now();
                ok.add(id);
            } else errors.put(id, e);
        }
        // batch_errors only ever holds NO_IDS, for an empty id list; every other problem appears
        // per item under item_errors.
        return Res.json(m("success", ok, "batch_errors", ids.isEmpty() ? List.of("NO_IDS") : List.of(), "item_errors", errors));
    }

    // ---------------------------------------------------------------- earnings

    static Map<String, Object> money(List<Sale> l) {
        return m("download_count", l.stream().mapToLong(Sale::downloads).sum(),
                "total_amount", Math.round(l.stream().mapToDouble(Sale::amount).sum() * 100) / 100.0);
    }

    static Map<String, Object> totals(List<Sale> l, boolean fin) {
        Map<String, Object> t = money(l);
        t.put("final", fin);
        return t;
    }

    static String end(LocalDate d) {
        return d == null ? null : d + "T23:59:59Z";
    }

    List<Sale> sales(User u) {
        return state.sales.stream().filter(s -> s.user() == u).sorted(Comparator.comparing(Sale::day)).toList();
    }

    /** Totals of a range; sales before the current month count as paid. */
    Map<String, Object> header(List<Sale> mine, List<Sale> range, LocalDate from, LocalDate to) {
        LocalDate paid = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1);
        return m("start_time", date(from != null ? from : range.isEmpty() ? null : range.get(0).day()),
                "end_time", end(to != null ? to : range.isEmpty() ? null : range.get(range.size() - 1).day()),
                "first_earning", mine.isEmpty() ? null : date(mine.get(0).day()),
                "last_earning", mine.isEmpty() ? null : date(mine.get(mine.size() - 1).day()), "all", totals(range, false),
                "paid", totals(range.stream().filter(s -> s.day().isBefore(paid)).toList(), true),
                "unpaid", totals(range.stream().filter(s -> !s.day().isBefore(paid)).toList(), false));
    }

    /** aggregation day, year or (default) month buckets between start_date and end_date; embed=media adds per-media rows. */
    Res aggregate(User u, Req r) {
        String g = String.valueOf(r.q("aggregation")).toLowerCase();
        LocalDate from = day(r.q("start_date")), to = day(r.q("end_date"));
        List<Sale> mine = sales(u), range = mine.stream()
                .filter(s -> (from == null || !s.day().isBefore(from)) && (to == null || !s.day().isAfter(to))).toList();
        Function<LocalDate, LocalDate> bucket = d -> g.equals("day") ? d : g.equals("year") ? d.withDayOfYear(1) : d.withDayOfMonth(1);
        List<Object> list = new ArrayList<>();
        range.stream().collect(Collectors.groupingBy(s -> bucket.apply(s.day()), TreeMap::new, Collectors.toList())).forEach((start, ss) -> {
            Map<String, Object> types = new LinkedHashMap<>(), b = money(ss);
            ss.stream().collect(Collectors.groupingBy(Sale::earningType)).forEach((t, l) -> types.put(t, money(l)));
            List<Object> media = new ArrayList<>();
            ss.stream().collect(Collectors.groupingBy(s -> s.mediaId() + "\n" + s.earningType(), LinkedHashMap::new, Collectors.toList())).values()
                    .forEach(l -> media.add(m("id", l.get(0).mediaId(), "type", l.get(0).mediaType(), "earning_type", l.get(0).earningType(),
                            "date", date(start), "download_count", l.stream().mapToInt(Sale::downloads).sum(), "total_amount", money(l).get("total_amount"))));
            LocalDate last = g.equals("day") ? start : g.equals("year") ? start.plusYears(1).minusDays(1) : start.plusMonths(1).minusDays(1);
            b.putAll(m("start_time", date(start), "end_time", end(last), "types", types, "media", "media".equals(r.q("embed")) ? media : null));
            list.add(b);
        });
        Map<String, Object> out = header(mine, range, from, to);
        out.put("aggregate_earnings", list);
        return Res.json(out);
    }

    Res summary(User u) {
        List<Sale> mine = sales(u);
        Map<String, List<Sale>> byMedia = mine.stream().collect(Collectors.groupingBy(Sale::mediaId));
        Map<String, Object> out = header(mine, mine, null, null);
        for (String k : List.of("highest_grossing", "most_downloaded"))
            out.put(k, byMedia.values().stream().max(Comparator.comparingDouble(l -> ((Number) money(l).get(k.startsWith("h") ? "total_amount" : "download_count")).doubleValue()))
                    .map(l -> {
                        Map<String, Object> x = m("id", l.get(0).mediaId(), "type", l.get(0).mediaType());
                        x.putAll(money(l));
                        return x;
                    }).orElse(null));
        return Res.json(out);
    }

    Res mediaEarnings(User u, String id) {
        Media md = state.media(id);
        List<Sale> l = sales(u).stream().filter(s -> s.mediaId().equals(id)).toList();
        if ((md == null || md.user != u) && l.isEmpty()) throw new Fail(404, "no media " + id);
        Map<String, Object> out = money(l);
        out.putAll(m("approved_datetime", md == null ? null : date(md.reviewed), "added_date", md == null ? null : date(md.created),
                "last_update_date", l.isEmpty() ? null : date(l.get(l.size() - 1).day())));
        return Res.json(out);
    }

    // ---------------------------------------------------------------- collections

    Res collections(String cid) {
        return Res.json(m("data", state.collections.values().stream().filter(c -> String.valueOf(c.user.contributorId).equals(cid)).map(c -> {
            Media cover = c.items.isEmpty() ? null : state.media(c.items.keySet().iterator().next());
            Instant updated = c.items.values().stream().max(Comparator.naturalOrder()).orElse(c.created);
            return m("id", c.id, "name", c.name, "total_item_count", c.items.size(), "share_code", "s" + c.id,
                    "share_url", state.base + StubServer.CDN + "sets/s" + c.id, "created_time", date(c.created),
                    "updated_time", date(updated), "items_updated_time", date(updated),
                    "cover_item", cover == null ? null : m("id", cover.id, "added_time", date(c.items.get(cover.id)), "type", cover.type, "url", url(cover, "preview")));
        }).toList()));
    }

    Res collectionItems(String id, Req r) {
        State.Collection c = state.collections.get(id);
        if (c == null) throw new Fail(404, "no collection " + id);
        return Res.json(page(c.items.entrySet().stream().sorted(order(r, "sort", Map.Entry::getValue)).map(e -> {
            Media md = state.media(e.getKey());
            return (Object) m("id", e.getKey(), "added_time", date(e.getValue()), "media_type", md == null ? "image" : md.type);
        }).toList(), r, 20));
    }

    // ---------------------------------------------------------------- contributor API

    Res contributor(Req r) {
        User u = state.auth(r);
        String p = r.path;
        JsonObject b = r.method.equals("GET") ? new JsonObject() : r.json();
        if (p.equals("users/current")) return Res.json(m("details", details(u, r)));
        if (p.equals("users/current/address")) {
            JsonElement home = b.get("residential_address");
            boolean ok = home != null && home.isJsonObject() && home.getAsJsonObject().size() > 0 && str(b, "phone") != null && !str(b, "phone").isBlank();
            if (ok) {
                u.residentialAddress = home;
                u.paymentAddress = b.has("payment_address") ? b.get("payment_address") : home;
                u.phone = str(b, "phone");
                if ("ADDRESS".equals(u.signUpAction)) u.signUpAction = null;
            }
            return Res.json(m("success", ok, "decision", ok ? "ACCEPTED" : "REJECTED"));
        }
        if (p.equals("media/releases")) return releases(u, r);
        if (p.startsWith("media/releases/")) {
            Release rel = release(u, p.substring(15));
            if (r.method.equals("PATCH")) {
                if (b.has("name")) rel.name = str(b, "name");
                if (b.has("visible")) rel.visible = flag(b, "visible");
                if (b.has("age")) rel.age = str(b, "age");
                if (b.has("gender")) rel.gender = str(b, "gender");
                if (b.has("ethnicity")) rel.ethnicity = str(b, "ethnicity");
                if (b.has("ethnicities")) rel.ethnicities = strings(b.get("ethnicities"));
            }
            return Res.json(releaseJson(rel));
        }
        if (p.equals("summary/media")) {
            Map<String, Object> out = new LinkedHashMap<>();
            Instant recent = Instant.now().minus(30, ChronoUnit.DAYS);
            for (String t : List.of("image", "video")) {
                List<Media> l = mine(u, null).stream().filter(md -> md.type.equals(t)).toList();
                out.put(t + "s", m("recently_reviewed", l.stream().filter(md -> md.reviewed != null && md.reviewed.isAfter(recent)).count(),
                        "rejected", l.stream().filter(md -> "REJECTED".equals(md.status)).count(),
                        "pending_approval", l.stream().filter(md -> "PENDING".equals(md.status)).count(),
                        "pending_submission", l.stream().filter(md -> md.status == null && "INGESTED".equals(md.workflow)).count()));
            }
            return Res.json(out);
        }
        if (p.equals("media/review")) return review(u, r);
        if (p.startsWith("media/review/meta/reasons/")) {
            List<Object> out = new ArrayList<>();
            for (String[] x : State.REASONS)
                if (r.qa("id").isEmpty() || r.qa("id").contains(x[0]))
                    out.add(m("id", x[0], "title", x[1], "description", x[2], "reference_url", state.base + StubServer.ACCOUNTS + "help/" + x[0]));
            return Res.json(out);
        }
        if (p.equals("media")) {
            String t = type(r.q("media_type")), wf = r.q("workflow_status"), name = r.q("original_filename");
            return Res.json(page(mine(u, null).stream().filter(md -> md.status == null && (t == null || md.type.equals(t))
                            && (wf == null || md.workflow.equalsIgnoreCase(wf)) && (name == null || name.equals(md.filename)))
                    .sorted(order(r, "order", md -> md.created)).map(md -> (Object) uploadJson(md)).toList(), r, 50));
        }
        if (p.equals("validate/media")) {
            List<Object> out = new ArrayList<>();
            int[] counts = new int[3];
            for (JsonElement e : b.has("media") ? b.getAsJsonArray("media") : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> v = validate(u, str(o, "id"), str(o, "title"), strings(o.get("keywords")), strings(o.get("categories")), strings(o.get("releases")), b);
                counts[List.of("ready", "incomplete", "failed").indexOf((String) v.get("status"))]++;
                out.add(v);
            }
            return Res.json(m("summary", m("ready_count", counts[0], "incomplete_count", counts[1], "failed_count", counts[2]), "media", out));
        }
        if (p.equals("media/bulk/update") || p.equals("media/bulk/delete")) {
            boolean delete = p.endsWith("delete");
            List<Object> out = new ArrayList<>();
            int done = 0;
            for (JsonElement e : b.getAsJsonArray("media")) {
                String id = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString();
                Media md = state.media(id);
                boolean ok = md != null && md.user == u && (delete || !"APPROVED".equals(md.status));
                if (ok && delete) state.media.remove(md.id);
                if (ok && !delete) update(md, e.getAsJsonObject().has("update_body") ? e.getAsJsonObject().getAsJsonObject("update_body") : new JsonObject());
                done += ok ? 1 : 0;
                out.add(m("media_id", ok && delete ? md.id : id, "code", ok ? "200" : "404", "message", ok ? (delete ? "deleted" : "updated") : "not found or not editable"));
            }
            return Res.json(m("summary", m("success_count", done, "failed_count", out.size() - done), "media", out));
        }
        throw new Fail(404, "no contributor endpoint " + p);
    }

    static void update(Media md, JsonObject b) {
        if (b.has("description")) md.description = String.valueOf(str(b, "description"));
        if (b.has("submitter_note")) md.note = str(b, "submitter_note");
        if (b.has("is_illustration")) md.illustration = flag(b, "is_illustration");
        if (b.has("is_editorial")) md.editorial = flag(b, "is_editorial");
        if (b.has("is_adult")) md.adult = flag(b, "is_adult");
        if (b.has("releases")) md.releases = strings(b.get("releases"));
        if (b.has("categories")) md.categories = strings(b.get("categories"));
        if (b.has("keywords")) md.keywords = strings(b.get("keywords"));
    }

    Map<String, Object> details(User u, Req r) {
        boolean approved = !mine(u, "APPROVED").isEmpty();
        Map<String, Object> d = m("id", u.contributorId, "contributor_id", u.contributorId, "account_id", u.id, "username", u.username,
                "email", u.email, "display_name", u.firstName + " " + u.lastName, "full_name", u.firstName + " " + u.lastName,
                "first_name", u.firstName, "last_name", u.lastName, "language", u.language,
                "sign_up_state", m("action", u.signUpAction, "flags", m("approved_contributor", approved || !u.newContributor,
                        "first_batch_submitted", mine(u, null).stream().anyMatch(md -> md.submitted != null), "is_new_contributor", !approved && u.newContributor)));
        if ("true".equals(r.q("include_address")))
            d.putAll(m("addresses", m("mailing_address", u.residentialAddress, "payment_address", u.paymentAddress), "phone", u.phone));
        // The terms of service always read as agreed, with version identifier "1", whatever the
        // user has done.
        if ("true".equals(r.q("include_tos"))) d.put("terms_of_service", m("current_version_identifier", "1", "has_agreed", true));
        return d;
    }

    Map<String, Object> releaseJson(Release rel) {
        // workflow_status is fixed at INGESTED for every release, and review_status comes straight
        // from the stored field, so nothing here moves a release through processing.
        return m("id", rel.id, "name", rel.name, "type", rel.type, "visible", rel.visible ? "1" : "0", "added_date", date(rel.added),
                "workflow_status", "INGESTED", "review_status", rel.review, "file_name", rel.fileName, "ext", rel.ext,
                "download_url", rel.data == null ? null : state.base + StubServer.CDN + "releases/" + rel.id + "/original." + rel.ext,
                "age", rel.age, "gender", rel.gender, "ethnicity", rel.ethnicity, "ethnicities", rel.ethnicities);
    }

    Res releases(User u, Req r) {
        List<String> ids = r.q("id") == null ? null : List.of(r.q("id").split(","));
        String type = r.q("type"), name = String.valueOf(r.q("name")).toLowerCase();
        Function<Release, String> key = "NAME".equalsIgnoreCase(r.q("sort_by")) ? x -> x.name.toLowerCase() : x -> x.added.toString();
        List<Object> all = state.releases.values().stream().filter(x -> x.user == u && (ids == null || ids.contains(x.id))
                        && (!"true".equals(r.q("visible")) || x.visible) && (type == null || x.type.equalsIgnoreCase(type))
                        && (r.q("name") == null || x.name.toLowerCase().contains(name)))
                .sorted(order(r, "sort_order", key)).map(x -> (Object) releaseJson(x)).toList();
        Map<String, Object> out = page(all, r, 50);
        out.put("total", all.size());
        return Res.json(out);
    }

    /** Answers with the current state; a fetch of the pending list then reviews the user's pending items of the media type fetched (State.review). */
    Res review(User u, Req r) {
        String t = type(r.q("media_type")), st = String.valueOf(r.q("status")).toUpperCase();
        LocalDate since = day(r.q("since")), until = day(r.q("until"));
        Function<Media, Instant> when = md -> md.reviewed != null ? md.reviewed : md.submitted;
        Res res = Res.json(page(mine(u, null).stream().filter(md -> md.status != null && (t == null || md.type.equals(t))
                        && (st.equals("REVIEWED") ? !md.status.equals("PENDING") : st.equals("NULL") || md.status.equals(st))
                        && (since == null || !when.apply(md).isBefore(since.atStartOfDay().toInstant(ZoneOffset.UTC)))
                        && (until == null || when.apply(md).isBefore(until.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC))))
                .sorted(order(r, "order", when)).map(md -> (Object) reviewJson(md)).toList(), r, 20));
        // Reading the pending list also runs state.review for this user and media type. The page
        // above is built before that call, so the reviewed results only appear on a later fetch.
        // On the live service, review happens on its own and is never triggered by a read.
        if (st.equals("PENDING")) state.review(u, t);
        return res;
    }

    Map<String, Object> reviewJson(Media md) {
        boolean reviewed = !md.status.equals("PENDING");
        Map<String, Object> j = uploadJson(md);
        j.putAll(m("releases", md.releases, "upload_id", md.id, "status", md.status, "filename", md.filename, "upload_date", date(md.created), "uploaded_date", date(md.created)));
        if (md.type.equals("video"))
            j.putAll(m("duration", String.valueOf(md.duration), "aspect_ratio_common", "16:9", "thumb_image_url", url(md, "thumb"),
                    "preview_video_urls", m("mp4", url(md, "preview.mp4"))));
        else
            j.putAll(m("media_type", reviewed ? "photo" : "image", "aspect", (float) md.width / md.height,
                    "small_thumb", size(md, 100, "small_thumb"), "large_thumb", size(md, 150, "large_thumb"), "preview", size(md, 450, "preview"),
                    "sizes", m("huge_jpg", m("width", md.width, "height", md.height, "display_name", "Huge", "dpi", 300))));
        if (reviewed)
            j.putAll(m("reasons", md.reasons.stream().map(id -> m("reason", id)).toList(), "hadron_status_info",
                    m("review", md.status, "suspended", false, "submitted", true, "ip_reviewed", false,
                            "review_rejection_reasons", md.reasons, "review_datetime", date(md.reviewed))));
        return j;
    }

    /** The checks behind validate/media and submit (maps/api.md §4.2). */
    Map<String, Object> validate(User u, String id, String title, List<String> keywords, List<String> cats, List<String> rels, JsonObject opts) {
        List<String> approved = new ArrayList<>(), repeated = new ArrayList<>(), tooShort = new ArrayList<>(), invalid = new ArrayList<>(),
                email = new ArrayList<>(), missing = new ArrayList<>(), rejected = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String k : keywords) {
            String t = k.trim().toLowerCase();
            if (t.isEmpty()) continue;
            (!seen.add(t) ? repeated : t.contains("@") ? email : !t.matches("[\\p{L}\\p{N} '&-]+") ? invalid : t.length() < 2 ? tooShort : approved).add(k);
        }
        boolean tooFew = !flag(opts, "skipKeywordsMinCount") && seen.size() < 7, tooMany = seen.size() > 50;
        boolean kwHard = tooMany || !email.isEmpty() || !invalid.isEmpty(), kwError = kwHard || tooFew || !repeated.isEmpty() || !tooShort.isEmpty();
        String t = title == null ? "" : title.trim();
        String[] words = t.isEmpty() ? new String[0] : t.toLowerCase().split("\\s+");
        boolean emptyTitle = t.isEmpty(), shortTitle = !emptyTitle && !flag(opts, "skipDescriptionMinWordCount") && words.length < 3;
        Map<String, Integer> wc = new HashMap<>();
        for (String w : words) if (w.length() > 3) wc.merge(w, 1, Integer::sum);
        List<String> repeatedWords = flag(opts, "skipTooManyRepeatedWords") ? List.of() : top(wc, w -> wc.get(w) >= 3, 99);
        boolean titleEmail = t.contains("@"), titleError = emptyTitle || shortTitle || titleEmail || !repeatedWords.isEmpty();
        for (String rid : rels) {
            Release rel = state.releases.get(rid);
            if (rel == null || rel.user != u || rel.data == null) missing.add(rid);
            else if ("REJECTED".equals(rel.review)) rejected.add(rid);
        }
        List<Object> summary = new ArrayList<>();
        if (kwError) summary.add(m("KEYWORDS_ERROR", true));
        if (titleError) summary.add(m("TITLE_ERROR", true));
        if (cats.isEmpty() || cats.size() > 2) summary.add(m("NOT_ONE_CATEGORY", true));
        if (!missing.isEmpty()) summary.add(m("MISSING_RELEASE_FILE", true));
        boolean hard = kwHard || titleEmail || !rejected.isEmpty();
        return m("id", id, "status", hard ? "failed" : summary.isEmpty() ? "ready" : "incomplete", "summary", summary, "details", m(
                "keywords", m("hard_validation_failure", kwHard, "approved", approved, "message",
                        tooFew ? "Add at least 7 keywords" : kwError ? "Fix the keywords" : "",
                        "errors", m("ALTERNATE_TENSE", List.of(), "COMMON_WORD", List.of(), "TOO_FEW_KEYWORDS", tooFew,
                                "TOO_MANY_KEYWORDS", tooMany, "TOO_MANY_MISSPELLED_KEYWORDS", false, "REPEATED_WORDS_IN_PHRASES", repeated,
                                "EMAIL_ADDRESS", email, "CONTAINS_INVALID_CHARACTERS", invalid, "CONTAINS_SUSPICIOUS_KEYWORDS", List.of(),
                                "CONTAINS_SPAM_KEYWORDS", List.of(), "CONTAINS_TOO_SHORT_KEYWORDS", tooShort, "FLAGGED_KEYWORDS_SERVICE_FAILURE", "")),
                "title", m("hard_validation_failure", titleEmail, "original", t, "message",
                        emptyTitle ? "Add a title" : shortTitle ? "Use at least 3 words" : titleError ? "Fix the title" : "",
                        "errors", m("EMPTY_TITLE", emptyTitle, "INVALID_TITLE", false, "EMAIL_ADDRESS", titleEmail,
                                "TOO_MANY_REPEATED_WORDS", repeatedWords, "SEX_TERM", false, "ILLEGAL_CHARACTERS", false,
                                "TITLE_TOO_SHORT", shortTitle ? 3 : null)),
                "releases", m("hard_validation_failure", !rejected.isEmpty(), "type", "release", "errors", m("REJECTED_RELEASES", rejected),
                        "message", !missing.isEmpty() ? "Release without a file: " + String.join(", ", missing) : !rejected.isEmpty() ? "Rejected release" : "")));
    }

    // ---------------------------------------------------------------- GraphQL and studio

    Res graphql(Req r) {
        JsonObject b = r.json();
        if (b.has("m_query_container")) b = b.getAsJsonObject("m_query_container");
        String q = String.valueOf(str(b, "query"));
        JsonObject vars = b.has("variables") && b.get("variables").isJsonObject() ? b.getAsJsonObject("variables") : new JsonObject();
        JsonObject where = vars.has("where") ? vars.getAsJsonObject("where") : vars;
        List<Media> approved = state.media.values().stream().filter(md -> "APPROVED".equals(md.status))
                .sorted(Comparator.comparing((Media md) -> md.reviewed).reversed()).toList();
        if (q.contains("searchTrends") || (!q.contains("creativeMediaSearch") && where.has("regionLevel"))) {
            Map<String, Integer> score = new HashMap<>();
            for (Media md : approved)
                for (String k : md.keywords)
                    score.merge(k.toLowerCase(), 1 + state.searches.entrySet().stream().filter(e -> k.toLowerCase().startsWith(e.getKey())).mapToInt(Map.Entry::getValue).sum(), Integer::sum);
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            // isTrendingUp, isSafe and isModerated are always true, and the period is always the
            // last seven days. volumeVsUsual is the keyword's local score, and
            // differenceSinceLastPeriod is that score times ten. For example, a score of 3 gives
            // 3.0 and "+30%", not figures measured from real search traffic.
            return Res.json(m("data", m("searchTrends", List.of(m("maxPeriodEndDate", today.toString(), "minPeriodEndDate", today.minusDays(7).toString(),
                    "data", top(score, k -> true, 20).stream().map(k -> m("businessUnit", "IMAGE", "entityValue", k, "isTrendingUp", true,
                            "isSafe", true, "isModerated", true, "volumeVsUsual", score.get(k).doubleValue(), "differenceSinceLastPeriod", "+" + score.get(k) * 10 + "%",
                            "regionLevel", String.valueOf(str(where, "regionLevel")), "countryCode", String.valueOf(str(where, "countryCode")),
                            "totalSearchResults", approved.stream().filter(md -> md.keywords.stream().anyMatch(k::equalsIgnoreCase)).count())).toList())))));
        }
        int rows = where.has("rows") ? where.get("rows").getAsInt() : 20, start = where.has("start") ? where.get("start").getAsInt() : 0;
        List<String> ids = where.has("contributors") ? strings(where.getAsJsonObject("contributors").getAsJsonObject("ids").get("anyOf")) : List.of();
        // The data-catalog filter turns on when the text DATA_MARKETPLACE appears anywhere in the
        // serialized where object, in any field. Each returned doc then lists DATA_MARKETPLACE as
        // its only channel, whether or not the filter was asked for.
        boolean data = where.toString().contains("DATA_MARKETPLACE");
        List<Media> all = approved.stream().filter(md -> md.type.equals("image") && (ids.isEmpty() || ids.contains(String.valueOf(md.user.contributorId)))
                && (!data || md.user.dataCatalog)).toList();
        return Res.json(m("data", m("creativeMediaSearch", m("results", m("numFound", all.size(), "docs", all.stream().skip(start).limit(rows)
                .map(md -> m("classicId", md.id, "contributorId", String.valueOf(md.user.contributorId), "thumbnailImageUrlTemplate", url(md, "thumb"),
                        "description", md.description, "keywords", md.keywords, "channels", List.of("DATA_MARKETPLACE"),
                        "originalFilename", md.filename, "aspect", (float) md.width / md.height, "type", "image", "metadataStatus", m("mainStatus", "APPROVED"),
                        "sellableImageSizes", List.of(m("name", "huge", "display_name", "Huge", "format", "jpg", "width", m("pixels", md.width),
                                "height", m("pixels", md.height))))).toList())))));
    }

    Res studio(Req r) {
        String[] s = r.path.split("/");
        Media md = s.length >= 2 && s[s.length - 2].equals("videos") ? state.media(s[s.length - 1]) : null;
        if (md == null || !md.type.equals("video")) throw new Fail(404, "no video " + r.path);
        // The resource type is always "videos" and aspect_ratio_common is always "16:9", whatever
        // the stored dimensions of the video.
        return Res.json(m("data", m("id", md.id, "type", "videos", "attributes", m("description", md.description,
                "duration", String.valueOf(md.duration), "aspect_ratio_common", "16:9", "preview_image_url", url(md, "preview"),
                "preview_video_urls", m("mp4", url(md, "preview.mp4")), "thumb_image_url", url(md, "thumb"), "keywords", md.keywords,
                "is_editorial", md.editorial, "uploaded_date", date(md.created), "categories", categories(md.categories)))));
    }
}
