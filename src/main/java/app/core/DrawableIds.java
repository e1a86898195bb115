/*
 * A flat table of named int values that other code reads by field name; the class holds no logic
 * and cannot be instantiated. Each field is public, static and not final, so the values are not
 * compile-time constants: they are read from the field at run time rather than inlined, they
 * cannot serve as switch case labels, and any code may reassign them. The names run in
 * alphabetical order and the values rise with them, but with gaps, so no value should be derived
 * from a neighbour by arithmetic.
 */
package app.core;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; all access goes through the static fields.
 */
public final class DrawableIds {
    public static int bg_circle_checkbox = 2131230837;
    public static int bg_keyword_item = 2131230840;
    public static int bg_keyword_normal = 2131230841;
    public static int bg_keyword_selected = 2131230842;
    public static int bg_selectable_item_normal = 2131230845;
    /**
     * The border entries come in pairs, a plain one and a _fill one for each side. The two values
     * in each pair are distinct, so picking the wrong member of a pair silently yields the other
     * item rather than failing.
     */
    public static int border = 2131230846;
    public static int border_bottom = 2131230847;
    public static int border_bottom_fill = 2131230848;
    public static int border_left = 2131230849;
    public static int border_left_fill = 2131230850;
    public static int border_right = 2131230851;
    public static int border_right_fill = 2131230852;
    public static int border_round_corners = 2131230853;
    public static int border_top = 2131230854;
    public static int border_top_fill = 2131230855;
    /**
     * The button entries follow a pattern: one _bg entry per family plus separate normal, pressed
     * and disabled entries. Each is its own value, with no shared base to compute the others from.
     */
    public static int btn_bg = 2131230856;
    public static int btn_clear_bg = 2131230861;
    public static int btn_colored_bg = 2131230862;
    public static int btn_colored_disabled = 2131230863;
    public static int btn_colored_normal = 2131230864;
    public static int btn_colored_pressed = 2131230865;
    public static int btn_disabled = 2131230866;
    public static int btn_filter_bg = 2131230867;
    public static int btn_filter_checked = 2131230868;
    public static int btn_filter_normal = 2131230869;
    public static int btn_normal = 2131230870;
    public static int btn_pill_bg = 2131230871;
    public static int btn_pressed = 2131230872;
    public static int btn_primary_bg = 2131230873;
    public static int btn_primary_disabled = 2131230874;
    public static int btn_primary_normal = 2131230875;
    public static int btn_primary_pressed = 2131230876;
    public static int default_dot = 2131230903;
    public static int dialog_close = 2131230909;
    public static int dropdown_item_bg = 2131230910;
    public static int earnings_calendar_item_bg = 2131230911;
    public static int earnings_calendar_selected_day_bg = 2131230912;
    public static int earnings_calendar_today_bg = 2131230913;
    public static int fastscroll_bubble = 2131231008;
    public static int fastscroll_handle = 2131231009;
    public static int heart_bg = 2131231012;
    public static int heart_circle = 2131231013;
    /**
     * The ic_ block is the largest. Several names differ only by a size suffix (48dp, 72dp) or a
     * format suffix (_svg), and each such variant holds its own value rather than one value that
     * is scaled or offset.
     */
    public static int ic_blog = 2131231017;
    public static int ic_bottombar_downloads = 2131231018;
    public static int ic_bottombar_earnings = 2131231019;
    public static int ic_bottombar_heart = 2131231020;
    public static int ic_bottombar_home = 2131231021;
    public static int ic_bottombar_image_collections = 2131231022;
    public static int ic_bottombar_more = 2131231023;
    public static int ic_bottombar_search = 2131231024;
    public static int ic_bottombar_submit = 2131231025;
    public static int ic_caret_close_24dp = 2131231032;
    public static int ic_caret_open_24dp = 2131231033;
    public static int ic_check = 2131231034;
    public static int ic_chevron_down_24dp = 2131231035;
    public static int ic_chevron_right_24dp = 2131231036;
    public static int ic_chevron_up_24dp = 2131231037;
    public static int ic_circle_checked = 2131231038;
    public static int ic_circle_unchecked = 2131231039;
    public static int ic_close = 2131231042;
    public static int ic_close_24dp = 2131231043;
    public static int ic_close_white = 2131231044;
    public static int ic_collection = 2131231045;
    public static int ic_delete = 2131231046;
    public static int ic_details = 2131231047;
    public static int ic_dialog_close_pressed = 2131231048;
    public static int ic_dialog_close_unpressed = 2131231049;
    public static int ic_disconnected_state = 2131231050;
    public static int ic_download = 2131231051;
    public static int ic_dropdown = 2131231052;
    public static int ic_edit = 2131231054;
    public static int ic_editorial = 2131231055;
    public static int ic_editorial_48dp = 2131231056;
    public static int ic_editorial_72dp = 2131231057;
    public static int ic_error_state = 2131231059;
    public static int ic_facebook = 2131231060;
    public static int ic_google_plus = 2131231062;
    public static int ic_heart = 2131231063;
    public static int ic_heart_filled = 2131231064;
    public static int ic_illustration = 2131231067;
    public static int ic_info = 2131231068;
    public static int ic_info_state = 2131231069;
    public static int ic_instagram = 2131231070;
    public static int ic_layout_grid = 2131231073;
    public static int ic_layout_list = 2131231074;
    public static int ic_linkedin = 2131231075;
    public static int ic_logged_out_state = 2131231076;
    public static int ic_logo_colored = 2131231078;
    public static int ic_music = 2131231088;
    public static int ic_music_svg = 2131231089;
    public static int ic_notification_24dp = 2131231090;
    public static int ic_overflow = 2131231094;
    public static int ic_overflow_horizontal = 2131231095;
    public static int ic_photo = 2131231096;
    /**
     * ic_photo, ic_photo_48dp, ic_photo_72dp and ic_photo_svg happen to hold four consecutive
     * values. Nothing in the code enforces this, so no code should rely on the spacing.
     */
    public static int ic_photo_48dp = 2131231097;
    public static int ic_photo_72dp = 2131231098;
    public static int ic_photo_svg = 2131231099;
    public static int ic_pinterest = 2131231100;
    public static int ic_plus = 2131231101;
    public static int ic_refresh = 2131231103;
    public static int ic_rename = 2131231104;
    public static int ic_scroll_indicator = 2131231105;
    public static int ic_select = 2131231106;
    public static int ic_share = 2131231107;
    public static int ic_sign_out = 2131231108;
    public static int ic_stat = 2131231109;
    public static int ic_success = 2131231110;
    public static int ic_tumblr = 2131231113;
    public static int ic_twitter = 2131231114;
    public static int ic_user = 2131231116;
    public static int ic_vector = 2131231118;
    public static int ic_vector_48dp = 2131231119;
    public static int ic_vector_72dp = 2131231120;
    public static int ic_video = 2131231121;
    public static int ic_video_48dp = 2131231122;
    public static int ic_video_72dp = 2131231123;
    public static int ic_video_svg = 2131231124;
    public static int ic_vimeo = 2131231126;
    public static int ic_voice = 2131231127;
    public static int ic_warning = 2131231128;
    public static int ic_youtube = 2131231131;
    public static int image_bg = 2131231133;
    public static int item_check_checkable_bg = 2131231134;
    public static int item_check_checked = 2131231135;
    public static int item_checkable_bg = 2131231136;
    public static int item_circle_checkable_bg = 2131231137;
    public static int item_circle_checked = 2131231138;
    public static int item_circle_unchecked = 2131231139;
    public static int list_item_bg = 2131231145;
    public static int list_item_unclickable_bg = 2131231146;
    public static int popup_menu_bg = 2131231235;
    public static int progress_button_outer_circle = 2131231237;
    public static int progress_button_stop = 2131231238;
    public static int selectable_item_bg = 2131231239;
    public static int selectable_item_pressed = 2131231240;
    public static int selected_dot = 2131231241;
    public static int tab_selector = 2131231244;

    /**
     * The empty private constructor exists only to block instantiation; nothing in the class calls
     * it.
     */
    private DrawableIds() {
    }
}
