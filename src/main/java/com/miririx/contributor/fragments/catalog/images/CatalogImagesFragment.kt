/*
 * Catalog image screen whose display logic lives in the shared catalog base; it only supplies its
 * view model from the factory and reads its navigation target from that view model.
 */
package com.miririx.contributor.fragments.catalog.images

import androidx.lifecycle.ViewModelProvider
import app.core.CatalogBaseFragment
import app.core.CatalogImagesViewModel
import app.core.NavigationTarget
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CatalogImagesFragment : CatalogBaseFragment() {
    override val screenInfo: NavigationTarget get() {
        return (viewModel as CatalogImagesViewModel).getScreenInfo()
    }

    override fun createViewModel(): CatalogImagesViewModel {
        return ViewModelProvider(this, viewModelFactory).get(CatalogImagesViewModel::class.java)
    }
}
