/*
 * Closed set of four load states, DISCONNECTED, ERROR, LOADING and SUCCESS, each a singleton
 * reached through INSTANCE. Callers can tell them apart with instanceof or by comparing
 * references.
 */
package app.core;

public interface LoadState {

    public static final class DISCONNECTED implements LoadState {

        public static final DISCONNECTED INSTANCE = new DISCONNECTED();

        private DISCONNECTED() {
        }

        /**
         * Equality by type; because the constructor is private, INSTANCE is the only object that
         * can match.
         */
        public boolean equals(Object other) {
            return this == other || (other instanceof DISCONNECTED);
        }

        public int hashCode() {
            // A fixed constant, so the hash is the same on every run and consistent with equals.
            return 489469699;
        }

        public String toString() {
            // Returns the state's name, which matches the class name.
            return "DISCONNECTED";
        }
    }

    public static final class ERROR implements LoadState {

        public static final ERROR INSTANCE = new ERROR();

        private ERROR() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof ERROR);
        }

        public int hashCode() {
            return 382372384;
        }

        public String toString() {
            return "ERROR";
        }
    }

    public static final class LOADING implements LoadState {

        public static final LOADING INSTANCE = new LOADING();

        private LOADING() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof LOADING);
        }

        public int hashCode() {
            return -91689132;
        }

        public String toString() {
            return "LOADING";
        }
    }

    public static final class SUCCESS implements LoadState {

        public static final SUCCESS INSTANCE = new SUCCESS();

        private SUCCESS() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof SUCCESS);
        }

        public int hashCode() {
            return 1999457819;
        }

        public String toString() {
            return "SUCCESS";
        }
    }
}
