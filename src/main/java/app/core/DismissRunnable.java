/*
 * Runnable that, when run, updates the controller's status holder with a new StatusResult built
 * from code 4.
 */
package app.core;

public final class DismissRunnable implements Runnable {
    public final StatusController controller;

    public DismissRunnable(StatusController statusController) {
        this.controller = statusController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StatusController.getStatusHolder(this.controller).update(new StatusResult(4));
    }
}
