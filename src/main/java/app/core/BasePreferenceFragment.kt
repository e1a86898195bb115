/*
 * Injection happens in onAttach through the application's activity injector, when the application
 * provides one. The action bar is handed to onSetupActionBar once the view is created. The view
 * model is built on first access. The nested Analytics class turns a night-mode constant into a
 * theme event and forwards URL events to the analytics manager.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceFragmentCompat
import dagger.android.DispatchingAndroidInjector

/** The base of the app's preference screens: its view model, analytics, navigation and action bar. */
abstract class BasePreferenceFragment<VM : ViewModel> : PreferenceFragmentCompat() {
    /**
     * Reading either lateinit field before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: Analytics
    protected val viewModel: VM by lazy { createViewModel() }
    open val isBackNavigationEnabled: Boolean get() = false

    protected abstract fun createViewModel(): VM

    open fun onSetupActionBar(actionBar: ActionBar) {}

    open fun scrollToTop() {}

    fun navigate(directions: NavDirections) {
        // Unlike BaseMvvmFragment.navigate, no check is made that the current destination has the
        // action, so an unknown action throws from NavController.
        findNavController().navigate(directions)
    }

    override fun onAttach(context: Context) {
        // When the application is not an ActivityInjectorProvider, or its injector is not a
        // DispatchingAndroidInjector, injection is skipped without error. maybeInject also injects
        // only when a factory is bound for this class.
        val provider = requireActivity().application as? ActivityInjectorProvider
        (provider?.androidActivityInjector() as? DispatchingAndroidInjector<Any>)?.maybeInject(this)
        // Injection runs before super.onAttach, so the fields are set before the fragment's later
        // lifecycle steps.
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.let { onSetupActionBar(it) }
    }

    class Analytics(private val manager: AnalyticsManager) {
        fun trackDayNightMode(mode: Int, target: NavigationTarget) {
            // MODE_NIGHT_YES maps to dark, MODE_NIGHT_NO to light and MODE_NIGHT_AUTO_TIME to
            // follow time of day. Every other mode, such as MODE_NIGHT_FOLLOW_SYSTEM, falls to
            // follow system.
            val theme = when (mode) {
                AppCompatDelegate.MODE_NIGHT_YES -> AnalyticsEvent2.EVENT_PARAM_VALUE_THEME_DARK
                AppCompatDelegate.MODE_NIGHT_NO -> AnalyticsEvent2.EVENT_PARAM_VALUE_THEME_LIGHT
                AppCompatDelegate.MODE_NIGHT_AUTO_TIME -> AnalyticsEvent2.EVENT_PARAM_VALUE_THEME_FOLLOW_TIME_OF_DAY
                else -> AnalyticsEvent2.EVENT_PARAM_VALUE_THEME_FOLLOW_SYSTEM
            }
            // Sends a single parameter: the theme key's value mapped to the chosen theme's value.
            manager.trackEvent(AnalyticsEvent2.EVENT_ACTION_THEME_UPDATED, mapOf(AnalyticsEvent2.EVENT_PARAM_THEME.value to theme.value), target)
        }

        fun trackUrl(event: AnalyticEvent, target: NavigationTarget) {
            manager.logEvent(event, target)
        }
    }
}
