/*
 * Holds integer attribute resource ids, one public static field per attribute. The @AttrRes
 * annotation lets lint check that these values are used where attribute ids are expected. The
 * fields are not final, so they are not compile-time constants: callers read the current value at
 * run time, and any reassignment is seen by later reads. The fields follow no sorted order by name
 * or by value.
 */
package app.core;

import androidx.annotation.AttrRes;

/**
 * Attribute resource ids of the application.
 */
public final class ResourceAttr {

    /**
     * Every value here is a fixed literal; nothing in this class derives or checks them.
     */
    @AttrRes
    public static int action_margin = 2130968619;

    /**
     * Several fields share the actionButton prefix and are spread through the class rather than
     * grouped together.
     */
    @AttrRes
    public static int actionButtonType = 2130968594;

    /**
     * The expandablePanel fields for icon, header, text and title styles are separate ids, so each
     * one can be set on its own.
     */
    @AttrRes
    public static int expandablePanelIconStyle = 2130969053;

    @AttrRes
    public static int checkboxListItemStyle = 2130968769;

    @AttrRes
    public static int backgroundColor = 2130968670;

    @AttrRes
    public static int autoScroll = 2130968661;

    @AttrRes
    public static int radioButtonListItemStyle = 2130969650;

    @AttrRes
    public static int aspectRatio = 2130968657;

    /**
     * First of the zoomage_ fields, which are scattered across the class and have values close to
     * one another.
     */
    @AttrRes
    public static int zoomage_animateOnReset = 2130970075;

    @AttrRes
    public static int zoomage_identifier = 2130970080;

    /**
     * The arrow fields for enabled, width, height and drawable each have their own id.
     */
    @AttrRes
    public static int arrowEnabled = 2130968651;

    @AttrRes
    public static int zoomage_restrictBounds = 2130970083;

    @AttrRes
    public static int arrowWidth = 2130968655;

    /**
     * The selected and unselected tab text styles are two distinct ids.
     */
    @AttrRes
    public static int tabSelectedTextStyle = 2130969863;

    @AttrRes
    public static int direction = 2130968973;

    @AttrRes
    public static int arcStrokeColor = 2130968647;

    @AttrRes
    public static int expanded = 2130969057;

    @AttrRes
    public static int zoomage_translatable = 2130970085;

    @AttrRes
    public static int expandableSectionActionStyle = 2130969056;

    @AttrRes
    public static int arcStrokeWidth = 2130968648;

    @AttrRes
    public static int images_identifier = 2130969197;

    @AttrRes
    public static int arrowDrawable = 2130968650;

    /**
     * Two textAppearance fields share the StateMessage stem, one for the title and one for the
     * subtitle, alongside this scroll indicator bubble appearance and a plain textAppearance.
     */
    @AttrRes
    public static int textAppearanceScrollIndicatorBubble = 2130969908;

    @AttrRes
    public static int tabUnselectedTextStyle = 2130969868;

    @AttrRes
    public static int title = 2130969969;

    @AttrRes
    public static int textAppearanceStateMessageSubTitle = 2130969912;

    @AttrRes
    public static int markdownFile = 2130969384;

    @AttrRes
    public static int cornerRadius = 2130968922;

    @AttrRes
    public static int zoomage_zoomable = 2130970086;

    @AttrRes
    public static int dropDownIndicatorStyle = 2130969005;

    @AttrRes
    public static int checkedMarkTint = 2130968780;

    /**
     * Like iconTint and iconTintMode, menuIconTint and menuIconTintMode are separate ids.
     */
    @AttrRes
    public static int menuIconTint = 2130969473;

    /**
     * The el_ fields cover duration, expanded and parallax.
     */
    @AttrRes
    public static int el_duration = 2130969015;

    @AttrRes
    public static int colorBorder = 2130968845;

    /**
     * The open_ fields for animation, action and icon are matched by close_ fields with the same
     * suffixes.
     */
    @AttrRes
    public static int open_animation = 2130969574;

    @AttrRes
    public static int margin = 2130969378;

    @AttrRes
    public static int zoomage_autoCenter = 2130970076;

    @AttrRes
    public static int coloredButtonStyle = 2130968888;

