/*
 * Stateless singleton that forwards each call unchanged to the matching ViewStructure method and
 * returns the platform's result, such as the index of the first added child from addChildCount or
 * the child structure from newChild.
 */
package app.core;

import android.view.ViewStructure;

public final class ViewStructureCompat {
    public static final ViewStructureCompat INSTANCE = new ViewStructureCompat();

    private ViewStructureCompat() {
    }

    public final int addChildCount(ViewStructure assistStructure, int i) {
        return assistStructure.addChildCount(i);
    }

    public final ViewStructure newChild(ViewStructure assistStructure, int i) {
        return assistStructure.newChild(i);
    }

    public final void setDimens(ViewStructure assistStructure, int i, int i2, int i3, int i4, int i5, int i6) {
        assistStructure.setDimens(i, i2, i3, i4, i5, i6);
    }

    public final void setId(ViewStructure assistStructure, int i, String str, String str2, String str3) {
        assistStructure.setId(i, str, str2, str3);
    }
}
