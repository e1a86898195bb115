/*
 * Immutable pair of a keyword list and a URL list with value semantics: equals, hashCode and
 * toString cover both lists, so two instances holding equal lists compare equal.
 */
package app.core;

import java.util.List;

import com.miririx.ui.models.KeywordItem;
import kotlin.jvm.internal.Intrinsics;

public final class KeywordScreenData {
    public final List<KeywordItem> keywords;
    public final List<String> urlList;

    /**
     * A null for either list fails here through Intrinsics.checkNotNullParameter.
     */
    public KeywordScreenData(List<KeywordItem> list, List<String> list2) {
        Intrinsics.checkNotNullParameter(list, "keywords");
        Intrinsics.checkNotNullParameter(list2, "urlList");
        this.keywords = list;
        this.urlList = list2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordScreenData)) {
            return false;
        }
        KeywordScreenData keywordScreenData = (KeywordScreenData) obj;
        return Intrinsics.areEqual(this.keywords, keywordScreenData.keywords) && Intrinsics.areEqual(this.urlList, keywordScreenData.urlList);
    }

    /**
     * Example: keyword hash 5 and URL hash 7 give 5 * 31 + 7 = 162; swapping the lists gives 7 *
     * 31 + 5 = 222.
     */
    public int hashCode() {
        return (this.keywords.hashCode() * 31) + this.urlList.hashCode();
    }

    public String toString() {
        return "KeywordScreenData(keywords=" + this.keywords + ", urlList=" + this.urlList + ")";
    }
}
