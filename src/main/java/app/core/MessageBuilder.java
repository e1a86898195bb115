/*
 * Builder seeded with PlainMessage's default instance; the public constructor ignores its helper
 * argument.
 */
package app.core;

public final class MessageBuilder extends GeneratedBuilder implements MessageView {
    private MessageBuilder() {
        super(PlainMessage.getDefaultInstance());
    }

    public MessageBuilder(PlainMessageHelper helper) {
        super(PlainMessage.getDefaultInstance());
    }
}
