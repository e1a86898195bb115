/*
 * Wraps the button and dialog content objects as composable lambdas, keyed with the same ids their
 * trace calls use. Only the button lambda has a getter.
 */
package app.core;

public final class TaxFormWarningSingletons {
    public static final TaxFormWarningSingletons INSTANCE = new TaxFormWarningSingletons();
    public static Invokable3 buttonLambda = ComposableFactory.composableLambda(-1973209942, false, TaxFormWarningButtonContent.INSTANCE);
    public static Invokable2 contentLambda = ComposableFactory.composableLambda(844724422, false, TaxFormWarningDialogContent.INSTANCE);

    public final Invokable3 getButtonLambda() {
        return buttonLambda;
    }
}
