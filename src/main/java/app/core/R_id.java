/*
 * Non-instantiable holder of int constants, each a public static field that is not final, so it
 * can be reassigned at run time and readers see the current value rather than one fixed at compile
 * time. All values are distinct, so any two names can be told apart by value, and they are
 * declared out of numeric order, so a field's position in the class says nothing about its value.
 */
package app.core;

public final class R_id {
    public static int borderless = 2131361919;

    public static int action_delete = 2131361861;

    public static int action_refresh = 2131361873;

    public static int bb_navigation = 2131361913;

    public static int btn_action = 2131361932;

    public static int btn_action_borderless = 2131361933;

    public static int btn_action_colored = 2131361934;

    public static int colored = 2131361981;

    public static int content_view = 2131361993;

    public static int disconnected_view = 2131362032;

    public static int el_content = 2131362056;

    public static int error_view = 2131362066;

    public static int et_lower = 2131362070;

    public static int fragment_container = 2131362152;

    public static int iv_icon = 2131362215;

    public static int iv_image = 2131362216;

    public static int iv_video_overlay_thumb = 2131362220;

    public static int ll_content = 2131362240;

    public static int loading_view = 2131362255;

    public static int lvp_onboarding_carousel = 2131362258;

    public static int multi_line_radio_group_default_radio_button = 2131362345;

    public static int multiply = 2131362349;

    public static int mv_licenses = 2131362350;

    public static int pb_image = 2131362405;

    public static int pb_video_overlay_progress = 2131362407;

    public static int piv_page_indicator = 2131362411;

    public static int recycler_view = 2131362428;

    public static int rl_header = 2131362448;

    public static int screen = 2131362478;

    public static int src_in = 2131362545;

    public static int sstkmpv_onboarding_carousel = 2131362547;

    public static int sv_form_native = 2131362567;

    public static int tab_item_textview = 2131362575;

    public static int tabs_container = 2131362578;

    public static int tb_toolbar = 2131362593;

    public static int til_password = 2131362628;

    public static int til_username_or_email = 2131362632;

    public static int tl_tab_layout = 2131362637;

    public static int tv_activity_title = 2131362686;

    public static int tv_contributor_sign_in = 2131362694;

    public static int tv_copyright = 2131362695;

    public static int tv_keyword = 2131362713;

    public static int tv_to = 2131362740;

    public static int v_divider = 2131362756;

    public static int vp_pager = 2131362770;

    public static int wv_form_web = 2131362786;

    /**
     * These four upper-case names hold the four lowest values in the class.
     */
    public static int ALWAYS = 2131361793;

    public static int NEVER = 2131361799;

    public static int OVER = 2131361801;

    public static int UNDER = 2131361809;

    public static int btn_retry = 2131361938;

    public static int btn_sign_in = 2131361940;

    public static int btn_sign_up = 2131361941;

    public static int btn_skip = 2131361942;

    public static int down = 2131362036;

    public static int et_email = 2131362068;

    public static int et_upper = 2131362072;

    public static int et_username_or_email = 2131362073;

    public static int exo_fullscreen = 2131362093;

    public static int fl_root = 2131362145;

    public static int height = 2131362171;

    public static int ib_close = 2131362183;

    public static int icon_frame = 2131362186;

    public static int imageView1 = 2131362194;

    public static int inner_circle = 2131362200;

    public static int left = 2131362227;

    public static int ll_sign_in_support_options = 2131362251;

    public static int outer_circle = 2131362386;

    public static int play = 2131362412;

    public static int progressBar = 2131362417;

    public static int right = 2131362443;

    public static int src_atop = 2131362544;

    public static int src_over = 2131362546;

    public static int stop = 2131362561;

    public static int tiet_password = 2131362618;

    public static int til_email = 2131362624;

    public static int tv_action = 2131362685;

    public static int tv_forgot_password = 2131362706;

    public static int tv_sign_in = 2131362731;

    public static int tv_sign_up = 2131362733;

    public static int tv_subtitle = 2131362734;

    public static int tv_title = 2131362738;

    public static int tv_units = 2131362742;

    public static int tv_version = 2131362744;

    public static int up = 2131362752;

    public static int width = 2131362777;

    private R_id() {
    }
}
