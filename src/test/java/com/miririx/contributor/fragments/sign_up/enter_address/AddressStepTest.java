package com.miririx.contributor.fragments.sign_up.enter_address;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.miririx.contributor.R;
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class AddressStepTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
    }

    @Test
    public void addressStepRefusesEmptyCityThenSaves() throws Exception {
        State.User user = AppTestRunner.server().state().user("address-ada");
        user.signUpAction = "ADDRESS";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("address-ada")));
        SignInUpActivity a = Robolectric.buildActivity(SignInUpActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && a.findViewById(R.id.av_residential) == null; i++) idle();
        assertTrue(Screen.texts(a).toString(), Screen.texts(a).contains("Your address"));

        android.view.View home = a.findViewById(R.id.av_residential);
        AutoCompleteTextView country = home.findViewById(R.id.auto_complete_country);
        country.getOnItemClickListener().onItemClick(null, country, 0, 0);
        AutoCompleteTextView state = home.findViewById(R.id.auto_complete_state_province);
        state.getOnItemClickListener().onItemClick(null, state, 0, 0);
        ((EditText) home.findViewById(R.id.address_line1_edit_text)).setText("1 Main Street");
        ((EditText) home.findViewById(R.id.postal_code_edit_text)).setText("35004");
        ((EditText) a.findViewById(R.id.et_phone)).setText("+1 555-123-4567");
        idle();
        assertFalse(a.findViewById(R.id.btn_save).isEnabled());

        ((EditText) home.findViewById(R.id.city_edit_text)).setText("Moody");
        idle();
        assertTrue(a.findViewById(R.id.btn_save).isEnabled());
        Screen.tap(a, "btn_save");
        Intent main = null;
        for (int i = 0; i < 100 && main == null; i++) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("MainActivity")) main = next;
        }

        assertNotNull(main);
        assertNull(user.signUpAction);
        // read by reflection: the server's Gson types belong to another class loader
        assertTrue(String.valueOf(State.User.class.getField("residentialAddress").get(user)).contains("\"city\":\"Moody\""));
    }
}
