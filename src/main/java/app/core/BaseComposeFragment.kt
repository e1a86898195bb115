/*
 * Bases a fragment's screen on Compose: dependencies are injected in onAttach, the subclass
 * creates the view model on first use, the view is a ComposeView running ComposeContent for this
 * fragment, and each resume reports the screen. SurfaceScaffold themes that content so that
 * Material and Material 3 components draw with the same app colours.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

abstract class BaseComposeFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analyticsManager: AnalyticsManager

    private val viewModelLazy = lazy { createViewModel() }

    protected abstract fun createViewModel(): ViewModel

    abstract fun composeContent(): @Composable () -> Unit

    open fun getNavigationTarget(): NavigationTarget? = null

    /**
     * The view model is created on the first call and kept for the fragment's life.
     */
    fun viewModel(): ViewModel = viewModelLazy.value

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun onAttach(context: Context) {
        FragmentHooks.onAttach(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ComposeContent is built once per view creation and captured by the ComposeView's content
        // lambda.
        val content = ComposeContent(this)
        return ComposeView(requireContext()).apply { setContent { content() } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen counts again; a null target reports
        // nothing.
        getNavigationTarget()?.let { analyticsManager.trackScreen(it) }
    }
}

/**
 * The app's light or dark colours (AppColors) by the app's night mode, for the Material and
 * Material 3 components alike, with their text colour on the background.
 */
@Composable
internal fun SurfaceScaffold(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    val scheme = if (dark) AppColors.instance.darkColors else AppColors.instance.lightColors
    // Each AppColors value is converted to its unsigned form and used as Compose's packed colour
    // value.
    val background = Color(scheme.background.toULong())
    val text = Color(scheme.onBackground.toULong())
    val primary = Color(scheme.primary.toULong())
    // Both palettes take the same primary, background and text colours, and surface is set equal
    // to background.
    val colors = (if (dark) darkColors() else lightColors())
        .copy(primary = primary, background = background, surface = background, onBackground = text, onSurface = text)
    val colorScheme = (if (dark) darkColorScheme() else lightColorScheme())
        .copy(primary = primary, background = background, surface = background, onBackground = text, onSurface = text)
    MaterialTheme(colors = colors) {
        androidx.compose.material3.MaterialTheme(colorScheme = colorScheme) {
            Surface(color = background) {
                // Material 3 reads its own LocalContentColor, so it is set here to the text
                // colour.
                CompositionLocalProvider(LocalContentColor provides text, content = content)
            }
        }
    }
}
