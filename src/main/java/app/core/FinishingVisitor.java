/*
 * Stateless singleton visitor whose only action is calling finish on each SerialWriter it visits.
 */
package app.core;

public final class FinishingVisitor implements Visitor {
   public static final FinishingVisitor INSTANCE = new FinishingVisitor();

   private FinishingVisitor() {
   }

   @Override
   public void visit(SerialWriter w) {
      w.finish();
   }
}
