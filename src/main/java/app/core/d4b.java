/*
 * A List subtype adding methods that return a d4b, accept a q0b, or read by index.
 */
package app.core;

import java.util.List;

public interface d4b extends List {
    d4b c();

    void q(q0b bytes);

    Object z(int index);

    List zzh();
}
