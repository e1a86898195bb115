package app.core;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

/**
 * A queue of byte chunks that is read in order starting from the head.
 */
public abstract class ByteQueue implements Closeable {
    /**
     * Delegates storage to a FileQueue. Entries there can outlive this object.
     */
    public static class StreamByteQueue extends ByteQueue {
        public final FileQueue stream;

        public StreamByteQueue(FileQueue stream) {
            this.stream = stream;
        }

        @Override
        public void write(byte[] bytes) {
            stream.add(bytes);
        }

        @Override
        public void close() {
            stream.close();
        }

        @Override
        public void readChunks(ChunkReader chunkReader) {
            stream.forEach(chunkReader);
        }

        @Override
        public void discard(int count) throws IOException {
            try {
                // Turns an out-of-range removal into IOException, the exception that discard
                // declares.
                stream.remove(count);
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new IOException(e);
            }
        }

        @Override
        public int size() {
            return stream.size();
        }
    }

    public static class MemoryByteQueue extends ByteQueue {

        /**
         * Holds byte[] entries. write appends at the tail and discard removes from the head.
         */
        public final LinkedList chunks = new LinkedList();

        @Override
        public void write(byte[] bytes) {
            chunks.add(bytes);
        }

        /**
         * Does nothing; the chunks stay in memory.
         */
        @Override
        public void close() {
        }

        @Override
        public void readChunks(ChunkReader chunkReader) {
            for (int i = 0; i < chunks.size(); i++) {
                byte[] chunk = (byte[]) chunks.get(i);
                // Each chunk gets a fresh stream and its full length. The loop stops at the first
                // false, and reading never removes chunks.
                if (!chunkReader.read(new ByteArrayInputStream(chunk), chunk.length)) {
                    return;
                }
            }
        }

        @Override
        public void discard(int segmentCount) {
            for (int i = 0; i < segmentCount; i++) {
                // Asking for more than size() throws NoSuchElementException. Chunks removed before
                // that stay removed.
                chunks.remove();
            }
        }

        @Override
        public int size() {
            return chunks.size();
        }
    }

    /**
     * Writes the specified bytes to the tail of the queue.
     */
    public abstract void write(byte[] bytes);

    /**
     * Read in order starting from the head of the queue.
     */
    public abstract void readChunks(ChunkReader chunkReader);

    /**
     * Discards the given number of entries from the head of the queue.
     */
    public abstract void discard(int segmentCount) throws IOException;

    /**
     * Gets the number of entries.
     */
    public abstract int size();


    public interface ChunkReader {
        /**
         * Return false to stop reading; any remaining chunks are left unread.
         */
        boolean read(InputStream chunk, int lengthInBytes);
    }
}
