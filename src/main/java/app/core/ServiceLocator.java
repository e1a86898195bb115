package app.core;

/**
 * Returns a service by class; what is returned for an unknown class is left to subclasses.
 */
public abstract class ServiceLocator
{
    public abstract Object getService(final Class p0);
}
