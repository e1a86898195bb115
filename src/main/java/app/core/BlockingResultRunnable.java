/*
 * Looks up one settings value for the owner's host identity on whatever thread runs it, stores it
 * in the shared reference, and wakes one thread waiting on that reference.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingResultRunnable implements Runnable {
   public final Component owner;
   public final AtomicReference resultRef;

   public BlockingResultRunnable(Component owner, AtomicReference resultRef) {
      super();
      this.owner = owner;
      this.resultRef = resultRef;
   }

   @Override
   public final void run() {
      // notify needs this monitor to be held, so the waiting thread must synchronize on the same
      // reference object.
      synchronized(this.resultRef) {
         try {
            this.resultRef.set(this.owner.host.getSettings().getValue(this.owner.host.getIdentity().getId(), EmptyCache.KEY));
         } finally {
            // Wakes the thread waiting on the reference, even when the lookup fails.
            this.resultRef.notify();
         }

      }
   }
}
