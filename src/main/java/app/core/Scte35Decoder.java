/*
 * Decodes one SCTE-35 splice section from a buffer into a Metadata that holds at most one splice
 * command. The header fields are read through bitArray, and the command body is parsed from
 * sectionData; both are reset over the same bytes. timestampAdjuster is kept across calls and
 * rebuilt only when there is none yet or when the buffer's subsample offset differs from its
 * offset. The adjuster is passed to splice-insert and time-signal parsing.
 */
package app.core;

import java.nio.ByteBuffer;

public final class Scte35Decoder extends MetadataDecoder {

  public final ParsableByteArray sectionData;
  public final ParsableBitArray bitArray;

  public TimestampAdjuster2 timestampAdjuster;

  public Scte35Decoder() {
    sectionData = new ParsableByteArray();
    bitArray = new ParsableBitArray();
  }

  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
    if (timestampAdjuster == null || inputBuffer.subsampleOffsetUs != timestampAdjuster.getTimestampOffset()) {
      timestampAdjuster = new TimestampAdjuster2(inputBuffer.timeUs);
      timestampAdjuster.adjustTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
    }
    // array() needs an array-backed buffer, and bytes are read from index 0 up to limit().
    byte[] data = byteBuffer.array();
    int size = byteBuffer.limit();
    sectionData.reset(data, size);
    bitArray.reset(data, size);
    // Skip the leading header bits, then read the 33-bit PTS value.
    bitArray.skipBits(39);
    // The top bit and the low 32 bits are read separately, and the mask stops the int result from
    // sign-extending: a low word of 0x80000000 stays 2147483648.
    long ptsTime = ((long) bitArray.readBits(1) << 32) | (bitArray.readBits(32) & 0xFFFFFFFFL);
    bitArray.skipBits(20);
    int spliceCommandLength = bitArray.readBits(12);
    int spliceCommandType = bitArray.readBits(8);

    // 39 + 33 + 20 + 12 + 8 = 112 header bits, which is 14 bytes, so the command body starts here.
    sectionData.skipBytes(14);

    SpliceCommand command = null;
    // Types 0, 4, 5, 6 and 255 are parsed. Any other type leaves command null, and an empty
    // Metadata is returned.
    switch (spliceCommandType) {
      case 0:
        command = new SpliceNullCommandParser();
        break;
      case 4:
        command = SpliceScheduleCommandParser.parseFromSection(sectionData);
        break;
      case 5:
        command = SpliceInsertCommandParser.parseFromSection(sectionData, ptsTime, timestampAdjuster);
        break;
      case 6:
        command = TimeSignalCommandParser.parseFromSection(sectionData, ptsTime, timestampAdjuster);
        break;
      case 255:
        // Only the private command parser receives spliceCommandLength from the header.
        command = PrivateCommandParser.parseFromSection(sectionData, spliceCommandLength, ptsTime);
        break;
      default:
        break;
    }

    return command == null ? new Metadata() : new Metadata(new Metadata.Entry[]{command});
  }

}
