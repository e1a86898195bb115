/*
 * Single-method callback that receives a Map to act on.
 */
package app.core;

import java.util.Map;

public interface MapConsumer {
    void accept(Map map);
}
