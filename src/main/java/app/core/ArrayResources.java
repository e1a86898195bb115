/*
 * Holds integer ids of array resources in public static fields that any code can reassign; most
 * are fixed literal ids, while ages, genders and ethnicities are copied from the generated R.array
 * class when this class loads.
 */
package app.core;

public final class ArrayResources {

	public static int ca_states = 2130903042;

	public static int gdpr_regions = 2130903046;

	public static int image_category_ids = 2130903049;

	public static int image_category_names = 2130903050;

	public static int image_category_string_res_name = 2130903051;

	public static int supported_countries = 2130903060;

	public static int supported_languages = 2130903061;

	public static int ages = R.array.ages;

	public static int genders = R.array.genders;

	public static int ethnicities = R.array.ethnicities;

	public static int us_states = 2130903062;

	public static int video_category_ids = 2130903063;

	public static int video_category_names = 2130903064;

	public static int video_category_string_res_name = 2130903065;

	private ArrayResources() {
	}
}
