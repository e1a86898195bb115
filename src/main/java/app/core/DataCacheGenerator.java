/*
 * Finds a cached file for each source key in turn and starts a load from the first model loader
 * for that file that passes the helper's data-class check, with itself as the Glide data callback.
 * sourceIndex and modelLoaderIndex persist between startNext calls, so a later call resumes with
 * the next loader or key. Results and failures go to the FetcherReadyCallback tagged
 * DATA_DISK_CACHE, and cancel acts on the current loader.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.util.List;

public class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback {
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    public File cacheFile;
    public volatile ModelLoader.a<?> currentLoader;
    public final DecodeHelper<?> helper;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public Key sourceKey;
    public final List<Key> sourceKeys;
    /**
     * Starts at -1 so the first pre-increment in startNext selects index 0.
     */
    public int sourceIndex = -1;

    public DataCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this(helper.c(), helper, callback);
    }

    private boolean hasNextModelLoader() {
        return this.modelLoaderIndex < this.modelLoaders.size();
    }

    @Override
    public void cancel() {
        ModelLoader.a<?> loader = this.currentLoader;
        if (loader != null) {
            loader.c.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // sourceKey is passed twice, as the key and as the final argument; both callbacks
        // dereference currentLoader, which startNext set when it started the load.
        this.callback.onDataFetcherReady(this.sourceKey, data, this.currentLoader.c, RequestParams.DATA_DISK_CACHE, this.sourceKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        this.callback.onDataFetcherFailed(this.sourceKey, e, this.currentLoader.c, RequestParams.DATA_DISK_CACHE);
    }

    @Override
    public boolean startNext() {
        GlideTrace.a("DataCacheGenerator.startNext");
        try {
            while (true) {
                boolean started = false;
                if (this.modelLoaders != null && hasNextModelLoader()) {
                    // Each loader built from modelLoaders may be null or fail helper.u on its data
                    // class; the index advances either way, so a skipped loader is never retried.
                    this.currentLoader = null;
                    while (!started && hasNextModelLoader()) {
                        this.currentLoader = this.modelLoaders.get(this.modelLoaderIndex++).a(this.cacheFile, this.helper.t(), this.helper.f(), this.helper.k());
                        if (this.currentLoader != null && this.helper.u(this.currentLoader.c.getDataClass())) {
                            this.currentLoader.c.loadData(this.helper.l(), this);
                            started = true;
                        }
                    }
                    // Returns false here when every remaining loader for this file was skipped,
                    // without trying the next source key in the same call.
                    return started;
                }
                // Move on to the next source key and look up its cached file
                if (++this.sourceIndex >= this.sourceKeys.size()) {
                    return false;
                }
                Key key = this.sourceKeys.get(this.sourceIndex);
                DataCacheKey cacheKey = new DataCacheKey(key, this.helper.p());
                File file = this.helper.d().a(cacheKey);
                this.cacheFile = file;
                // A missing file leaves sourceKey and modelLoaders untouched and the loop moves
                // on; for keys [A, B] with no file for A, the second pass reaches B.
                if (file != null) {
                    this.sourceKey = key;
                    this.modelLoaders = this.helper.j(file);
                    this.modelLoaderIndex = 0;
                }
            }
        } finally {
            GlideTrace.e();
        }
    }

    public DataCacheGenerator(List<Key> sourceKeys, DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.sourceKeys = sourceKeys;
        this.helper = helper;
        this.callback = callback;
    }
}
