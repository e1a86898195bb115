/*
 * Unregistration step tied to a listener key: it keeps a registration builder, and on unregister
 * it obtains that builder's unregister call and runs it with the client and task source.
 */
package app.core;

public final class GoogleApiCallback extends ListenerUnregistration {
    public final RegistrationSpec.Builder callback;

    public GoogleApiCallback(RegistrationSpec.Builder callback, ListenerRegistry.Key listenerKey) {
        super(listenerKey);
        this.callback = callback;
    }

    @Override
    public final void unregister(com.google.android.gms.common.api.a.b client, TaskSource taskSource) {
        ((RegistrationSpec.Builder) null).getUnregisterCall(this.callback).accept(client, taskSource);
    }
}
