/*
 * Splits a byte stream of audio frames into samples for a track output, using a state machine
 * whose progress survives across parseData calls so that one frame can span many input chunks. It
 * scans for a sync word and then reads one of three header shapes, chosen by the sync type. It
 * sends the header and then the rest of the frame to the track output and records sample metadata,
 * advancing the timestamp by each frame's duration. createTracks must run before parseData, and
 * seek must set a time before the first frame completes.
 */
package app.core;

import androidx.media3.common.ParserException;

import java.util.concurrent.atomic.AtomicInteger;

public final class AudioFrameReader implements StreamReader {

   public final ParsableByteArray buffer;
   public final AtomicInteger counter;
   public final String trackId;
   public final int trackType;

   /**
    * Phase of the parse: 0 is the sync search, 1 a fixed 18-byte header, 2 then 3 a
    * length-prefixed header, 4 then 5 a payload-sized header, and 6 the frame body.
    */
   public int state;
   /**
    * Bytes of the current frame consumed so far, including the four sync bytes. Headers and the
    * body share this count, so frameSize is measured from the start of the sync word.
    */
   public int bytesRead;
   public int syncType;
   public int syncWord;
   public long timeUs;
   public Format format;
   public String language;
   public TrackOutput trackOutput;
   public int frameSize;
   public long frameDuration;
   public int headerLength;
   public int payloadSize;

   public AudioFrameReader(String trackId, int trackType, int bufferSize) {
      byte[] data = new byte[bufferSize];
      this.buffer = new ParsableByteArray(data);
      this.state = 0;
      // This sentinel means no time has been set; state 6 fails its check if a frame completes
      // while it still holds.
      this.timeUs = -9223372036854775807L;
      this.counter = new AtomicInteger();
      this.headerLength = -1;
      this.payloadSize = -1;
      this.trackId = trackId;
      this.trackType = trackType;
   }

   /**
    * Fills target up to length across calls. Example: bytesRead 4, length 18 and 10 bytes left
    * gives 14 and false; the next chunk supplies the last 4 and returns true.
    */
   private boolean readBytes(ParsableByteArray source, byte[] target, int length) {
      int available = Math.min(source.bytesLeft(), length - this.bytesRead);
      source.readBytes(target, this.bytesRead, available);
      this.bytesRead += available;
      return this.bytesRead == length;
   }

   @Override
   public void resetState() {
      // Clears parse progress but keeps format and trackOutput. timeUs becomes unset again, so
      // seek must run before another frame can complete.
      this.state = 0;
      this.bytesRead = 0;
      this.syncWord = 0;
      this.timeUs = -9223372036854775807L;
      this.counter.set(0);
   }

   @Override
   public void releaseResources() {
   }

   @Override
   public void parseData(ParsableByteArray data) throws ParserException {
      Assertions2.checkStateNotNull(this.trackOutput);

      while (data.bytesLeft() > 0) {
         int headerResult;
         int available;
         switch (this.state) {
            case 0:
               if (this.findSyncWord(data)) {
                  if (this.syncType == 3 || this.syncType == 4) {
                     this.state = 4;
                  } else if (this.syncType == 1) {
                     this.state = 1;
                  } else {
                     this.state = 2;
                  }
               }
               break;
            case 1:
               if (this.readBytes(data, this.buffer.getData(), 18)) {
                  this.parseFirstHeader();
                  this.buffer.setPosition(0);
                  this.trackOutput.sampleData(this.buffer, 18);
                  this.state = 6;
               }
               break;
            case 2:
               if (this.readBytes(data, this.buffer.getData(), 7)) {
                  byte[] bufferData = this.buffer.getData();
                  headerResult = AudioHeaderParser.parseHeaderLength(bufferData);
                  this.headerLength = headerResult;
                  this.state = 3;
               }
               break;
            case 3:
               if (this.readBytes(data, this.buffer.getData(), this.headerLength)) {
                  this.parseSecondHeader();
                  this.buffer.setPosition(0);
                  this.trackOutput.sampleData(this.buffer, this.headerLength);
                  this.state = 6;
               }
               break;
            case 4:
               if (this.readBytes(data, this.buffer.getData(), 6)) {
                  byte[] bufferData = this.buffer.getData();
                  headerResult = AudioHeaderParser.parsePayloadSize(bufferData);
                  this.payloadSize = headerResult;
                  // When the payload size is under the 6 bytes already read, the extra bytes are
                  // handed back to the input. Example: size 5 gives overflow 1, bytesRead drops to
                  // 5, and state 5 then completes at once.
                  if (this.bytesRead > headerResult) {
                     int overflow = this.bytesRead - headerResult;
                     this.bytesRead -= overflow;
                     data.setPosition(data.getPosition() - overflow);
                  }
                  this.state = 5;
               }
               break;
            case 5:
               if (this.readBytes(data, this.buffer.getData(), this.payloadSize)) {
                  this.parseThirdHeader();
                  this.buffer.setPosition(0);
                  this.trackOutput.sampleData(this.buffer, this.payloadSize);
                  this.state = 6;
               }
               break;
            case 6:
               // The body goes straight from the input to the track output without the scratch
               // buffer, so any frame size fits.
               available = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
               this.trackOutput.sampleData(data, available);
               this.bytesRead += available;
               if (this.bytesRead == this.frameSize) {
                  Assertions2.checkState(this.timeUs != -9223372036854775807L);
                  int flags = this.syncType == 4 ? 0 : 1;
                  this.trackOutput.sampleMetadata(this.timeUs, flags, this.frameSize, 0, null);
                  // A header without a known duration sets frameDuration to 0, so the next frame
                  // keeps the same timestamp.
                  this.timeUs += this.frameDuration;
                  this.state = 0;
               }
               break;
            default:
               throw new IllegalStateException();
         }
      }
   }

