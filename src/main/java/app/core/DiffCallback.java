/*
 * Compares old and new KotlinTypeRef items for identity and for content, with a shared DEFAULT
 * instance taken from DefaultDiffCallbacks.
 */
package app.core;

public interface DiffCallback {
    interface ContentComparator {
        boolean compare(TypeDescriptor a, TypeDescriptor b);
    }

    boolean areItemsTheSame(KotlinTypeRef oldRef, KotlinTypeRef newRef);

    boolean areContentsTheSame(KotlinTypeRef oldRef, KotlinTypeRef newRef);

    DiffCallback DEFAULT = DefaultDiffCallbacks.Companion.getDefault();
}
