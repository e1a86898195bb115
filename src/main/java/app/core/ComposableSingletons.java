/*
 * Holds one shared gc3 for the package, built once when the class initialises by passing zy0.c the
 * key -1783408023, false and the single ContentLambda; getContentLambda hands back that same
 * object.
 */
package app.core;

public final class ComposableSingletons {
    public static final ComposableSingletons instance = new ComposableSingletons();
    public static gc3 contentLambda = zy0.c(-1783408023, false, ContentLambda.instance);

    public final gc3 getContentLambda() {
        return contentLambda;
    }
}
