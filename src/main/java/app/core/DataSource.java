/*
 * Declares a readable media source that extends media3's DataReader. open takes a DataSpec and
 * returns a long, and getUri, the response headers and close complete the contract. Factory hands
 * out new instances.
 */
package app.core;
import androidx.media3.common.DataReader;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource extends DataReader {
  interface Factory {
    DataSource createDataSource();
  }
  void addTransferListener(TransferListener transferListener);
  long open(DataSpec desc) throws ParserException, DataSourceException, UnsupportedEncodingException;
  Uri getUri();
  /**
   * Sources that have no headers can rely on this default, which returns an immutable empty map
   * rather than null.
   */
  default Map getResponseHeaders() {
    return Collections.emptyMap();
  }
  /**
   * close lists the exceptions of the asset, content, file, HTTP and raw-resource sources, so a
   * caller must handle each of these checked types.
   */
  void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException;
}
