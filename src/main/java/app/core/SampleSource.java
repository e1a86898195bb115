/*
 * Declares per-index sample size, flags, count and time accessors, plus a buffer.
 */
package app.core;

public interface SampleSource {
    int getSampleSize(int i);

    int getSampleFlags(int i);

    Object getSampleBuffer();

    int getSampleCount(int i);

    int getSampleTime(int i);
}
