/*
 * Shows the "More" screen as a preference list loaded from XML. A MorePreferences helper is
 * created for each view and wired to the shared MoreViewModel. Clicks and switch changes from the
 * helper go to the view model. The view model's LiveData streams then come back here and drive
 * navigation, URL opening, sharing, the sign-out title and dialog, the day/night selection and the
 * three count preferences. onCreateView must create the helper before onViewCreated attaches
 * listeners and observers. onResume asks the view model to refresh on every return to the screen.
 */
package com.miririx.contributor.fragments.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.models.User
import com.miririx.contributor.R
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity
import app.core.AcquisitionDialog
import app.core.ActionBar
import app.core.BasePreferenceFragment
import app.core.ExternalNavigator
import app.core.LiveDataExtensions
import app.core.MoreViewModel
import app.core.NavigationTarget
import app.core.OptionsMenuProvider
import app.core.RecyclerScroller
import app.core.ScreenInfoProvider
import app.core.ScreenType
import app.core.SpacingDecoration
import app.core.StringResources
import app.core.UiState as ViewState
import com.miririx.contributor.fragments.more.AnalyticsUrlKey as UrlAction
import com.miririx.contributor.fragments.more.MoreLinkKey as ScreenAction

@Instrumented
class MoreFragment : BasePreferenceFragment<MoreViewModel>(), ScreenInfoProvider, OptionsMenuProvider {

	private var moreScreen: MorePreferences? = null

	private var signOutDialog: AcquisitionDialog? = null

