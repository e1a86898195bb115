/*
 * Supplies a new ReactiveStore on each get() call, built from a StoreConfig and a
 * CoroutineDispatcher fetched from two DependencyProviders at that moment. The static create and
 * createStore helpers build the provider or a store without an existing instance.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReactiveStoreProvider implements Provider {
   public final DependencyProvider storeProvider;
   public final DependencyProvider dispatcherProvider;

   public ReactiveStoreProvider(DependencyProvider storeProvider, DependencyProvider dispatcherProvider) {
      this.storeProvider = storeProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   @Override
   public ReactiveStore get() {
      // Both casts expect the providers to yield those types; any other type throws
      // ClassCastException here.
      return createStore((StoreConfig) this.storeProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
   }

   public static ReactiveStoreProvider create(DependencyProvider storeProvider, DependencyProvider dispatcherProvider) {
      return new ReactiveStoreProvider(storeProvider, dispatcherProvider);
   }

   public static ReactiveStore createStore(StoreConfig config, CoroutineDispatcher dispatcher) {
      return new ReactiveStore(config, dispatcher);
   }
}
