/*
 * Runs decoding on a background thread fed by fixed pools of input and output buffers. The caller
 * dequeues an input buffer, fills it and submits it. The decode thread pairs each queued input
 * with a free output buffer and calls the subclass decode method outside the lock, then queues the
 * result for dequeueOutputBuffer. The pools, queues and flags are shared by both threads and
 * guarded by lock, and a decode failure is stored and rethrown on the caller's next dequeue or
 * submit.
 */
package app.core;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

public abstract class BufferDecoder implements Decoder {

  /**
   * Single monitor guarding every queue, pool count and flag; the decode thread waits on it and
   * callers notify it.
   */
  public final Object lock;

  public final ArrayDeque queuedInputBuffers;
  public final ArrayDeque queuedOutputBuffers;
  /**
   * Used as a stack: entries below availableInputBufferCount are free, and the top one is handed
   * out next.
   */
  public final DecoderInputBuffer[] availableInputBuffers;
  public final OutputBuffer[] availableOutputBuffers;
  public final Thread decodeThread;
  public int availableInputBufferCount;
  public int availableOutputBufferCount;
  public DecoderInputBuffer currentInputBuffer;
  /**
   * Set by the decode thread on failure and never cleared here, so every later dequeue or submit
   * rethrows it.
   */
  public DecoderException pendingException;
  /**
   * Makes the next decode get reset=true and causes output produced across a flush to be dropped.
   */
  public boolean flushed;
  public boolean released;
  /**
   * Counts decode-only outputs dropped since the last queued output.
   */
  public int skippedOutputBuffers;

  /**
   * Fills both given arrays in place through the create methods and starts the decode thread at
   * once, so the array lengths fix the pool sizes.
   */
  public BufferDecoder(DecoderInputBuffer[] inputBuffers, OutputBuffer[] outputBuffers) {
    this.lock = new Object();
    this.queuedInputBuffers = new ArrayDeque();
    this.queuedOutputBuffers = new ArrayDeque();
    this.availableInputBuffers = inputBuffers;
    this.availableInputBufferCount = inputBuffers.length;
    for (int i = 0; i < availableInputBufferCount; ++i) {
      this.availableInputBuffers[i] = this.createInputBuffer();
    }

    this.availableOutputBuffers = outputBuffers;
    this.availableOutputBufferCount = outputBuffers.length;
    for (int i = 0; i < availableOutputBufferCount; ++i) {
      this.availableOutputBuffers[i] = this.createOutputBuffer();
    }

    this.decodeThread =
        new Thread("ExoPlayer:SimpleDecoder") {
          @Override
          public void run() {
            BufferDecoder.this.decodeLoop();
          }
        };
    decodeThread.start();
  }

  public static void runDecodeLoop(BufferDecoder decoder) {
    decoder.decodeLoop();
  }

  /**
   * Must run before any input buffer is dequeued, because the check fails unless every input
   * buffer is back in the pool.
   */
  public final void setInitialInputBufferSize(int size) {
    Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
    DecoderInputBuffer[] inputBuffers = this.availableInputBuffers;

    for (DecoderInputBuffer inputBuffer : inputBuffers) {
      inputBuffer.ensureSpaceForWrite(size);
    }
  }

  public abstract DecoderInputBuffer createInputBuffer();

  public abstract OutputBuffer createOutputBuffer();

  public abstract DecoderException createUnexpectedDecodeException(Throwable throwable);

  public abstract DecoderException decode(
      DecoderInputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset);

  /**
   * Returns null when no input buffer is free; a returned buffer must be submitted or flushed
   * before the next dequeue.
   */
  @Override
  public final DecoderInputBuffer dequeueInputBuffer() {

    DecoderInputBuffer inputBuffer = null;

    synchronized (lock) {
      maybeThrowException();
      Assertions.checkState(currentInputBuffer == null);
      if (availableInputBufferCount != 0) {
        inputBuffer = this.availableInputBuffers[--this.availableInputBufferCount];
      }
      currentInputBuffer = inputBuffer;
    }

    return inputBuffer;
  }

  @Override
  public final OutputBuffer dequeueOutputBuffer() {

    OutputBuffer outputBuffer = null;

    synchronized (lock) {
      maybeThrowException();
      if (!this.queuedOutputBuffers.isEmpty()) {
        outputBuffer = (OutputBuffer) this.queuedOutputBuffers.removeFirst();
      }
    }

    return outputBuffer;
  }

  @Override
  public void queueInputBuffer(Object inputBuffer) {
    this.submitInputBuffer((DecoderInputBuffer) inputBuffer);
  }

  /**
   * Returns the held and queued input buffers to the pool and empties the output queue. A buffer
   * the decode thread holds at this moment is dropped when its decode ends, because flushed is
   * checked again at that point.
   */
  @Override
  public final void flush() {
    synchronized (this.lock) {
      this.flushed = true;
      this.skippedOutputBuffers = 0;
      if (this.currentInputBuffer != null) {
        this.releaseInputBuffer(this.currentInputBuffer);
        this.currentInputBuffer = null;
      }

      while (!this.queuedInputBuffers.isEmpty()) {
        this.releaseInputBuffer((DecoderInputBuffer) this.queuedInputBuffers.removeFirst());
      }

      while (!this.queuedOutputBuffers.isEmpty()) {
        ((OutputBuffer) this.queuedOutputBuffers.removeFirst()).release();
      }

    }
  }

