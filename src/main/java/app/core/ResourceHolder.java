/*
 * Interface whose acquire returns a Handle with a single release method.
 */
package app.core;

public interface ResourceHolder
{
    Handle acquire();
    
    public interface Handle
    {
        void release();
    }
}
