/*
 * Declares a coroutine-style check over three lists and two flags, plus a helper that fills in
 * default flag values before delegating.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface VerifySubmitDataUseCase {
    Object execute(List list, List list2, List list3, boolean z, boolean z2, Continuation continuation);

    public static abstract class Defaults {
        public static Object execute$default(VerifySubmitDataUseCase verifySubmitDataUseCaseImpl, List list, List list2, List list3, boolean z, boolean z2, Continuation continuation, int i, Object obj) {
            // A non-null last argument is refused. Mask bit 8 sets z to false and bit 16 sets z2
            // to false; the three lists have no defaults.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            if ((i & 8) != 0) {
                z = false;
            }
            if ((i & 16) != 0) {
                z2 = false;
            }
            return verifySubmitDataUseCaseImpl.execute(list, list2, list3, z, z2, continuation);
        }
    }
}
