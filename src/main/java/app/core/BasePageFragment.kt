package app.core

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.contributor.activities.main.MainActivity

@Instrumented
abstract class BasePageFragment<Model, VM> : BaseListFragment<Model, VM>() where VM : BaseUserViewModel, VM : LifecycleOwner2 {
    
    /**
     * Each page requests 30 items.
     */
    companion object {
        const val ITEMS_PER_PAGE = 30
    }

    override fun getItemsPerPage(): Int = ITEMS_PER_PAGE

    /**
     * Opens upload management only when E2() is false and D() is a MainActivity; otherwise nothing
     * happens.
     */
    override fun onNavigateBack() {
        if (!E2()) {
            (D() as? MainActivity)?.openUploadManage()
        }
    }
}
