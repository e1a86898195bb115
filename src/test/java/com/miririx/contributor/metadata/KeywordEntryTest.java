/*
 * Signs a user in through the deep link, opens one of their uploads from Uploads and the keyword
 * screen, adds a typed keyword and a suggested one, and saves. The test then checks that the stub
 * server's copy of the upload holds both new keywords and an existing one. Last, it checks that
 * after going back to Home the action bar shows the app's name again.
 */
package com.miririx.contributor.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.miririx.contributor.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class KeywordEntryTest {
    @Test
    public void addsATypedAndASuggestedKeywordAndSavesThemToTheServer() {
        State state = AppTestRunner.server().state();
        // The keyword raptor is on this other user's upload and not on kw-user's, so its
        // appearance on the keyword screen shows a keyword from outside the edited upload.
        state.addUpload("kw-other", "image", "", "kite", "bird", "raptor");
        State.Media upload = state.addUpload("kw-user", "image", "A red kite over the hills", "kite", "bird", "sky", "hills", "flight", "wings");
        upload.categories = java.util.List.of("2");

        Device device = new Device();
        // The code issued for kw-user signs that user in, and the wait ends once MainActivity is
        // on top.
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("kw-user"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity main = device.top();
        Screen.tap(main, main.getString(R.string.uploads_title));
        assertTrue(waitFor(device, upload.filename));
        Screen.tap(main, upload.filename);
        assertTrue(waitFor(device, "Add keywords"));

        Screen.tap(main, "Add keywords");
        assertTrue(waitFor(device, "raptor"));
        // The screen text that ends in the upload's thumb480 path is the thumbnail's URL; waiting
        // for its drawable lets the image load before the typing starts.
        String thumb = Screen.texts(main).stream().filter(t -> t.endsWith("/media/" + upload.id + "/thumb480.jpg")).findFirst().orElseThrow();
        android.widget.ImageView image = (android.widget.ImageView) Screen.find(main, thumb).target();
        assertTrue(device.workUntil(() -> image.getDrawable() != null));
        // Typed capitalised, yet the check after Done looks for meadow, so the keyword is expected
        // in lower case.
        Screen.type(main, "Add keywords, separated by commas", "Meadow");
        ((EditText) Screen.find(main, "Add keywords, separated by commas").target()).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Lets the app handle the Done action from the keyboard before the suggestion is tapped.
        device.work();
        Screen.tap(main, "raptor");
        device.work();
        Screen.tap(main, "Done");

        assertTrue(waitFor(device, "Save"));
        assertTrue(Screen.texts(main).contains("meadow"));
        assertTrue(Screen.texts(main).contains("raptor"));
        Screen.tap(main, "Save");
        // Waits until the save reaches the server, then checks that kite, a keyword the upload
        // already had, is still there; a failure prints the whole list.
        device.workUntil(() -> upload.keywords.contains("raptor"));
        assertTrue(upload.keywords.toString(), upload.keywords.containsAll(java.util.List.of("meadow", "raptor", "kite")));

        // The keyword screen titles the activity with its count; Home, a top-level tab, shows the app's name again.
        device.back();
        Screen.tap(main, main.getString(R.string.main_tab_home));
        device.work();
        assertEquals(main.getString(R.string.app_name), String.valueOf(((androidx.appcompat.app.AppCompatActivity) main).getSupportActionBar().getTitle()));
    }

    /**
     * True once any text on the top activity contains the given text, not just equals it; false if
     * workUntil gives up.
     */
    static boolean waitFor(Device device, String text) {
        return device.workUntil(() -> Screen.texts(device.top()).stream().anyMatch(t -> t.contains(text)));
    }
}
