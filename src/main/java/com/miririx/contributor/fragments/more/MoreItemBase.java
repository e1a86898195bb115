/*
 * Holds the string key and title resource id shared by every more item. Both are final and set
 * once through the public constructor, which ignores its marker argument.
 */
package com.miririx.contributor.fragments.more;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MoreItemBase {
    public final String key;
    public final int titleRes;

    public MoreItemBase(String key, int titleRes, DefaultConstructorMarker marker) {
        this(key, titleRes);
    }

    public final String getKey() {
        return key;
    }

    private MoreItemBase(String key, int titleRes) {
        this.key = key;
        this.titleRes = titleRes;
    }
}
