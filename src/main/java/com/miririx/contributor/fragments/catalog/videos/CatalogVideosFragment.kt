/*
 * Lists catalog videos on top of the shared paginated fragment. The view model receives
 * args.params right after it is obtained, so the arguments must exist first or the lazy getter
 * throws. Screen info is one fixed NavigationTarget of type CATALOG_MEDIA with the video media
 * type name, shared by all instances through the companion object.
 */
package com.miririx.contributor.fragments.catalog.videos

import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import androidx.navigation.NavArgsLazy as ArgumentsLazy
import app.core.BasePaginatedFragment
import app.core.CatalogVideosFragmentArgs
import app.core.CatalogVideosViewModel
import app.core.NavigationTarget
import app.core.ScreenType

@Instrumented
class CatalogVideosFragment : BasePaginatedFragment() {

    // Navigation arguments; fails when the fragment was created without any
    val args: CatalogVideosFragmentArgs by ArgumentsLazy(CatalogVideosFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun createViewModel(): CatalogVideosViewModel =
        ViewModelProvider(this, viewModelFactory).get(CatalogVideosViewModel::class.java).also {
            it.setArguments(args.params)
        }

    override fun createScreenInfo(): NavigationTarget = catalogVideosSource

    companion object {
        private val catalogVideosSource =
            NavigationTarget(ScreenType.CATALOG_MEDIA, MediaTypeEnum.VIDEO.getName())
    }
}
