/*
 * Firebase encoder singleton that writes a MessagingClientEventExtension as a single field,
 * messagingClientEventExtension, holding its inner client event.
 */
package app.core;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class MessagingClientEventExtensionEncoder implements ObjectEncoder {

    public static final MessagingClientEventExtensionEncoder INSTANCE = new MessagingClientEventExtensionEncoder();

    public static final FieldDescriptor MESSAGING_CLIENT_EVENT_EXTENSION_DESCRIPTOR = FieldDescriptor.of("messagingClientEventExtension");

    private MessagingClientEventExtensionEncoder() {
    }

    /**
     * Both arguments arrive as Object. The first must be a MessagingClientEventExtension and the
     * second an ObjectEncoderContext, or the casts throw ClassCastException. The context then
     * encodes the inner event as the field's value.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(MESSAGING_CLIENT_EVENT_EXTENSION_DESCRIPTOR, ((MessagingClientEventExtension) obj).getMessagingClientEventInternal());
    }
}
