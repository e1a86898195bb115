/*
 * Builds Retrofit services for each back-end host over one client factory. createRetrofit fixes
 * the converter chain and the base URL. Each provide function picks the host and the Gson set-up,
 * which adds type adapters for polymorphic or oddly shaped models. The data sources and the
 * user-details repository are thin wrappers built on those services.
 */
package app.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.miririx.api.publicv2.models.CollectionImage
import com.miririx.api.publicv2.models.CollectionVideo
import com.miririx.api.common.retrofit.factories.RangeStringConverterFactory
import com.miririx.api.contributor.gson.deserializers.MediaDeserializer
import com.miririx.api.contributor.gson.deserializers.MediaUploadMetadataDeserializer
import com.miririx.api.contributor.models.Media
import com.miririx.api.contributor.models.UserDetails
import com.miririx.api.common.models.MediaUploadMetadata
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the data services: public v2 (ContributorApi), contributor (ContributorApi2), media upload
 * and GraphQL search, all on the authorizing client, and the data sources on them.
 */
class ApiModule {

    /**
     * Retrofit asks converter factories in the order they were added. Gson accepts every body
     * type, so the two later factories serve only where Gson offers nothing, such as the string
     * conversion of parameters. The host is given without a trailing slash, so one is appended, as
     * Retrofit requires.
     */
    fun createRetrofit(baseUrl: String, gson: Gson, clientFactory: HttpClientFactory): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addConverterFactory(CustomConverterFactory())
        .addConverterFactory(RangeStringConverterFactory())
        .baseUrl("$baseUrl/")
        .client(clientFactory.create())
        .build()

    fun provideContributorApi(apiConfiguration: ApiConfiguration, clientFactory: InterceptingClientFactory): ContributorApi =
        createRetrofit(apiConfiguration.getPublicApiHost(), GsonFactory.INSTANCE.createGsonBuilder()
            .registerTypeAdapter(com.miririx.api.common.models.UploadCategories::class.java, com.miririx.api.common.gson.adapters.UploadCategoriesDeserializer())
            .registerTypeAdapter(CollectionMedia::class.java, JsonDeserializer { json, _, context ->
            context.deserialize<CollectionMedia>(json, if (json.asJsonObject.get("media_type")?.asString == MediaType.VIDEO.getName()) CollectionVideo::class.java else CollectionImage::class.java)
        }).create(), clientFactory)
            .create(ContributorApi::class.java)

    fun provideContributorApi2(apiConfiguration: ApiConfiguration, clientFactory: InterceptingClientFactory): ContributorApi2 {
        val gson = GsonFactory.INSTANCE.createGsonBuilder()
            .registerTypeAdapter(Media::class.java, MediaDeserializer())
            .registerTypeAdapter(MediaUploadMetadata::class.java, MediaUploadMetadataDeserializer())
            .registerTypeAdapter(com.miririx.api.common.models.UploadCategories::class.java, com.miririx.api.common.gson.adapters.UploadCategoriesDeserializer())
            .registerTypeAdapter(com.miririx.api.contributor.models.Release::class.java, ReleaseDeserializer())
            .create()
        return createRetrofit(apiConfiguration.getContributorApiHost(), gson, clientFactory).create(ContributorApi2::class.java)
    }

    fun provideMediaUploadApi(apiConfiguration: ApiConfiguration, clientFactory: InterceptingClientFactory): MediaUploadApi =
        createRetrofit(apiConfiguration.getMediaUploadHost(), GsonFactory.INSTANCE.createGsonBuilder().create(), clientFactory)
            .create(MediaUploadApi::class.java)

    fun provideGraphQlSearchService(context: Context, apiConfiguration: ApiConfiguration, clientFactory: InterceptingClientFactory) =
        GraphQlSearchClient(context, apiConfiguration, clientFactory).createService()

    fun providePublicV2RemoteDataSource(contributorApi: ContributorApi): PublicV2RemoteDataSource =
        PublicV2RemoteDataSourceImpl(contributorApi)

    fun provideContributorRemoteDataSource(contributorApi2: ContributorApi2): ContributorRemoteDataSource =
        ContributorRemoteDataSourceImpl(contributorApi2)

    /**
     * The repository gets the IO dispatcher and a callback for each details result; ApiComponent
     * uses that callback to store the details in the session.
     */
    fun provideUserDetailsUseCase(
        contributorRemoteDataSource: ContributorRemoteDataSource,
        publicV2RemoteDataSource: PublicV2RemoteDataSource,
        ioDispatcher: CoroutineDispatcher,
        saveDetails: (UserDetails?) -> Unit
    ): UserDetailsUseCase = ContributorUserDetailsRepository(contributorRemoteDataSource, publicV2RemoteDataSource, ioDispatcher, saveDetails)
}
