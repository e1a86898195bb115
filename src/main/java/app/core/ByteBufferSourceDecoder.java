/*
 * Adapts a SampledImageDecoder to the SourceDecoder interface for ByteBuffer sources. The generic
 * methods cast the source to ByteBuffer and hand it, with the requested size and options, straight
 * to the wrapped decoder.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferSourceDecoder implements SourceDecoder {
  public final SampledImageDecoder downsampler;

  public ByteBufferSourceDecoder(SampledImageDecoder downsampler) {
    this.downsampler = downsampler;
  }

  /**
   * A source that is not a ByteBuffer makes the cast throw ClassCastException instead of returning
   * false.
   */
  @Override
  public boolean handles(Object source, DecodeOptions options) {
    return handlesBuffer((ByteBuffer) source, options);
  }

  @Override
  public DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
    return decodeBuffer((ByteBuffer) source, width, height, options);
  }

  public DecodedResource decodeBuffer(ByteBuffer sourceBytes, int outWidth, int outHeight, DecodeOptions options) throws IOException {
    return this.downsampler.decode(sourceBytes, outWidth, outHeight, options);
  }

  public boolean handlesBuffer(ByteBuffer source, DecodeOptions options) {
    return this.downsampler.handles(source);
  }
}
