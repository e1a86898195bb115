/*
 * Shared Function1 that casts its argument to DecayScope and returns DecayScopeFunctions.apply's
 * result.
 */
package app.core;

public class DefaultConverter implements Function1 {

	public static final DefaultConverter INSTANCE = new DefaultConverter();

	@Override
	public Object invoke(Object body) {

		return DecayScopeFunctions.apply((DecayScope) body);

	}

}
