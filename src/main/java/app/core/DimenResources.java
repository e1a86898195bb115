/*
 * Holds two dimension resource ids as public, reassignable static int fields.
 */
package app.core;

public final class DimenResources {

	public static int browser_actions_context_menu_max_width = 2131165284;

	public static int browser_actions_context_menu_min_padding = 2131165285;

	private DimenResources() {
	}
}
