package com.miririx.contributor.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.miririx.common.services.ShutterstockFCMMessagingService;
import com.miririx.contributor.fragments.OpenSourceLibrariesFragment;
import com.miririx.contributor.fragments.payment_info.PaymentInformationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Screen;

@RunWith(AppTestRunner.class)
public class MoreScreensTest {
    private AppCompatActivity show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void paymentInformationOpensAccountSettingsInTheBrowser() {
        AppCompatActivity activity = show(new PaymentInformationFragment());
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).toString().contains("Payouts are made once a month."));

        Screen.tap(activity, "Manage payments");

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("/account/settings"));
    }

    @Test
    public void licencesListTheLibraries() {
        AppCompatActivity activity = show(new OpenSourceLibrariesFragment());
        String texts = Screen.texts(activity).toString();
        assertTrue(texts, texts.contains("Open source libraries") && texts.contains("Retrofit and OkHttp"));
    }

    @Test
    public void pushMessageAndTokenReachTheService() {
        ShutterstockFCMMessagingService service = Robolectric.buildService(ShutterstockFCMMessagingService.class).create().get();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName());
        assertEquals(ShutterstockFCMMessagingService.class.getName(),
                service.getPackageManager().resolveService(event, 0).serviceInfo.name);

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Reviewed").build());
        service.onNewToken("token-1");
    }
}
