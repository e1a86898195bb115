/*
 * Runnable that reloads its resource through ReloadableResource.load and stores the result in the
 * resource's current field.
 */
package app.core;

public final class ReloadTask implements Runnable {
    public final ReloadableResource target;

    public ReloadTask(ReloadableResource target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ReloadableResource target = this.target;
        target.current = ReloadableResource.load(target);
    }
}