	override fun createViewModel(): MoreViewModel {
		// Scoping to requireActivity() lets the same MoreViewModel instance outlive this
		// fragment's view and be shared with other fragments of that activity that request it.
		return ViewModelProvider(requireActivity(), viewModelFactory)[MoreViewModel::class.java]
	}

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		addPreferencesFromResource(R.xml.more)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// A new helper is made before super.onCreateView so that it exists when onViewCreated runs
		// setupPreferenceListeners. Without it, the null-safe let there would skip wiring
		// silently.
		moreScreen = MorePreferences()
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The field is not cleared here, so it keeps the reset helper until the next onCreateView
		// replaces it.
		moreScreen?.reset()
	}

	internal fun handleUserChange(user: User?) {
		val ctx = context ?: return
		// If the fragment is detached or the XML has no sign-out key, the title is left unchanged.
		val signOutPref: Preference = findPreference(ctx.getString(R.string.more_key_sign_out)) ?: return
		// A null user is formatted as an empty name.
		val signOutString = ctx.resources.getString(StringResources.common_sign_out_user, if (user == null) "" else user.userName)
		signOutPref.title = signOutString
	}

	private fun observeViewModel() {
		// Every observer is bound to viewLifecycleOwner, so it stops at onDestroyView and is
		// registered once per new view without stacking duplicates.
		LiveDataExtensions.observeWithObserver(viewModel.dialogEvents, viewLifecycleOwner) {
			handleScreenAction(it)
		}
		LiveDataExtensions.observeWithObserver(viewModel.shareTextEvents, viewLifecycleOwner) {
			share(it)
		}
		LiveDataExtensions.observeWithObserver(viewModel.navigationEvents, viewLifecycleOwner) {
			openBrowseUrl(it)
		}
		viewModel.userState.observe(viewLifecycleOwner) { user ->
			handleUserChange(user)
		}
		LiveDataExtensions.observeWithObserver(viewModel.pageSizeEvents, viewLifecycleOwner) {
			onDayNightModeChanged(it)
		}
		viewModel.imagesCountState.observe(viewLifecycleOwner) {
			handleImageCountStateChanged(it)
		}
		viewModel.videosCountState.observe(viewLifecycleOwner) {
			handleVideosCountStateChanged(it)
		}
		viewModel.collectionsState.observe(viewLifecycleOwner) {
			handleCollectionCountStateChanged(it)
		}
		LiveDataExtensions.observeNonNull(viewModel.refreshEvents, viewLifecycleOwner) {
			showSignOutConfirmationDialog()
		}
	}

	internal fun handleCollectionCountStateChanged(viewState: ViewState) {
		// A state that arrives while the helper or its preference is absent is dropped.
		moreScreen?.collectionsPreference?.setViewState(viewState)
	}

	internal fun handleImageCountStateChanged(viewState: ViewState) {
		moreScreen?.imagesPreference?.setViewState(viewState)
	}

	internal fun handleVideosCountStateChanged(viewState: ViewState) {
		moreScreen?.videosPreference?.setViewState(viewState)
	}

	internal fun handleScreenAction(screenAction: ScreenAction) {
		when (screenAction) {
			is ScreenAction.AccountSettingsKey -> return
			is ScreenAction.PortfolioImagesKey -> navigate(MoreFragmentDirections.FACTORY.toCatalogImages(viewModel.imagesCount))
			is ScreenAction.PortfolioVideosKey -> navigate(MoreFragmentDirections.FACTORY.toCatalogVideos(viewModel.videosCount))
			is ScreenAction.PortfolioSetsKey -> navigate(MoreFragmentDirections.FACTORY.toCatalogSets(viewModel.collectionsCount))
			is ScreenAction.PaymentInformationKey -> navigate(MoreFragmentDirections.FACTORY.toPaymentInformation())
			is ScreenAction.OpenSourceLibrariesKey -> navigate(MoreFragmentDirections.FACTORY.toOpenSourceLibraries())
			is ScreenAction.DataCatalogKey -> navigate(MoreFragmentDirections.FACTORY.toDataCatalog())
			is ScreenAction.ManageReleasesKey -> {
				// isBackNavigationEnabled picks the destination: the manage-release screen with
				// arguments false, true, or the container destination.
				val dir = if (isBackNavigationEnabled) {
					MoreFragmentDirections.FACTORY.toManageRelease(false, true)
				} else {
					MoreFragmentDirections.FACTORY.toManageReleaseContainer()
				}
				navigate(dir)
			}
		}
	}

	internal fun onDayNightModeChanged(dayNightMode: Int) {
		// The analytics event is sent before the helper shows the new selection.
		analytics.trackDayNightMode(dayNightMode, getScreenInfo())
		moreScreen?.bindSelectedValue(this, dayNightMode)
	}

	internal fun openBrowseUrl(urlAction: UrlAction) {
		// Tracking happens before the activity check, so the event is recorded even when no URL
		// can be opened.
		analytics.trackUrl(urlAction.analyticEvent, getScreenInfo())
		val hostActivity = activity ?: return
		ExternalNavigator.openUrl(hostActivity, urlAction.url)
	}

	internal fun share(shareText: String) {
		val ctx: Context = context ?: return
		val shareIntent: Intent = ExternalNavigator.createShareIntent(shareText)
		// The chooser is given a null title.
		ctx.startActivity(Intent.createChooser(shareIntent, null))
	}

	private fun navigateToSignIn() {
		val hostActivity = activity ?: return
		val intent = SignInUpActivity.createIntent(hostActivity, null)
		startActivity(intent)
		// Finishing the host after starting sign-in removes this screen from the back stack.
		hostActivity.finish()
	}

	internal fun showSignOutConfirmationDialog() {
		// The dialog is built only when the field is null. A detached fragment yields null and
		// nothing is shown.
		val dialog = signOutDialog ?: createSignOutDialog()
		dialog?.show()
	}

	private fun createSignOutDialog(): AcquisitionDialog? {
		val ctx: Context = context ?: return null
		return AcquisitionDialog.Builder(ctx)
			.setTitle(StringResources.common_confirm_sign_out)
			.setMessage(StringResources.common_confirm_sign_out_message)
			.setPositiveButton(StringResources.common_yes)
			.setNegativeButton(StringResources.common_cancel)
			.setButtonListener(createDialogButtonListener())
			.setCancelable(false)
			.build()
	}

	private fun createDialogButtonListener(): AcquisitionDialog.ButtonListener {
		// Confirming sign-out signs the user out and returns to the sign-in screen
		return AcquisitionDialog.ButtonListener { _, _ ->
			viewModel.logout()
			// logout is requested before the activity is replaced.
			navigateToSignIn()
		}
	}

	private fun createPreferenceListener(): MorePreferences.ItemListener {
		return object : MorePreferences.ItemListener {
			/**
			 * Clicks only reach the view model. Any resulting navigation or dialog comes back
			 * through the streams observed in observeViewModel.
			 */
			override fun onMoreItemClicked(clickAction: MoreItem) {
				viewModel.onMoreAction(clickAction)
			}

			override fun onImagesClicked() {
				viewModel.loadImagesCount()
			}

			override fun onVideosClicked() {
				viewModel.loadVideosCount()
			}

			override fun onCollectionsClicked() {
				viewModel.loadCollections()
			}
		}
	}

	private fun createSwitchListener(): MorePreferences.ValueChangeListener {
		return object : MorePreferences.ValueChangeListener {
			override fun onValueChanged(switchAction: ToggleMoreKey, newValue: Any) {
				// The raw newValue from the preference is forwarded without a type check.
				viewModel.onSwitchChanged(switchAction, newValue)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Observers are registered before listeners are attached, so any event caused by the first
		// user interaction already has a receiver.
		observeViewModel()
		setupPreferenceListeners()
		addItemDecoration()
	}

	private fun addItemDecoration() {
		// A transparent spacer of margin_medium_3 goes before the first item and between items but
		// not after the last. setDivider(null) removes the default divider so only this spacing
		// separates rows.
		val drawable: SpacingDecoration = SpacingDecoration(requireContext(),
			R.color.global_transparent,
			R.dimen.margin_medium_3)
			.includeFirst(true)
			.includeLast(false)
		listView.addItemDecoration(drawable)
		setDivider(null)
	}

	private fun setupPreferenceListeners() {
		moreScreen?.let {
			it.setupPreferences(this)
			it.setValueChangeListener(createSwitchListener())
			it.setItemListener(createPreferenceListener())
		}
	}

	override fun onSetupActionBar(actionBar: ActionBar) {
		actionBar.setTitle(R.string.more_title)
	}

	override fun getScreenInfo(): NavigationTarget {
		// The lazy companion value is created once and returned to every instance.
		return Companion.screenInfo
	}

	override fun onResume() {
		super.onResume()
		// Counts and user data are reloaded on each resume, including after returning from screens
		// opened here.
		viewModel.refresh()
	}

	override fun scrollToTop() {
		// listView may be null when no view exists, in which case nothing scrolls.
		listView?.let { RecyclerScroller.scrollToTop(it) }
	}

	companion object {
		val screenInfo: NavigationTarget by lazy { NavigationTarget(ScreenType.MORE) }
	}

}
