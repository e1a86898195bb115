/*
 * Wraps a page source as a no-argument action. invoke delegates to PageSource.Companion.load with
 * that source.
 */
package app.core;

public class PageSupplier implements Action0 {
    public final PageSource source;

    public PageSupplier(PageSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return PageSource.Companion.load(this.source);
    }
}
