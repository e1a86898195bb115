/*
 * Adapts a ByteBuffer to InputStream. Reads start at the buffer's current position and advance it,
 * so the public buffer field and the stream share one position.
 */
package app.core;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public int available() {
        return this.buffer.remaining();
    }

    @Override
    public int read() {
        if (this.buffer.hasRemaining()) {
            // Masking with 255 maps signed bytes to 0..255, which keeps -1 free to mean end of
            // stream.
            return this.buffer.get() & 255;
        }
        return -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains. A zero length while bytes remain returns 0, not -1.
        int min = Math.min(length, this.buffer.remaining());
        this.buffer.get(bytes, offset, min);
        return min;
    }
}
