/*
 * Looks up the Entry stored under one ListenerRegistry.Key in an ApiConnection's listener map, to
 * report readiness, supply its features or remove it.
 */
package app.core;

public final class MapEntryHandler extends ListenerCall {
   public final ListenerRegistry.Key key;

   public MapEntryHandler(ListenerRegistry.Key key, ResultCompletion completion) {
      super(4, completion);
      this.key = key;
   }

   @Override
   public final void skipSet(StateTransition transition, boolean reversed) {
   }

   @Override
   public final boolean isSatisfied(ApiConnection entry) {
      Entry registered = (Entry) entry.getListeners().get(this.key);
      return registered != null && registered.value.isReady();
   }

   @Override
   public final Feature[] getRequiredItems(ApiConnection entry) {
      Entry registered = (Entry) entry.getListeners().get(this.key);
      if (registered == null) {
         return null;
      }
      return registered.value.getFeatures();
   }

   @Override
   public final void removeAndNotify(ApiConnection service) {
      // When an entry was removed, completion goes to its port's unregister call and is not
      // completed here; only a missing key completes it directly with FALSE.
      Entry registered = (Entry) service.getListeners().remove(this.key);
      if (registered != null) {
         registered.port.unregister(service.getClient(), this.completion);
         registered.value.clear();
         return;
      }
      this.completion.complete(Boolean.FALSE);
   }
}
