/*
 * Catalog set detail screen built on the shared catalog base, with a fixed navigation target and
 * the set id taken from the navigation arguments.
 */
package com.miririx.contributor.fragments.catalog.set_details

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.CatalogBaseFragment
import app.core.CatalogSetDetailsArgs
import app.core.CatalogSetDetailsViewModel
import app.core.NavigationTarget
import app.core.ScreenType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CatalogSetDetailsFragment :
    CatalogBaseFragment() {
    private val args by navArgs<CatalogSetDetailsArgs>()

    override fun createViewModel(): CatalogSetDetailsViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(
            CatalogSetDetailsViewModel::class.java
        )

        // ViewModelProvider returns the existing instance for this fragment, so each
        // createViewModel call reapplies the argument id to that same view model.
        viewModel.setId(args.getId())
        return viewModel
    }

    override val screenInfo: NavigationTarget get() {
        return SCREEN_INFO
    }

    companion object {
        private val SCREEN_INFO = NavigationTarget(ScreenType.CATALOG_SETS_DETAIL)
    }
}
