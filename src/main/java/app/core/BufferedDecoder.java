/*
 * Adapts a SubtitleParser to DecoderBase by parsing the first size bytes of each buffer, resetting
 * the parser first when resetFlag is set.
 */
package app.core;

public final class BufferedDecoder extends DecoderBase {

  public final SubtitleParser decoder;

  public BufferedDecoder(String name, SubtitleParser decoder) {
    super(name);
    this.decoder = decoder;
  }

  @Override
  public Subtitle decode(byte[] inputBuffer, int size, boolean resetFlag) {
    if (resetFlag) {
      decoder.reset();
    }
    return decoder.parse(inputBuffer, 0, size);
  }
}
