package com.miririx.contributor.releases;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.miririx.contributor.ContributorShutterstockApplication;
import com.miririx.contributor.R;
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Screen;

/** Signs a user in and shows one destination of the app's main graph, as the app's navigation would. */
final class ReleaseHost {
    final Application app = RuntimeEnvironment.getApplication();
    AppCompatActivity activity;
    NavController nav;

    void signIn(String name) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        String code = AppTestRunner.server().issueCode(name);
        Robolectric.buildActivity(SignInUpActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sstkcontributor://authentication_completed?code=" + code))).setup();
        ContributorShutterstockApplication contributorApp = (ContributorShutterstockApplication) app;
        waitFor(() -> contributorApp.userManager.isLoggedIn());
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    AppCompatActivity open(int destination, Bundle args) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.nav_main);
        graph.setStartDestination(destination);
        nav.setGraph(graph, args);
        idle();
        return activity;
    }

    String texts() {
        return Screen.texts(activity).toString();
    }

    void waitForText(String text) {
        waitFor(() -> texts().contains(text));
        assertTrue(texts(), texts().contains(text));
    }

    void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
    }

    void idle() {
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        ShadowLooper.idleMainLooper();
    }
}
