package com.miririx.contributor.metadata;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.core.MenuIds;
import app.core.NavAction;
import app.core.NavDirections;
import com.miririx.contributor.models.SimpleUploadItem;
import com.miririx.ui.enums.MediaTypeEnum;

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
        state.addUpload("kw-other", "image", "", "kite", "bird", "raptor");
        State.Media upload = state.addUpload("kw-user", "image", "A red kite over the hills", "kite", "bird", "sky", "hills", "flight", "wings");
        upload.categories = java.util.List.of("2");

        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("kw-user"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity main = device.top();
        NavController nav = Navigation.findNavController(main, MenuIds.nav_host_fragment);
        NavAction toMetadata = NavDirections.Actions.toMetadataScreen(new SimpleUploadItem[] {new SimpleUploadItem(upload.id, upload.filename)}, MediaTypeEnum.IMAGE, false);
        nav.navigate(toMetadata.getActionId(), toMetadata.getArguments());
        assertTrue(waitFor(device, "Add keywords"));

        Screen.tap(main, "Add keywords");
        assertTrue(waitFor(device, "raptor"));
        Screen.type(main, "Add keywords, separated by commas", "Meadow");
        ((EditText) Screen.find(main, "Add keywords, separated by commas").target()).onEditorAction(EditorInfo.IME_ACTION_DONE);
        device.work();
        Screen.tap(main, "raptor");
        device.work();
        Screen.tap(main, "Done");

        assertTrue(waitFor(device, "Save"));
        assertTrue(Screen.texts(main).contains("meadow"));
        assertTrue(Screen.texts(main).contains("raptor"));
        Screen.tap(main, "Save");
        for (int i = 0; i < 30 && !upload.keywords.contains("raptor"); i++) device.work();
        assertTrue(upload.keywords.toString(), upload.keywords.containsAll(java.util.List.of("meadow", "raptor", "kite")));
    }

    static boolean waitFor(Device device, String text) {
        for (int i = 0; i < 40; i++) {
            if (Screen.texts(device.top()).stream().anyMatch(t -> t.contains(text))) return true;
            device.work();
        }
        System.out.println("screen: " + Screen.texts(device.top()));
        return false;
    }
}
