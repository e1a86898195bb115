/*
 * Gives ErrorPolicyBase a concrete type reachable only through create; its three overrides forward
 * each call unchanged to the base class and return its result.
 */
package app.core;

public final class DefaultErrorPolicy extends ErrorPolicyBase {

	private DefaultErrorPolicy() {

	}

	public static DefaultErrorPolicy create() {
		return new DefaultErrorPolicy();
	}

	@Override
	public boolean set(Object item) {
		return super.set(item);
	}

	@Override
	public boolean setException(Throwable throwable) {
		return super.setException(throwable);
	}

	@Override
	public boolean setFrom(ErrorContext errorContext) {
		return super.setFrom(errorContext);
	}
}
