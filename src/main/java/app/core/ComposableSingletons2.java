/*
 * Builds two composable lambdas once at class load from the KeywordsAddButtonLambda and
 * SectionLambda singletons, each under the same key that lambda passes to its trace call.
 */
package app.core;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();
    public static Function3 lambda1 = ComposableFactory.composableLambdaInstance(-1217160489, false, KeywordsAddButtonLambda.INSTANCE);
    public static Function2 lambda2 = ComposableFactory.composableLambdaInstance(-756176480, false, SectionLambda.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }
}
