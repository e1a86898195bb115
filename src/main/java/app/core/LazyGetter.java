/*
 * Defers resolving a Node until invoke, then passes the stored node to Node.Builder.resolve on
 * each call.
 */
package app.core;

public class LazyGetter implements NoArgFunction {
    public final Node holder;

    public LazyGetter(Node node) {
        holder = node;

    }

    @Override
    public Object invoke() {
        return Node.Builder.resolve(holder);
    }
}
