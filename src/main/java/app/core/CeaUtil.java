package app.core;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

/**
 * Reads CEA-608/708 caption data carried in SEI messages.
 */
public final class CeaUtil {

    private CeaUtil() {
    }

    /**
     * Consumes the SEI messages in {@code seiBuffer} and writes supported caption payloads to all
     * {@code outputs}.
     *
     * @param presentationTimeUs The presentation time in microseconds for the following sample.
     * @param seiBuffer          The data to be parsed in SEI payload.
     * @param outputs            The track output array to consume the parsed CC data.
     */
    public static void consumeSeiMessages(long presentationTimeUs, ParsableByteArray seiBuffer,
                                   TrackOutput[] outputs) {
        while (seiBuffer.bytesLeft() > 1 /* last byte will be rbsp_trailing_bits */) {
            int payloadType = readVariableLength(seiBuffer);
            int payloadSize = readVariableLength(seiBuffer);
            // Process the payload.
            int nextPayloadPosition = seiBuffer.getPosition() + payloadSize;
            // A size of -1 means the buffer ran out mid-field. In either case the rest of the
            // message is abandoned by jumping to the limit.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                // Only type 4 with at least 8 bytes is examined. Other payloads are skipped whole
                // through nextPayloadPosition.
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                // Provider 49 carries a four-byte identifier before the type code. Provider 47 has
                // one extra byte after it.
                int userIdentifier = providerCode == 49 ? seiBuffer.readInt() : 0;
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (providerCode == 47) {
                    seiBuffer.skipBytes(1);
                }
                // Only country 181, provider 49 or 47, and data type 3 pass. Provider 49 must also
                // match the identifier checked below.
                boolean messageIsSupportedCeaPayload =
                        countryCode == 181
                                && (providerCode == 49 || providerCode == 47)
                                && userDataTypeCode == 0x03;
                if (providerCode == 49) {
                    messageIsSupportedCeaPayload &= userIdentifier == 0x47413934;
                }
                if (messageIsSupportedCeaPayload) {
                    consumeCaptionData(presentationTimeUs, seiBuffer, outputs);
                }
            }
            // Always resynchronizes to the declared payload end, whatever was read above.
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    /**
     * Writes the CC data in {@code seiBuffer} to every output, if the process flag is set.
     *
     * @param presentationTimeUs The presentation time in microseconds for the following sample.
     * @param seiBuffer          The CC data to be parsed.
     * @param outputs            Track output array to consume the parsed CC data.
     */
    public static void consumeCaptionData(long presentationTimeUs,
                                           ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        int flag = seiBuffer.readUnsignedByte();
        if ((flag & 0x40) == 0) {
            // Don't start processing data if process_cc_data_flag is not set.
            return;
        }
        seiBuffer.skipBytes(1);
        // The low five bits give the count, at three bytes each. For example, flag 0x43 has 0x40
        // set and a count of 3, so 9 bytes.
        int ccCount = flag & 0x1F;

        int sampleLength = ccCount * 3;
        int sampleOffset = seiBuffer.getPosition();
        for (TrackOutput output : outputs) {
            // Rewinds for each output so every output receives the same bytes.
            seiBuffer.setPosition(sampleOffset);
            output.sampleData(seiBuffer, sampleLength);
            // Checked only after sampleData has already been written to that output.
            Assertions.checkState(presentationTimeUs != -9223372036854775807L);
            output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
        }
    }

    /**
     * Reads a variable length field made of bytes summed while they equal 0xFF.
     *
     * @param data The buffer containing data at the correct offset.
     * @return The value of the field, or -1 if there is no data left.
     */
    public static int readVariableLength(ParsableByteArray data) {
        int value = 0;
        while (true) {
            if (data.bytesLeft() == 0) {
                return -1;
            }
            int currentValue = data.readUnsignedByte();
            // Bytes FF FF 05 sum to 255 + 255 + 5 = 515. Any byte below FF ends the field.
            value += currentValue;
            if (currentValue != 0xFF) {
                break;
            }
        }
        return value;
    }
}
