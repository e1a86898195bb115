/*
 * Listener that, on each event, queues a PostedAction wrapping itself on the handler for the
 * owner's root view instead of acting inline.
 */
package app.core;

public final class PostAction implements ClientHost.Listener {
    public final ViewOwner owner;

    public PostAction(ViewOwner viewOwner) {
        this.owner = viewOwner;
    }

    @Override // app.core.ClientHost.Listener
    public final void onEvent() {
        ViewUtils.getHandler(this.owner.root).post(new PostedAction(this));
    }
}
