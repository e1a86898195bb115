package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared composable lambdas for the education item component.
 */
public final class EducationItemComposables {

    /**
     * Content of the "See Brief" button.
     */
    public static Function3 videoBriefLambda = ComposableFactory.create(502384767, false, VideoBriefButtonContent.INSTANCE);

    /**
     * Sample gap item content with no-op callbacks.
     */
    public static Function2 gapItemLambda = ComposableFactory.create(32746889, false, GapItemContent.INSTANCE);

    /**
     * Returns the "See Brief" button content lambda.
     *
     * @return The video brief button content lambda
     */
    public final Function3 getVideoBriefLambda() {
        // Every caller gets the same static lambda instance.
        return videoBriefLambda;
    }

    /**
     * Declared after the lambda fields, so those are already set when INSTANCE exists.
     */
    public static final EducationItemComposables INSTANCE = new EducationItemComposables();
}