   @Override
   public void seek(long timeUs, int unused) {
      this.timeUs = timeUs;
   }

   @Override
   public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
      trackIdGenerator.generateNewId();
      this.language = trackIdGenerator.getFormatId();
      this.trackOutput = extractorOutput.track(trackIdGenerator.getTrackId(), 1);
   }

   public final void parseFirstHeader() {
      byte[] headerData = this.buffer.getData();
      // The format is built only from the first such header; later frames update only the frame
      // size and duration.
      if (this.format == null) {
         Format format = AudioHeaderParser.parseFormat(headerData, this.language, this.trackId, this.trackType, null);
         this.format = format;
         this.trackOutput.format(format);
      }
      this.frameSize = AudioHeaderParser.parseFrameSize(headerData);
      long duration = AudioHeaderParser.parseSampleCount(headerData);
      // Duration in microseconds comes from the header's sample count and the format's sample
      // rate, then is narrowed from long to int.
      this.frameDuration = TimeConverter.checkedCast(Util.sampleCountToDurationUs(duration, this.format.sampleRate));
   }

   public final void parseSecondHeader() throws ParserException {
      AudioHeaderParser.HeaderInfo header = AudioHeaderParser.parseHeader(this.buffer.getData());
      this.maybeOutputFormat(header);
      this.frameSize = header.frameSize;
      this.frameDuration = header.frameDurationUs == -9223372036854775807L ? 0L : header.frameDurationUs;
   }

   public final void parseThirdHeader() throws ParserException {
      AudioHeaderParser.HeaderInfo header = AudioHeaderParser.parseExtendedHeader(this.buffer.getData(), this.counter);
      // Only sync type 3 may change the format; type 4 headers supply only frame size and
      // duration.
      if (this.syncType == 3) {
         this.maybeOutputFormat(header);
      }
      this.frameSize = header.frameSize;
      this.frameDuration = header.frameDurationUs == -9223372036854775807L ? 0L : header.frameDurationUs;
   }

   public final boolean findSyncWord(ParsableByteArray data) {
      while (data.bytesLeft() > 0) {
         // Keeps the last four bytes read as a rolling int. Its value persists between calls, so a
         // sync word split across two chunks is still found.
         this.syncWord = this.syncWord << 8 | data.readUnsignedByte();
         this.syncType = AudioHeaderParser.getSyncType(this.syncWord);
         if (this.syncType != 0) {
            byte[] scratch = this.buffer.getData();
            // Writes the sync bytes to the start of the buffer and sets bytesRead to 4, so the
            // header read continues after them and sampleData sends them too.
            scratch[0] = (byte) (this.syncWord >> 24 & 0xFF);
            scratch[1] = (byte) (this.syncWord >> 16 & 0xFF);
            scratch[2] = (byte) (this.syncWord >> 8 & 0xFF);
            scratch[3] = (byte) (this.syncWord & 0xFF);
            this.bytesRead = 4;
            this.syncWord = 0;
            return true;
         }
      }
      return false;
   }

   public final void maybeOutputFormat(AudioHeaderParser.HeaderInfo header) {
      // Skips headers whose sample rate or channel count equals the sentinel compared here, and
      // rebuilds the format only when channel count, rate or MIME type differs, so an unchanged
      // format is not sent again.
      if (header.sampleRate != -2147483647 && header.channelCount != -1) {
         if (this.format == null || header.channelCount != this.format.channelCount || header.sampleRate != this.format.sampleRate || !Util.areEqual(header.mimeType, this.format.sampleMimeType)) {
            Format.Builder builder = this.format == null ? new Format.Builder() : this.format.buildUpon();
            this.format = builder
                  .setId(this.language)
                  .setSampleMimeType(header.mimeType)
                  .setChannelCount(header.channelCount)
                  .setSampleRate(header.sampleRate)
                  .setLanguage(this.trackId)
                  .setRoleFlags(this.trackType)
                  .build();
            this.trackOutput.format(this.format);
         }
      }
   }
}
