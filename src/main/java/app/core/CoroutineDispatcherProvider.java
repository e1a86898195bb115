/*
 * Supplies a DispatcherHolder on each get call by taking a CoroutineDispatcher from the wrapped
 * provider and wrapping it in a new holder; create and the constructor only store that provider.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherProvider implements Factory {

	public final Provider provider;

	public CoroutineDispatcherProvider(Provider dispatcher) {
		this.provider = dispatcher;
	}

	public static CoroutineDispatcherProvider create(Provider dispatcher) {
		return new CoroutineDispatcherProvider(dispatcher);
	}

	public static DispatcherHolder provideDispatcher(CoroutineDispatcher dispatcher) {
		return new DispatcherHolder(dispatcher);
	}

	@Override
	public DispatcherHolder get() {
		DispatcherHolder result = CoroutineDispatcherProvider.provideDispatcher((CoroutineDispatcher)this.provider.get());
		return result;
	}
}
