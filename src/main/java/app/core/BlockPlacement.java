/*
 * Adapts placement to Function1. invoke casts its argument to ff6.a and calls ff6.a.v with the
 * stored placeable, the values 0, 0 and 0.0F, and the modifier's block, read fresh on every call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.ff6;

public final class BlockPlacement extends Lambda implements Function1 {
   public final ff6 placeable;
   public final BlockGraphicsLayerModifier modifier;

   public BlockPlacement(ff6 placeable, BlockGraphicsLayerModifier modifier) {
      super(1);
      this.placeable = placeable;
      this.modifier = modifier;
   }

   public final void placeContent(ff6.a scope) {
      ff6.a.v(scope, this.placeable, 0, 0, 0.0F, this.modifier.getBlock(), 4, null);
   }

   @Override
   public Object invoke(Object scope) {
      this.placeContent((ff6.a)scope);
      return Unit.INSTANCE;
   }
}
