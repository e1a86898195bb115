/*
 * Models the keyword screen's state as a closed set of variants under one interface: idle,
 * loading, success with a result, an error message, disconnected, and keyword errors with two
 * string lists. The three variants without payload are singletons reached through INSTANCE behind
 * private constructors, so identity and equals agree for them. The variants with payload reject
 * null arguments at construction. They define equality, hash and text from their fields, so a
 * holder can tell a new state from the current one by value.
 */
package com.miririx.contributor.fragments.keyword;

import com.miririx.contributor.models.KeywordEntryResultData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * State of the UI
 */
public interface KeywordState {
    /**
     * Idle state before any action
     */
    final class IdleState implements KeywordState {
        /**
         * The only instance, because the constructor below is private.
         */
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {}

        @Override
        public String toString() {
            return "IDLE";
        }

        @Override
        public boolean equals(Object o1) {
            if (this == o1) return true;
            if (!(o1 instanceof IdleState)) return false;
            // Any IdleState equals any other. With a single instance this matches identity.
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash stays consistent with equals because all instances compare equal.
            return -1725306674;
        }
    }

    /**
     * Loading state
     */
    final class LoadingState implements KeywordState {
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {}

        @Override
        public String toString() {
            return "Loading";
        }

        @Override
        public boolean equals(Object o1) {
            if (this == o1) return true;
            if (!(o1 instanceof LoadingState)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed hash, consistent with the always-true equals above.
            return -1118474782;
        }
    }

    /**
     * Success state holding the result
     */
    final class SuccessState implements KeywordState {
        public final KeywordEntryResultData result;

        public SuccessState(KeywordEntryResultData result) {
            // Fails at once on a null result instead of storing it, so hashCode and toString never
            // meet a null.
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final KeywordEntryResultData getResult() {
            return result;
        }

        @Override
        public boolean equals(Object o1) {
            if (this == o1) {
                return true;
            }
            if (!(o1 instanceof SuccessState)) {
                return false;
            }
            SuccessState other = (SuccessState) o1;
            // Intrinsics.areEqual defers to result.equals, so this equality depends on how
            // KeywordEntryResultData defines its own.
            if (!Intrinsics.areEqual(result, other.result)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return result.hashCode();
        }

        @Override
        public String toString() {
            return "Success(result=" + result + ")";
        }
    }

    /**
     * Error state holding an error message
     */
    final class ErrorState implements KeywordState {
        public final String errorMessage;

        public ErrorState(String errorMessage) {
            // Null is rejected here, which keeps errorMessage.hashCode below from throwing.
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
        }

        public final String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public boolean equals(Object o1) {
            if (this == o1) {
                return true;
            }
            if (!(o1 instanceof ErrorState)) {
                return false;
            }
            ErrorState other = (ErrorState) o1;
            // Two error states with the same text are equal. A StateFlow, as exposed by
            // KeywordViewModel, does not re-emit a value equal to its current one, so repeating
            // the same message is not delivered again.
            if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return errorMessage.hashCode();
        }

        @Override
        public String toString() {
            return "Error(errorMessage=" + errorMessage + ")";
        }
    }

    /**
     * Disconnected state for when there is a network failure
     */
    final class DisconnectedState implements KeywordState {
        public static final DisconnectedState INSTANCE = new DisconnectedState();

        private DisconnectedState() {}

        @Override
        public String toString() {
            return "DisconnectedError";
        }

        @Override
        public boolean equals(Object o1) {
            if (this == o1) return true;
            // Type check only: any DisconnectedState is equal, and only INSTANCE exists.
            return o1 instanceof DisconnectedState;
        }

        @Override
        public int hashCode() {
            return 1244943795;
        }
    }

    /**
     * Keywords Error state for when there are errors in the keywords
     */
    final class KeywordsErrorState implements KeywordState {
        public final List<String> spellingErrors;
        public final List<String> keywordsToDelete;

        public KeywordsErrorState(List<String> spellingErrors, List<String> keywordsToDelete) {
            Intrinsics.checkNotNullParameter(spellingErrors, "spellingErrors");
            // Both lists are stored as given, not copied, so later changes to the caller's lists
            // show through this state and its hash.
            Intrinsics.checkNotNullParameter(keywordsToDelete, "keywordsToDelete");
            this.spellingErrors = spellingErrors;
            this.keywordsToDelete = keywordsToDelete;
        }

        public final List<String> getKeywordsToDelete() {
            return keywordsToDelete;
        }

        @Override
        public boolean equals(Object o1) {
            if (this == o1) {
                return true;
            }
            if (!(o1 instanceof KeywordsErrorState)) {
                return false;
            }
            KeywordsErrorState other = (KeywordsErrorState) o1;
            if (!Intrinsics.areEqual(spellingErrors, other.spellingErrors)) {
                return false;
            }
            // List.equals requires the same elements in the same order, so a reordered list makes
            // the states unequal.
            if (!Intrinsics.areEqual(keywordsToDelete, other.keywordsToDelete)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the hashes as 31 * a + b, so swapping the lists changes the result. For
            // example, list hashes 1 and 2 give 33, while 2 and 1 give 64.
            return (spellingErrors.hashCode() * 31) +
                    keywordsToDelete.hashCode();
        }

        @Override
        public String toString() {
            return "KeywordsError(spellingErrors=" + spellingErrors +
                    ", keywordsToDelete=" + keywordsToDelete + ")";
        }
    }
}
