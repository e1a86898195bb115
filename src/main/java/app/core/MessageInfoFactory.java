/*
 * Eagerly created singleton that provides message info only for subclasses of LiteMessage, reading
 * it from each class's default instance. isSupported and createMessageInfo apply the same
 * assignability test. Any other class is rejected with an IllegalArgumentException that names it.
 */
package app.core;

/**
 * Creates {@link MessageInfo} for generated message classes.
 */
public final class MessageInfoFactory implements SchemaFactory {

	/**
	 * The private constructor below makes this the only instance.
	 */
	public static final MessageInfoFactory instance = new MessageInfoFactory();

	private MessageInfoFactory() {
	}

	public static MessageInfoFactory getInstance() {

		return instance;

	}

	@Override
	public final boolean isSupported(Class clazz) {

		return LiteMessage.class.isAssignableFrom(clazz);

	}

	@Override
	public final MessageInfo createMessageInfo(Class clazz) {

		if (!LiteMessage.class.isAssignableFrom(clazz)) {
			final String name;
			throw new IllegalArgumentException(
					(name = clazz.getName()).length() != 0 ? "Unsupported message type: ".concat(name)
							: new String("Unsupported message type: "));

		}

		// If the lookup or the cast fails, the error is wrapped in a RuntimeException that names
		// the class and keeps the original cause.
		try {
			// Asks the default instance of the message class for its message info.
			return (MessageInfo) LiteMessage.defaultInstanceOf(clazz.asSubclass(LiteMessage.class))
					.invokeMethod(3, null, null);

		} catch (Exception e) {
			final String name;
			throw new RuntimeException(
					(name = clazz.getName()).length() != 0 ? "Unable to get message info for ".concat(name)
							: new String("Unable to get message info for "), e);

		}

	}
}
