/*
 * Plays the Android system's part for one Robolectric app. It keeps its own back stack of
 * ActivityControllers and applies launch modes and the task flags itself. Intents that leave the
 * app are printed and, when started for a result, held in pending until permissions or result
 * answers them. after is the settling loop most public methods end with. Each round it updates the
 * simulated network, drains the main looper, starts activities the top one asked for, and drops
 * finished ones, delivering their results. work also runs WorkManager jobs, and broadcast drives
 * app widget updates.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.activity.ComponentActivity;
import androidx.work.*;
import java.io.File;
import java.net.URLConnection;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

public final class Device {
    /**
     * Each entry keeps the intent and request code it was started with, so a finished activity can
     * deliver its result to the entry below; -1 means no result was asked for.
     */
    private record Entry(ActivityController<? extends Activity> c, Intent intent, int requestCode) {}

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    /**
     * The last outside request started for a result; it stays set until permissions or result
     * answers it.
     */
    private Intent pending;
    /**
     * The data URI of the last intent that left the app; browse submits to it.
     */
    private Uri outside;
    /**
     * How many toasts have been printed so far, so each check prints only toasts that are new.
     */
    private int toasts;
    /**
     * Callbacks that have already been told the network is available; identity is used so
     * callbacks are never compared by their own equals.
     */
    private final Set<Object> online = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS", NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).c.get();
    }

    /** The launcher icon: brings the app's task forward as it is (its top activity resumes); starts the launcher activity when none is left. */
    public Activity launch() {
        if (!stack.isEmpty()) {
            // A full pause, stop, restart and resume round mimics the user coming back to the task
            // from the launcher.
            stack.get(stack.size() - 1).c.pause().stop().restart().resume().topActivityResumed(true);
            after();
            return top();
        }
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(i, 0);
        if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        ActivityInfo a = found.get(0).activityInfo;
        // For an activity alias, the alias's target class is the one started.
        return start(i.setClassName(app, a.targetActivity != null ? a.targetActivity : a.name));
    }

    public Activity start(Intent intent) {
        // -1 marks a start that expects no result.
        start(intent, -1);
        after();
        return top();
    }

    private void start(Intent intent, int requestCode) {
        // Only implicit intents go through the package manager; an explicit component is taken as
        // it stands.
        ResolveInfo ri = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        String cls = ri != null ? ri.activityInfo.name : intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        // The intent goes outside the app when nothing resolves it, or when its explicit component
        // belongs to another package.
        if (cls == null || (ri == null && !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
            Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            if (output != null && "file".equals(output.getScheme())) throw new android.os.FileUriExposedException(output + " exposed beyond app through Intent");
            if (PERMISSIONS.equals(intent.getAction())) System.out.println("permission request: " + String.join(", ", intent.getStringArrayExtra(NAMES)) + " (answer: allow | deny)");
            else System.out.println("outside the app: " + intent + " " + intent.getData() + (requestCode >= 0 ? " (answer: result <file>)" : ""));
            // Only a start for a result waits for an answer; a plain outside start just records
            // its data URI.
            if (requestCode >= 0) pending = intent;
            outside = intent.getData();
            return;
        }
        Class<? extends Activity> c;
        try {
            // Loaded through this class's loader without initialising it; a class the manifest
            // names but the build lacks is reported and skipped.
            c = Class.forName(cls, false, getClass().getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("not in the build yet: " + intent);
            return;
        }
        int f = intent.getFlags(), mode = launchMode(cls);
        // NEW_TASK together with CLEAR_TASK destroys the whole stack before the new activity is
        // built.
        if ((f & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (f & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!stack.isEmpty()) drop(stack.size() - 1);
        int at = stack.size() - 1;
        // anywhere: singleTask, singleInstance or CLEAR_TOP look for an existing instance down the
        // stack; onTop: an instance found at the chosen index is reused.
        boolean anywhere = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean onTop = anywhere || mode == ActivityInfo.LAUNCH_SINGLE_TOP || (f & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        while (at >= 0 && anywhere && !instance(at, c)) at--;
        if (onTop && at >= 0 && instance(at, c)) {
            while (stack.size() > at + 1) drop(stack.size() - 1);
            ActivityController<? extends Activity> e = stack.get(at).c;
            // A standard activity started with CLEAR_TOP but without SINGLE_TOP is recreated. For
            // example, with [Main, Detail] and Main started that way, Detail is dropped, then Main
            // itself, and a fresh Main is built.
            if (mode == ActivityInfo.LAUNCH_MULTIPLE && (f & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0 && (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) drop(at);
            else {
                // A resumed activity is paused before it gets the new intent; a stopped one gets
                // the intent and then restarts.
                if (resumed(e.get())) e.pause().newIntent(intent);
                else e.newIntent(intent).restart();
                e.resume().topActivityResumed(true);
                return;
            }
        }
        // The current top is paused and stopped only if it is resumed, since one already stopped
        // would fail a second stop.
        if (top() != null && resumed(top())) stack.get(stack.size() - 1).c.pause().stop();
        // setup runs the new activity through create, start and resume.
        stack.add(new Entry(Robolectric.buildActivity(c, intent).setup(), intent, requestCode));
    }

    private int launchMode(String cls) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException notInManifest) {
            // An activity missing from the manifest is treated as standard mode.
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private boolean instance(int i, Class<?> c) {
        // A finishing activity never counts as an existing instance to reuse.
        return stack.get(i).c.get().getClass() == c && !stack.get(i).c.get().isFinishing();
    }

    private static boolean resumed(Activity a) {
        // An activity that is not a LifecycleOwner is always treated as resumed.
        return !(a instanceof androidx.lifecycle.LifecycleOwner o) || o.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    private void drop(int i) {
        Entry e = stack.remove(i);
        (resumed(e.c.get()) ? e.c.pause().stop() : e.c).destroy();
    }

    public void after() {
        // Each round either starts one requested activity or drops the highest finishing one. The
        // loop ends once neither is left, and 50 rounds cap a start–finish loop that never
        // settles.
        for (int n = 0; n < 50 && !stack.isEmpty(); n++) {
            network();
            ShadowLooper.idleMainLooper();
            // The next start the top activity made, as Robolectric recorded it, together with its
            // request code.
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                continue;
            }
            int i = stack.size() - 1;
            while (i >= 0 && !stack.get(i).c.get().isFinishing()) i--;
            if (i < 0) break;
            Entry e = stack.get(i);
            drop(i);
            // i equals the new size only when the dropped activity was the top. Only then does the
            // activity below restart, receive the result if one was asked for, and resume.
            if (i == stack.size() && i > 0) {
                ShadowActivity s = shadowOf(e.c.get()), p = shadowOf(stack.get(i - 1).c.restart().get());
                if (e.requestCode >= 0) p.receiveResult(e.intent, s.getResultCode(), s.getResultIntent());
                stack.get(i - 1).c.resume().topActivityResumed(true);
            }
        }
        // Only the latest toast text is printed, so if several toasts appeared since the last
        // check, the earlier ones are not shown.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    public void back() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed(); // a dialog on top takes Back first
        else if (top() instanceof ComponentActivity c) c.getOnBackPressedDispatcher().onBackPressed();
        else top().onBackPressed();
        after();
    }

    /** The browser's part: sends the form of the last page the app opened outside, and follows its redirect into the app. */
    public Activity browse(String username) throws java.io.IOException {
        // The username goes onto the page's URL as one more query parameter, joined with '?' or
        // '&' depending on whether a query is already there.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Objects.requireNonNull(outside, "no page is open").toString()
                + (outside.getQuery() == null ? "?" : "&") + "username=" + Uri.encode(username)).openConnection();
        // Redirects are not followed, so the Location header, which leads back into the app, can
        // be opened with open.
        c.setInstanceFollowRedirects(false);
        String location = c.getHeaderField("Location");
        c.disconnect();
        return open(Objects.requireNonNull(location, "the page did not redirect (" + c.getResponseCode() + ")"));
    }

    /**
     * The system's part of opening a link. A link at the accounts host the app is pointed at (the stub's)
     * goes where the system sends the same link at the app's own accounts host: to the activity whose
     * https filter takes its path (the app's verification link).
     */
    public Activity open(String uri) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        String accounts = System.getProperty("api.accountsApiHost");
        // The rewrite happens only when nothing in the manifest takes the stub URL as it is.
        if (accounts != null && uri.startsWith(accounts + "/") && app.getPackageManager().resolveActivity(i, 0) == null) {
            try {
                for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities)
                    for (IntentFilter f : shadowOf(app.getPackageManager()).getIntentFiltersForActivity(new ComponentName(app, a.name)))
                        for (int n = 0; n < f.countDataAuthorities(); n++)
                            if (f.match(Intent.ACTION_VIEW, null, "https", Uri.parse("https://" + f.getDataAuthority(n).getHost() + uri.substring(accounts.length())),
                                    Set.of(Intent.CATEGORY_BROWSABLE), "") >= 0) i.setClassName(app, a.name);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return start(i);
    }

    public Activity share(String path, String mime) {
        File f = new File(path).getAbsoluteFile();
        // The type is guessed from the file name's extension, with application/octet-stream when
        // no guess is made.
        String type = mime != null ? mime : URLConnection.guessContentTypeFromName(f.getName());
        return start(new Intent(Intent.ACTION_SEND).setType(type != null ? type : "application/octet-stream").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f)));
    }

    public Activity intent(String cls, String... extras) {
        return start(extras(new Intent().setClassName(app, cls), extras));
    }

    public void broadcast(String action, String cls, String... extras) {
        Intent i = extras(new Intent(action), extras);
        broadcast(cls == null ? i : i.setClassName(app, cls));
    }

    public void broadcast(Intent i) {
        AppWidgetManager m = AppWidgetManager.getInstance(app);
        boolean widget = AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction()) && i.getComponent() != null;
        // A widget update for a class with no bound widget binds id 1 first, so the update always
        // reaches at least one widget.
        if (widget && m.getAppWidgetIds(i.getComponent()).length == 0) shadowOf(m).bindAppWidgetId(1, i.getComponent());
        int[] ids = widget ? m.getAppWidgetIds(i.getComponent()) : new int[0];
        // EXTRA_APPWIDGET_IDS is added only to widget updates, with exactly the ids bound to that
        // class.
        app.sendBroadcast(widget ? i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids) : i);
        work();
        // Work runs before each bound widget's view is printed, so work started by the update
        // shows up in the printout.
        for (int id : ids) for (Screen.Item it : Screen.items(Arrays.asList(shadowOf(m).getViewFor(id)))) System.out.println("widget " + id + ": " + it.line());
    }

    /** The permission dialog: allowed, the app is granted what it asked for of the permissions its manifest declares; denied, none. */
    public void permissions(boolean allow) throws android.content.pm.PackageManager.NameNotFoundException {
        if (pending == null || !PERMISSIONS.equals(pending.getAction())) throw new IllegalStateException("no permission request waits");
        String[] names = pending.getStringArrayExtra(NAMES);
        // The permissions the manifest declares; a requested name not among them is denied even on
        // allow.
        List<String> declared = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        int[] results = new int[names.length];
        for (int i = 0; i < results.length; i++) {
            boolean granted = allow && declared.contains(names[i]);
            if (granted) shadowOf(app).grantPermissions(names[i]);
            results[i] = granted ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED;
        }
        // The answer goes to the top activity with the requested names and per-name grant results,
        // under the platform's permission-request extras.
        shadowOf(top()).receiveResult(pending, Activity.RESULT_OK, new Intent().putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        pending = null;
        after();
    }

    /** Answers the request that waits: a picker with the file; the camera writes the file's bytes to the output URI it was given. */
    public void result(String path) {
        Intent request = Objects.requireNonNull(pending, "no request waits for a result");
        Uri output = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A camera request (it has EXTRA_OUTPUT) gets the file's bytes written through the content
        // resolver to the URI the app supplied.
        if (output != null && path != null)
            try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
                java.nio.file.Files.copy(new File(path).toPath(), out);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        // Only a picker (no output URI) gets the file URI back as data, and with no path the
        // request is answered RESULT_CANCELED.
        Intent data = path == null || output != null ? null : new Intent().setData(Uri.fromFile(new File(path).getAbsoluteFile()));
        shadowOf(top()).receiveResult(request, path == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        pending = null;
        after();
    }

    public void work() {
        // Runs at least 5 and at most 50 rounds, continuing while work is running. Each round
        // advances the main looper's clock by 100 ms, settles the stack, and sleeps 100 ms of real
        // time so background threads can progress.
        for (int n = 0; n < 50 && (n < 5 || running()); n++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            after();
            LockSupport.parkNanos(100_000_000L);
        }
    }

    /** Runs pending work until the condition holds (40 rounds at most); tells whether it holds. */
    public boolean workUntil(java.util.function.BooleanSupplier done) {
        // Each round is a full work call, so the condition is checked at most 41 times before
        // giving up.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) work();
        return done.getAsBoolean();
    }

    /** Runs pending work until the text shows on the top screen. */
    public boolean workUntilShown(String text) {
        return workUntil(() -> Screen.texts(top()).contains(text));
    }

    private boolean running() {
        try {
            for (WorkInfo w : WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED)).get())
                if (w.getState() == WorkInfo.State.RUNNING || w.getPeriodicityInfo() == null && w.getInitialDelayMillis() == 0) return true;
        } catch (Exception notInitialized) {
        }
        return false;
    }

    /** Set, the device has no network (airplane mode). */
    public boolean offline;
    /**
     * Null while online. While offline it holds the active NetworkInfo taken away, which is put
     * back when the network returns.
     */
    private android.net.NetworkInfo cut;

    /**
     * Plays the system's part: a network callback, once registered, hears that the network is there; offline, there is no
     * active network and the callbacks hear it lost (and available again when it is back).
     */
    private void network() {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        // Runs only when offline no longer matches whether a network is held back, that is, on a
        // switch either way.
        if (offline != (cut != null)) {
            android.net.Network lost = cm.getActiveNetwork();
            android.net.NetworkInfo back = cut;
            // Going offline saves the active info and sets the active one to null; coming back
            // restores what was saved.
            cut = offline ? cm.getActiveNetworkInfo() : null;
            shadowOf(cm).setActiveNetworkInfo(back);
            // Callbacks hear onLost only when going offline. Clearing online on either switch
            // makes every callback hear onAvailable again once the network is back.
            if (offline) for (Object cb : online) ((android.net.ConnectivityManager.NetworkCallback) cb).onLost(lost != null ? lost : ShadowNetwork.newInstance(0));
            online.clear();
        }
        if (offline) return;
        android.net.NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Makes sure the active network reports INTERNET, so code that checks capabilities sees a
        // usable connection.
        if (caps == null || !caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
        // A copy of the callback list is iterated so callbacks can register or unregister while
        // being told; online.add is true only for callbacks not yet told.
        for (android.net.ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks()))
            if (online.add(cb)) cb.onAvailable(cm.getActiveNetwork() != null ? cm.getActiveNetwork() : ShadowNetwork.newInstance(0));
    }

    private static Intent extras(Intent i, String... kvs) {
        for (String kv : kvs) {
            // Each extra is key[:type]=value, split at the first '='. For example, "count:int=3"
            // puts the int 3 under count, while a missing or unknown type stores the value as a
            // string.
            String key = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1), type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "";
            key = key.replaceAll(":.*", "");
            switch (type) {
                case "int" -> i.putExtra(key, Integer.parseInt(v));
                case "long" -> i.putExtra(key, Long.parseLong(v));
                case "bool" -> i.putExtra(key, Boolean.parseBoolean(v));
                default -> i.putExtra(key, v);
            }
        }
        return i;
    }

    /** Whether a user is signed in: the app's EncryptedUserStore holds one. */
    public boolean signedIn() {
        try {
            // Blocks on the store's suspend loadUser; a non-null user means someone is signed in.
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> new app.core.EncryptedUserStore(app).loadUser(c)) != null;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
