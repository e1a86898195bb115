/*
 * Converts single images between the API Image and the UI Image through the extension functions
 * toApiModel and toUiModel. The nullable from wrappers call those functions. A list overload picks
 * the direction from a class argument. Related images in visuallySimilar and sameModel are mapped
 * recursively through the list overload, so each nested image gets the same full conversion.
 * Building the API model needs a Context for the language tag, which from(ImageUi) takes from
 * AppContextHolder.
 */
package com.miririx.ui.models.mappers.studio

import android.content.Context
import app.core.AppContextHolder
import app.core.LocaleHelper
import com.miririx.api.studio.enums.ImageTypeEnum
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.ImageSizes
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.ui.models.Category
import com.miririx.ui.models.Image as ImageUi

object ImageMapper {
    @JvmStatic
    fun from(source: ImageUi?): Image? {
        source ?: return null

        // The context comes from a global holder, so this wrapper needs that holder to be set
        // before it is used.
        return source.toApiModel(AppContextHolder.getContext())
    }

    fun ImageUi.toApiModel(context: Context): Image {
        // The language tag feeds only the preview URL below.
        val languageTag = LocaleHelper.getLanguageTag(context)
        // Category::class.java names the UI category as the source type, which makes
        // CategoryMapper convert toward the API.
        val categories = CategoryMapper.from(this.categories, Category::class.java)
        val contributor = ContributorMapper.from(this.contributor)
        val id = this.id
        val type = this.imageType
        val imageType: ImageTypeEnum? = ImageTypeEnumMapper.from(type)
        val media = this.description
        val aspect = this.aspect
        val keywords = this.keywords
        val hasPropertyReleaseUi = this.hasPropertyRelease
        val hasModelReleaseUi = this.hasModelRelease
        val isEditorialUi = this.isEditorial
        val releasesUi = this.releases
        val imageAssets = this.imageAssets
        // This is null when imageAssets or its small thumbnail is missing, because of the safe
        // calls.
        val videoAssetsVideoFromPreview =
            (imageAssets?.thumbSmall?.url)

        val statusUi = this.status
        val status = MediaStatusEnumMapper.from(statusUi)

        // Recursion: each related image goes through toApiModel again, with null entries dropped,
        // so deep chains of related images cost one conversion per image.
        val visuallySimilar =
            from<ImageUi, Image>(this.visuallySimilar, ImageUi::class.java)

        val sameModel =
            from<ImageUi, Image>(this.sameModel, ImageUi::class.java)

        val title =
            this.description

        // The pattern has two %s slots filled with the language tag and then the id. For example,
        // tag en and id 42 fill them as en and 42.
        val previewUrl =
            UrlBuilder.buildConsumerWebsiteUrl("%s/image/image-%s", languageTag, id)

        // Each of the three sizes is mapped separately from the UI assets. The whole assets object
        // is also mapped below and passed on its own.
        val sizes = ImageSizes(
            thumbSmall = ImageSizeMapper.from(imageAssets?.thumbSmall),
            preview450 = ImageSizeMapper.from(imageAssets?.preview450),
            preview1000 = ImageSizeMapper.from(imageAssets?.preview1000)
        )
        val assets =
            ImageAssetsMapper.from(imageAssets)

        // Arguments are positional, so any change to the order of Image's constructor parameters
        // must be mirrored here. The two literal nulls fill slots that this direction does not
        // supply.
        val image =
            Image(
                id,
                media,
                title,
                imageType,
                media,
                aspect,
                keywords,
                hasPropertyReleaseUi,
                hasModelReleaseUi,
                isEditorialUi,
                releasesUi,
                videoAssetsVideoFromPreview,
                status,
                previewUrl,
                null,
                null,
                sizes,
                assets,
                contributor,
                categories,
                visuallySimilar,
                sameModel,
            )

        return image
    }

    fun Image.toUiModel(): ImageUi {
        val id = this.id
        // The API Category class as source type makes CategoryMapper convert toward the UI.
        val categories =
            CategoryMapper.from(this.categories, com.miririx.api.studio.models.Category::class.java)

        val contributor =
            ContributorMapper.from(this.contributor)

        val type = this.imageType
        val aspect = this.aspect
        val imageType =
            ImageTypeEnumMapper.from(type)

        val isEditorial = this.isEditorial
        // Premium and subscription flags are not read from the API model and are always false
        // here.
        val isPremium = false
        val isSubscription = false
        val hasModelRelease = this.hasModelRelease
        val hasPropertyRelease = this.hasPropertyRelease
        val statusEnum =
            this.status

        val status = MediaStatusEnumMapper.from(statusEnum)

        val categoriesFinal = categories
        val keywords = this.keywords
        // The assets mapper receives the sizes and also the whole image, so it can use other image
        // fields too.
        val assets =
            ImageAssetsMapper.from(this.sizes, this)

        val releases = this.releases
        // thumbnail, metadata and date are always null in the UI model built here.
        val thumbnail = null

        // Related API images are converted recursively, and null entries are dropped.
        val visuallySimilar =
            ImageMapper.from<Image, ImageUi>(
                this.visuallySimilar,
                Image::class.java
            )

        val sameModel =
            ImageMapper.from<Image, ImageUi>(
                this.sameModel,
                Image::class.java
            )

        val displays =
            this.displays

        // Displays are mapped only when present, and null stays null.
        val displaysMapped =
            if (displays != null) com.miririx.ui.models.mappers.studio.ImageDisplaysMapper.toUiModel(
                displays
            ) else null

        val metadata = null

        val image =
            ImageUi(
                id = id,
                date = null,
                description = this.description,
                contributor = contributor,
                aspect = aspect,
                imageType = imageType,
                isEditorial = isEditorial,
                isPremium = isPremium,
                isSubscription = isSubscription,
                hasModelRelease = hasModelRelease,
                hasPropertyRelease = hasPropertyRelease,
                status = status,
                categories = categoriesFinal,
                keywords = keywords,
                imageAssets = assets,
                releases = releases,
                thumbnail = thumbnail,
                visuallySimilar = visuallySimilar,
                sameModel = sameModel,
                displays = displaysMapped,
                metadata = metadata,
            )

        return image
    }

    /**
     * The input has no null elements, so the result has the same size and order as the input.
     */
    fun List<Image>.toUiModels(): List<ImageUi> {
        val imageUis =
            map { image ->
                image.toUiModel()
            }

        return imageUis
    }

    @JvmStatic
    fun from(source: Image?): ImageUi? {
        // A null image maps to null.
        source ?: return null

        return source.toUiModel()
    }

    // Maps each element by the direction given in inClass; elements that map to null are skipped.
    @JvmStatic
    fun <SourceType : Any, DestinationType : Any> from(
        source: List<SourceType?>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        source ?: return null

        return source.mapNotNull {
            when (inClass) {
                ImageUi::class.java -> (from(it as ImageUi?) as DestinationType?)
                Image::class.java -> (from(it as Image?) as DestinationType?)
                else -> null
            }
        }
    }
}
