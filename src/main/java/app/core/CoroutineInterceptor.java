/*
 * Coroutine context element whose interceptContinuation wraps a continuation with a block. Every
 * implementation reports the same singleton key, so a context holds at most one such element, and
 * adding another replaces the first.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface CoroutineInterceptor extends CoroutineContext.Element {
    public static final Key KEY = Key.INSTANCE;

    public static final class Key implements CoroutineContext.Key {

        public static final Key INSTANCE = new Key();

        /**
         * The private constructor keeps INSTANCE the only key object, so key lookups, which
         * compare by identity, always match it.
         */
        private Key() {
        }
    }

    Object interceptContinuation(Function1 block, Continuation continuation);

    /**
     * Returns the shared KEY, which is how the context finds this element through get and removes
     * it through minusKey.
     */
    @Override
    default CoroutineContext.Key getKey() {
        return KEY;
    }

    /**
     * Static helpers that forward fold, get, minusKey and plus to the standard Element behaviour,
     * so callers written in Java can reach the default implementations with the interceptor passed
     * in explicitly.
     */
    public static abstract class DefaultImpls {
        public static Object fold(CoroutineInterceptor coroutineInterceptor, Object initial, Function2 operation) {
            return CoroutineContext.Element.DefaultImpls.fold(coroutineInterceptor, initial, operation);
        }

        public static CoroutineContext.Element get(CoroutineInterceptor coroutineInterceptor, CoroutineContext.Key key) {
            return CoroutineContext.Element.DefaultImpls.get(coroutineInterceptor, key);
        }

        public static CoroutineContext minusKey(CoroutineInterceptor coroutineInterceptor, CoroutineContext.Key key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(coroutineInterceptor, key);
        }

        public static CoroutineContext plus(CoroutineInterceptor coroutineInterceptor, CoroutineContext coroutineContext) {
            return CoroutineContext.Element.DefaultImpls.plus(coroutineInterceptor, coroutineContext);
        }
    }
}
