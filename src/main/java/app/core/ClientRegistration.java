/*
 * Holds an immutable triple: an API call state, an integer error code and a Google API client,
 * each set once by the constructor.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApi;

public final class ClientRegistration {
    public final ApiCall state;
    public final int errorCode;
    public final GoogleApi client;

    public ClientRegistration(ApiCall state, int errorCode, GoogleApi client) {
        this.state = state;
        this.errorCode = errorCode;
        this.client = client;
    }
}