    @AttrRes
    public static int isInfinite = 2130969210;

    @AttrRes
    public static int el_expanded = 2130969016;

    @AttrRes
    public static int inputDimension = 2130969207;

    @AttrRes
    public static int expandablePanelHeaderStyle = 2130969052;

    @AttrRes
    public static int titleTextColor = 2130969983;

    @AttrRes
    public static int open_action = 2130969573;

    @AttrRes
    public static int iconTintMode = 2130969185;

    @AttrRes
    public static int el_parallax = 2130969017;

    /**
     * Left and right title margins are separate attributes.
     */
    @AttrRes
    public static int titleMarginLeft = 2130969976;

    @AttrRes
    public static int text = 2130969876;

    @AttrRes
    public static int arrowHeight = 2130968653;

    @AttrRes
    public static int open_icon = 2130969575;

    @AttrRes
    public static int zoomage_minScale = 2130970082;

    @AttrRes
    public static int expandablePanelTextStyle = 2130969054;

    @AttrRes
    public static int cancelable = 2130968744;

    @AttrRes
    public static int zoomage_autoResetMode = 2130970077;

    @AttrRes
    public static int textAppearanceStateMessageTitle = 2130969913;

    @AttrRes
    public static int zoomage_doubleTapToZoomScaleFactor = 2130970079;

    @AttrRes
    public static int actionButtonTextColor = 2130968593;

    @AttrRes
    public static int zoomage_show_as_dialog = 2130970084;

    @AttrRes
    public static int dismissOnClick = 2130968976;

    @AttrRes
    public static int zoomage_maxScale = 2130970081;

    @AttrRes
    public static int checkedTextViewStyle = 2130968782;

    @AttrRes
    public static int sweepAngle = 2130969829;

    @AttrRes
    public static int scrollInterval = 2130969697;

    @AttrRes
    public static int iconTint = 2130969184;

    @AttrRes
    public static int zoomage_doubleTapToZoom = 2130970078;

    @AttrRes
    public static int close_icon = 2130968828;

    @AttrRes
    public static int expandablePanelTitleStyle = 2130969055;

    @AttrRes
    public static int titleTextSize = 2130969985;

    @AttrRes
    public static int triangleFillColor = 2130970024;

    @AttrRes
    public static int close_action = 2130968826;

    @AttrRes
    public static int wrap_content = 2130970071;

    @AttrRes
    public static int showActionButton = 2130969730;

    @AttrRes
    public static int titleMarginRight = 2130969977;

    @AttrRes
    public static int colorIconSelected = 2130968855;

    @AttrRes
    public static int startAngle = 2130969787;

    @AttrRes
    public static int actionButtonMarginTop = 2130968591;

    @AttrRes
    public static int colorIcon = 2130968854;

    /**
     * Expanded and collapsed fill and stroke colors each have their own id.
     */
    @AttrRes
    public static int expandedFillColor = 2130969058;

    @AttrRes
    public static int icon = 2130969177;

    @AttrRes
    public static int markdown = 2130969383;

    @AttrRes
    public static int close_animation = 2130968827;

    @AttrRes
    public static int subTitle = 2130969810;

    @AttrRes
    public static int expandedStrokeColor = 2130969060;

    @AttrRes
    public static int toggleOnClick = 2130969989;

    @AttrRes
    public static int identifier = 2130969187;

    @AttrRes
    public static int menuIconTintMode = 2130969474;

    @AttrRes
    public static int textAppearance = 2130969878;

    @AttrRes
    public static int actionButtonLabel = 2130968590;

    @AttrRes
    public static int collapsedFillColor = 2130968831;

    @AttrRes
    public static int colorDivider = 2130968851;

    @AttrRes
    public static int itemAspectRatio = 2130969218;

    @AttrRes
    public static int showMenuIcons = 2130969738;

    @AttrRes
    public static int viewpagerAspectRatio = 2130970046;

    /**
     * Last of the attribute ids; after it comes only the private constructor, which stops the
     * class from being instantiated.
     */
    @AttrRes
    public static int collapsedStrokeColor = 2130968833;

    /**
     * Private constructor to prevent instantiation.
     */
    private ResourceAttr() {
        // Private constructor to prevent instantiation.
    }
}
