/*
 * Builds typed navigation actions: each nested class pairs a fixed destination id from MenuIds
 * with the values that destination needs. It packs those values into a Bundle under string keys
 * each time getArguments is called. Callers use the companion factories, which return the
 * NavAction interface type, so they never name the concrete classes. Single object arguments are
 * stored as Parcelable or Serializable, chosen by a runtime check on their declared class. Each
 * class defines equals, hashCode and toString over its constructor values.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import com.miririx.contributor.models.DateRange
import com.miririx.contributor.models.KeywordEntryData
import com.miririx.contributor.models.SimpleUploadItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection
import com.miririx.ui.models.Release
import java.io.Serializable

/**
 * The private constructor means NavDirections is never instantiated; it only groups the action
 * classes and the companion factories.
 */
class NavDirections private constructor() {
  class DailyEarningsAction(
    val date: Long,
  ) : NavAction {
    /**
     * Set from a fixed MenuIds constant and returned unchanged by getActionId, so every instance
     * of this class reports the same destination.
     */
    private val actionId: Int = MenuIds.action_global_dailyEarningsFragment

    override fun getActionId(): Int = actionId

    /**
     * Builds a new Bundle on each call, so changing a returned Bundle doesn't affect later calls.
     * Code that reads the arguments uses the key "date"; renaming the property leaves that key
     * unchanged.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("date", this.date)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DailyEarningsAction) return false
      val that: DailyEarningsAction = other
      if (this.date != that.date) return false
      return true
    }

    override fun hashCode(): Int = this.date.hashCode()

    override fun toString(): String = "ActionGlobalDailyEarningsFragment(date=${this.date})"
  }

  class MonthlyEarningsAction(
    val dateRange: DateRange,
  ) : NavAction {
    private val actionId: Int = MenuIds.action_global_monthlyEarningsFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared class DateRange, not on the instance, and Parcelable wins
      // when the class implements both. If it implements neither, the exception is thrown here,
      // when arguments are requested, not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(DateRange::class.java)) {
        result.putParcelable("date_range", this.dateRange as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DateRange::class.java)) {
        result.putSerializable("date_range", this.dateRange as Serializable)
      } else {
        throw UnsupportedOperationException("${DateRange::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Two actions are equal when DateRange.equals says their ranges are; hashCode uses the same
     * single field, so equal actions hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MonthlyEarningsAction) return false
      val that: MonthlyEarningsAction = other
      if (this.dateRange != that.dateRange) return false
      return true
    }

    override fun hashCode(): Int = this.dateRange.hashCode()

    override fun toString(): String = "ActionGlobalMonthlyEarningsFragment(dateRange=${this.dateRange})"
  }

  class ToCatalogDetailsAction(
    val collection: Collection,
  ) : NavAction {
    private val actionId: Int = MenuIds.to_catalogDetailsFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Same Parcelable-first choice as in MonthlyEarningsAction, with the value stored under
      // "collection".
      if (Parcelable::class.java.isAssignableFrom(Collection::class.java)) {
        result.putParcelable("collection", this.collection as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Collection::class.java)) {
        result.putSerializable("collection", this.collection as Serializable)
      } else {
        throw UnsupportedOperationException("${Collection::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToCatalogDetailsAction) return false
      val that: ToCatalogDetailsAction = other
      if (this.collection != that.collection) return false
      return true
    }

    override fun hashCode(): Int = this.collection.hashCode()

    override fun toString(): String = "ToCatalogDetailsFragment(collection=${this.collection})"
  }

  class ToKeywordEntryAction(
    val keywordEntryData: KeywordEntryData,
  ) : NavAction {
    private val actionId: Int = MenuIds.to_keywordEntryFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Stored under "keyword_entry_data"; an UnsupportedOperationException here means
      // KeywordEntryData implements neither interface.
      if (Parcelable::class.java.isAssignableFrom(KeywordEntryData::class.java)) {
        result.putParcelable("keyword_entry_data", this.keywordEntryData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(KeywordEntryData::class.java)) {
        result.putSerializable("keyword_entry_data", this.keywordEntryData as Serializable)
      } else {
        throw UnsupportedOperationException("${KeywordEntryData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToKeywordEntryAction) return false
      val that: ToKeywordEntryAction = other
      if (this.keywordEntryData != that.keywordEntryData) return false
      return true
    }

    override fun hashCode(): Int = this.keywordEntryData.hashCode()

    override fun toString(): String = "ToKeywordEntryFragment(keywordEntryData=${this.keywordEntryData})"
  }

  /**
   * Only fromIndex is required; both lists default to null and showEarnings to false, so callers
   * pass only what they have.
   */
  class ToMediaDetailsAction(
    val fromIndex: Int,
    val mediaIds: Array<String>? = null,
    val mediaUrls: Array<String>? = null,
    val showEarnings: Boolean = false,
  ) : NavAction {
    private val actionId: Int = MenuIds.to_mediaDetailsFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null array is still put under its key, as a null value. The keys mediaIdList and
      // mediaUrlList differ from the property names, and only the keys matter to code reading the
      // Bundle.
      result.putStringArray("mediaIdList", this.mediaIds)
      result.putStringArray("mediaUrlList", this.mediaUrls)
      result.putInt("fromIndex", this.fromIndex)
      result.putBoolean("showEarnings", this.showEarnings)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToMediaDetailsAction) return false
      val that: ToMediaDetailsAction = other
      if (this.fromIndex != that.fromIndex) return false
      // Arrays are compared by reference.
      if (this.mediaIds != that.mediaIds) return false
      if (this.mediaUrls != that.mediaUrls) return false
      if (this.showEarnings != that.showEarnings) return false
      return true
    }

