/*
 * Gives instance access to a static Storage facade, passing contains, get, put and remove through
 * unchanged. Storage and the encryption flag are static, so all instances share one store. A
 * constructor rebuilds the store only when it is uninitialised or given a different encryption
 * mode, and that switches the mode for every existing instance too.
 */
package com.miririx.common.preferences;

import android.content.Context;

import o.Storage;
import o.StorageBuilder;
import o.PlainEncryption;

public class SecureSharedPreferences {
    protected static final String HAWK_TAG = "HAWK";
    protected static final boolean HAWK_DEBUG = false;

    protected static boolean disableEncryption;



    public SecureSharedPreferences(Context context) {
        this(context, false);
    }

    public SecureSharedPreferences(Context context, boolean disableEncryption) {
        boolean isInitialized = Storage.isInitialized();

        // (Re)initialise the storage only when it is not set up yet or the encryption mode changed
        if (!isInitialized || SecureSharedPreferences.disableEncryption != disableEncryption) {
            SecureSharedPreferences.disableEncryption = disableEncryption;

            StorageBuilder hawkBuilder = Storage.init(context);

            // Only the disabled mode overrides the builder's encryption, and otherwise the
            // builder's default applies.
            if (disableEncryption) {
                hawkBuilder.setEncryption(new PlainEncryption());
            }

            hawkBuilder.build();
        }
    }

    public boolean contains(String key) {
        return Storage.contains(key);
    }

    public <T> T get(String key) {
        return Storage.get(key);
    }

    public <T> boolean put(String key, T value) {
        return Storage.put(key, value);
    }

    public void remove(String key) {
        Storage.delete(key);
    }


}
