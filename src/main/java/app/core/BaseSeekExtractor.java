/*
 * Extracts samples one packet at a time, driven by a four-state machine kept in state. read()
 * calls readSetupHeader until the subclass's parseHeaders stops accepting packets; it then sends
 * the format, picks an OggSeeker and moves to sample reading. readSamples first lets the seeker
 * ask for a jump and sends its seek map once. It then asks the subclass for each packet's duration
 * and writes a sample only once position reaches targetTimeUs. init() must run before read() so
 * both outputs exist, and read() returns 0 to continue, 1 when seekPosition holds a new offset,
 * and -1 at end.
 */
package app.core;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

public abstract class BaseSeekExtractor {

    public TrackOutput trackOutput;
    /**
     * Input offset where the packet now being parsed began; it advances only past accepted header
     * packets, and state 1 skips back to it.
     */
    public long startPosition;
    // 0 = read headers, 1 = skip to the payload, 2 = read samples, 3 = end of input
    public int state;
    public ExtractorOutput extractorOutput;
    /**
     * Running sum of the durations from readSampleDuration; it is compared with targetTimeUs and
     * turned into a timestamp by bytesToTimeUs.
     */
    public long position;
    /**
     * -1 means no pending target; otherwise packets ending before it are read but not written.
     */
    public long targetTimeUs;
    public OggSeeker seeker;
    /**
     * Copied from the format's Y field in readSetupHeader; it is the divisor or multiplier of both
     * time conversions.
     */
    public int bitrate;
    /**
     * Size of the last packet read by findFrameStart; while it is above zero, readSamples uses the
     * reader's current packet instead of reading a new one, then zeroes it.
     */
    public long sampleBytes;
    /**
     * Each flag makes its output call happen once per extractor; reset() leaves both set.
     */
    public boolean seekMapSent;
    public boolean formatSent;

    public SetupResult setupResult = new SetupResult();

    public final OggPacket reader = new OggPacket();

    /**
     * Chosen when input.a() is -1: it reports an unseekable map with duration -9223372036854775807
     * (Long.MIN_VALUE + 1), never asks for a jump and ignores seek targets.
     */
    public static final class UnseekableSeeker implements OggSeeker {
        private UnseekableSeeker() {
        }

        @Override
        public SeekMapResults a() {
            return new SeekMapResults.Unseekable(-9223372036854775807L);
        }

        @Override
        public long b(ExtractorInput input) {
            // -1 passes both checks in readSamples, so no jump is made and position is not
            // changed.
            return -1L;
        }

        @Override
        public void c(long position) {
        }
    }

    /**
     * Filled by parseHeaders: extractorOutput carries the format sent to the track, and a non-null
     * seeker overrides the default choice in readSetupHeader; a hard reset replaces it.
     */
    public static class SetupResult {
        public com.google.android.exoplayer2.m extractorOutput;
        public OggSeeker seeker;
    }

    /**
     * Both outputs come from init(); read() calls this first, so an extractor that was never
     * initialized fails before any parsing.
     */
    public final void checkInitialized() {
        Assertions.h(this.trackOutput);
        Build2.castNonNull(this.extractorOutput);
    }

    /**
     * sampleBytes records each packet's size before parseHeaders sees it. A false from
     * parseHeaders marks the packet as not a header, so true is returned with that packet still
     * current. Running out of packets moves to state 3.
     */
    public final boolean findFrameStart(ExtractorInput input) throws ParserException, EOFException {
        while (this.reader.d(input)) {
            this.sampleBytes = input.getPosition() - this.startPosition;
            if (!parseHeaders(this.reader.c(), this.startPosition, this.setupResult)) {
                return true;
            }
            this.startPosition = input.getPosition();
        }
        this.state = 3;
        return false;
    }

