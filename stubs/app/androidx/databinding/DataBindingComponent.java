/*
 * Stand-in for androidx.databinding.DataBindingComponent, the interface the data binding compiler
 * generates in each app (this build runs no data binding compiler). The app has no binding
 * adapters that need a component instance, so it is empty, as the generated one is then.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
