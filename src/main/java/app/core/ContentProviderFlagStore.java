/*
 * Reads key/value flag rows from a content provider Uri and caches them in memory, keeping one
 * store per Uri. getInstance creates and registers a store under the class lock. loadFlags fills
 * flagCache on first use with double-checked locking on lock, and invalidate drops the cache so
 * the next read queries the provider again. clearAll unregisters every store's observer and
 * empties the registry.
 */
package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ContentProviderFlagStore implements FlagStore {
	
	/**
	 * Registry of stores keyed by Uri, guarded by the class monitor that getInstance and the
	 * static synchronized clearAll both hold.
	 */
	public static final Map instances = new ArrayMap();
	public static final String[] PROJECTION = {
		"key", 
		"value"
	};
	public final ContentResolver resolver;
	public final Uri uri;
	public final ContentObserver observer = new FlagObserver(this, null);
	public final Object lock = new Object();

	/**
	 * Volatile so that the unlocked first read in loadFlags sees a map published by another
	 * thread; null means not yet loaded or invalidated.
	 */
	public volatile Map flagCache;

	public final List observers = new ArrayList();

	private ContentProviderFlagStore(ContentResolver resolver, Uri contentUri) {
		resolver.getClass();
		contentUri.getClass();
		this.resolver = resolver;
		this.uri = contentUri;
		resolver.registerContentObserver(contentUri, false, this.observer);
	}

	public static ContentProviderFlagStore getInstance(ContentResolver contentResolver, Uri uri) {
		ContentProviderFlagStore store;
		synchronized (ContentProviderFlagStore.class) {
			Map map = instances;
			store = (ContentProviderFlagStore)map.get(uri);
			if (store == null) {
				// If construction throws SecurityException, the store is neither cached nor
				// returned, so the caller gets null and a later call tries again.
				try {
					store = new ContentProviderFlagStore(contentResolver, uri);
					map.put(uri, store);
				} catch (SecurityException ignore) {
				}
			}
		}
		return store;
	}

	public static synchronized void clearAll() {
		Iterator iter = instances.values().iterator();
		
		while (iter.hasNext()) {
			ContentProviderFlagStore provider = (ContentProviderFlagStore)iter.next();
			provider.resolver.unregisterContentObserver(provider.observer);
		}
		
		instances.clear();
	}

	@Override
	public final Object get(String s) {
		return (String) this.loadFlags().get(s);
	}

	public final Map loadFlags() {
		Map flags = flagCache;
		if (flags == null) {
			synchronized (lock) {
				flags = flagCache;
				if (flags == null) {
					// Querying touches disk, so StrictMode disk reads are allowed on this thread
					// during the load, and the previous policy is restored in finally.
					StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();

					try {
						flags = (Map)CallRunner.run(() -> {
							Cursor cursor = resolver.query(uri, PROJECTION, null, null, null);
							if (cursor == null) {
								return Collections.emptyMap();
							}
							Map map;
							try {
								int size = cursor.getCount();
								if (size == 0) {
									return Collections.emptyMap();
								}
								// Small result sets use an ArrayMap. Above 256 rows, a HashMap
								// sized to the row count with load factor 1.0 holds every row
								// without resizing.
								if (size <= 256) {
									map = new ArrayMap(size);
								} else {
									map = new HashMap(size, 1.0F);
								}
								while (cursor.moveToNext()) {
									map.put(cursor.getString(0), cursor.getString(1));
								}
							} finally {
								cursor.close();
							}
							return map;
						});
					} catch (SecurityException | SQLiteException | IllegalStateException e) {
						LogInstrumentation.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
						flags = null;
					} finally {
						StrictMode.setThreadPolicy(threadPolicy);
					}

					// A failed load leaves flags null, so nothing is cached and the next call
					// queries again; an empty result is cached as an empty map until invalidate.
					this.flagCache = flags;
				}
			}
		}

		if (flags == null) {
			return Collections.emptyMap();
		}
			
		return flags;
	}

	public final void invalidate() {
		synchronized (this.lock) {
			this.flagCache = null;
			SourceRegistry.invalidateAll();
		}
		synchronized (this) {
			Iterator iterator = this.observers.iterator();
			while (iterator.hasNext()) {
				ResultChecks.consume(iterator.next());
				throw null;
			}
		}
	}
}
