/*
 * Checks three More-tab paths: the payment page's link to account settings in the browser, the
 * licences list, and the messaging service. The messaging test builds the service directly and
 * confirms the manifest routes the messaging event action to it. It then feeds the service a
 * message and a token, and passes if neither call throws.
 */
package com.miririx.contributor.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.miririx.common.services.ShutterstockFCMMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class MoreScreensTest {
    @Test
    public void paymentInformationOpensAccountSettingsInTheBrowser() {
        MoreTab more = new MoreTab("more-payments");
        more.tap("Payment information");
        assertTrue(more.texts().toString(), more.texts().toString().contains("Payouts are made once a month."));

        // Manage payments must start a view intent whose address ends in /account/settings; next
        // consumes it.
        more.tap("Manage payments");

        Intent browser = more.next();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("/account/settings"));
    }

    @Test
    public void licencesListTheLibraries() {
        MoreTab more = new MoreTab("more-licences");
        more.tap("Open source libraries");
        String texts = more.texts().toString();
        assertTrue(texts, texts.contains("Open source libraries") && texts.contains("Retrofit and OkHttp"));
    }

    @Test
    public void pushMessageAndTokenReachTheService() {
        ShutterstockFCMMessagingService service = Robolectric.buildService(ShutterstockFCMMessagingService.class).create().get();
        // Setting the package limits resolution to the app's own services.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName());
        assertEquals(ShutterstockFCMMessagingService.class.getName(),
                service.getPackageManager().resolveService(event, 0).serviceInfo.name);

        // Only data is given and no result is checked, so both calls must complete with a bare
        // message and token.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Reviewed").build());
        service.onNewToken("token-1");
    }
}
