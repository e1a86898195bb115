/*
 * Finds and works an activity's widgets from a Robolectric test by what the screen shows, much as
 * a person would. Each call starts fresh: it gathers the activity's window root views and walks
 * them. Inside Compose hosts it also walks their semantics trees. The result is flat Item rows of
 * kind, text, extra text, id name and checked state, and one row is picked by an exact and then a
 * partial match. Actions go to the matched view or semantics node, or to the nearest ancestor able
 * to take them, and a disabled target is skipped with a printed line rather than an exception.
 */
package host;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.view.*;
import android.widget.*;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.*;
import androidx.compose.ui.text.AnnotatedString;
import java.io.*;
import java.util.*;
import kotlin.jvm.functions.*;
import org.robolectric.util.ReflectionHelpers;

public final class Screen {
    /** on: a checkable's state (null where the item is none). */
    public record Item(Object target, String kind, String text, String extra, String id, Boolean on) {
        /**
         * Derives on from the target: a Checkable gives its checked state. The exception is a
         * MaterialButton that is not checkable, which implements Checkable yet has no state to
         * show, so it gives null like any other view.
         */
        Item(Object target, String kind, String text, String extra, String id) {
            this(target, kind, text, extra, id, target instanceof Checkable c
                    && !(target instanceof com.google.android.material.button.MaterialButton b && !b.isCheckable()) ? c.isChecked() : null);
        }

        /**
         * The one-line form used in error messages, e.g. kind "Switch", text "Wi-Fi", on false, id
         * "wifi" gives Switch "Wi-Fi" [off] #wifi; each null part is left out.
         */
        public String line() {
            return kind + (text != null ? " \"" + text + "\"" : "") + (extra != null ? " [" + extra + "]" : "") + (on != null ? on ? " [on]" : " [off]" : "")
                    + (id != null ? " #" + id : "");
        }
    }

    /**
     * The decor view comes first, then every other window root in WindowManagerGlobal's private
     * mViews list, read by reflection in that list's order, kept only when shown and owned by this
     * activity.
     */
    public static List<View> roots(Activity a) {
        View decor = a.getWindow().getDecorView();
        List<View> roots = new ArrayList<>(List.of(decor));
        for (View v : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            // Activity is itself a ContextWrapper, so unwrapping stops on reaching it or a context
            // that wraps nothing; a window made with a wrapper of the activity still counts as its
            // own.
            Context c = v.getContext();
            while (c instanceof ContextWrapper w && c != a) c = w.getBaseContext();
            if (v != decor && c == a && v.isShown()) roots.add(v);
        }
        return roots;
    }

    public static List<Item> items(List<View> roots) {
        List<Item> out = new ArrayList<>();
        for (View r : roots) walk(r, out);
        return out;
    }

