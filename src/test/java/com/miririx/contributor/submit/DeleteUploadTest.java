/*
 * Seeds two uploads for one user on the stub server, signs in and opens the Upload tab, then
 * deletes one of them through the row's long-press action and the Delete entry. The row is a
 * Compose node, so the test uses reflection to read Screen.Item's field target as a SemanticsNode
 * and climbs to the first ancestor that carries an OnLongClick action. The kept upload stays
 * listed, while the deleted one leaves both the list and the server.
 */
package com.miririx.contributor.submit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.List;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** An upload selected on the to-submit list and deleted leaves the list and the server. */
@RunWith(AppTestRunner.class)
public class DeleteUploadTest {
    @Test
    public void selectedUploadIsDeleted() throws Exception {
        State.Media kept = AppTestRunner.server().state().addUpload("delete-dora", "image", "Old pier");
        State.Media gone = AppTestRunner.server().state().addUpload("delete-dora", "image", "Broken fence");
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("delete-dora"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        device.work();
        device.workUntil(() -> Screen.texts(activity).contains(gone.filename));
        List<String> texts = Screen.texts(activity);
        assertTrue(texts + "", texts.contains(gone.filename) && texts.contains(kept.filename));

        Screen.Item item = Screen.find(activity, gone.filename);
        // The field name must be exactly "target"; setAccessible lets the read through whatever
        // access modifier the field has.
        Field target = Screen.Item.class.getDeclaredField("target");
        target.setAccessible(true);
        SemanticsNode row = (SemanticsNode) target.get(item);
        while (!row.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) row = row.getParent();
        // The climb above stops at the nearest ancestor with a long-click action; getAction
        // returns its handler, and invoke runs it as a long press would.
        row.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
        device.work();
        Screen.tap(activity, "Delete");
        device.work();

        device.workUntil(() -> !Screen.texts(activity).contains(gone.filename));
        texts = Screen.texts(activity);
        assertFalse(texts + "", texts.contains(gone.filename));
        assertTrue(texts + "", texts.contains(kept.filename));
        // media gives null for an id that the server no longer holds.
        assertNull(AppTestRunner.server().state().media(gone.id));
    }
}
