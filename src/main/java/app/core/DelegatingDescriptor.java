/*
 * Abstract VisibilityDescriptor that forwards to a wrapped Visibility. Both getName and
 * getDescriptorVisibility go through getDelegate, so a subclass that overrides it redirects both.
 */
package app.core;

public abstract class DelegatingDescriptor extends VisibilityDescriptor {
    public final Visibility delegate;

    public DelegatingDescriptor(Visibility delegate) {
        super();
        NullChecks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public Visibility getDelegate() {
        return this.delegate;
    }

    @Override
    public String getName() {
        return getDelegate().getName();
    }

    @Override
    public VisibilityDescriptor getDescriptorVisibility() {
        // Normalizes the delegate before converting it, and fails fast if the conversion returns
        // null.
        VisibilityDescriptor descriptorVisibility = Visibility2.toDescriptorVisibility(getDelegate().normalize());
        NullChecks.checkNotNullExpressionValue(descriptorVisibility, "toDescriptorVisibility(...)");
        return descriptorVisibility;
    }
}
