/*
 * Zero-argument function that reads its Source via SourceReader.read on every invocation.
 */
package app.core;

public class SourceFunction implements Function0 {
    public final Source source;

    public SourceFunction(Source source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return SourceReader.read(source);
    }
}
