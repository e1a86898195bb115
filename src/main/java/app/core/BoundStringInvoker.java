/*
 * A one-argument function that casts its input to Spec.Builder.Target and returns
 * StringBinder.bind applied to the stored string and that target.
 */
package app.core;

public class BoundStringInvoker implements Function1 {
    public final String argument;

    public BoundStringInvoker(String argument) {
        this.argument = argument;
    }

    @Override
    public Object invoke(Object value) {
        return StringBinder.bind(argument, (Spec.Builder.Target) value);
    }
}
