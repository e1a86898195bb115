package com.miririx.contributor.earnings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.miririx.contributor.R;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Device;
import host.Screen;

/** Signs a user in and opens the app's earnings navigation at a screen, in a plain host activity. */
final class EarningsScreens {
    final AppCompatActivity activity;
    final NavController nav;

    EarningsScreens(String user, int start) throws InterruptedException {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        for (int i = 0; i < 300 && !device.signedIn(); i++) idle();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.nav_main);
        graph.setStartDestination(start);
        nav.setGraph(graph, null);
        idle();
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(20);
    }

    boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle();
        return done.getAsBoolean();
    }

    List<String> texts() {
        return Screen.texts(activity);
    }

    boolean shows(String text) throws InterruptedException {
        return waitFor(() -> texts().stream().anyMatch(t -> t.contains(text)));
    }

    /** Taps the row of a list that shows the text. */
    void tapRow(int listId, String text) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (Screen.items(List.of(row)).stream().anyMatch(it -> text.equals(it.text()))) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts());
    }
}
