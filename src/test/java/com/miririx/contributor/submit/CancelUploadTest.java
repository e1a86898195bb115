package com.miririx.contributor.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;

/** J31: deleting a selected upload that is not finished asks first, and only the confirmation cancels it. */
@RunWith(AppTestRunner.class)
public class CancelUploadTest {
    @Test
    public void cancellingAnUnfinishedUploadAsksFirst() throws Exception {
        Device device = new Device();
        Activity activity = AddMediaTest.uploadsTab(device, "cancel-cara");
        AppTestRunner.server().state().user("cancel-cara").busyUploads = 1;
        File file = AddMediaTest.png(activity, "dunes.png", true);
        AddMediaTest.pick(device, activity, file);
        String retry = activity.getString(R.string.common_retry);
        List<String> texts = AddMediaTest.waitFor(device, activity, t -> t.contains(retry));
        String name = texts.get(texts.indexOf(retry) - 2);

        Screen.Item item = Screen.find(activity, name);
        Field target = Screen.Item.class.getDeclaredField("target");
        target.setAccessible(true);
        SemanticsNode row = (SemanticsNode) target.get(item);
        while (!row.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) row = row.getParent();
        row.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
        device.work();
        Screen.tap(activity, "Delete");
        device.work();
        texts = Screen.texts(activity);
        assertTrue(texts + "", texts.contains(activity.getString(R.string.uploads_cancel_title)));
        assertTrue(texts + "", texts.contains(name));

        Screen.tap(activity, activity.getString(R.string.uploads_cancel_confirm));
        texts = AddMediaTest.waitFor(device, activity, t -> !t.contains(name));
        assertFalse(texts + "", texts.contains(name) || texts.contains(activity.getString(R.string.uploads_cancel_title)));
        assertEquals(0, AppTestRunner.server().state().mediaOf("cancel-cara").size());
    }
}
