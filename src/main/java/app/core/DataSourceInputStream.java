/*
 * Adapts a media DataSource to java.io.InputStream. The source is opened lazily with the given
 * DataSpec on the first read. Each read forwards to the source and adds to a running byte count.
 * close shuts the source once, and reads after close fail a state check.
 */
package app.core;
import java.io.IOException;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import app.core.DataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.common.util.Assertions;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class DataSourceInputStream extends InputStream {

    public final DataSource dataSource;

    public final DataSpec dataSpec;

    /**
     * One-byte scratch buffer reused by the single-byte read, so that read does not allocate on
     * each call.
     */
    public final byte[] singleByteArray;

    /**
     * Running sum of bytes returned by all reads so far; end-of-input results do not add to it,
     * and it is never reset.
     */
    public long totalBytesRead;

    public boolean opened = false;

    public boolean closed = false;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.singleByteArray = new byte[1];
    }

    /**
     * Opens the source at most once. If open throws, opened stays false, so the next read tries to
     * open again.
     */
    public final void checkOpened() throws ParserException, DataSourceException, UnsupportedEncodingException {
        if (!this.opened) {
            this.dataSource.open(this.dataSpec);
            this.opened = true;
        }
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException {
        // The guard stops repeated close calls from closing the source twice. It also closes the
        // source when no read ever opened it.
        if (!this.closed) {
            this.dataSource.close();
            this.closed = true;
        }
    }

    @Override
    public int read() throws ParserException, DataSourceException, UnsupportedEncodingException, IOException {
        // Masks the signed byte into 0..255, so a stored byte of -1 (0xFF) returns 255 and cannot
        // be confused with the -1 end-of-stream result.
        return read(this.singleByteArray) != -1 ? this.singleByteArray[0] & 255 : -1;
    }

    @Override
    public int read(byte[] buffer) throws ParserException, DataSourceException, UnsupportedEncodingException, IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws ParserException, DataSourceException, UnsupportedEncodingException, IOException {
        // Reading after close throws IllegalStateException instead of reopening the source.
        Assertions.checkState(!this.closed);
        checkOpened();
        int read = this.dataSource.read(buffer, offset, length);
        // End of input is passed straight through, so totalBytesRead sums only real bytes.
        if (read == -1) {
            return -1;
        }
        this.totalBytesRead += (long) read;
        return read;
    }
}
