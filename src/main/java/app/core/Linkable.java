package app.core;

public interface Linkable {

    abstract class DefaultImpls {
        // Margins left out by the caller (bits 2 and 4 of i) fall back to zero.
        public static void linkToWithDefaults(Linkable linkable, Anchors.Anchor anchor, float f, float f2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linkTo-VpY3zN4");
            }
            if ((i & 2) != 0) {
                f = Dp.of(0);
            }
            if ((i & 4) != 0) {
                f2 = Dp.of(0);
            }
            // The anchor itself has no default and is always passed through.
            linkable.linkTo(anchor, f, f2);
        }
    }

    void linkTo(Anchors.Anchor anchor, float f, float f2);
}
