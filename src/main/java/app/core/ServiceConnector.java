package app.core;

import android.os.IInterface;

/**
 * Hands out a service interface and releases the connection on disconnect.
 */
public interface ServiceConnector {

    /**
     * This is used to return a service object.
     */
    IInterface getService();

    void disconnect();
}
