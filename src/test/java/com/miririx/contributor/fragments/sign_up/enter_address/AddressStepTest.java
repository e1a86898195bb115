/*
 * Signs in a user whose server record already points at the address step, fills every field but
 * the city and checks that Save stays disabled. It then adds the city and saves, expecting
 * MainActivity, no outside page, the pending step cleared on the server and the city stored in the
 * residential address.
 */
package com.miririx.contributor.fragments.sign_up.enter_address;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.miririx.contributor.R;
import com.miririx.contributor.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class AddressStepTest {
    @Test
    public void addressStepRefusesEmptyCityThenSaves() throws Exception {
        // The server's record for this user, set to the address step before the sign-in code is
        // issued.
        State.User user = AppTestRunner.server().state().user("address-ada");
        user.signUpAction = "ADDRESS";
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("address-ada"));
        assertTrue(Screen.texts(device.top()).toString(), device.workUntilShown("Your address"));

        Activity a = device.top();
        Screen.pick(a, "auto_complete_country", "United States");
        Screen.pick(a, "auto_complete_state_province", "Alabama");
        Screen.type(a, "address_line1_edit_text", "1 Main Street");
        Screen.type(a, "postal_code_edit_text", "35004");
        Screen.type(a, "et_phone", "+1 555-123-4567");
        // Lets the form re-check its fields before Save's state is read.
        device.after();
        assertFalse(a.findViewById(R.id.btn_save).isEnabled());

        Screen.type(a, "city_edit_text", "Moody");
        // Save becomes enabled asynchronously once the city is typed.
        assertTrue(device.workUntil(() -> a.findViewById(R.id.btn_save).isEnabled()));
        while (shadowOf(device.app).getNextStartedActivity() != null) { } // forget what was started before Save
        Screen.tap(a, "btn_save");

        assertTrue(device.workUntil(() -> device.top() instanceof MainActivity));
        // No intent started after Save may have the VIEW action.
        for (Intent i = shadowOf(device.app).getNextStartedActivity(); i != null; i = shadowOf(device.app).getNextStartedActivity())
            assertFalse("Save opens no page outside the app: " + i, Intent.ACTION_VIEW.equals(i.getAction()));
        assertNull(user.signUpAction);
        // read by reflection: the server's Gson types belong to another class loader
        assertTrue(String.valueOf(State.User.class.getField("residentialAddress").get(user)).contains("\"city\":\"Moody\""));
    }
}
