/*
 * Declares a filter over items looked up by ValueName. It has three key sets (disabled, enabled,
 * hidden) and two collection queries that take a name and a LookupContext. DefaultFilter exposes a
 * predicate that accepts every ValueName. EmptyFilterSource is a singleton whose three key sets
 * are empty, and it inherits everything else from AbstractItemFilter.
 */
package app.core;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public interface ItemFilter extends ItemLookup
{
    /**
     * Shortcut to the DefaultFilter singleton, reachable through the interface itself.
     */
    public static final DefaultFilter DEFAULT_FILTER = DefaultFilter.INSTANCE;
    
    Set getDisabledKeys();
    
    Set getEnabledKeys();
    
    Set getHiddenKeys();
    
    Collection queryAllItems(final ValueName p0, final LookupContext p1);
    
    Collection queryItems(final ValueName p0, final LookupContext p1);
    
    public static final class DefaultFilter
    {
        public static final DefaultFilter INSTANCE;
        public static final UnaryFunction PASS_ALL;
        
        static {
            INSTANCE = new DefaultFilter();
            // PASS_ALL is the AcceptAllLambda singleton; getPredicate hands out this shared
            // object.
            PASS_ALL = AcceptAllLambda.INSTANCE;
        }
        
        private DefaultFilter() {
        }
        
        /**
         * Returns true for every non-null name. A null name throws from the Kotlin parameter check
         * instead of being accepted.
         */
        public static final boolean acceptAll(final ValueName valueName) {
            Intrinsics.checkNotNullParameter(valueName, "it");
            return true;
        }
        
        /**
         * Static bridge that delegates to acceptAll and gives the same result.
         */
        public static boolean invokeAcceptAll(final ValueName valueName) {
            return acceptAll(valueName);
        }
        
        public final UnaryFunction getPredicate() {
            return DefaultFilter.PASS_ALL;
        }
    }
    
    public static final class EmptyFilterSource extends AbstractItemFilter
    {
        public static final EmptyFilterSource INSTANCE;
        
        static {
            // Single shared instance, since the constructor is private.
            INSTANCE = new EmptyFilterSource();
        }
        
        private EmptyFilterSource() {
        }
        
        @Override
        public Set getDisabledKeys() {
            return SetUtils.emptySet();
        }
        
        @Override
        public Set getEnabledKeys() {
            return SetUtils.emptySet();
        }
        
        @Override
        public Set getHiddenKeys() {
            return SetUtils.emptySet();
        }
    }
}