  /**
   * A freed output buffer may be the only thing the decode thread is waiting for.
   */
  public void releaseOutputBuffer(OutputBuffer outputBuffer) {
    synchronized (this.lock) {
      this.recycleOutputBuffer(outputBuffer);
      this.maybeNotifyDecodeLoop();
    }
  }

  /**
   * Wakes the decode thread so it sees released and stops, then joins it; if interrupted, the
   * interrupt flag is restored and no further wait happens.
   */
  @Override
  public void release() {
    synchronized (this.lock) {
      this.released = true;
      this.lock.notify();
    }

    try {
      this.decodeThread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  public final void submitInputBuffer(DecoderInputBuffer inputBuffer) {
    synchronized (this.lock) {
      this.maybeThrowException();
      // Only the buffer from the last dequeueInputBuffer may be submitted.
      Assertions.checkArgument(inputBuffer == this.currentInputBuffer);
      this.queuedInputBuffers.addLast(inputBuffer);
      this.maybeNotifyDecodeLoop();
      this.currentInputBuffer = null;
    }
  }

  public final void releaseInputBuffer(DecoderInputBuffer inputBuffer) {
    inputBuffer.clear();
    this.availableInputBuffers[this.availableInputBufferCount++] = inputBuffer;
  }

  public final void recycleOutputBuffer(OutputBuffer outputBuffer) {
    outputBuffer.clear();
    this.availableOutputBuffers[this.availableOutputBufferCount++] = outputBuffer;
  }

  /**
   * notify is enough because only decodeNextBuffer waits on lock.
   */
  public final void maybeNotifyDecodeLoop() {
    if (this.canDecodeNext()) {
      this.lock.notify();
    }
  }

  public final void maybeThrowException() {
    if (this.pendingException != null) {
      throw BufferDecoder.<RuntimeException>sneakyThrow(this.pendingException);
    }
  }

  /**
   * Decoding needs both a queued input and a free output buffer; without either, the decode thread
   * keeps waiting.
   */
  public final boolean canDecodeNext() {
    return !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
  }

  public final void decodeLoop() {
    try {
      while (true) {
        if (this.decodeNextBuffer()) {
          continue;
        }

        return;
      }
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Takes one input and output pair under the lock, then decodes without it so callers are not
   * blocked. It locks again to queue or drop the output, and returns false on release or failure,
   * which ends decodeLoop.
   */
  public final boolean decodeNextBuffer() throws InterruptedException {
    DecoderInputBuffer inputBuffer;
    OutputBuffer outputBuffer;
    boolean resetDecoder;
    synchronized (this.lock) {
      while (!this.released && !this.canDecodeNext()) {
        this.lock.wait();
      }

      if (this.released) {
        return false;
      }

      inputBuffer = (DecoderInputBuffer) this.queuedInputBuffers.removeFirst();
      outputBuffer = this.availableOutputBuffers[--this.availableOutputBufferCount];
      // Reading and clearing flushed together means only the first decode after a flush gets
      // reset=true.
      resetDecoder = this.flushed;
      this.flushed = false;
    }

    // End-of-stream input skips decode; the output only gains flag 4.
    if (inputBuffer.isEndOfStream()) {
      outputBuffer.addFlag(4);
    } else {
      if (inputBuffer.isDecodeOnly()) {
        outputBuffer.addFlag(Integer.MIN_VALUE);
      }

      DecoderException decodeException;

      // Runtime errors and out-of-memory are turned into a DecoderException by the subclass, so
      // they also surface as pendingException.
      try {
        decodeException = this.decode(inputBuffer, outputBuffer, resetDecoder);
      } catch (RuntimeException e) {
        decodeException = this.createUnexpectedDecodeException(e);
      } catch (OutOfMemoryError e) {
        decodeException = this.createUnexpectedDecodeException(e);
      }

      if (decodeException != null) {
        synchronized (this.lock) {
          this.pendingException = decodeException;
        }

        return false;
      }
    }

    synchronized (this.lock) {
      // A flush during decode sets flushed again, so this output is released rather than queued,
      // and the next decode still gets reset=true.
      if (this.flushed) {
        outputBuffer.release();
      } else if (outputBuffer.isDecodeOnly()) {
        ++this.skippedOutputBuffers;
        outputBuffer.release();
      } else {
        // Example: two decode-only outputs followed by a normal one leave the normal output with
        // skippedOutputBufferCount 2, and the counter returns to 0.
        outputBuffer.skippedOutputBufferCount = this.skippedOutputBuffers;
        this.skippedOutputBuffers = 0;
        this.queuedOutputBuffers.addLast(outputBuffer);
      }

      this.releaseInputBuffer(inputBuffer);
      return true;
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
