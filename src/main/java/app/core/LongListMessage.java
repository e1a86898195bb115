/*
 * Lite protocol-buffer style message holding an optional int and a repeated list of longs. A
 * single default instance is created and registered in the static block, and builders are spawned
 * from it. The static setters mutate a passed-in message directly. dynamicMethod answers the
 * runtime's numbered requests for info, new instances, builders and the default.
 */
package app.core;

import java.util.List;

public final class LongListMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final LongListMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int value;
    /**
     * Starts as the shared empty list, which cannot be modified, so it has to be replaced by a
     * copy before the first addition.
     */
    private LiteLongList values = LiteMessage.emptyLongList();

    static {
        LongListMessage obj = new LongListMessage();
        DEFAULT_INSTANCE = obj;
        LiteMessage.registerDefaultInstance(LongListMessage.class, obj);
    }

    private LongListMessage() {
    }

    public static LongListMessageBuilder newBuilder() {
        return (LongListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(LongListMessage longListMessage, int i) {
        // Bit 0 records that the field was set, so hasValue can tell an explicit 0 from an unset
        // field.
        longListMessage.bitField0 |= 1;
        longListMessage.value = i;
    }

    public static void addAllValues(LongListMessage longListMessage, Iterable iterable) {
        LiteLongList longList = longListMessage.values;
        // Copy-on-write: only an unmodifiable list is replaced, so repeated calls keep appending
        // to the same mutable copy.
        if (!longList.isModifiable()) {
            longListMessage.values = LiteMessage.mutableCopy(longList);
        }
        LiteMessageBase.addAll(iterable, longListMessage.values);
    }

    public final List getValuesList() {
        // Returns the backing list itself, so later additions show through the returned view.
        return this.values;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are shifted down by one; for example i = 3 gives i2 = 2 and returns the message
        // info, while unknown codes return null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new LongListMessage();
        }
        if (i2 == 4) {
            return new LongListMessageBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final int getValue() {
        return this.value;
    }

    public final long getValues(int i) {
        return this.values.getLong(i);
    }
}
