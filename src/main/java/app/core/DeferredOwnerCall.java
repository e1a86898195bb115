/*
 * A zero-argument callback that returns LazyOwner.computeValue for the owner captured at
 * construction.
 */
package app.core;

public class DeferredOwnerCall implements Action0 {
  public final LazyOwner owner;

  public DeferredOwnerCall(LazyOwner owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return LazyOwner.computeValue(owner);
  }
}
