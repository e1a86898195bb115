package app.core

import android.os.Bundle
import androidx.lifecycle.ViewModel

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
            CatalogImagesViewModel::class.java to {
                ContributorImagesViewModel(Bundle(), resources, mediaDetailsCache(), ImagesListRepository(api.contributorApi()), connectionManager())
            },
            CatalogVideosViewModel::class.java to {
                PortfolioVideosPresenter(resourceProvider(), mediaDetailsCache(), VideosListRepository(api.contributorApi()), connectionManager())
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
}
