/*
 * Wraps a comparator and breaks its ties by SemanticsNode id. Nodes with distinct ids therefore
 * never compare equal.
 */
package app.core;
import kotlin.comparisons.ComparisonsKt;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Comparator;

public final class IdFallbackComparator implements Comparator {
    public final Comparator delegate;

    public IdFallbackComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.delegate.compare(first, second);
        // Ids are read only on a tie, and only then must both arguments be SemanticsNode or the
        // cast throws. The smaller id sorts first.
        return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((SemanticsNode) first).getId()),
                Integer.valueOf(((SemanticsNode) second).getId())) : compare;
    }
}
