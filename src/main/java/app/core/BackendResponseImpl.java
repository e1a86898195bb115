/*
 * Immutable value holding a backend status and the wait in milliseconds before the next request,
 * with equals, hashCode and toString built from those two fields. Equality is checked against any
 * BackendResponse through its getters, not only against this class.
 */
package app.core;
import com.google.android.datatransport.runtime.backends.BackendResponse;

public final class BackendResponseImpl extends BackendResponse {
    public final long nextRequestWaitMillis;
    public final BackendResponse.Status status;

    public BackendResponseImpl(BackendResponse.Status status, long nextRequestWaitMillis) {
        // Rejecting a null status here lets equals and hashCode call status methods without null
        // checks.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public BackendResponse.Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BackendResponse)) {
            return false;
        }
        BackendResponse that = (BackendResponse) other;
        if (!this.status.equals(that.getStatus()) || this.nextRequestWaitMillis != that.getNextRequestWaitMillis()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The long is folded into an int by XORing its high and low halves: 4294967301 (2^32 + 5)
        // gives 1 ^ 5 = 4.
        int h = (1000003 * (this.status.hashCode() ^ 1000003)) ^ ((int) ((this.nextRequestWaitMillis >>> 32) ^ this.nextRequestWaitMillis));
        return h;
    }

    @Override
    public String toString() {
        return "BackendResponse{status=" + this.status + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
