/*
 * Carries a message in a checked exception. getMessage returns the stored field rather than the
 * superclass copy.
 */
package app.core;

public final class MessageException extends Exception {
    public final String message;

    public MessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
