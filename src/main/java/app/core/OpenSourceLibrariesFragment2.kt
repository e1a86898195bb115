/*
 * Shows the open-source licenses screen: it inflates a layout, finds a MarkdownView and makes its
 * links tappable. It also sets the action-bar title and home button and reports a fixed
 * acknowledgements screen for analytics. The view reference is set in onViewCreated and cleared in
 * onDestroyView, so it is only held while the fragment has a view.
 */
package app.core

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.views.MarkdownView

@Instrumented
abstract class OpenSourceLibrariesFragment2 : BaseFragment() {
    companion object {
        @JvmStatic
        private val TAG: String = OpenSourceLibrariesFragment2::class.java.simpleName

        @JvmStatic
        private val analyticsScreen: NavigationTarget = NavigationTarget(ScreenName.ACKNOWLEDGEMENTS)
    }

    private var licensesView: MarkdownView? = null

    /**
     * attachToRoot is false because the fragment system attaches the returned view to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_open_source_libraries, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment, which can outlive its view, keeps no reference to
        // a destroyed view.
        licensesView = null
        super.onDestroyView()
    }

    override val screenInfo: NavigationTarget? get() {
        return analyticsScreen
    }

    override fun setBackCallback(actionBar: ActionBar) {
        actionBar.setTitle(StringResources.common_open_source_libraries)
        actionBar.setHomeButtonEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        licensesView = view.findViewById(R.id.mv_licenses)
        // LinkMovementMethod lets link spans in the rendered text respond to taps.
        licensesView?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun createViewModel(): BaseUserViewModel {
        return OpenSourceLibrariesViewModel()
    }

}
