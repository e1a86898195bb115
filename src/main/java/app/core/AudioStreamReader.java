/*
 * Parses a packetized audio stream in three steps. The first packet supplies the stream metadata
 * and format. A packet whose first byte masks to 3 supplies a seek table and creates a nested
 * Seeker. The first packet that starts with 0xFF ends the headers and gives the Seeker its byte
 * offset. After that, the Seeker keeps one pending granule from startSeek and reports it once
 * through read, and reset(true) drops both fields.
 */
package app.core;

import java.util.Arrays;

public final class AudioStreamReader extends BaseSeekExtractor {
    public Seeker audioSeeker;
    public FlacStreamMetadata vorbisSetup;

    public static final class Seeker implements SeekMapBase {
        public long granule;
        public long offset;
        public FlacStreamMetadata.SeekTable seekPoints;
        public FlacStreamMetadata setup;

        public Seeker(FlacStreamMetadata setup, FlacStreamMetadata.SeekTable seekPoints) {
            this.setup = setup;
            this.seekPoints = seekPoints;
            // Both values start at -1, meaning unset, and createSeekMap fails its state check
            // until setOffset has run.
            this.offset = -1L;
            this.granule = -1L;
        }

        @Override
        public SeekMapResults createSeekMap() {
            Assertions.checkState(this.offset != -1);
            return new FlacSeekTableSeekMap(this.setup, this.offset);
        }

        @Override
        public long read(ExtractorInput input) {
            // Reports a pending granule once by clearing it and returning -(j + 2), so 0 becomes
            // -2 and 4096 becomes -4098. These never collide with the -1 returned when nothing is
            // pending.
            long j = this.granule;
            if (j >= 0) {
                this.granule = -1L;
                return -(j + 2);
            }
            return -1L;
        }

        @Override
        public void startSeek(long j) {
            // Takes the sample number at the index returned by binarySearchFloor and keeps it as
            // the pending granule for the next read.
            long[] jArr = this.seekPoints.pointSampleNumbers;
            long j2 = jArr[Util.binarySearchFloor(jArr, j, true, true)];
            this.granule = j2;
        }

        public void setOffset(long j) {
            this.offset = j;
        }
    }

    public static boolean isFlacHeader(ParsableByteArray data) {
        return data.bytesLeft() >= 5 && data.readUnsignedByte() == 127 && data.readUnsignedInt() == 1179402563;
    }

    public static boolean isHeaderPacket(byte[] bArr) {
        return bArr[0] == -1;
    }

    public final int readSampleCount(ParsableByteArray data) {
        // The key is the high four bits of byte 2, so 0x69 gives 6. For keys 6 and 7 the reader
        // moves past four bytes and a UTF-8-coded number before the block size is read, and the
        // position is reset to 0 afterwards for the caller.
        int blockFlag = (data.getData()[2] & 255) >> 4;
        if (blockFlag == 6 || blockFlag == 7) {
            data.skipBytes(4);
            data.readUtf8EncodedLong();
        }
        int j = FlacFrameReader.readFrameBlockSizeSamplesFromKey(data, blockFlag);
        data.setPosition(0);
        return j;
    }

    @Override // app.core.BaseSeekExtractor
    public void reset(boolean z) {
        super.reset(z);
        if (z) {
            this.vorbisSetup = null;
            this.audioSeeker = null;
        }
    }

    @Override // app.core.BaseSeekExtractor
    public boolean readHeaders(ParsableByteArray data, long j, BaseSeekExtractor.SetupResult setupResult) {
        byte[] bytes = data.getData();
        FlacStreamMetadata metadata = this.vorbisSetup;
        if (metadata == null) {
            // For the first packet, the metadata is parsed from byte 17 on and the format from
            // bytes 9 up to the limit.
            FlacStreamMetadata newMetadata = new FlacStreamMetadata(bytes, 17);
            this.vorbisSetup = newMetadata;
            setupResult.format = newMetadata.getFormat(Arrays.copyOfRange(bytes, 9, data.limit()), null);
            return true;
        } else if ((bytes[0] & Byte.MAX_VALUE) == 3) {
            FlacStreamMetadata.SeekTable seekTable = FlacMetadataReader.readSeekTableMetadataBlock(data);
            FlacStreamMetadata updated = metadata.copyWithSeekTable(seekTable);
            this.vorbisSetup = updated;
            this.audioSeeker = new Seeker(updated, seekTable);
            return true;
        } else if (!isHeaderPacket(bytes)) {
            return true;
        } else {
            Seeker seeker = this.audioSeeker;
            if (seeker != null) {
                seeker.setOffset(j);
                setupResult.seeker = this.audioSeeker;
            }
            Assertions.checkNotNull(setupResult.format);
            return false;
        }
    }

    @Override // app.core.BaseSeekExtractor
    public long readSampleDuration(ParsableByteArray data) {
        if (!isHeaderPacket(data.getData())) {
            return -1L;
        }
        return (long) readSampleCount(data);
    }
}
