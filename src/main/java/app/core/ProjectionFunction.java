/*
 * Function1 that captures five configuration values. On invoke it passes them, plus the receiver
 * cast to Dispatcher, to SettingsFactory.build.
 */
package app.core;

import java.util.List;

public class ProjectionFunction implements Function1 {

    public final TypeDescriptor scope;
    public final List items;
    public final FilterSpec filter;
    public final boolean expanded;
    public final ItemFilter config;

    public ProjectionFunction(TypeDescriptor scope, List items, FilterSpec filter, boolean expanded, ItemFilter config) {
        this.scope = scope;
        this.items = items;
        this.filter = filter;
        this.expanded = expanded;
        this.config = config;
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be a Dispatcher, or the cast throws ClassCastException.
        return SettingsFactory.build(scope, items, filter, expanded, config, (Dispatcher) receiver);
    }
}
