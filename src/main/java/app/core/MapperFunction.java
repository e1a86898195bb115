/*
 * Shared Function1 that casts its argument to DecayScope and returns FloatDecay.create for it.
 */
package app.core;

public class MapperFunction implements Function1 {
    public static final MapperFunction instance = new MapperFunction();

    @Override
    public Object invoke(Object decay) {
        return FloatDecay.create((DecayScope) decay);
    }
}
