/*
 * Declares the mutable state a drawing scope exposes: size as an object and as a packed long,
 * layout direction, outline, density and render layer, with setters for all but the object size.
 */
package app.core;

public interface DrawScopeState {
    DrawSize getSize();

    LayoutDirectionMode getLayoutDirection();

    void setLayoutDirection(LayoutDirectionMode direction);

    OutlineShape getOutline();

    void setOutline(OutlineShape outline);

    long getPackedSize();

    void setPackedSize(long packedSize);

    void setDensity(Density2 density);

    void setParams(RenderLayer renderLayer);

    RenderLayer getParams();

    Density2 getDensity();
}
