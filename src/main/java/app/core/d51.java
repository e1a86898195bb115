package app.core;

import android.os.Bundle;

/**
 * Callback interface that receives either an int reason or a Bundle.
 */
public interface d51 {
    void n(int reason);

    void p(Bundle bundle);
}
