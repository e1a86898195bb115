/*
 * Holds one log tag, built once at class load by Logger2.createTag from a fixed short name and
 * checked non-null before it is stored.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public abstract class BroadcastTrackerTags {

    public static final String TAG;

    static {
        String strTagWithPrefix = Logger2.createTag("BrdcstRcvrCnstrntTrckr");
        Intrinsics.checkNotNullExpressionValue(strTagWithPrefix, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = strTagWithPrefix;
    }

    public static final String getTAG() {
        return TAG;
    }
}
