/*
 * Serves image bytes held in a ByteBuffer to the image loader. The Factory wraps each buffer in a
 * fetcher. fetch copies the remaining bytes into an okio Buffer, wraps that as an image source and
 * marks the data as coming from memory.
 */
package app.core;

import java.nio.ByteBuffer;

import okio.Buffer;

public final class ByteBufferFetcher implements ImageFetcher {
  public final ByteBuffer buffer;
  public final FetchOptions options;

  public ByteBufferFetcher(ByteBuffer buffer, FetchOptions options) {
    this.buffer = buffer;
    this.options = options;
  }

  @Override
  public Object fetch(CoroutineContinuation continuation) {
    try {
      Buffer source = new Buffer();
      source.write(buffer);
      FetchResult result = new FetchResult(ImageSources.create(source, options.getContext()), null, DataOrigin.MEMORY);
      return result;
    } finally {
      // Copying moves the position to the limit. Resetting it to zero here, even when building the
      // result throws, lets the same buffer be fetched again.
      buffer.position(0);
    }
  }

  public static final class Factory implements ImageFetcher.Factory {
    @Override
    public ImageFetcher create(Object data, FetchOptions options, ImageLoaderHandle imageLoader) {
      return createFetcher((ByteBuffer) data, options, imageLoader);
    }

    public ImageFetcher createFetcher(ByteBuffer data, FetchOptions options, ImageLoaderHandle imageLoader) {
      return new ByteBufferFetcher(data, options);
    }
  }
}