    /**
     * Every non-empty text and extra text of every row, in walk order, for a test to assert on
     * what the screen says.
     */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (Item i : items(roots(a))) for (String s : new String[] {i.text, i.extra}) if (s != null && !s.isEmpty()) out.add(s);
        return out;
    }

    private static void walk(View v, List<Item> out) {
        // A hidden (INVISIBLE or GONE) or off-window view ends the walk there, so none of its
        // children are listed either.
        if (v == null || v.getVisibility() != View.VISIBLE || !onScreen(v)) return;
        String id = idName(v), kind = v.getClass().getSimpleName(), desc = str(v.getContentDescription());
        // EditText is tested before TextView because it is one. Its row holds the typed text with
        // the hint as extra, while a TextView's holds its text with its content description; any
        // other view is listed only with a description or a clickable named id.
        if (v instanceof EditText e) out.add(new Item(v, kind, str(e.getText()), str(e.getHint()), id));
        else if (v instanceof TextView t) out.add(new Item(v, kind, str(t.getText()), desc, id));
        else if (desc != null || id != null && v.isClickable()) out.add(new Item(v, kind, null, desc, id));
        // A Compose host is measured and laid out first so its semantics show the latest state,
        // then read from the unmerged root, where each Text is its own node; its ordinary child
        // views are still walked below.
        if (v instanceof ViewRootForTest r) {
            r.measureAndLayoutForTest();
            walk(r.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof androidx.viewpager.widget.ViewPager vp) vp.computeScroll(); // the frame drawn: a page change in time has scrolled to the pager's current item
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), out);
    }

    private static void walk(SemanticsNode n, List<Item> out) {
        SemanticsConfiguration c = n.getConfig();
        SemanticsProperties p = SemanticsProperties.INSTANCE;
        String t = c.contains(p.getText()) ? String.join(" ", c.get(p.getText()).stream().map(AnnotatedString::getText).toList()) : null;
        String d = c.contains(p.getContentDescription()) ? String.join(" ", c.get(p.getContentDescription())) : null;
        Boolean on = c.contains(p.getToggleableState()) ? c.get(p.getToggleableState()) == androidx.compose.ui.state.ToggleableState.On : null;
        // A field's row carries its current content as text and its label, or lacking one its
        // description, as extra; Compose rows never carry an id.
        if (c.contains(p.getEditableText())) out.add(new Item(n, "ComposeField", c.get(p.getEditableText()).getText(), t != null ? t : d, null));
        else if (t != null || d != null) out.add(new Item(n, "Compose", t, d, null, on));
        else if ((on != null || c.contains(SemanticsActions.INSTANCE.getOnClick())) && rowText(n, null).isEmpty()) {
            // Reached only for a toggle or click target whose own subtree has no text. A Button
            // wrapping a Text is skipped here because the Text has its own row and tap climbs from
            // it to the click. The nearest ancestor with text level with this node names it, e.g.
            // Row { Text("Wi-Fi"); Switch() } lists the switch as ComposeToggle "Wi-Fi".
            String row = "";
            for (SemanticsNode up = n.getParent(); up != null && row.isEmpty(); up = up.getParent()) row = rowText(up, n);
            if (!row.isEmpty()) out.add(new Item(n, on != null ? "ComposeToggle" : "ComposeClickable", row, null, null, on));
        }
        for (SemanticsNode child : n.getChildren()) walk(child, out);
    }

    /** The texts of a node's subtree (those level with the skipped node, less its own): the text of the row a text-less toggle sits in. */
    private static String rowText(SemanticsNode n, SemanticsNode skip) {
        if (skip != null && n.getId() == skip.getId()) return "";
        SemanticsConfiguration c = n.getConfig();
        SemanticsProperties p = SemanticsProperties.INSTANCE;
        List<String> out = new ArrayList<>();
        // y is the skipped node's vertical middle in root coordinates. For a node from 100 to 148
        // it is 124, so a label at 100..140 counts and a caption at 150..170 does not. With no
        // skip, y is unused and every text counts.
        float y = skip == null ? 0 : (skip.getBoundsInRoot().getTop() + skip.getBoundsInRoot().getBottom()) / 2;
        if (skip == null || n.getBoundsInRoot().getTop() <= y && y <= n.getBoundsInRoot().getBottom()) {
            if (c.contains(p.getText())) out.add(String.join(" ", c.get(p.getText()).stream().map(AnnotatedString::getText).toList()));
            else if (c.contains(p.getContentDescription())) out.add(String.join(" ", c.get(p.getContentDescription())));
        }
        // Children are searched whatever their parent's bounds; empty strings from skipped or
        // text-less nodes are dropped before joining.
        for (SemanticsNode child : n.getChildren()) out.add(rowText(child, skip));
        return String.join(" ", out.stream().filter(x -> !x.isEmpty()).toList());
    }

    /** False for a view laid out beside the window (a pager's page out of view). */
    private static boolean onScreen(View v) {
        // Only the horizontal position is checked. In a window 1080 wide, a page at x 1080 fails
        // at[0] < w, and one at x -1080, 1080 wide, ends at 0 and fails too. A root of width 0,
        // not yet laid out, lets everything pass.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int w = v.getRootView().getWidth();
        return w == 0 || at[0] < w && at[0] + Math.max(v.getWidth(), 1) > 0;
    }

    /** A finger can't work a disabled view or Compose node: says so, and is true. */
    private static boolean disabled(Object target) {
        // A Compose node counts as disabled only by the Disabled property in its own
        // configuration; ancestors are not consulted.
        boolean off = target instanceof View v ? !v.isEnabled() : target instanceof SemanticsNode n && n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
        if (off) System.out.println("disabled: " + (target instanceof View v ? v.getClass().getSimpleName() + (idName(v) != null ? " #" + idName(v) : "") : "Compose node"));
        return off;
    }

    private static String idName(View v) {
        try {
            // A run-time id with no resource name makes getResourceEntryName throw
            // Resources.NotFoundException, so the view then has no name.
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException noName) {
            return null;
        }
    }

    private static String str(CharSequence s) {
        return s == null ? null : s.toString();
    }

    public static Item find(Activity a, String q) {
        List<View> roots = roots(a);
        // Reversed so a later window, such as a dialog over the activity, is searched before the
        // decor view.
        Collections.reverse(roots);
        List<Item> items = items(roots);
        // an exact match before a partial one; in each, a view's own text before the text a text-less toggle or button takes in from its row
        for (boolean row : new boolean[] {false, true})
            for (Item i : items) if (row == gathered(i) && (q.equalsIgnoreCase(i.text) || q.equalsIgnoreCase(i.extra) || q.equalsIgnoreCase(i.id))) return i;
        // A partial match looks at the text alone, so a hint, description or id name has to match
        // whole, ignoring case.
        for (boolean row : new boolean[] {false, true})
            for (Item i : items) if (row == gathered(i) && i.text != null && i.text.toLowerCase().contains(q.toLowerCase())) return i;
        // contains turns this exception into false.
        throw new IllegalArgumentException("nothing on screen matches: " + q);
    }

    private static boolean gathered(Item i) {
        return i.kind.equals("ComposeToggle") || i.kind.equals("ComposeClickable");
    }

    public static void tap(Activity a, String q) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the frame a finger waits for: what was typed has been drawn
        Item it = find(a, q);
        // When the match is a Compose node with no click action on itself or any ancestor, the
        // first clickable node whose text or extra is exactly q replaces it. Once replaced, the
        // target is clickable, so no later node replaces it again.
        for (Item other : items(roots(a)))
            if (it.target instanceof SemanticsNode first && !clickable(first) && other.target instanceof SemanticsNode n && clickable(n)
                    && (q.equalsIgnoreCase(other.text) || q.equalsIgnoreCase(other.extra))) it = other;
        // Runs the OnClick of the node or its nearest ancestor having one; if that node is
        // disabled, action gives null and nothing happens.
        if (it.target instanceof SemanticsNode n) {
            Function0<Boolean> click = action(n, SemanticsActions.INSTANCE.getOnClick());
            if (click != null) click.invoke();
            return;
        }
        View child = (View) it.target, p = child;
        // A TextView holding ClickableSpan links is clicked through its last link: that span's
        // onClick runs and the view's own click does not.
        if (child instanceof android.widget.TextView t && t.getText() instanceof android.text.Spanned sp) {
            android.text.style.ClickableSpan[] links = sp.getSpans(0, sp.length(), android.text.style.ClickableSpan.class);
            if (links.length > 0) {
                if (!disabled(t)) links[links.length - 1].onClick(t);
                return;
            }
        }
        // Climbs to the nearest clickable ancestor or AdapterView, keeping in child the view one
        // level below it; with neither, p ends null and child at the top view, which then takes
        // the click.
        for (; p != null && !p.isClickable() && !(p instanceof AdapterView); child = p, p = p.getParent() instanceof View v ? v : null) {}
        if (disabled(p != null ? p : child)) return;
        // A row of a list or spinner is clicked through the AdapterView by its position, so the
        // item-click listener runs as for a finger.
        if (p instanceof AdapterView<?> av) av.performItemClick(child, av.getPositionForView(child), av.getItemIdAtPosition(av.getPositionForView(child)));
        else (p != null ? p : child).performClick();
    }

    public static void longTap(Activity a, String q) {
        Item it = find(a, q);
        if (it.target instanceof SemanticsNode n) {
            Function0<Boolean> press = action(n, SemanticsActions.INSTANCE.getOnLongClick());
            if (press != null) press.invoke();
            return;
        }
        // Climbs to the nearest long-clickable view; with none it stops at the top view.
        View v = (View) it.target;
        while (!v.isLongClickable() && v.getParent() instanceof View p) v = p;
        if (!disabled(v)) v.performLongClick();
    }

    /** The keyboard's action key (Done, Search, ...) on a field. */
    public static void enter(Activity a, String q) {
        Item it = find(a, q);
        if (it.target instanceof SemanticsNode n) {
            Function0<Boolean> ime = action(n, SemanticsActions.INSTANCE.getOnImeAction());
            if (ime != null) ime.invoke();
        } else if (it.target instanceof TextView t) {
            if (disabled(t)) return;
            // Takes the action bits of imeOptions. UNSPECIFIED (0) and NONE (1) become DONE, so a
            // field set to actionSearch (3) sends search and a plain field sends done.
            int action = t.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
            t.onEditorAction(action > android.view.inputmethod.EditorInfo.IME_ACTION_NONE ? action : android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        } else throw new IllegalArgumentException("not a text field: " + it.line());
    }

    /** Scrolls the view with that id one page down, or every list on screen until the text shows. */
    public static void scroll(Activity a, String q, Runnable settle) {
        // q is tried first as an id name: a shown view with that id gets one pass without any text
        // search; otherwise up to 40 rounds scroll every list until q is found.
        View byId = view(a, q);
        for (int n = 0; n < (byId != null ? 1 : 40); n++) {
            if (byId == null && contains(a, q)) return;
            boolean moved = false;
            for (View v : byId != null ? List.of(byId) : scrollables(roots(a), new ArrayList<>())) {
                if (!v.canScrollVertically(1)) continue;
                // Each step is three quarters of the view's height, e.g. 600 px for an 800 px
                // list; AbsListView moves through scrollListBy, which scrolls its rows.
                if (v instanceof AbsListView l) l.scrollListBy(v.getHeight() * 3 / 4);
                else v.scrollBy(0, v.getHeight() * 3 / 4);
                moved = true;
            }
            // Compose scrollables move through their ScrollBy action by three quarters of the
            // node's height, in every round, with or without an id; its result says whether
            // anything moved.
            for (SemanticsNode node : composeScrollables(roots(a))) {
                Function2<Float, Float, Boolean> by = node.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction();
                moved |= by.invoke(0f, node.getBoundsInRoot().getHeight() * 3 / 4);
            }
            // settle lets new rows be laid out before the next search; a round in which nothing
            // moved ends the loop.
            settle.run();
            if (!moved) break;
        }
        // Only a text search fails here: an id scroll returns after its pass whether or not the
        // view moved.
        if (byId == null && !contains(a, q)) throw new IllegalArgumentException("scrolled to the end; nothing matches: " + q);
    }

    /** Pages a pager: left shows the next page, right the one before. */
    public static void swipe(Activity a, String q, boolean left) {
        View v = view(a, q);
        // Starts at the view with id q or, when none, the found row's view, and climbs to the
        // nearest ViewPager2 or ViewPager.
        for (View p = v != null ? v : (View) find(a, q).target; p != null; p = p.getParent() instanceof View up ? up : null) {
            if (p instanceof androidx.viewpager2.widget.ViewPager2 vp) {
                // No smooth scroll, so the page changes at once with no animation to wait for.
                vp.setCurrentItem(vp.getCurrentItem() + (left ? 1 : -1), false);
                return;
            }
            if (p instanceof androidx.viewpager.widget.ViewPager vp) {
                vp.setCurrentItem(vp.getCurrentItem() + (left ? 1 : -1), false);
                return;
            }
        }
        throw new IllegalArgumentException("no pager there: " + q);
    }

    /** Chooses a spinner's or drop-down's item by its text, or sets a seek bar to N. */
    public static void pick(Activity a, String q, String choice) {
        View v = view(a, q);
        if (v == null) v = (View) find(a, q).target;
        if (disabled(v)) return;
        // SeekBar is a ProgressBar; choice must be a whole number, or parseInt throws
        // NumberFormatException.
        if (v instanceof ProgressBar bar) {
            bar.setProgress(Integer.parseInt(choice));
            return;
        }
        Adapter ad = v instanceof AdapterView<?> av ? av.getAdapter() : v instanceof AutoCompleteTextView t ? t.getAdapter() : null;
        if (ad == null) throw new IllegalArgumentException("no choices there: " + q);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) {
            // Each row is rendered through the adapter and its text read, falling back to the
            // item's toString when the row is not a TextView.
            View row = ad.getView(i, null, (ViewGroup) (v instanceof ViewGroup ? v : v.getParent()));
            String text = row instanceof TextView t ? str(t.getText()) : String.valueOf(ad.getItem(i));
            seen.add(text);
            if (!choice.equalsIgnoreCase(text)) continue;
            if (v instanceof AdapterView<?> av) av.setSelection(i);
            else {
                AutoCompleteTextView t = (AutoCompleteTextView) v;
                // false turns filtering off, so no suggestion list opens; the item-click listener
                // is then called by hand, with no parent view, as a tap on the row would.
                t.setText(text, false);
                if (t.getOnItemClickListener() != null) t.getOnItemClickListener().onItemClick(null, row, i, ad.getItemId(i));
            }
            return;
        }
        throw new IllegalArgumentException("no choice " + choice + " in " + seen);
    }

    /**
     * True when the node or any ancestor has OnClick, which is where a Compose click lands.
     */
    private static boolean clickable(SemanticsNode n) {
        for (SemanticsNode p = n; p != null; p = p.getParent()) if (p.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return true;
        return false;
    }

    private static boolean contains(Activity a, String q) {
        try {
            return find(a, q) != null;
        } catch (IllegalArgumentException none) {
            return false;
        }
    }

    private static View view(Activity a, String idName) {
        for (View r : roots(a)) {
            // Looks the name up in the app's package, then among the framework's android ids;
            // getIdentifier gives 0 for an unknown name. The first shown, on-window match wins.
            for (String pkg : new String[] {a.getPackageName(), "android"}) {
                int id = r.getResources().getIdentifier(idName, "id", pkg);
                View v = id == 0 ? null : r.findViewById(id);
                if (v != null && v.isShown() && onScreen(v)) return v;
            }
        }
        return null;
    }

    /**
     * Depth-first over shown views only; a scroll container inside another is listed after the
     * outer one, and both get scrolled.
     */
    private static List<View> scrollables(List<View> views, List<View> out) {
        for (View v : views) {
            if (!v.isShown()) continue;
            if (v instanceof ScrollView || v instanceof AbsListView || v instanceof androidx.core.widget.NestedScrollView
                    || v instanceof androidx.recyclerview.widget.RecyclerView) out.add(v);
            if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) scrollables(List.of(g.getChildAt(i)), out);
        }
        return out;
    }

    /**
     * Every ScrollBy node of every Compose host under a shown view, nested ones included.
     */
    private static List<SemanticsNode> composeScrollables(List<View> roots) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View r : scrollRoots(roots, new ArrayList<>())) collect(((ViewRootForTest) r).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static List<View> scrollRoots(List<View> views, List<View> out) {
        for (View v : views) {
            if (!v.isShown()) continue;
            if (v instanceof ViewRootForTest) out.add(v);
            if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) scrollRoots(List.of(g.getChildAt(i)), out);
        }
        return out;
    }

    private static void collect(SemanticsNode n, List<SemanticsNode> out) {
        if (n.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) out.add(n);
        for (SemanticsNode c : n.getChildren()) collect(c, out);
    }

    /**
     * The field is found like any row, so its hint or label matches. An EditText has its whole
     * text replaced; a Compose field gets SetText on itself or its nearest ancestor having it.
     */
    public static void type(Activity a, String q, String text) {
        Item it = find(a, q);
        if (disabled(it.target)) return;
        if (it.target instanceof EditText e) e.setText(text);
        else if (it.target instanceof SemanticsNode n) {
            Function1<AnnotatedString, Boolean> set = action(n, SemanticsActions.INSTANCE.getSetText());
            if (set != null) set.invoke(new AnnotatedString(text, List.of()));
        } else throw new IllegalArgumentException("not a text field: " + it.line());
    }

    private static <F extends kotlin.Function<Boolean>> F action(SemanticsNode n, SemanticsPropertyKey<AccessibilityAction<F>> key) {
        // The first node on the way up carrying the action decides: disabled, it gives null after
        // the printed line; with none up to the root, the call throws.
        for (SemanticsNode p = n; p != null; p = p.getParent()) if (p.getConfig().contains(key)) return disabled(p) ? null : p.getConfig().get(key).getAction();
        throw new IllegalArgumentException("no " + key.getName() + " action there");
    }

    public static File png(Activity a, File file) throws IOException {
        View decor = a.getWindow().getDecorView();
        // The bitmap takes the decor's size; a decor not yet laid out has width 0, and
        // createBitmap then throws IllegalArgumentException.
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // Drawn in roots order, decor first, so other windows lie over it.
        for (View r : roots(a)) {
            Rect at = new Rect(0, 0, b.getWidth(), b.getHeight());
            if (r != decor && r.getLayoutParams() instanceof WindowManager.LayoutParams lp) {
                // Other windows are placed by their gravity and x, y offsets, e.g. a centred
                // 600x400 dialog on 1080x1920 lands at 240, 760.
                Gravity.apply(lp.gravity, r.getWidth(), r.getHeight(), new Rect(at), lp.x, lp.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            r.draw(canvas);
            canvas.restore();
        }
        try (OutputStream o = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return file;
    }
}
