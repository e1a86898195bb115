/*
 * Binary-search seek map for an MPEG audio stream. The finder reads the sample numbers of two
 * successive frame headers around the current peek position, and tells the search whether the
 * target lies between them or on which side. The constructor passes the header's getSampleNumber
 * as the converter, plus its duration, the sample range from 0 to totalSamples, the byte bounds
 * and the frame-size hints.
 */
package app.core;

public final class Mp3SeekMap extends SearchSeeker {

    public static final class Mp3SeekPointFinder implements SearchSeeker.PositionSeeker {
        public final int index;
        public final FrameReader.SampleNumberHolder matcher;
        public final AudioStreamInfo source;

        private Mp3SeekPointFinder(AudioStreamInfo header, int index) {
            this.source = header;
            this.index = index;
            this.matcher = new FrameReader.SampleNumberHolder();
        }

        @Override
        public SearchSeeker.SearchResult seekPointFor(ExtractorInputSource input, long targetTimeUs) {
            long initialPos = input.getPosition();
            long firstFrameOffset = findSyncPosition(input);
            long firstFrameEnd = input.getPeekPosition();
            // Advancing by at least 6 bytes, or one minimum frame, moves past the header just
            // found so the second search finds the next frame.
            int framesAhead = Math.max(6, source.minFrameSize);
            input.advancePeekPosition(framesAhead);
            long secondFrameOffset = findSyncPosition(input);
            long secondFrameEnd = input.getPeekPosition();

            // If the target lies in [first, second), the seek lands at the end of the first
            // header; if it lies at or beyond second, the search moves past the second frame;
            // otherwise it lies before first and the search moves back toward initialPos.
            if (firstFrameOffset <= targetTimeUs && secondFrameOffset > targetTimeUs) {
                return SearchSeeker.SearchResult.targetFound(firstFrameEnd);
            } else if (secondFrameOffset <= targetTimeUs) {
                return SearchSeeker.SearchResult.underestimated(secondFrameOffset, secondFrameEnd);
            } else {
                return SearchSeeker.SearchResult.overestimated(firstFrameOffset, initialPos);
            }
        }

        /**
         * Returns the sample number of the next header from the peek position, moving one byte per
         * failed check. With no match before length minus 6, for example position 994 of a
         * 1000-byte input, it peeks to the end and returns totalSamples.
         */
        public final long findSyncPosition(ExtractorInputSource input) {
            while (input.getPeekPosition() < input.getLength() - 6
                && !FrameReader.checkFrameHeader(input, source, index, matcher)) {
                input.advancePeekPosition(1);
            }
            if (input.getPeekPosition() < input.getLength() - 6) {
                return matcher.sampleNumber;
            }
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return source.totalSamples;
        }
    }

    public Mp3SeekMap(AudioStreamInfo mpegAudioHeader, int frameIndex, long firstFramePosition, long inputLength) {
        super(
            mpegAudioHeader::getSampleNumber,
            new Mp3SeekPointFinder(mpegAudioHeader, frameIndex),
            mpegAudioHeader.getDurationUs(),
            0L,
            mpegAudioHeader.totalSamples,
            firstFramePosition,
            inputLength,
            mpegAudioHeader.getApproxBytesPerFrame(),
            Math.max(6, mpegAudioHeader.minFrameSize)
        );
    }
}
