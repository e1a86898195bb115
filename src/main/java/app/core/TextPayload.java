/*
 * Serializable text holder built either from a CharSequence or from raw bytes plus a charset name;
 * toString produces the text from whichever was supplied. Each constructor sets only one of text
 * or bytes and rejects null input with IllegalArgumentException.
 */
package app.core;

import java.io.IOException;
import java.io.Serializable;

public class TextPayload implements Serializable
{
    public byte[] bytes;
    public String charset;
    public CharSequence text;
    
    public TextPayload(final CharSequence text) {
        if (text == null) {
            throw new IllegalArgumentException();
        }
        this.text = text;
    }
    
    public TextPayload(final byte[] bytes, final String charset) {
        if (bytes == null) {
            throw new IllegalArgumentException();
        }
        this.bytes = bytes;
        String charset2 = charset;
        // A null or empty charset falls back to UTF-8, so toString has a name to decode with.
        if (charset == null || charset.isEmpty()) {
            charset2 = "UTF-8";
        }
        this.charset = charset2;
    }
    
    @Override
    public String toString() {
        final byte[] bytes = this.bytes;
        if (bytes != null) {
            try {
                // An unknown charset name throws UnsupportedEncodingException, an IOException,
                // which is rethrown unchecked.
                return new String(bytes, this.charset);
            }
            catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
        // With bytes null, as after the CharSequence constructor, text supplies the result.
        return this.text.toString();
    }
}
