/*
 * Reads FLAC audio from a packet stream. readHeaders is fed packets in order: it takes the first
 * as stream info, and a packet whose first byte without its top bit is 3 as a seek table, which
 * also creates a FlacSeeker. It passes over other packets until the first one starting with 0xFF,
 * a frame. At that frame the seeker, if one exists, learns the frame's position and is handed to
 * setupData. For each audio packet, packetSampleCount reads the block size from the frame header,
 * and reset(true) drops stream info and seeker so a new stream starts over.
 */
package app.core;

import java.util.Arrays;

public final class FlacExtractor extends StreamReader {
    public FlacStreamInfo decoder;
    public FlacSeeker seeker;

    /**
     * position and pendingOffset use -1 to mean "not set".
     */
    public static final class FlacSeeker implements OggSeeker {
        public FlacStreamInfo reader;
        public FlacStreamInfo.SeekTable seekTable;
        public long position;
        public long pendingOffset;

        public FlacSeeker(FlacStreamInfo streamInfo, FlacStreamInfo.SeekTable table) {
            this.reader = streamInfo;
            this.seekTable = table;
            this.position = -1;
            this.pendingOffset = -1;
        }

        @Override
        public long read(ExtractorInput input) {
            long offset = this.pendingOffset;
            if (offset < 0) {
                return -1;
            }
            // A pending offset is returned encoded as -(offset + 2), so it is always at most -2
            // and never mistaken for -1; for example, offset 100 gives -102. Clearing it
            // afterwards reports each seek only once.
            long result = -(offset + 2);
            this.pendingOffset = -1;
            return result;
        }

        @Override
        public SeekMap createSeekMap() {
            // Requires setPosition, which readHeaders calls when it reaches the first frame.
            Assertions2.checkState(this.position != -1);
            return new FlacSeekMap(this.reader, this.position);
        }

        @Override
        public void startSeek(long granule) {
            FlacStreamInfo.SeekTable table = this.seekTable;
            // The floor search picks the largest seek point not above granule, or index 0 when
            // granule is below all points; with points {0, 4096, 8192} and granule 5000 it picks
            // 4096.
            long target = table.points[Util.binarySearchFloor(table.points, granule, true, true)];
            this.pendingOffset = target;
        }

        public void setPosition(long position) {
            this.position = position;
        }
    }

    public final int readFrame(ParsableByteArray parsableByteArray) {
        // The high nibble of the third header byte is the block-size code; for example, 0x69 gives
        // code 6.
        int subfield = parsableByteArray.getData()[2] & 255;
        int code = (subfield >> 4) & 15;
        // Block size codes 6 and 7 keep the size after the coded frame number.
        if (code == 6 || code == 7) {
            // Skips the four fixed header bytes and reads the coded frame number, leaving the
            // array at the extra size bytes; other codes pass the array unchanged.
            parsableByteArray.skipBytes(4);
            parsableByteArray.readUtf8EncodedLong();
        }
        int blockSize = FlacFrameReader.readFrameBlockSize(parsableByteArray, code);
        // Rewinds so the caller sees the packet from its start.
        parsableByteArray.setPosition(0);
        return blockSize;
    }

    public static boolean isFlacStream(ParsableByteArray parsableByteArray) {
        // 0x7F followed by "FLAC"
        return parsableByteArray.bytesLeft() >= 5 && parsableByteArray.readUnsignedByte() == 127 && parsableByteArray.readUnsignedInt() == 1179402563L;
    }

    public static boolean isSyncByte(byte[] bArr) {
        // 0xFF is -1 as a signed byte.
        return bArr[0] == -1;
    }

    @Override
    public long packetSampleCount(ParsableByteArray parsableByteArray) {
        if (isSyncByte(parsableByteArray.getData())) {
            return (long) readFrame(parsableByteArray);
        }
        return -1;
    }

    @Override
    public boolean readHeaders(ParsableByteArray parsableByteArray, long position, SetupData setupData) {
        boolean result;
        byte[] data = parsableByteArray.getData();
        FlacStreamInfo streamInfo = this.decoder;
        if (streamInfo == null) {
            // The first packet is always treated as stream info, parsed from offset 17; bytes 9 to
            // limit become the format's initialization data.
            streamInfo = new FlacStreamInfo(data, 17);
            this.decoder = streamInfo;
            setupData.format = streamInfo.toFormat(Arrays.copyOfRange(data, 9, parsableByteArray.limit()), null);
            return true;
        } else if ((data[0] & 127) == 3) {
            FlacStreamInfo.SeekTable seekTable = FlacHeaderReader.readSeekTable(parsableByteArray);
            FlacStreamInfo updated = streamInfo.withSeekTable(seekTable);
            this.decoder = updated;
            this.seeker = new FlacSeeker(updated, seekTable);
            return true;
        } else if (!isSyncByte(data)) {
            return true;
        } else {
            // The first frame ends header reading with false whether or not a seek table was seen;
            // without one, no seeker is set.
            FlacSeeker flacSeeker = this.seeker;
            if (flacSeeker != null) {
                flacSeeker.setPosition(position);
                setupData.seeker = this.seeker;
                result = false;
            } else {
                result = false;
            }
            Assertions2.checkNotNull(setupData.format);
            return result;
        }
    }

    @Override
    public void reset(boolean z) {
        super.reset(z);
        // Only a full reset clears the parsed stream; reset(false) keeps it.
        if (z) {
            this.decoder = null;
            this.seeker = null;
        }
    }
}
