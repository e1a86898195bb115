/*
 * Repeats constants from the imported R class under the same names, so code in app.core can use
 * them directly. Each field holds the same int as its R field. Besides layout and view ids, the
 * class includes an integer resource and two dimension resources.
 */
package app.core;

import com.miririx.contributor.R;

/**
 * Layout and view ids of the app's screens, as the app refers to them.
 */
public final class ResourceIds {
    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private ResourceIds() {
    }

    public static final int activity_main = R.layout.activity_main;
    public static final int activity_sign_in_up = R.layout.activity_sign_in_up;
    /**
     * An integer resource id; its value must be read with Resources.getInteger.
     */
    public static final int catalog_images_images_per_page = R.integer.catalog_images_images_per_page;
    public static final int margin_small_1 = R.dimen.margin_small_1;
    public static final int margin_small_2 = R.dimen.margin_small_2;
    public static final int loading_view = R.id.loading_view;
    public static final int rl_header_content = R.id.rl_header_content;
    public static final int ivAddAll = R.id.ivAddAll;
    public static final int ivRemoveAll = R.id.ivRemoveAll;
    public static final int tb_toggle = R.id.tb_toggle;
    public static final int tv_header = R.id.tv_header;
    public static final int rv_header_keywords = R.id.rv_header_keywords;
    public static final int rv_content = R.id.rv_content;
    public static final int empty_view = R.id.empty_view;
    public static final int error_view = R.id.error_view;
    public static final int btn_retry = R.id.btn_retry;
}
