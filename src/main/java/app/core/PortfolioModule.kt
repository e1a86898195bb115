/*
 * viewModels maps each portfolio view-model class to a lambda that builds its implementation from
 * the Dagger component. The key and the built type can differ; CatalogVideosViewModel, for
 * example, is built as PortfolioVideosPresenter. Shared services are wrapped in lambdas, so each
 * is requested from the common component only when a view model is built. injectors handles the
 * images screen on its own, giving its fragment a factory when the fragment is injected.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.miririx.contributor.fragments.catalog.images.CatalogImagesFragment
import kotlinx.coroutines.Dispatchers

/** The portfolio screens' view models: images, videos, sets, a set's items, the data catalog. */
object PortfolioModule {
    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> {
        val resources = c.application.resources
        val api = c.apiComponent
        val common = c.commonComponent
        val mediaDetailsCache = { common.mediaDetailsCache() }
        val connectionManager = { common.connectionManager() }
        val resourceProvider = { common.resourceProvider() }
        return mapOf(
            CatalogVideosViewModel::class.java to {
                PortfolioVideosPresenter(resourceProvider(), mediaDetailsCache(), VideosListRepository(api.contributorApi()), connectionManager())
            },
            CatalogSetsViewModel::class.java to {
                // Passes Dispatchers.IO to the repository and takes the navigation use case from
                // ShellModule.
                CatalogSetsViewModel(
                    ContributorCollectionRepository(api.baseUserManager(), api.publicV2RemoteDataSource(), Dispatchers.IO),
                    ShellModule.mainNavigationUseCase(c)
                )
            },
            CatalogSetDetailsViewModel::class.java to {
                CollectionDetailsViewModel(resources, mediaDetailsCache(), CollectionItemsRepository(api.contributorApi(), api.baseUserManager()), connectionManager())
            },
            DataCatalogViewModel::class.java to {
                ContributorCatalogViewModel(
                    resources, api.userDetailsUseCase(), DataCatalogRepository(api.graphQlSearchService(), api.baseUserManager()),
                    mediaDetailsCache(), connectionManager()
                )
            }
        )
    }

    /** The images screen's view model reads the count the More screen hands on in the fragment's arguments. */
    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        CatalogImagesFragment::class.java to { fragment ->
            (fragment as CatalogImagesFragment).viewModelFactory = ViewModelFactory(mapOf(CatalogImagesViewModel::class.java to {
                // Falls back to an empty Bundle when the fragment has no arguments, so the view
                // model always receives a non-null bundle.
                ContributorImagesViewModel(
                    fragment.arguments ?: Bundle(), c.application.resources, c.commonComponent.mediaDetailsCache(),
                    ImagesListRepository(c.apiComponent.contributorApi()), c.commonComponent.connectionManager()
                )
            }))
        }
    )
}