    public final int readSamples(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // A non-negative result is an offset to jump to and -1 means carry on. Values below -1
        // encode a new position as -(result + 2), so -12 gives 10.
        long seekResult = this.seeker.b(input);
        if (seekResult >= 0) {
            seekPosition.a = seekResult;
            return 1;
        }
        if (seekResult < -1) {
            setPosition(-(seekResult + 2));
        }
        if (!this.seekMapSent) {
            SeekMapResults seekMap = (SeekMapResults) Assertions.h(this.seeker.a());
            this.extractorOutput.t(seekMap);
            this.seekMapSent = true;
        }
        // A positive sampleBytes means the first non-header packet found by findFrameStart is
        // still held, so it is used before reader.d reads another.
        if (this.sampleBytes > 0 || this.reader.d(input)) {
            this.sampleBytes = 0L;
            ParsableByteArray raw = this.reader.c();
            long sampleDuration = readSampleDuration(raw);
            // A negative duration writes nothing, yet it is still added to position below.
            if (sampleDuration >= 0) {
                long current = this.position;
                // Example: position 900, duration 200 and target 1000 give 1100 >= 1000, so the
                // sample is written and the target cleared, which lets every later sample through.
                if (current + sampleDuration >= this.targetTimeUs) {
                    // The timestamp is taken from the packet's starting position, not its end.
                    long timeUs = bytesToTimeUs(current);
                    this.trackOutput.d(raw, raw.f());
                    this.trackOutput.b(timeUs, 1, raw.f(), 0, null);
                    this.targetTimeUs = -1L;
                }
            }
            this.position += sampleDuration;
            return 0;
        }
        this.state = 3;
        return -1;
    }

    public final int readSetupHeader(ExtractorInput input) throws ParserException, EOFException {
        if (!findFrameStart(input)) {
            return -1;
        }
        com.google.android.exoplayer2.m format = this.setupResult.extractorOutput;
        // bitrate is read before the formatSent check, so every header pass refreshes it.
        this.bitrate = format.Y;
        if (!this.formatSent) {
            this.trackOutput.f(format);
            this.formatSent = true;
        }
        OggSeeker setupSeeker = this.setupResult.seeker;
        // Seeker priority: first the one supplied by parseHeaders, then UnseekableSeeker when
        // input.a() is -1, otherwise DefaultOggSeeker built from startPosition, input.a() and the
        // reader's current page header, with bit 4 of header.b as its last-page flag.
        if (setupSeeker != null) {
            this.seeker = setupSeeker;
        } else if (input.a() == -1) {
            this.seeker = new UnseekableSeeker();
        } else {
            OggPageHeader header = this.reader.b();
            boolean isLastPage = (header.b & 4) != 0;
            this.seeker = new DefaultOggSeeker(this, this.startPosition, input.a(), header.h + header.i, header.c, isLastPage);
        }
        this.state = 2;
        this.reader.f();
        return 0;
    }

    /**
     * Example: bitrate 48000 and pos 96000 give 96000 * 1000000 / 48000 = 2000000.
     */
    public long bytesToTimeUs(long pos) {
        return (pos * 1000000) / this.bitrate;
    }

    public void init(ExtractorOutput extractorOutput, TrackOutput trackOutput) {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        reset(true);
    }

    public abstract boolean parseHeaders(ParsableByteArray packet, long position, SetupResult parseResult) throws ParserException;

    public abstract long readSampleDuration(ParsableByteArray to);

    public final int read(ExtractorInput input, PositionHolder seekPos) throws IOException {
        checkInitialized();
        switch (this.state) {
            case 0:
                return readSetupHeader(input);
            case 1:
                input.j((int) this.startPosition);
                this.state = 2;
                return 0;
            case 2:
                Build2.castNonNull(this.seeker);
                return readSamples(input, seekPos);
            case 3:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A hard reset returns to header parsing from offset 0 with a fresh SetupResult. A soft reset
     * keeps the parsed setup and resumes at startPosition. Both clear the target and zero
     * position.
     */
    public void reset(boolean hard) {
        if (hard) {
            this.setupResult = new SetupResult();
            this.startPosition = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.targetTimeUs = -1L;
        this.position = 0L;
    }

    /**
     * Offset 0 restarts, with a soft reset once a seek map has been sent and a hard reset
     * otherwise. Any other offset during header reading (state 0) only clears the reader. After
     * that, the target is converted with timeUsToBytes, handed to the seeker, and reading resumes
     * in state 2.
     */
    public final void seek(long offset, long timeUs) {
        this.reader.e();
        if (offset != 0) {
            if (this.state != 0) {
                this.targetTimeUs = timeUsToBytes(timeUs);
                ((OggSeeker) Build2.castNonNull(this.seeker)).c(this.targetTimeUs);
                this.state = 2;
                return;
            }
            return;
        }
        reset(!this.seekMapSent);
    }

    public void setPosition(long position) {
        this.position = position;
    }

    /**
     * Example: bitrate 48000 and timeUs 500000 give 24000; this is the inverse of bytesToTimeUs
     * apart from integer truncation.
     */
    public long timeUsToBytes(long timeUs) {
        return (this.bitrate * timeUs) / 1000000;
    }
}