    override fun hashCode(): Int {
      var result = fromIndex.hashCode()
      // Folds each field in with the usual 31 multiplier, and a null array counts as 0. For
      // example, fromIndex 2, both arrays null and showEarnings false give ((2*31+0)*31+0)*31+1237
      // = 59582+1237 = 60819.
      result = 31 * result + (mediaIds?.contentHashCode() ?: 0)
      result = 31 * result + (mediaUrls?.contentHashCode() ?: 0)
      result = 31 * result + showEarnings.hashCode()
      return result
    }

    /**
     * contentToString prints the array elements, or "null" for a null array, rather than the
     * array's identity.
     */
    override fun toString(): String = "ToMediaDetailsFragment(fromIndex=${this.fromIndex}, mediaIdList=${this.mediaIds.contentToString()}, mediaUrlList=${this.mediaUrls.contentToString()}, showEarnings=${this.showEarnings})"
  }

  /**
   * uploadItems is required, mediaType defaults to IMAGE and isReturned defaults to false.
   */
  class ToMetadataScreenAction(
    val uploadItems: Array<SimpleUploadItem>,
    val mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE,
    val isReturned: Boolean = false,
  ) : NavAction {
    private val actionId: Int = MenuIds.to_metadataScreen

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // putSerializable takes mediaType without a cast, so MediaTypeEnum is Serializable by its
      // type. The second branch is taken unless the enum also implements Parcelable.
      if (Parcelable::class.java.isAssignableFrom(MediaTypeEnum::class.java)) {
        result.putParcelable("media_type", this.mediaType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MediaTypeEnum::class.java)) {
        result.putSerializable("media_type", this.mediaType)
      }
      result.putBoolean("is_returned", this.isReturned)
      // putParcelableArray only accepts Parcelable elements, so this line compiles only because
      // SimpleUploadItem is Parcelable.
      result.putParcelableArray("upload_items", this.uploadItems)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToMetadataScreenAction) return false
      val that: ToMetadataScreenAction = other
      // Arrays are compared by reference.
      if (this.uploadItems != that.uploadItems) return false
      if (this.mediaType != that.mediaType) return false
      if (this.isReturned != that.isReturned) return false
      return true
    }

    override fun hashCode(): Int {
      var result = uploadItems.contentHashCode()
      result = 31 * result + mediaType.hashCode()
      result = 31 * result + isReturned.hashCode()
      return result
    }

    override fun toString(): String = "ToMetadataScreen(uploadItems=${this.uploadItems.contentToString()}, mediaType=${this.mediaType}, isReturned=${this.isReturned})"
  }

  class ToReleaseImageAction(
    val releaseId: String,
  ) : NavAction {
    private val actionId: Int = MenuIds.to_releaseImageFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A String goes into the Bundle directly, so this class needs no Parcelable or Serializable
      // check.
      result.putString("releaseId", this.releaseId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToReleaseImageAction) return false
      val that: ToReleaseImageAction = other
      if (this.releaseId != that.releaseId) return false
      return true
    }

    override fun hashCode(): Int = this.releaseId.hashCode()

    override fun toString(): String = "ToReleaseImageFragment(releaseId=${this.releaseId})"
  }

  class ToReleaseSelectionAction(
    val selectedReleases: Array<Release>,
  ) : NavAction {
    private val actionId: Int = MenuIds.to_releaseSelectionFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This compiles only if Release is Parcelable, so in ToReleaseUpdateAction the Parcelable
      // branch is the one taken for Release.
      result.putParcelableArray("selected_releases", this.selectedReleases)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToReleaseSelectionAction) return false
      val that: ToReleaseSelectionAction = other
      // Arrays are compared by reference.
      if (this.selectedReleases != that.selectedReleases) return false
      return true
    }

    override fun hashCode(): Int = this.selectedReleases.contentHashCode()

    override fun toString(): String = "ToReleaseSelectionFragment(selectedReleases=${this.selectedReleases.contentToString()})"
  }

  class ToReleaseUpdateAction(
    val release: Release,
    val hasSupportBack: Boolean = true,
  ) : NavAction {
    private val actionId: Int = MenuIds.to_releaseUpdateFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Release::class.java)) {
        result.putParcelable("release", this.release as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Release::class.java)) {
        result.putSerializable("release", this.release as Serializable)
      } else {
        throw UnsupportedOperationException("${Release::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // Defaults to true when the factory is called without it.
      result.putBoolean("has_support_back", this.hasSupportBack)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToReleaseUpdateAction) return false
      val that: ToReleaseUpdateAction = other
      if (this.release != that.release) return false
      if (this.hasSupportBack != that.hasSupportBack) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines the two fields. For example, a release hash of 5 with hasSupportBack true
      // (Boolean hash 1231) gives 31*5+1231 = 1386.
      var result = release.hashCode()
      result = 31 * result + hasSupportBack.hashCode()
      return result
    }

    override fun toString(): String = "ToReleaseUpdateFragment(release=${this.release}, hasSupportBack=${this.hasSupportBack})"
  }

  /**
   * Because the companion is named, callers can write NavDirections.toReleaseUpdate(...) or go
   * through NavDirections.Actions; either way the result is typed as NavAction.
   */
  companion object Actions {
    fun dailyEarnings(date: Long): NavAction = DailyEarningsAction(date)

    fun monthlyEarnings(dateRange: DateRange): NavAction = MonthlyEarningsAction(dateRange)

    fun toCatalogDetails(collection: Collection): NavAction = ToCatalogDetailsAction(collection)

    fun toKeywordEntry(keywordEntryData: KeywordEntryData): NavAction = ToKeywordEntryAction(keywordEntryData)

    /**
     * Destinations with no arguments get a SimpleNavAction that carries only the id.
     */
    fun toManageUploadScreen(): NavAction = SimpleNavAction(MenuIds.to_manageUploadScreen)

    /**
     * The defaults match those of ToMediaDetailsAction, so leaving an argument out here gives the
     * same action as leaving it out of the constructor.
     */
    fun toMediaDetails(
      fromIndex: Int,
      mediaIdList: Array<String>? = null,
      mediaUrlList: Array<String>? = null,
      showEarnings: Boolean = false,
    ): NavAction = ToMediaDetailsAction(
      fromIndex,
      mediaIdList,
      mediaUrlList,
      showEarnings,
    )

    fun toMetadataScreen(
      uploadItems: Array<SimpleUploadItem>,
      mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE,
      isReturned: Boolean = false,
    ): NavAction = ToMetadataScreenAction(
      uploadItems,
      mediaType,
      isReturned,
    )

    fun toPaperFormScreen(): NavAction = SimpleNavAction(MenuIds.to_paperFormScreen)

    fun toRecentlyReviewed(): NavAction = SimpleNavAction(MenuIds.to_recentlyReviewedFragment)

    fun toReleaseImage(releaseId: String): NavAction = ToReleaseImageAction(releaseId)

    fun toReleaseSelection(selectedReleases: Array<Release>): NavAction = ToReleaseSelectionAction(selectedReleases)

    fun toReleaseUpdate(release: Release, hasSupportBack: Boolean = true): NavAction =
      ToReleaseUpdateAction(release, hasSupportBack)
  }
}
