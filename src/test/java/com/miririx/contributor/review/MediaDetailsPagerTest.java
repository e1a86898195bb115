package com.miririx.contributor.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.miririx.contributor.ContributorShutterstockApplication;
import com.miririx.contributor.R;
import com.miririx.contributor.fragments.media_details.multiple.MultipleMediaDetailsFragment;
import com.miririx.ui.enums.MediaStatusEnum;
import com.miririx.ui.models.Media;
import com.miririx.ui.models.MediaRejectionReason;
import com.miririx.ui.models.ReviewedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class MediaDetailsPagerTest {
    private static ReviewedImage reviewed(State.Media md) {
        ReviewedImage image = new ReviewedImage();
        image.setId(md.id);
        image.setDescription(md.description);
        image.setStatus(MediaStatusEnum.valueOf(md.status));
        List<MediaRejectionReason> reasons = new ArrayList<>();
        for (String id : md.reasons) reasons.add(new MediaRejectionReason(id));
        image.setRejectionReasons(reasons);
        return image;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView t && view.isShown()) out.add(t.getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
    }

    private static List<String> pageTexts(MultipleMediaDetailsFragment pager, int position) {
        List<String> out = new ArrayList<>();
        Fragment page = pager.getPagerAdapter() == null ? null : pager.getPagerAdapter().fragmentAt(position);
        if (page != null && page.getView() != null) texts(page.getView(), out);
        return out;
    }

    @Test
    public void swipesThroughTheDetailsOfSeveralItems() throws Exception {
        ReviewScreens screens = new ReviewScreens();
        State.Media first = screens.state.addApprovedMedia("review-pager", "image", "reject: out of focus");
        State.Media second = screens.state.addApprovedMedia("review-pager", "image", "reject: trademark logo");
        first.status = second.status = "PENDING";
        screens.state.reviewPending("review-pager");
        screens.signIn("review-pager");

        MultipleMediaDetailsFragment probe = new MultipleMediaDetailsFragment();
        ((ContributorShutterstockApplication) screens.device.app).dispatchingAndroidInjector.maybeInject(probe);
        probe.getMediaDetailsCache().cacheMedia(List.<Media>of(reviewed(first), reviewed(second)));

        Bundle args = new Bundle();
        args.putStringArray("mediaIds", new String[]{first.id, second.id});
        args.putInt("startIndex", 0);
        MultipleMediaDetailsFragment pager = new MultipleMediaDetailsFragment();
        screens.show(pager, args);
        for (int i = 0; i < 300 && !pageTexts(pager, 0).contains("Focus"); i++) ReviewScreens.idle();
        assertTrue(pageTexts(pager, 0).toString(), pageTexts(pager, 0).contains("The main subject is not in focus."));

        ViewPager2 viewPager = screens.activity.findViewById(R.id.pager);
        viewPager.setCurrentItem(1);
        for (int i = 0; i < 300 && !pageTexts(pager, 1).contains("Trademark"); i++) ReviewScreens.idle();
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(2, viewPager.getAdapter().getItemCount());
        assertTrue(pageTexts(pager, 1).toString(), pageTexts(pager, 1).contains("The content shows logos or protected designs."));
    }
}
