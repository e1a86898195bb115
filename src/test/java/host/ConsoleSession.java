/*
 * Runs an interactive session on a phone-sized screen with native graphics, inside Robolectric. It
 * is driven from stdin by AppConsole. Each line is split into tokens and handed to Screen for taps
 * and input, to Device for system actions, or to Backend for seeding. Every command is followed by
 * Device.after, so requested activities start and finished ones are dropped. When the top activity
 * changes, the new one is reported.
 */
package host;

import android.app.Activity;
import java.io.*;
import java.util.*;
import java.util.regex.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ConsoleSession {
    /**
     * Also printed for any unknown command, so a typo shows the usage again.
     */
    static final String HELP = "commands: screen, tap TEXT|ID, longtap TEXT|ID, type ID|HINT TEXT, enter ID|HINT, scroll ID|TEXT, swipe ID left|right,"
            + " pick ID TEXT|N, back, open URI, browse USERNAME, share FILE [MIME], intent CLASS [K[:int|long|bool]=V..],"
            + " broadcast ACTION [CLASS] [K=V..], result [FILE], allow, deny, network off|on, work, launch, seed USER image|video [N] | sale DAY AMOUNT [MEDIA_ID] | release NAME MODEL|PROPERTY"
            + " | set NAME | busy N | payee STATUS | optout, png FILE, quit (quote args with spaces)";

    @Test
    public void session() throws IOException {
        // With -Dtablet set, switches to a landscape tablet configuration before the Device and
        // its activities are created.
        if (Boolean.getBoolean("tablet")) RuntimeEnvironment.setQualifiers("w1280dp-h800dp-land");
        Device d = new Device();
        System.out.println(HELP);
        run(d, "launch");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // run sits in the for loop's update part, so each line read is carried out after the loop
        // body; reading "quit" or reaching end of input breaks out first.
        for (String line; ; run(d, line)) {
            System.out.print("> ");
            System.out.flush();
            if ((line = in.readLine()) == null || line.trim().equals("quit")) break;
            // When stdin is not a terminal, such as a piped script, each command is echoed so the
            // output shows what ran.
            if (System.console() == null) System.out.println(line);
        }
    }

    static void run(Device d, String line) {
        List<String> t = new ArrayList<>();
        // A token is either a quoted run, kept without its quotes, or a run of non-spaces. For
        // example, type "search box" cat food gives [type, search box, cat, food], so arg is
        // "search box" and rest is "cat food".
        for (Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line); m.find(); ) t.add(m.group(1) != null ? m.group(1) : m.group(2));
        String arg = t.size() > 1 ? t.get(1) : null, rest = t.size() > 2 ? String.join(" ", t.subList(2, t.size())) : null;
        // Only tokens after the second that contain '=' count as extras; the intent and broadcast
        // commands read them.
        String[] kvs = t.stream().skip(2).filter(s -> s.contains("=")).toArray(String[]::new);
        Activity a = d.top();
        try {
            switch (t.isEmpty() ? "" : t.get(0)) {
                case "" -> {}
                case "screen" -> {
                    System.out.println(a.getClass().getName());
                    for (Screen.Item i : Screen.items(Screen.roots(a))) System.out.println("  " + i.line());
                }
                // Every token after the command is joined, so unquoted text with spaces can still
                // be tapped.
                case "tap" -> Screen.tap(a, String.join(" ", t.subList(1, t.size())));
                case "longtap" -> Screen.longTap(a, String.join(" ", t.subList(1, t.size())));
                case "type" -> Screen.type(a, arg, rest);
                case "enter" -> Screen.enter(a, arg);
                case "scroll" -> Screen.scroll(a, arg, d::after);
                case "swipe" -> Screen.swipe(a, arg, "left".equals(rest));
                case "pick" -> Screen.pick(a, arg, rest);
                case "seed" -> Backend.seed(t.subList(1, t.size()));
                case "back" -> d.back();
                case "open" -> d.open(arg);
                case "browse" -> d.browse(arg);
                case "share" -> d.share(arg, rest);
                case "intent" -> d.intent(arg, kvs);
                // The third token names the receiver class unless it is already a key=value, so
                // "broadcast ACTION k=v" sends an implicit broadcast.
                case "broadcast" -> d.broadcast(arg, rest == null || t.get(2).contains("=") ? null : t.get(2), kvs);
                case "result" -> d.result(arg);
                case "allow", "deny" -> d.permissions(t.get(0).equals("allow"));
                case "network" -> d.offline = "off".equals(arg);
                case "work" -> d.work();
                case "launch" -> d.launch();
                case "png" -> System.out.println("saved " + Screen.png(a, new File(arg)).getAbsolutePath());
                default -> System.out.println(HELP);
            }
            d.after();
        } catch (Throwable e) {
            // Prints just the exception. When no activity was open before or after the command,
            // that fact is reported instead.
            System.out.println("error: " + (a == null && d.top() == null ? "no activity open" : e));
            // The full stack trace is printed only when the error arose outside the host package;
            // errors thrown by these helpers carry their meaning in the message.
            if (!e.getStackTrace()[0].getClassName().startsWith("host.")) e.printStackTrace();
        }
        // Compares the top activity with the one taken before the command, to report a screen
        // change or an empty stack.
        if (d.top() != a) System.out.println(d.top() == null ? "no activity open (launch starts the app again)" : "now: " + d.top().getClass().getName());
    }
}
