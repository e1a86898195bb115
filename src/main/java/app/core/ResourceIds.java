package app.core;

import com.miririx.contributor.R;

/**
 * Layout and view ids of the app's screens, as the app refers to them.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int activity_main = R.layout.activity_main;
    public static final int activity_sign_in_up = R.layout.activity_sign_in_up;
    public static final int catalog_images_images_per_page = R.integer.catalog_images_images_per_page;
    public static final int margin_small_1 = R.dimen.margin_small_1;
    public static final int margin_small_2 = R.dimen.margin_small_2;
}
