/*
 * Extends HostComponent and HostContract with getters for colors, shapes, elevation and
 * typography.
 */
package app.core;

public interface DialogHost extends HostComponent, HostContract {
    public Colors getColors();

    public Shapes getShapes();

    public Elevation getElevation();

    public Typography getTypography();
}
