package app.core;

import kotlin.coroutines.Continuation;

/**
 * Provides a result object for a given result source.
 */
public interface ResultProvider2 {

    /**
     * Provides a result object from the given result source.
     */
    Object provide(ResultSources sources, Continuation<?> continuation);

    /**
     * Pairs a ResultTarget with a ResultStatus.
     */
    interface ResultSources {

        /**
         * Gets the ResultTarget
         */
        ResultTarget getTarget();

        /**
         * Gets the ResultStatus
         */
        ResultStatus getSource();
    }
}
