/*
 * Keeps script callbacks in two priority-ordered maps, one for create and one for edit, and runs
 * them against an event. runCallbacks passes one shared wrapper to every edit callback in
 * ascending priority, saving the event parameters before each call. It then passes the wrapper to
 * every create callback and ignores their results.
 */
package app.core;

import java.util.Collections;
import java.util.TreeMap;

public final class CallbackRegistry {
    public final TreeMap<Integer, ScriptCallback> createCallbacks = new TreeMap<>();
    public final TreeMap<Integer, ScriptCallback> editCallbacks = new TreeMap<>();

    /**
     * Calls the callback with a one-element argument list and converts a numeric result to int.
     * Any non-numeric result becomes -1, which runCallbacks treats as a rollback.
     */
    public static final int invokeCallback(ScriptContext context, ScriptCallback callback, ScriptValue argument) {
        ScriptValue result = callback.call(context, Collections.singletonList(argument));
        if (result instanceof NumberValue) {
            return ScriptUtils.toInt(result.toNumber());
        }
        return -1;
    }

    public final void registerCallback(String name, int priority, ScriptCallback callback, String type) {
        TreeMap treeMap;
        if ("create".equals(type)) {
            treeMap = this.createCallbacks;
        } else if ("edit".equals(type)) {
            treeMap = this.editCallbacks;
        } else {
            String valueOf = String.valueOf(type);
            if (valueOf.length() != 0) {
                valueOf = "Unknown callback type: ".concat(valueOf);
            } else {
                valueOf = new String("Unknown callback type: ");
            }
            throw new IllegalStateException(valueOf);
        }
        // A taken priority is never overwritten; the callback goes after the current highest key.
        // For example, existing keys {0, 5} and priority 0 give key 6.
        if (treeMap.containsKey(Integer.valueOf(priority))) {
            priority = ((Integer) treeMap.lastKey()).intValue() + 1;
        }
        treeMap.put(Integer.valueOf(priority), callback);
    }

    public final void runCallbacks(ScriptContext context, EditableEvent event) {
        EventWrapper wrapper = new EventWrapper(event);
        for (Integer key : this.editCallbacks.keySet()) {
            // The clone is taken fresh before each callback, so a rollback restores exactly the
            // parameters that callback started with.
            EventParams savedParams = event.getParams().clone();
            int invokeCallback = invokeCallback(context, this.editCallbacks.get(key), wrapper);
            // A result of 2 or -1 rolls the event parameters back.
            if (invokeCallback == 2 || invokeCallback == -1) {
                event.setParams(savedParams);
            }
        }
        for (Integer num : this.createCallbacks.keySet()) {
            // Create callbacks run only after every edit callback, and their return values are
            // discarded.
            invokeCallback(context, this.createCallbacks.get(num), wrapper);
        }
    }
}
