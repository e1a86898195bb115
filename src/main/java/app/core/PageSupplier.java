package app.core;
import kotlin.jvm.functions.Function0;

/**
 * Action that loads from the page source every time it is invoked.
 */
public class PageSupplier implements Function0 {
    public final PageSource source;

    public PageSupplier(PageSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return PageSource.Companion.load(this.source);
    }
}
