/*
 * Defines navigation requests as small value objects behind one marker interface. Events that
 * carry data keep final fields with getters. They compare those fields null-safely through
 * Intrinsics.areEqual and combine field hashes with factor 31. Events without data are singletons
 * reached through INSTANCE, with private constructors. TabAction overrides none of equals,
 * hashCode or toString, so it alone compares by identity.
 */
package app.core;

import com.miririx.contributor.models.KeywordEntryData;
import com.miririx.contributor.models.SimpleUploadItem;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.models.Collection;
import com.miririx.ui.models.Release;
import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public interface NavigationEvent {

  /**
   * Carries one release id. Two instances are equal when their ids are equal or both are null.
   */
  final class ViewReleaseFormAction implements NavigationEvent {
    public final String releaseId;

    public ViewReleaseFormAction(String releaseId) {
      this.releaseId = releaseId;
    }

    public final String getReleaseId() {
      return releaseId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ViewReleaseFormAction)) return false;
      ViewReleaseFormAction other = (ViewReleaseFormAction) o;
      return Intrinsics.areEqual(this.releaseId, other.releaseId);
    }

    @Override
    public int hashCode() {
      return releaseId.hashCode();
    }

    /**
     * toString gives the event label with its fields, for example ViewReleaseForm(releaseId=42).
     */
    @Override
    public String toString() {
      return "ViewReleaseForm(releaseId=" + releaseId + ")";
    }
  }

  /**
   * Holds lists of media ids and URLs, a start index and an earnings switch. The lists are stored
   * as passed and compared by their own equals.
   */
  final class MediaDetailsAction implements NavigationEvent {
    public final List<String> mediaIdList;
    public final List<String> mediaUrlList;
    public final int fromIndex;
    public final boolean showEarnings;

    // Defaults: empty lists, first index, earnings hidden.
    public MediaDetailsAction() {
      this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0, false);
    }

    public MediaDetailsAction(List<String> mediaIdList, List<String> mediaUrlList, int fromIndex, boolean showEarnings) {
      this.mediaIdList = mediaIdList;
      this.mediaUrlList = mediaUrlList;
      this.fromIndex = fromIndex;
      this.showEarnings = showEarnings;
    }

    public final List<String> getMediaIdList() {
      return mediaIdList;
    }

    public final List<String> getMediaUrlList() {
      return mediaUrlList;
    }

    public final int getFromIndex() {
      return fromIndex;
    }

    public final boolean getShowEarnings() {
      return showEarnings;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof MediaDetailsAction)) return false;
      MediaDetailsAction other = (MediaDetailsAction) o;
      if (!Intrinsics.areEqual(this.mediaIdList, other.mediaIdList)) return false;
      if (!Intrinsics.areEqual(this.mediaUrlList, other.mediaUrlList)) return false;
      if (this.fromIndex != other.fromIndex) return false;
      return this.showEarnings == other.showEarnings;
    }

    @Override
    public int hashCode() {
      // Example for the no-argument form: empty lists hash to 1, so 1*31+1=32, then 32*31+0=992,
      // then 992*31 plus Boolean.hashCode(false), which is 1237, gives 31989.
      return ((((mediaIdList.hashCode() * 31 + mediaUrlList.hashCode()) * 31 + Integer.hashCode(fromIndex)) * 31 + Boolean.hashCode(showEarnings)));
    }

    @Override
    public String toString() {
      return "MediaDetails(mediaIdList=" + mediaIdList + ", mediaUrlList=" + mediaUrlList + ", fromIndex=" + fromIndex + ", showEarnings=" + showEarnings + ")";
    }
  }

  /**
   * Event with no data, kept as one shared instance. Its equals accepts any PaperFormAction, and
   * its fixed hash code agrees with that.
   */
  final class PaperFormAction implements NavigationEvent {
    public static final PaperFormAction INSTANCE = new PaperFormAction();

    /**
     * The private constructor keeps INSTANCE the only PaperFormAction, so equality by type matches
     * equality by identity.
     */
    private PaperFormAction() {}

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof PaperFormAction)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return -942723390;
    }

    @Override
    public String toString() {
      return "PaperForm";
    }
  }

  /**
   * Same singleton pattern as PaperFormAction, with its own fixed hash code and label.
   */
  final class RecentlyReviewedAction implements NavigationEvent {
    public static final RecentlyReviewedAction INSTANCE = new RecentlyReviewedAction();

    private RecentlyReviewedAction() {}

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof RecentlyReviewedAction)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return 252727469;
    }

    @Override
    public String toString() {
      return "RecentlyReviewed";
    }
  }

  /**
   * Carries a single link URL and is compared by its value.
   */
  final class WebLinkAction implements NavigationEvent {
    public final String webLinkUrl;

    public WebLinkAction(String webLinkUrl) {
      this.webLinkUrl = webLinkUrl;
    }

    public final String getWebLinkUrl() {
      return webLinkUrl;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof WebLinkAction)) return false;
      WebLinkAction other = (WebLinkAction) o;
      return Intrinsics.areEqual(this.webLinkUrl, other.webLinkUrl);
    }

    @Override
    public int hashCode() {
      return webLinkUrl.hashCode();
    }

    @Override
    public String toString() {
      return "WebLink(webLinkUrl=" + webLinkUrl + ")";
    }
  }

  /**
   * Data-free singleton like PaperFormAction; any two references are equal.
   */
  final class SubmitContentAction implements NavigationEvent {
    public static final SubmitContentAction INSTANCE = new SubmitContentAction();

    private SubmitContentAction() {}

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof SubmitContentAction)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return 369855123;
    }

    @Override
    public String toString() {
      return "SubmitContent";
    }
  }

  /**
   * Holds upload items, a media type and a returned flag. The type is compared by reference with
   * !=, while the item list uses its own equals.
   */
  final class MetadataAction implements NavigationEvent {
    public final List<SimpleUploadItem> mediaItems;
    public final MediaTypeEnum mediaType;
    public final boolean isReturned;

    public MetadataAction(List<SimpleUploadItem> mediaItems, MediaTypeEnum mediaType, boolean isReturned) {
      this.mediaItems = mediaItems;
      this.mediaType = mediaType;
      this.isReturned = isReturned;
    }

    public final List<SimpleUploadItem> getMediaItems() {
      return mediaItems;
    }

    public final MediaTypeEnum getMediaType() {
      return mediaType;
    }

    public final boolean isReturned() {
      return isReturned;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof MetadataAction)) return false;
      MetadataAction other = (MetadataAction) o;
      if (!Intrinsics.areEqual(this.mediaItems, other.mediaItems)) return false;
      if (this.mediaType != other.mediaType) return false;
      return this.isReturned == other.isReturned;
    }

    @Override
    public int hashCode() {
      // Hash order is items, then type, then flag, so swapping fields would change values but not
      // equality.
      return ((mediaItems.hashCode() * 31 + mediaType.hashCode()) * 31 + Boolean.hashCode(isReturned));
    }

    @Override
    public String toString() {
      return "Metadata(mediaItems=" + mediaItems + ", mediaType=" + mediaType + ", isReturned=" + isReturned + ")";
    }
  }

  /**
   * Stores the given list object itself, retyped from List<? extends Release> to List<Release> by
   * an unchecked cast. Later changes to that list show through this event and its hashCode.
   */
  final class ReleaseSelectionAction implements NavigationEvent {
    public final List<Release> selectedReleases;

    public ReleaseSelectionAction(List<? extends Release> selectedReleases) {
      this.selectedReleases = (List<Release>) selectedReleases;
    }

    public final List<Release> getSelectedReleases() {
      return selectedReleases;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ReleaseSelectionAction)) return false;
      ReleaseSelectionAction other = (ReleaseSelectionAction) o;
      return Intrinsics.areEqual(this.selectedReleases, other.selectedReleases);
    }

    @Override
    public int hashCode() {
      return selectedReleases.hashCode();
    }

    @Override
    public String toString() {
      return "ReleaseSelection(selectedReleases=" + selectedReleases + ")";
    }
  }

  /**
   * Wraps one Collection and compares it through Collection's equals.
   */
  final class CatalogDetailsAction implements NavigationEvent {
    public static final int $stable;

    public final Collection collection;

    static {
      // $stable takes the value Collection.$stable holds when this class loads.
      $stable = Collection.$stable;
    }

    public CatalogDetailsAction(Collection collection) {
      this.collection = collection;
    }

    public final Collection getCollection() {
      return collection;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof CatalogDetailsAction)) return false;
      CatalogDetailsAction other = (CatalogDetailsAction) o;
      return Intrinsics.areEqual(this.collection, other.collection);
    }

    @Override
    public int hashCode() {
      return collection.hashCode();
    }

    @Override
    public String toString() {
      return "CatalogDetails(collection=" + collection + ")";
    }
  }

  /**
   * Wraps keyword entry data and uses that object's equals and hashCode.
   */
  final class KeywordsAction implements NavigationEvent {
    public final KeywordEntryData keywordData;

    public KeywordsAction(KeywordEntryData keywordData) {
      this.keywordData = keywordData;
    }

    public final KeywordEntryData getKeywordData() {
      return keywordData;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof KeywordsAction)) return false;
      KeywordsAction other = (KeywordsAction) o;
      return Intrinsics.areEqual(this.keywordData, other.keywordData);
    }

    @Override
    public int hashCode() {
      return keywordData.hashCode();
    }

    @Override
    public String toString() {
      return "Keywords(keywordData=" + keywordData + ")";
    }
  }

  /**
   * Data-free singleton; every BackAction reference is the same INSTANCE.
   */
  final class BackAction implements NavigationEvent {
    public static final BackAction INSTANCE = new BackAction();

    private BackAction() {}

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof BackAction)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return -1939007659;
    }

    @Override
    public String toString() {
      return "Back";
    }
  }

  /**
   * Data-free singleton, separate from BackAction: the two are never equal because each equals
   * checks its own type.
   */
  final class BackStackAction implements NavigationEvent {
    public static final BackStackAction INSTANCE = new BackStackAction();

    private BackStackAction() {}

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof BackStackAction)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return 83691571;
    }

    @Override
    public String toString() {
      return "BackStack";
    }
  }

  /**
   * Carries a tab index. Equality is identity, so new TabAction(1) does not equal another new
   * TabAction(1), and toString is the Object default.
   */
  final class TabAction implements NavigationEvent {
    public final int index;

    public TabAction(int index) {
      this.index = index;
    }
  }
}
