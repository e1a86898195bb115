package com.miririx.contributor.review;

import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import app.core.ReviewedSubmissionsFragment;
import com.miririx.contributor.R;
import com.miririx.contributor.fragments.media_details.multiple.MultipleMediaDetailsFragment;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** Signs a user in and shows one review screen, as the upload tabs and the details pager host them. */
final class ReviewScreens {
    final Device device = new Device();
    final State state = AppTestRunner.server().state();
    AppCompatActivity activity;

    void signIn(String user) throws InterruptedException {
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        for (int i = 0; i < 300 && !device.signedIn(); i++) idle();
    }

    AppCompatActivity show(Fragment screen, Bundle args) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return activity;
    }

    /** Shows the reviewed list under a navigation controller whose one action opens the media details pager. */
    AppCompatActivity showReviewedWithDetails() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostController nav = new NavHostController(activity);
        nav.setLifecycleOwner(activity);
        nav.setViewModelStore(activity.getViewModelStore());
        FragmentNavigator fragments = new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content);
        nav.getNavigatorProvider().addNavigator(fragments);
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator.Destination list = fragments.createDestination();
        list.setId(View.generateViewId());
        list.setClassName(ReviewedSubmissionsFragment.class.getName());
        FragmentNavigator.Destination details = fragments.createDestination();
        details.setId(R.id.multipleMediaDetailsFragment);
        details.setClassName(MultipleMediaDetailsFragment.class.getName());
        graph.addDestination(list);
        graph.addDestination(details);
        graph.setStartDestination(list.getId());
        graph.putAction(R.id.to_mediaDetailsFragment, new NavAction(R.id.multipleMediaDetailsFragment));
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), nav);
        nav.setGraph(graph, null);
        return activity;
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(20);
    }

    List<String> texts() {
        return Screen.texts(activity);
    }

    /** Waits until every text shows; returns the screen's texts. */
    List<String> waitFor(String... texts) throws InterruptedException {
        for (int i = 0; i < 300 && !texts().containsAll(List.of(texts)); i++) idle();
        return texts();
    }
}
