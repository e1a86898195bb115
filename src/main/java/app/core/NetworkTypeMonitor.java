/*
 * Tracks the device's network type as a small integer code and tells registered listeners when it
 * changes. A process-wide instance created by getInstance registers a connectivity broadcast
 * receiver. Each broadcast recomputes the code from ConnectivityManager and stores it through
 * updateNetworkType, except that on SDK 31 and later a code of 5 is handed to a telephony
 * display-info callback, which stores 10 or 5. The stored code is guarded by lock, and listeners
 * are held weakly in a copy-on-write list.
 */
package app.core;
import androidx.media3.common.util.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkTypeMonitor {

    public final class ConnectivityReceiver extends BroadcastReceiver {
        private ConnectivityReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            int networkType = NetworkTypeMonitor.getNetworkType(context);
            // A code of 5 on SDK 31 and later is not stored here; the telephony callback chooses
            // between 10 and 5, or stores 5 if registering it throws.
            if (Util.SDK_INT >= 31 && networkType == 5) {
                TelephonyCallbackRegistrar.registerTelephonyCallback(context, NetworkTypeMonitor.this);
            } else {
                NetworkTypeMonitor.setNetworkType(NetworkTypeMonitor.this, networkType);
            }
        }
    }

    public interface NetworkTypeListener {
        void onChanged(int i);
    }

    public static final class TelephonyCallbackRegistrar {
        private TelephonyCallbackRegistrar() {
        }

        public static void registerTelephonyCallback(Context context, NetworkTypeMonitor networkTypeMonitor) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) androidx.media3.common.util.Assertions.checkNotNull((TelephonyManager) context.getSystemService("phone"));
                DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(networkTypeMonitor);
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), displayInfoCallback);
                telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
            } catch (RuntimeException unused) {
                // Any RuntimeException while registering, such as a SecurityException, falls back
                // to storing 5, the code the receiver had computed.
                NetworkTypeMonitor.setNetworkType(networkTypeMonitor, 5);
            }
        }

        public static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
            public final NetworkTypeMonitor monitor;

            public DisplayInfoCallback(NetworkTypeMonitor monitor) {
                this.monitor = monitor;
            }

            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                // Example: override type 4 stores 10, while override type 0 stores 5.
                NetworkTypeMonitor.setNetworkType(this.monitor, (overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5) ? 10 : 5);
            }
        }
    }

    /**
     * Lazily created singleton; because getInstance is synchronized on the class, concurrent first
     * calls still construct one monitor and register one receiver.
     */
    public static NetworkTypeMonitor instance;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak references mean registration does not keep listeners alive; cleared entries are pruned
     * in addListener and during updates, and the copy-on-write list allows removal while it is
     * being iterated.
     */
    public final CopyOnWriteArrayList<WeakReference<NetworkTypeListener>> listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    /**
     * Guarded by lock; stays 0 until an update arrives with a different code.
     */
    public int networkType = 0;

    private NetworkTypeMonitor(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(), intentFilter);
    }

    public static int computeNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Returns 0 when the connectivity service is absent or access is refused, and 1 when no
        // active network is connected.
        if (connectivityManager == null) {
            return 0;
        }
        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException unused) {
            return 0;
        }
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return 1;
        }
        // Example: type 1 returns 2, type 6 returns 5, and type 9 returns 7; types 0, 4 and 5
        // defer to the subtype, and unlisted types give 8.
        switch (activeNetworkInfo.getType()) {
            case 0:
            case 4:
            case 5:
                return mapSubtypeToGeneration(activeNetworkInfo);
            case 1:
                return 2;
            case 6:
                return 5;
            case 9:
                return 7;
            default:
                return 8;
        }
    }

    public static int getNetworkType(Context context) {
        return computeNetworkType(context);
    }

    public static synchronized NetworkTypeMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkTypeMonitor(context);
        }
        return instance;
    }

    /**
     * Example: subtype 13 gives 5, subtype 18 gives 2, and unlisted subtypes such as 16 give 6.
     */
    public static int mapSubtypeToGeneration(NetworkInfo networkInfo) {
        switch (networkInfo.getSubtype()) {
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17:
                return 4;
            case 13:
                return 5;
            case 18:
                return 2;
            case 20:
                // Subtype 20 yields 9 only on SDK 29 and later; earlier versions report 0.
                return Util.SDK_INT >= 29 ? 9 : 0;
            default:
                return 6;
        }
    }

    public final void notifyListener(NetworkTypeListener networkTypeListener) {
        networkTypeListener.onChanged(getCurrentNetworkType());
    }

    /**
     * Removing entries mid-loop is allowed because the copy-on-write iterator walks a snapshot of
     * the list.
     */
    public final void removeDeadListeners() {
        Iterator<WeakReference<NetworkTypeListener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            WeakReference<NetworkTypeListener> next = it.next();
            if (next.get() == null) {
                this.listeners.remove(next);
            }
        }
    }

    public static void setNetworkType(NetworkTypeMonitor networkTypeMonitor, int i) {
        networkTypeMonitor.updateNetworkType(i);
    }

    /**
     * Compares and stores the code under lock and returns early when it is unchanged, so listeners
     * hear only real changes. Listeners are then called outside the lock, on the caller's thread,
     * with i itself rather than a fresh read of the field, and dead references met along the way
     * are removed.
     */
    public final void updateNetworkType(int i) {
        synchronized (this.lock) {
            if (this.networkType == i) {
                return;
            }
            this.networkType = i;
        }
        Iterator<WeakReference<NetworkTypeListener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            WeakReference<NetworkTypeListener> next = it.next();
            NetworkTypeListener networkTypeListener = next.get();
            if (networkTypeListener != null) {
                networkTypeListener.onChanged(i);
            } else {
                this.listeners.remove(next);
            }
        }
    }

    /**
     * Prunes dead entries and registers the listener weakly, then posts to the main looper a call
     * that delivers the code current when it runs, so a new listener hears the state even if it
     * never changes. The caller must hold its own strong reference, or the listener may be
     * dropped.
     */
    public void addListener(NetworkTypeListener networkTypeListener) {
        removeDeadListeners();
        this.listeners.add(new WeakReference<>(networkTypeListener));
        this.mainHandler.post(() -> notifyListener(networkTypeListener));
    }

    public int getCurrentNetworkType() {
        int i;
        synchronized (this.lock) {
            i = this.networkType;
        }
        return i;
    }
}
