/*
 * Decides when to ask the user to rate the app, shows a two-step dialog flow and keeps its
 * counters in SharedPreferences. A RatingPromptBuilder supplies the thresholds and an optional
 * listener. initialize builds both dialogs, restores saved state, resets the stored counters when
 * the app version changed, counts a session and shows the first dialog once isPromptDue holds. The
 * first dialog's Yes button opens the rate dialog, whose buttons open the store, stop future
 * prompts or restart the countdown. Each handler writes RatingPreferences and reports a
 * RatingOutcome, and saveState writes the bundle that initialize reads back.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.miririx.contributor.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public class RatingPrompt {
	public static final RatingPromptCompanion Companion = new RatingPromptCompanion((DefaultConstructorMarker) null);
	public static final int STABILITY = 8;
	public Context context;
	/**
	 * Both dialogs are created by initialize. Until then their getters throw, so saveState and the
	 * prompt's Yes button depend on initialize having run.
	 */
	public AcquisitionDialog promptDialog;
	public AcquisitionDialog rateDialog;
	/**
	 * These thresholds are overwritten from the builder. isPromptDue compares the session count
	 * with usesUntilPrompt and the whole days since install with daysUntilPrompt.
	 */
	public int daysUntilPrompt = 7;
	public int usesUntilPrompt = 10;
	public int sessionsUntilPrompt = 1;
	public RatingPreferences preferences;
	public boolean promptShown;
	/**
	 * The value -1 selects the built-in message; any other value is loaded as a string resource
	 * id. The same applies to rateMessageRes.
	 */
	public int promptMessageRes = -1;
	/**
	 * Set once the prompt is shown and carried through saveState, so a recreated screen neither
	 * shows the prompt again nor counts another session.
	 */
	public boolean hasSeenRatingPrompt;
	public int rateMessageRes = -1;
	public RatingListener listener;

	private RatingPrompt() {
	}

	/**
	 * Builds a preferences store on the same context.
	 */
	public RatingPrompt(Context context, RatingPromptBuilder builder) {
		this(context, new RatingPreferences(context), builder);

	}

	/**
	 * Builder values replace the field defaults. Context and preferences go through setters that
	 * reject null.
	 */
	public RatingPrompt(Context context, RatingPreferences preferences, RatingPromptBuilder builder) {
		this();
		setContext(context);
		setPreferences(preferences);

		this.daysUntilPrompt = builder.getDaysUntilPrompt();
		this.usesUntilPrompt = builder.getUsesUntilPrompt();
		this.sessionsUntilPrompt = builder.getSessionsUntilPrompt();
		this.promptMessageRes = builder.getPromptMessageRes();
		this.rateMessageRes = builder.getRateMessageRes();
		this.listener = builder.getListener();

	}

	/**
	 * Each setter rejects null, which keeps the matching getters below from ever returning null
	 * once a value is set.
	 */
	public final void setContext(Context value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		this.context = value;
	}

	public final void setPreferences(RatingPreferences value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		this.preferences = value;
	}

	public final void setPromptDialog(AcquisitionDialog value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		this.promptDialog = value;
	}

	public final void setRateDialog(AcquisitionDialog value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		this.rateDialog = value;
	}

	/**
	 * With the default message, appName fills the string's format argument; a custom resource is
	 * loaded without arguments, so appName is then only null-checked. Yes leads to the rate dialog
	 * and No restarts the countdown. The dialog can't be cancelled, so the user must press one of
	 * the two buttons.
	 */
	public AcquisitionDialog createPromptDialog(String appName) {
		String string;
		Intrinsics.checkNotNullParameter(appName, "appName");
		if (this.promptMessageRes == -1) {
			string = getContext().getResources().getString(R.string.rating_prompt_default_prompt_message, appName);
		} else {
			string = getContext().getResources().getString(this.promptMessageRes);
		}
		Intrinsics.checkNotNull(string);
		AcquisitionDialog dialog = new AcquisitionDialog.Builder(getContext()).setMessage(string).setPositiveText(R.string.common_yes).setNegativeText(R.string.common_no).setPositiveListener(getAcceptListener()).setNegativeListener(getRemindListener()).setCancelable(false).build();
		Intrinsics.checkNotNullExpressionValue(dialog, "build(...)");

		return dialog;

	}

	/**
	 * Three buttons: rate opens the store, no thanks stops all later prompts, and ask me later
	 * restarts the countdown. Like the first dialog, it can't be dismissed without pressing a
	 * button.
	 */
	public AcquisitionDialog createRateDialog() {
		String string;
		if (this.rateMessageRes == -1) {
			string = getContext().getResources().getString(R.string.rating_prompt_default_rate_message);
		} else {
			string = getContext().getResources().getString(this.rateMessageRes);
		}
		Intrinsics.checkNotNull(string);
		AcquisitionDialog dialog = new AcquisitionDialog.Builder(getContext()).setTitle(R.string.rating_prompt_rate_title).setMessage(string).setPositiveText(R.string.rating_prompt_rate_this_app).setNegativeText(R.string.rating_prompt_no_thanks).setNeutralText(R.string.rating_prompt_ask_me_later).setPositiveListener(getRateListener()).setNegativeListener(getDeclineListener()).setNeutralListener(getLaterListener()).setStyle(DialogStyle.ADAPTIVE).setCancelable(false).build();
		Intrinsics.checkNotNullExpressionValue(dialog, "build(...)");

		return dialog;

	}

	/**
	 * Looks up the app's own package. The checked NameNotFoundException from getPackageInfo is
	 * rethrown unchanged through sneakyThrow.
	 */
	public int getVersionCode() {
        try {
			return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * Late-initialized access: an unset field throws UninitializedPropertyAccessException, so the
	 * trailing return null is never reached. The other getters below work the same way.
	 */
	public final Context getContext() {
		Context current = this.context;
		if (current != null) {
			return current;
		}
		Intrinsics.throwUninitializedPropertyAccessException("context");
		return null;
	}

	public final RatingPreferences getPreferences() {
		RatingPreferences ratingPreferences = this.preferences;
		if (ratingPreferences != null) {
			return ratingPreferences;
		}
		Intrinsics.throwUninitializedPropertyAccessException("preferences");
		return null;
	}

	public final AcquisitionDialog getPromptDialog() {
		AcquisitionDialog acquisitionDialog = this.promptDialog;
		if (acquisitionDialog != null) {
			return acquisitionDialog;
		}
		Intrinsics.throwUninitializedPropertyAccessException("promptDialog");
		return null;
	}

	/**
	 * Each listener getter returns a new lambda bound to this instance that forwards the dialog
	 * and button to the matching static handler.
	 */
	public final AcquisitionDialog.ButtonListener getRemindListener() {
		RatingPrompt ratingPrompt = this;
		return (dialog, which) -> {
			onRemindPressed(ratingPrompt, dialog, which);

		};

	}

	public final AcquisitionDialog.ButtonListener getAcceptListener() {
		RatingPrompt ratingPrompt = this;
		return (dialog, which) -> {
			onPromptAccepted(ratingPrompt, dialog, which);

		};

	}

	public final AcquisitionDialog getRateDialog() {
		AcquisitionDialog acquisitionDialog = this.rateDialog;
		if (acquisitionDialog != null) {
			return acquisitionDialog;
		}
		Intrinsics.throwUninitializedPropertyAccessException("rateDialog");
		return null;
	}

	public final AcquisitionDialog.ButtonListener getDeclineListener() {
		RatingPrompt ratingPrompt = this;
		return (dialog, which) -> {
			onDeclinePressed(ratingPrompt, dialog, which);

		};

	}

	public final AcquisitionDialog.ButtonListener getLaterListener() {
		RatingPrompt ratingPrompt = this;
		return (dialog, which) -> {
			onRemindLaterPressed(ratingPrompt, dialog, which);

		};

	}

	public final AcquisitionDialog.ButtonListener getRateListener() {
		RatingPrompt ratingPrompt = this;
		return (dialog, which) -> {
			onRateAccepted(ratingPrompt, dialog, which);

		};

	}

	/**
	 * Clearing the preferences zeroes the install date and session count. The next initialize
	 * therefore treats the app as newly installed, stores a fresh install date and version, and
	 * starts both countdowns again.
	 */
	public static final void onRemindPressed(RatingPrompt ratingPrompt, AcquisitionDialog acquisitionDialog, DialogButton action) {
		Intrinsics.checkNotNullParameter(acquisitionDialog, "<unused var>");
		Intrinsics.checkNotNullParameter(action, "<unused var>");
		ratingPrompt.getPreferences().reset();
		RatingListener ratingListener = ratingPrompt.listener;
		if (ratingListener != null) {
			ratingListener.onOutcome(RatingOutcome.REMIND);
		}

	}

	/**
	 * Needs the rate dialog built by initialize; otherwise getRateDialog throws before the
	 * listener is told WILL_RATE.
	 */
	public static final void onPromptAccepted(RatingPrompt ratingPrompt, AcquisitionDialog acquisitionDialog, DialogButton action) {
		Intrinsics.checkNotNullParameter(acquisitionDialog, "<unused var>");
		Intrinsics.checkNotNullParameter(action, "<unused var>");

		ratingPrompt.getRateDialog().show();
		RatingListener ratingListener = ratingPrompt.listener;
		if (ratingListener != null) {
			ratingListener.onOutcome(RatingOutcome.WILL_RATE);
		}

	}

	/**
	 * Setting neverShow makes isPromptDue false on every later launch until a reset clears it,
	 * including the reset caused by a version change.
	 */
	public static final void onDeclinePressed(RatingPrompt ratingPrompt, AcquisitionDialog acquisitionDialog, DialogButton action) {
		Intrinsics.checkNotNullParameter(acquisitionDialog, "<unused var>");
		Intrinsics.checkNotNullParameter(action, "<unused var>");
		ratingPrompt.getPreferences().setNeverShow(true);
		RatingListener ratingListener = ratingPrompt.listener;
		if (ratingListener != null) {
			ratingListener.onOutcome(RatingOutcome.DECLINE);
		}

	}

	/**
	 * Same effect as pressing No on the first prompt: the countdown restarts and REMIND is
	 * reported.
	 */
	public static final void onRemindLaterPressed(RatingPrompt ratingPrompt, AcquisitionDialog acquisitionDialog, DialogButton action) {
		Intrinsics.checkNotNullParameter(acquisitionDialog, "<unused var>");
		Intrinsics.checkNotNullParameter(action, "<unused var>");

		ratingPrompt.getPreferences().reset();
		RatingListener ratingListener = ratingPrompt.listener;
		if (ratingListener != null) {
			ratingListener.onOutcome(RatingOutcome.REMIND);
		}

	}

	/**
	 * The agreement flag is stored before the store opens, so isPromptDue stays false from then
	 * on.
	 */
	public static final void onRateAccepted(RatingPrompt ratingPrompt, AcquisitionDialog acquisitionDialog, DialogButton action) {
		Intrinsics.checkNotNullParameter(acquisitionDialog, "<unused var>");
		Intrinsics.checkNotNullParameter(action, "<unused var>");
		ratingPrompt.getPreferences().setHasAgreedToRate(true);
		IntentUtils.instance.openAppStore(ratingPrompt.getContext());
		RatingListener ratingListener = ratingPrompt.listener;
		if (ratingListener != null) {
			ratingListener.onOutcome(RatingOutcome.RATE);
		}

	}

	/**
	 * Returns true when no install date is stored (0, which reset also leaves) or the stored
	 * version differs from the running one. Example: stored 41 and running 42 gives true, so
	 * initialize resets every counter and flag, which also clears an earlier decline.
	 */
	public final boolean shouldShowPrompt(int versionCode) {
		return getPreferences().getInstallDate() == 0 || getPreferences().getLatestVersionCode() != versionCode;

	}

	/**
	 * Order matters here. Both dialogs exist before their saved state is restored. The version
	 * check runs before the session is counted, so its reset can't wipe the new count.
	 */
	public final void initialize(Bundle bundle, String appName) {
		Intrinsics.checkNotNullParameter(appName, "appName");
		this.promptShown = true;
		setPromptDialog(createPromptDialog(appName));
		setRateDialog(createRateDialog());
		if (bundle != null) {
			this.hasSeenRatingPrompt = bundle.getBoolean("has_seen_rating_prompt", false);
			Dialog promptDialog = getPromptDialog();
			Bundle promptState = bundle.getBundle("prompt_dialog");
			promptDialog.onRestoreInstanceState(promptState == null ? new Bundle() : promptState);
			Dialog rateDialog = getRateDialog();
			Bundle rateState = bundle.getBundle("rate_dialog");
			rateDialog.onRestoreInstanceState(rateState == null ? new Bundle() : rateState);
		}

		int versionCode = getVersionCode();
		if (shouldShowPrompt(versionCode)) {
			getPreferences().reset();
			// The current time in milliseconds becomes the new start of the day countdown.
			getPreferences().setInstallDate(new Date().getTime());
			getPreferences().setLatestVersionCode(versionCode);
		}

		// With a saved bundle, this session is not counted again.
		if (bundle == null && !this.hasSeenRatingPrompt) {
			// Example: a stored count of 9 becomes 10, which meets the default usesUntilPrompt of
			// 10.
			RatingPreferences preferences = getPreferences();
			preferences.setSessionCount(preferences.getSessionCount() + 1);
		}

		// The flag is set before showing, so a saved and restored state keeps the prompt from
		// appearing twice.
		if (!this.hasSeenRatingPrompt && isPromptDue()) {
			this.hasSeenRatingPrompt = true;
			getPromptDialog().show();
			if (this.listener != null) {
				this.listener.onOutcome(RatingOutcome.SHOW);
			}
		}

	}

	/**
	 * toDays truncates, so 7 days and 23 hours counts as 7. With the defaults, 10 sessions and 7
	 * days gives true. 10 sessions after 6 days, or any count once neverShow or hasAgreedToRate is
	 * set, gives false. Right after a fresh install date, days is 0.
	 */
	public final boolean isPromptDue() {
		RatingPreferences prefs = getPreferences();
		long days = TimeUnit.MILLISECONDS.toDays(new Date().getTime() - prefs.getInstallDate());
		return !prefs.getNeverShow() && !prefs.getHasAgreedToRate() && prefs.getSessionCount() >= this.usesUntilPrompt && days >= this.daysUntilPrompt;
	}

	/**
	 * Writes the same keys initialize reads back. Both dialogs must already exist, so this must
	 * run after initialize.
	 */
	public void saveState(Bundle outState) {
		Intrinsics.checkNotNullParameter(outState, "outState");
		outState.putBoolean("has_seen_rating_prompt", this.hasSeenRatingPrompt);
		outState.putBundle("prompt_dialog", getPromptDialog().onSaveInstanceState());
		outState.putBundle("rate_dialog", getRateDialog().onSaveInstanceState());

	}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the type variable is unchecked and erased, so the original throwable
		// propagates as it is. The RuntimeException return type only lets callers write throw in
		// front of the call.
		throw (T) thrown;
	}

	/**
	 * Outcomes sent to RatingListener. getName returns the display text, so WILL_RATE gives "Will
	 * rate" rather than the constant's name.
	 */
	public enum RatingOutcome implements DisplayNamed {
		SHOW("Displayed"),
		WILL_RATE("Will rate"),
		RATE("Rate"),
		REMIND("Remind"),
		DECLINE("Decline");

		/**
		 * Kotlin enum entries list, built once from values().
		 */
		private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

		private final String displayName;

		RatingOutcome(String displayName) {
			this.displayName = displayName;

		}

		@Override
		public String getDisplayName() {
			return this.displayName;

		}

		@Override
		public String getName() {
			return getDisplayName();

		}

		public static EnumEntries getEntries() {
			return entries;

		}
	}

	/**
	 * Collects the thresholds and a listener. Its defaults match RatingPrompt's field defaults,
	 * and build hands over the builder's own context.
	 */
	public static final class RatingPromptBuilder {
		public final Context context;
		public int daysUntilPrompt = 7;
		public int usesUntilPrompt = 10;
		public int sessionsUntilPrompt = 1;
		public int promptMessageRes = -1;
		public int rateMessageRes = -1;
		public RatingListener listener;

		public RatingPromptBuilder(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			this.context = context;

		}

		/**
		 * Rejects null. If no listener is set, the field stays null and the prompt reports no
		 * outcomes.
		 */
		public final RatingPromptBuilder setListener(RatingListener listener) {
			Intrinsics.checkNotNullParameter(listener, "value");
			this.listener = listener;
			return this;

		}

		public final RatingPrompt build() {
			return new RatingPrompt(this.context, this);

		}

		public final RatingPromptBuilder setDaysUntilPrompt(int daysUntilPrompt) {
			this.daysUntilPrompt = daysUntilPrompt;
			return this;

		}

		public final RatingListener getListener() {
			return this.listener;

		}

		public final int getDaysUntilPrompt() {
			return this.daysUntilPrompt;

		}

		public final int getPromptMessageRes() {
			return this.promptMessageRes;

		}

		public final int getRateMessageRes() {
			return this.rateMessageRes;

		}

		public final int getUsesUntilPrompt() {
			return this.usesUntilPrompt;

		}

		public final int getSessionsUntilPrompt() {
			return this.sessionsUntilPrompt;

		}

		public final RatingPromptBuilder setUsesUntilPrompt(int usesUntilPrompt) {
			this.usesUntilPrompt = usesUntilPrompt;
			return this;

		}

		public final RatingPromptBuilder setSessionsUntilPrompt(int sessionsUntilPrompt) {
			this.sessionsUntilPrompt = sessionsUntilPrompt;
			return this;

		}
	}

	/**
	 * Holds no state; the marker argument is ignored.
	 */
	public static final class RatingPromptCompanion {

		public RatingPromptCompanion(DefaultConstructorMarker defaultConstructorMarker) {
			this();

		}

		private RatingPromptCompanion() {
		}
	}

	/**
	 * Receives each outcome from initialize and the dialog buttons. The prompt may hold none.
	 */
	public interface RatingListener {
		void onOutcome(RatingOutcome outcome);

	}

	/**
	 * Each property maps to one key in a private SharedPreferences file, and reads return 0 or
	 * false when the key is absent. Writes use apply, which updates the in-memory values at once
	 * and saves to disk in the background, so a read right after a write sees the new value.
	 */
	public static class RatingPreferences {
		public static final RatingPreferencesCompanion Companion = new RatingPreferencesCompanion(null);
		public static final int MAX_SESSION_DAYS = 8;
		private static final String pref_file_name = "rating_prompt_pref_file";
		private static final String session_count_key = "rating_prompt_session_count";
		private static final String significant_event_count_key = "rating_prompt_significant_event_count";
		private static final String last_version_code_key = "rating_prompt_latest_app_version_code";
		private static final String install_date_key = "rating_prompt_install_date";
		private static final String agreed_to_rate_key = "rating_prompt_has_agreed_to_rate";
		private static final String never_show_key = "rating_prompt_never_show";
		public final Context context;

		public RatingPreferences(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			this.context = context;

		}

		public void setHasAgreedToRate(boolean value) {
			getPrefs().edit().putBoolean(agreed_to_rate_key, value).apply();

		}

		public void setInstallDate(long value) {
			getPrefs().edit().putLong(install_date_key, value).apply();

		}

		public int getLatestVersionCode() {
			return getPrefs().getInt(last_version_code_key, 0);

		}

		public void setLatestVersionCode(int value) {
			getPrefs().edit().putInt(last_version_code_key, value).apply();

		}

		public void setSessionCount(int value) {
			getPrefs().edit().putInt(session_count_key, value).apply();

		}

		public void setNeverShow(boolean value) {
			getPrefs().edit().putBoolean(never_show_key, value).apply();

		}

		public void setSignificantEventCount(int value) {
			getPrefs().edit().putInt(significant_event_count_key, value).apply();

		}

		public boolean getNeverShow() {
			return getPrefs().getBoolean(never_show_key, false);
		}

		public boolean getHasAgreedToRate() {
			return getPrefs().getBoolean(agreed_to_rate_key, false);
		}

		public long getInstallDate() {
			return getPrefs().getLong(install_date_key, 0);

		}

		public int getSessionCount() {
			return getPrefs().getInt(session_count_key, 0);

		}

		/**
		 * The file is looked up on every call rather than kept in a field; mode 0 is MODE_PRIVATE.
		 */
		public final SharedPreferences getPrefs() {
			SharedPreferences sharedPreferences = this.context.getSharedPreferences(pref_file_name, 0);
			Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
			return sharedPreferences;

		}

		/**
		 * Each setter commits its own edit, so this makes six separate writes. The zero install
		 * date is what shouldShowPrompt treats as a first run.
		 */
		public final void reset() {
			setLatestVersionCode(0);
			setInstallDate(0);
			setSessionCount(0);
			setSignificantEventCount(0);
			setHasAgreedToRate(false);
			setNeverShow(false);

		}

		/**
		 * Empty holder; the marker constructor just delegates to the private one.
		 */
		public static final class RatingPreferencesCompanion {

			private RatingPreferencesCompanion() {
			}

			public RatingPreferencesCompanion(DefaultConstructorMarker defaultConstructorMarker) {
				this();

			}
		}
	}
}
