package com.miririx.contributor.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core.CategorySelectionSharedViewModel;
import com.miririx.contributor.fragments.metadata.category_selection.CategorySelectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import host.AppTestRunner;
import host.Device;
import host.Screen;

@RunWith(AppTestRunner.class)
public class ChooseCategoriesTest {
    @Test
    public void picksAtMostTwoOfTheServersCategoriesAndHandsThemBack() throws Exception {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("meta-categories"));
        for (int i = 0; i < 300 && !device.signedIn(); i++) MetadataHost.idle();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putStringArray("selected_category_ids", new String[] {"1"});
        CategorySelectionFragment screen = new CategorySelectionFragment();
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        for (int i = 0; i < 300 && !Screen.texts(activity).contains("Animals/Wildlife"); i++) MetadataHost.idle();
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("Animals/Wildlife"));
        Screen.tap(activity, "Animals/Wildlife");
        MetadataHost.idle();
        Screen.tap(activity, "Arts");
        MetadataHost.idle();
        Screen.tap(activity, "Done");
        MetadataHost.idle();

        CategorySelectionSharedViewModel shared = new ViewModelProvider(activity).get(CategorySelectionSharedViewModel.class);
        assertEquals(List.of("1", "2"), shared.getSelectedCategoryIds().getValue().getContentIfNotHandled());
    }
}
