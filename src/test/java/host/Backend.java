/*
 * Connects the app under test to the stub server and loads data into the stub. point turns each
 * host setting the app reads into a system property: the server's base URL followed by a path
 * segment. seed carries out the console's seed command, adding media, sales, releases, collections
 * or user flags to the server's shared state and printing what it created.
 */
package host;

import java.time.LocalDate;
import java.util.List;
import stubs.server.State;

public final class Backend {
    /**
     * Each pair is a property name suffix and the path segment appended to the base URL.
     * socketHost gets the bare base URL, and several hosts share the cdn or accounts segment.
     */
    private static final String[][] HOSTS = {
        {"publicApiHost", "public"}, {"studioApiHost", "studio"}, {"accountsApiHost", "accounts"},
        {"contributorApiHost", "contributor"}, {"contributorCarbonApiHost", "graphql"}, {"mediaUploadHost", "upload"},
        {"imageHost", "cdn"}, {"videoImageHost", "cdn"}, {"oAuthDomain", "accounts"}, {"socketHost", ""},
        {"s3Endpoint", "s3"}, {"cdnHost", "cdn"},
    };

    public static void point(String baseUrl) {
        // The two parts are joined without a separator, so with base URL B, api.publicApiHost
        // becomes B + "public".
        for (String[] h : HOSTS) System.setProperty("api." + h[0], baseUrl + h[1]);
        // %s stays in the value, to be filled in later by whoever reads sift.serverUrlFormat.
        System.setProperty("sift.serverUrlFormat", baseUrl + "sift/%s");
    }

    /** The console's seed command: puts data on the stub server as the real back end would have it. */
    public static void seed(List<String> a) {
        State s = AppTestRunner.server().state();
        String user = a.get(0), what = a.get(1);
        switch (what) {
            case "image", "video" -> {
                // Count defaults to 1 and titles are numbered from 1, so "seed mia image 2" adds
                // "Seeded image 1" and "Seeded image 2".
                for (int i = 0, n = a.size() > 2 ? Integer.parseInt(a.get(2)) : 1; i < n; i++)
                    System.out.println("approved " + what + " " + s.addApprovedMedia(user, what, "Seeded " + what + " " + (i + 1), "seeded", what).id);
            }
            case "sale" -> {
                List<State.Media> mine = s.mediaOf(user);
                // With no media id given, the sale goes to the user's most recently added media,
                // so a user with no media gets an exception from the list.
                String id = a.size() > 4 ? a.get(4) : mine.get(mine.size() - 1).id;
                s.addSale(user, id, LocalDate.parse(a.get(2)), "on_demand", 1, Double.parseDouble(a.get(3)));
                System.out.println("sale of " + id + " on " + a.get(2));
            }
            case "release" -> System.out.println("release " + s.addRelease(user, a.get(2), a.get(3), true).id);
            case "set" -> System.out.println("set " + s.addCollection(user, a.get(2),
                    s.mediaOf(user).stream().filter(m -> "APPROVED".equals(m.status)).map(m -> m.id).toArray(String[]::new)).id);
            // The assignment's value is what gets printed, so the output shows the count just set.
            case "busy" -> System.out.println("next " + (s.user(user).busyUploads = Integer.parseInt(a.get(2))) + " upload starts turned away");
            // The user counts as a payee unless the status is exactly NEEDS_TO_FILE; the status
            // string itself is stored too.
            case "payee" -> { s.setPayee(user, !"NEEDS_TO_FILE".equals(a.get(2)), a.get(2)); System.out.println("tax form status " + a.get(2)); }
            case "optout" -> System.out.println("data catalog opt-in " + (s.user(user).dataCatalog = false));
            // The usage text reaches the console because ConsoleSession catches the exception and
            // prints it.
            default -> throw new IllegalArgumentException("seed USER image|video [N] | sale DAY AMOUNT [MEDIA_ID] | release NAME TYPE | set NAME | busy N | payee STATUS | optout");
        }
    }
}
