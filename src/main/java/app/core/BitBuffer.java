/*
 * Bit-level cursor over a byte array that reads and writes fields most-significant bit first
 * within each byte. The position is split into bytePos and bitPos (0 to 7) and is bounded by
 * limit. Most moves end with checkInvariants, so pushing the cursor past limit fails at once.
 * bytePosition, copyBytes, skipBytes and readString require bitPos 0, and alignToByte reaches that
 * state by dropping the rest of a partial byte. setBuffer, setBufferWithLimit and initFrom swap in
 * a new backing array and reset or reposition the cursor.
 */
package app.core;

import java.nio.charset.Charset;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

public final class BitBuffer {

    public byte[] buffer;
    public int bytePos;
    public int bitPos;
    public int limit;

    public BitBuffer(byte[] buffer) {
        this(buffer, buffer.length);
    }

    public BitBuffer(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.limit = limit;
    }

    public BitBuffer() {
        this.buffer = Util.EMPTY_BYTE_ARRAY;
    }

    /**
     * The cursor may sit on limit only with bitPos 0: for limit 4, position 4:0 passes, while 4:1
     * and 5:0 both throw.
     */
    public final void checkInvariants() {
        Assertions.checkState(bytePos >= 0
                && (bytePos < limit || (bytePos == limit && bitPos == 0)));
    }

    /**
     * Counts the unread bits up to limit: with limit 4, bytePos 1 and bitPos 3 it returns 3*8-3 =
     * 21.
     */
    public int bitsLeft() {
        return ((limit - bytePos) * 8) - bitPos;
    }

    public void alignToByte() {
        if (bitPos == 0) {
            return;
        }
        bitPos = 0;
        bytePos++;
        checkInvariants();
    }

    public int bytePosition() {
        Assertions.checkState(bitPos == 0);
        return bytePos;
    }

    public int bitPosition() {
        return bytePos * 8 + bitPos;
    }

    public void writeBits(int value, int numBits) {
        // Drops the bits of value above numBits. At 32 the mask is skipped, because Java treats a
        // shift by 32 as a shift by 0, so (1 << 32) - 1 would be 0 and clear everything.
        if (numBits < 32) {
            value &= (1 << numBits) - 1;
        }

        // Clear the bits about to be written in the current byte, keeping the rest.
        int firstByteBits = Math.min(8 - bitPos, numBits);
        int firstByteShift = 8 - bitPos - firstByteBits;
        // Worked case, bitPos 3 and numBits 10: firstByteBits is 5, firstByteShift is 0 and the
        // mask is 0x1F, which leaves 5 bits for the following byte.
        int firstByteMask = (-1 >> (32 - firstByteBits)) << firstByteShift;
        // 65280 >> bitPos, cut to a byte, keeps the bitPos bits that lie before the cursor. ORing
        // in ~firstByteMask also keeps any bits after the field when the field ends inside this
        // byte.
        buffer[bytePos] &= (byte) ((65280 >> bitPos) | (~firstByteMask));

        int remainingBits = numBits - firstByteBits;
        buffer[bytePos] |= (byte) ((value >>> remainingBits) << firstByteShift);

        int currentByte = bytePos + 1;
        // Only whole middle bytes are stored here. A final group of exactly 8 bits is left to the
        // last-byte step.
        while (remainingBits > 8) {
            remainingBits -= 8;
            buffer[currentByte++] = (byte) (value >>> remainingBits);
        }

        // The last remainingBits bits go to the top of the next byte, and that byte's low
        // lastByteBits bits are kept. In the example above, 5 bits land on top and the low 3 bits
        // survive.
        int lastByteBits = 8 - remainingBits;
        buffer[currentByte] &= (byte) ((1 << lastByteBits) - 1);
        buffer[currentByte] |= (byte) ((value & ((1 << remainingBits) - 1)) << lastByteBits);

        skipBits(numBits);
        checkInvariants();
    }

    public boolean readBit() {
        boolean returnValue = (buffer[bytePos] & (128 >> bitPos)) != 0;
        advanceBit();
        return returnValue;
    }

