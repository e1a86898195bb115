/*
 * Adapts a three-argument gc3 call into render, which records whether its receiver changed,
 * returns early when the change bits show nothing new and the composer permits it, and otherwise
 * calls al8.e with the receiver and default arguments.
 */
package app.core;

public final class ContentLambda implements gc3 {
    public static final ContentLambda instance = new ContentLambda();

    /**
     * For example, a caller passing 16 gets 18 when W reports no change, and 18 & 91 equals 18, so
     * the skip test can pass; if W reports a change the value becomes 20, 20 & 91 is 16, and al8.e
     * runs.
     */
    public final void render(cl8 $this$Scaled, e21 $composer, int $changed) {
        // Only when the caller left the receiver's low bits empty is W asked, setting 4 for a
        // changed receiver or 2 for an unchanged one.
        if (($changed & 14) == 0) {
            $changed |= $composer.W($this$Scaled) ? 4 : 2;
        }
        // nothing changed and the composer allows skipping
        if (($changed & 91) == 18 && $composer.t()) {
            $composer.A();
            return;
        }
        // Only the receiver bits of $changed (mask 14) are forwarded to al8.e.
        al8.e($this$Scaled, null, null, null, null, null, 0.0f, null, false, $composer, $changed & 14, 255);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        render((cl8) p1, (e21) p2, ((Number) p3).intValue());
        return jf9.a;
    }
}
