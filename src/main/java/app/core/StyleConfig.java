/*
 * A protobuf-lite message with three string fields, an enabled flag, a kind number and presence
 * bits in bitField0_. When the class loads, one shared default instance is created and registered
 * with GeneratedMessageLite. v is the runtime's per-operation hook: it returns that default
 * instance, a new instance, a builder or schema info.
 */
package app.core;

public final class StyleConfig extends GeneratedMessageLite
        implements ProtoMessageOrBuilder {
    private static final StyleConfig DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 label, 2 subtitle, 4 footer, 8 flag and 16 note; each has-method reports
     * only whether its bit is set.
     */
    private int bitField0_;
    private boolean enabled_;
    private int kind_;

    private StyleConfig() {
        this.label_ = "";
        this.subtitle_ = "";
        this.footer_ = "";
    }

    public static StyleConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StyleConfig getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object v(int i, Object obj, Object obj2) {
        // The operation code is shifted down by one. Code 1 returns 1 as the initialized byte, 3
        // the message info, 4 a new empty message, 5 a builder and 6 the default instance; any
        // other code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", StyleKindVerifier.INSTANCE, "", "", "", ""};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new StyleConfig();
        }
        if (i2 == 4) {
            return new StyleConfigBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final String getFooter() {
        return this.footer_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final String getLabel() {
        return this.label_;
    }

    static {
        StyleConfig instance = new StyleConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StyleConfig.class, instance);
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 1) != 0 ? true : (this.bitField0_ & 1) != 0;
    }

    public final boolean hasFooter() {
        return (this.bitField0_ & 4) != 0 ? true : (this.bitField0_ & 4) != 0;
    }

    public final boolean hasSubtitle() {
        return (this.bitField0_ & 2) != 0 ? true : (this.bitField0_ & 2) != 0;
    }

    public final boolean hasNote() {
        return (this.bitField0_ & 16) != 0 ? true : (this.bitField0_ & 16) != 0;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 8) != 0 ? true : (this.bitField0_ & 8) != 0;
    }

    public final int getKindOrDefault() {
        // A kind of 0 from fromNumber is reported as 1.
        int a = StyleKind.fromNumber(this.kind_);
        return a == 0 ? 1 : a;
    }

    private String label_;
    private String subtitle_;
    private String footer_;
}
