/*
 * Holds integer identifiers as public static fields, grouped by name prefix: day and night mode
 * labels, a font name, rating prompt texts and upload error messages. Because the fields are not
 * final, code outside this class can reassign them at runtime. The private constructor keeps the
 * class from being instantiated, so the values are only ever read through the class itself.
 */
package app.core;

public final class ResourceIds3 {
    /**
     * The five day_night_mode identifiers cover the mode label and the auto, dark, light and
     * system-default choices.
     */
    public static int day_night_mode = 2132017592;
    public static int day_night_mode_auto = 2132017593;
    public static int day_night_mode_dark = 2132017594;
    public static int day_night_mode_light = 2132017595;
    public static int day_night_mode_system_default = 2132017596;
    public static int expandable_range_group_to = 2132017718;
    public static int font_sans_serif = 2132017728;
    /**
     * Rating prompt identifiers cover the dismiss choices, the default messages and the title.
     */
    public static int rating_prompt_ask_me_later = 2132018028;
    public static int rating_prompt_default_feedback_message = 2132018029;
    public static int rating_prompt_default_prompt_message = 2132018030;
    public static int rating_prompt_default_rate_message = 2132018031;
    public static int rating_prompt_no_thanks = 2132018032;
    public static int rating_prompt_not_now = 2132018033;
    public static int rating_prompt_rate_this_app = 2132018034;
    public static int rating_prompt_rate_title = 2132018035;
    public static int rating_prompt_tell_us_why = 2132018036;
    /**
     * Upload error identifiers each name one rejection reason, such as empty file, size limits,
     * aspect ratio, codec or unsupported type.
     */
    public static int upload_error_empty_file = 2132018155;
    public static int upload_error_exceeds_max_megapixels = 2132018156;
    public static int upload_error_exceeds_max_rows = 2132018157;
    public static int upload_error_exceeds_max_size = 2132018158;
    public static int upload_error_invalid_aspect_ratio = 2132018159;
    public static int upload_error_invalid_aspect_ratio_image = 2132018160;
    public static int upload_error_invalid_aspect_ratio_video = 2132018161;
    public static int upload_error_invalid_codec = 2132018162;
    public static int upload_error_invalid_dimensions = 2132018163;
    public static int upload_error_invalid_file = 2132018164;
    public static int upload_error_invalid_integrity = 2132018165;
    public static int upload_error_no_file_name = 2132018166;
    public static int upload_error_small_image = 2132018167;
    public static int upload_error_unsupported_extension = 2132018168;
    public static int upload_error_unsupported_type = 2132018169;

    private ResourceIds3() {
    }
}
