/*
 * Function2 singleton that casts both arguments to DecayScope and returns AnchorMerging.merge of
 * them; other argument types throw ClassCastException.
 */
package app.core;

public class MergeAnchorComparator implements Function2 {
    public static final MergeAnchorComparator INSTANCE = new MergeAnchorComparator();

    @Override
    public Object invoke(Object o, Object o2) {
        DecayScope decayScope = (DecayScope) o;
        DecayScope decayScope2 = (DecayScope) o2;
        return AnchorMerging.merge(decayScope, decayScope2);
    }
}
