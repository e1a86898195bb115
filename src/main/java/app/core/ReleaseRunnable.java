/*
 * Runnable that, each time it runs, passes its stored target to the static ReleaseTarget.release.
 */
package app.core;

public final class ReleaseRunnable implements Runnable {
    public final ReleaseTarget target;

    public ReleaseRunnable(ReleaseTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ReleaseTarget.release(this.target);
    }
}
