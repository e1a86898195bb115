/*
 * Empty abstract base type with only a no-argument constructor.
 */
package app.core;

public abstract class BaseMarker2 {

   public BaseMarker2() {
      super();
   }
}
