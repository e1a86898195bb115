/*
 * An OutputStream that discards every byte written to it and only tallies how many were passed in;
 * getCount reads the tally.
 */
package app.core;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
  public long count = 0;

  public final long getCount() {
    return this.count;
  }

  @Override
  public final void write(int b) {
    this.count++;
  }

  @Override
  public final void write(byte[] b) {
    this.count += (long)b.length;
  }

  @Override
  public final void write(byte[] b, int off, int len) {
    // Applies the usual OutputStream bounds check. The off + len < 0 test catches int overflow:
    // off 10 with len Integer.MAX_VALUE wraps negative and is rejected.
    if(off < 0 || off > b.length || len < 0 || (off + len) > b.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }
    this.count += (long)len;
  }
}
