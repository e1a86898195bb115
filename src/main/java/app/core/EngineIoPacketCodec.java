/*
 * Encodes and decodes Engine.IO-style packets as strings. A text packet is its numeric type digit
 * followed by its data, binary data travels as 'b' plus Base64, and packets joined by the
 * record-separator character form a payload. Decoding maps the digit back through
 * PACKET_TYPE_NAMES, and malformed input becomes the shared ERROR_PACKET. Results go to callbacks
 * rather than being returned, and a DecodeCallback can stop payload decoding by returning false.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EngineIoPacketCodec {
    /**
     * Wire type codes; each text packet's data is preceded by the digit of its type.
     */
    public static final Map PACKET_TYPES = new HashMap<>() {
        {
            put("open", 0);
            put("close", 1);
            put("ping", 2);
            put("pong", 3);
            put("message", 4);
            put("upgrade", 5);
            put("noop", 6);
        }
    };

    /**
     * The reverse of PACKET_TYPES, filled by the static block below. Its size, 7, is also the
     * exclusive upper bound for a decoded type digit.
     */
    public static final Map PACKET_TYPE_NAMES = new HashMap();

    static {
        for (Map.Entry entry : (Set<Map.Entry>) PACKET_TYPES.entrySet()) {
            PACKET_TYPE_NAMES.put((Integer) entry.getValue(), (String) entry.getKey());
        }
    }

    public interface EncodeCallback {
        void onData(Object data);
    }

    public interface DecodeCallback {
        boolean onPacket(
                EnginePacket decodedPacket, int index, int total);
    }

    /**
     * Shared sentinel; decodePayloads spots a failed packet by comparing type and data against it.
     */
    public static final EnginePacket ERROR_PACKET = new EnginePacket("error", "parser error");

    private EngineIoPacketCodec() {
    }

    public static EnginePacket decodePacket(String message) {
        if ((message == null) || (message.length() == 0)) {
            return ERROR_PACKET;
        }
        char type = message.charAt(0);
        // A leading 'b' marks Base64 binary content, which is decoded to bytes and always typed as
        // message.
        if (type == 'b') {
            String subStr = message.substring(1);

            return binaryPacket(Base64Codec.decode(subStr, 0));
        } else {
            return decodeTextPacket(message);
        }
    }

    public static EnginePacket decodeTextPacket(String message) {
        if (message == null) {
            return ERROR_PACKET;
        }
        int type = -1;
        try {
            // getNumericValue returns -1 for characters with no numeric value and 10 or more for
            // letters, and the range check below rejects both. For example, "4hello" decodes to a
            // message packet with data "hello".
            type = Character.getNumericValue(message.charAt(0));
        } catch (IndexOutOfBoundsException e) {
            // an empty message is reported as a parser error below
        }
        if ((type < 0) || (type >= PACKET_TYPE_NAMES.size())) {
            return ERROR_PACKET;
        } else if (message.length() > 1) {
            return new EnginePacket(
                    (String) PACKET_TYPE_NAMES.get(type),
                    message.substring(1));
        } else {
            // A lone type digit such as "2" yields a ping packet with no data.
            return new EnginePacket((String) PACKET_TYPE_NAMES.get(type));
        }
    }

    public static EnginePacket binaryPacket(byte[] buffer) {
        return new EnginePacket("message", buffer);
    }

    public static void decodePayloads(String payload, DecodeCallback callback) {
        if ((payload == null) || (payload.length() == 0)) {
            callback.onPacket(ERROR_PACKET, 0, 1);
            return;
        }
        // String.split drops trailing empty strings, so a trailing separator adds no packet.
        String[] rawPackets = payload.split(String.valueOf('\u001e'));
        int packetCount = rawPackets.length;
        for (int i = 0; i < packetCount; i++) {
            String rawPacket = rawPackets[i];
            EnginePacket packet = decodePacket(rawPacket);
            // One bad packet ends the whole payload. The callback then gets only ERROR_PACKET as
            // packet 0 of 1, even if earlier packets were already delivered.
            if ((ERROR_PACKET.type.equals(packet.type))
                    && (ERROR_PACKET.data.equals(packet.data))) {
                callback.onPacket(ERROR_PACKET, 0, 1);
                return;
            }
            // A false return from the callback skips the remaining packets.
            if (!callback.onPacket(packet, i, packetCount)) {
                break;
            }
        }
    }

    public static void encodePacket(EnginePacket packet, EncodeCallback callback) {
        // Raw byte data is passed on as is; only the text form gets a type digit.
        if ((packet.data instanceof byte[])) {
            callback.onData(packet.data);
            return;
        }
        // A type name missing from PACKET_TYPES gives null, which String.valueOf turns into the
        // text "null".
        String typeName = String.valueOf(PACKET_TYPES.get(packet.type));

        // Null data encodes as an empty string, so a close packet with no data becomes "1".
        String dataString = packet.data != null ? String.valueOf(packet.data) : "";
        callback.onData(typeName + dataString);
    }

    public static void encodeBase64Packet(EnginePacket packet, EncodeCallback callback) {
        if ((packet.data instanceof byte[])) {
            // Binary packets carry no type digit; the 'b' prefix alone marks them, which is what
            // decodePacket checks for.
            String encoded = "b" + Base64Codec.encode(
                    (byte[]) packet.data, 0);
            callback.onData(encoded);
            return;
        }
        encodePacket(packet, callback);
    }

    public static void encodePayloads(EnginePacket[] packets, EncodeCallback callback) {
        if (packets.length == 0) {
            // An empty array still produces output, the fixed string "0:".
            callback.onData("0:");
            return;
        }
        final StringBuilder builder = new StringBuilder();

        int length = packets.length;
        for (int i = 0; i < length; i++) {
            // Captured for each packet so the separator follows every part except the last. Three
            // packets give A, separator, B, separator, C.
            boolean isLast = i == length - 1;
            encodeBase64Packet(
                    packets[i],

                    new EncodeCallback() {
                        public void onData(Object data) {
                            appendPart((String) data);
                        }

                        private void appendPart(String part) {
                            builder.append(part);
                            if (!isLast) {
                                builder.append('\u001e');
                            }
                        }
                    });
        }
        // encodeBase64Packet calls back synchronously, so by this point every part has been
        // appended and the whole payload is passed on once.
        callback.onData(builder.toString());
    }
}
