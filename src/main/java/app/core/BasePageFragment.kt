package app.core

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.contributor.activities.main.MainActivity

@Instrumented
abstract class BasePageFragment<Model, VM> : BaseFragment() where VM : BaseUserViewModel, VM : PageViewModel {
    
    /**
     * Each page requests 30 items.
     */
    companion object {
        const val ITEMS_PER_PAGE = 30
    }

    open fun getItemsPerPage(): Int = ITEMS_PER_PAGE

    /**
     * Opens upload management only when the state is not saved yet and the activity is a
     * MainActivity; otherwise nothing happens.
     */
    open fun onNavigateBack() {
        if (!isStateSaved) {
            (activity as? MainActivity)?.openUploadManage()
        }
    }
}
