/*
 * Singleton returning e53.a.a(context) on API level 31 or later, and 0 on older platforms.
 */
package app.core;

import android.content.Context;
import android.os.Build;

public final class d53 {
    public static final d53 a = new d53();

    private d53() {
    }

    public final int a(Context context) {
        return Build.VERSION.SDK_INT >= 31 ? e53.a.a(context) : 0;
    }
}
