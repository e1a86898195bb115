/*
 * Holds a replaceable Function1 block and uses it on two paths. During measurement, a measures the
 * child through U with the incoming constraints and builds its result from the placeable's Q0 and
 * E0 values plus a BlockPlacement. invalidateLayer instead hands the current block, with true, to
 * the object found through e02.h.
 */
package app.core;

import androidx.compose.ui.e;

import kotlin.jvm.functions.Function1;

import app.core.a55;
import app.core.e02;
import app.core.ff6;
import app.core.gm4;
import app.core.iy5;
import app.core.ky5;
import app.core.w45;
import app.core.z45;

public final class BlockGraphicsLayerModifier extends e.c implements gm4 {
   public Function1 block;

   public BlockGraphicsLayerModifier(Function1 block) {
      this.block = block;
   }

   @Override
   public boolean O1() {
      return false;
   }

   @Override
   public z45 a(a55 scope, w45 measurable, long constraints) {
      ff6 placeable = measurable.U(constraints);
      // The BlockPlacement holds this modifier, not the block, so a block swapped in later through
      // setBlock is the one read when placement runs.
      return a55.i0(scope, placeable.Q0(), placeable.E0(), null, new BlockPlacement(placeable, this), 4, null);
   }

   public final Function1 getBlock() {
      return this.block;
   }

   public final void invalidateLayer() {
      iy5 coordinator = e02.h(this, ky5.a(2)).C2();
      if (coordinator != null) {
         coordinator.q3(this.block, true);
      }

   }

   public final void setBlock(Function1 block) {
      this.block = block;
   }

   @Override
   public String toString() {
      return "BlockGraphicsLayerModifier(block=" + this.block + ")";
   }
}