    /**
     * Assembles up to 32 bits, most significant first. Example: bitPos 6 and numBits 5 set bitPos
     * to 11. The loop takes the current byte shifted left by 3 and bitPos drops to 3. The top 3
     * bits of the next byte are then added, and the result is masked to 5 bits.
     */
    public int readBits(int numBits) {
        // Zero must return early, because the mask step would compute -1 >>> 32, which Java treats
        // as a shift by 0 and which leaves all bits set.
        if (numBits == 0) {
            return 0;
        }

        int returnValue = 0;

        bitPos += numBits;
        while (bitPos > 8) {
            returnValue |= ((buffer[bytePos++] & 255) << (bitPos -= 8));
        }
        returnValue |= (buffer[bytePos] & 255) >> (8 - bitPos);
        returnValue &= -1 >>> (32 - numBits);

        // bitPos 8 means the field ended exactly on a byte boundary. It is turned into the next
        // byte with bitPos 0 so that checkInvariants sees that form.
        if (bitPos == 8) {
            bitPos = 0;
            bytePos++;
        }

        checkInvariants();
        return returnValue;
    }

    /**
     * length counts bits. Whole bytes are filled first, each stitched from two source bytes when
     * bitPos is not 0. Any leftover bits then go into the high end of buffer[byteLimit], whose low
     * bits are kept.
     */
    public void readBytes(byte[] buffer, int offset, int length) {
        int byteLimit = offset + (length >> 3);
        for (int i = offset; i < byteLimit; i++) {
            buffer[i] = (byte) (this.buffer[bytePos++] << bitPos);
            buffer[i] |= (byte) ((255 & this.buffer[bytePos]) >> 8 - bitPos);
        }
        int bitsLeftOver = length & 7;
        if (bitsLeftOver == 0) {
            return;
        }

        buffer[byteLimit] &= (255 >> bitsLeftOver);
        // When the leftover bits straddle two source bytes, the first part is taken here and
        // bitPos goes negative for a moment; the addition below brings it back into range.
        if (bitPos + bitsLeftOver > 8) {
            buffer[byteLimit] = (byte) (buffer[byteLimit] | ((this.buffer[bytePos++] & 255) << bitPos));
            bitPos = (bitPos - 8);
        }
        bitPos = (bitPos + bitsLeftOver);
        buffer[byteLimit] = (byte) (buffer[byteLimit] | ((byte) ((255 & this.buffer[bytePos]) >> 8 - bitPos) << (8 - bitsLeftOver)));
        if (bitPos == 8) {
            bitPos = 0;
            bytePos++;
        }
        checkInvariants();
    }

    /**
     * A field over 32 bits is read as a high part of numBits-32 bits followed by a low 32-bit
     * part; for 40 bits that is 8 bits, then 32. toUnsignedLong keeps a 32-bit result with its top
     * bit set positive.
     */
    public long readLong(int numBits) {
        if (numBits <= 32) {
            return Util.toUnsignedLong(readBits(numBits));
        }
        return Util.toLong(readBits(numBits - 32), readBits(32));
    }

    public void copyBytes(byte[] output, int offset, int length) {
        Assertions.checkState(bitPos == 0);
        System.arraycopy(buffer, bytePos, output, offset, length);
        bytePos += length;
        checkInvariants();
    }

    public String readString(int length, Charset charset) {
        byte[] bytes = new byte[length];
        copyBytes(bytes, 0, length);
        return new String(bytes, charset);
    }

    public void initFrom(ParsableByteArray bufferSlice) {
        setBufferWithLimit(bufferSlice.getData(), bufferSlice.limit());
        seekToBit(bufferSlice.getPosition() * 8);
    }

    public void setBuffer(byte[] buffer) {
        setBufferWithLimit(buffer, buffer.length);
    }

    public void setBufferWithLimit(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.bytePos = 0;
        this.bitPos = 0;
        this.limit = limit;
    }

    /**
     * Splits a bit offset into its byte and bit parts: 19 gives bytePos 2 and bitPos 3.
     */
    public void seekToBit(int position) {
        bytePos = position / 8;
        bitPos = position - ((bytePos) * 8);
        checkInvariants();
    }

    public void advanceBit() {
        bitPos++;
        if (bitPos == 8) {
            bitPos = 0;
            bytePos++;
        }
        checkInvariants();
    }

    public void skipBits(int numBits) {
        int bytes = numBits / 8;
        bytePos += bytes;
        // Carries into bytePos when the in-byte offset passes 7: bitPos 6 plus 5 skipped bits
        // gives 11, which is stored as one more byte and bitPos 3.
        bitPos += numBits - (bytes * 8);
        if (bitPos > 7) {
            bytePos++;
            bitPos -= 8;
        }
        checkInvariants();
    }

    public void skipBytes(int numBytes) {
        Assertions.checkState(bitPos == 0);
        bytePos += numBytes;
        checkInvariants();
    }
}
