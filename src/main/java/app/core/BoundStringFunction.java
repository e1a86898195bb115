/*
 * Function1 holding one string; each invoke casts its argument to BindingTarget.Scope.Entry and
 * returns StringBinder.bind of the string and that entry.
 */
package app.core;

public class BoundStringFunction
    implements Function1
{
    public final String value;

    public BoundStringFunction(String value) {
        this.value = value;
    }

    @Override
    public Object invoke(Object o) {
        BindingTarget.Scope.Entry entry = (BindingTarget.Scope.Entry) o;
        return StringBinder.bind(value, entry);
    }
}
