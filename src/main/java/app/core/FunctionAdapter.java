/*
 * Exposes ValueConverter.convert as a shared, stateless ObjectFunction singleton.
 */
package app.core;

public class FunctionAdapter implements ObjectFunction {
	public static final FunctionAdapter INSTANCE = new FunctionAdapter();

	@Override
	public Object invoke(Object p0) {
		return ValueConverter.convert(p0);
	}
}
