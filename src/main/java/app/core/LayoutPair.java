/*
 * Mutable pair of a LayoutConfig and a LayoutOwner. The constructor takes config first, and both
 * public fields can be reassigned.
 */
package app.core;

public final class LayoutPair {
   public LayoutOwner owner;
   public LayoutConfig config;

   public LayoutPair(LayoutConfig config, LayoutOwner owner) {
      this.owner = owner;
      this.config = config;
   }

   public final LayoutOwner getOwner() {
      return this.owner;
   }

   public final LayoutConfig getConfig() {
      return this.config;
   }
}
