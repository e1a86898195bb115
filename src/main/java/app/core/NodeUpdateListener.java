/*
 * Declares the setters a node exposes for index, modifier, view configuration, composition locals,
 * density, layout direction and measure policy. A companion hands out shared function objects for
 * them. Each Function2 action casts its first argument to NodeUpdateListener and its second to one
 * setter's type, then calls that setter. The two Function0 factories yield LayoutNode instances.
 */
package app.core;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface NodeUpdateListener {

    void setIndex(int index);

    void setModifier(androidx.compose.ui.Modifier modifier);

    void setConfiguration(androidx.compose.ui.platform.ViewConfiguration configuration);

    void setLocals(androidx.compose.runtime.CompositionLocalMap locals);

    void setDensity(androidx.compose.ui.unit.Density density);

    void setLayoutDirection(androidx.compose.ui.unit.LayoutDirection layoutDirection);

    void setMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy measurePolicy);

    Companion Default = Companion.INSTANCE;

    /**
     * Holds only static singletons that its static block fills once; Default refers to its sole
     * instance.
     */
    final class Companion {
        public static final Function2 localsAction;
        public static final Function2 densityAction;
        public static final Function0 defaultFactory;
        public static final Function0 nodeFactory;
        public static final Function2 intAction;
        public static final Function2 modifierAction;
        public static final Function2 layoutDirectionAction;
        public static final Function2 configurationAction;
        public static final Function2 measurePolicyAction;
        public static final Companion INSTANCE;

        private Companion() {
        }

        /**
         * Returns the factory obtained from LayoutNode's companion, not CreateNodeFactory.
         */
        public final Function0 getDefaultFactory() {
            return defaultFactory;
        }

        public final Function2 getIntAction() {
            return intAction;
        }

        public final Function2 getDensityAction() {
            return densityAction;
        }

        public final Function2 getLayoutDirectionAction() {
            return layoutDirectionAction;
        }

        public final Function2 getMeasurePolicyAction() {
            return measurePolicyAction;
        }

        public final Function2 getModifierAction() {
            return modifierAction;
        }

        public final Function2 getLocalsAction() {
            return localsAction;
        }

        public final Function2 getConfigurationAction() {
            return configurationAction;
        }

        /**
         * Returns CreateNodeFactory.INSTANCE, which makes a LayoutNode with a freshly generated
         * semantics id on each invoke.
         */
        public final Function0 getNodeFactory() {
            return nodeFactory;
        }

        static {
            Companion instance = new Companion();
            INSTANCE = instance;
            // The default factory comes from androidx.compose.ui.node.LayoutNode and is kept separate from nodeFactory, which
            // builds a new androidx.compose.ui.node.LayoutNode on each call.
            defaultFactory = androidx.compose.ui.node.LayoutNode.Companion.getConstructor$androidx_compose_ui_ui();

            // Each action is a stateless singleton from its own class, so every caller shares the
            // same instance.
            nodeFactory = CreateNodeFactory.INSTANCE;
            modifierAction = SetModifierAction.INSTANCE;
            densityAction = SetDensityAction.INSTANCE;
            localsAction = SetLocalsAction.INSTANCE;
            measurePolicyAction = SetMeasurePolicyAction.INSTANCE;
            layoutDirectionAction = SetLayoutDirectionAction.INSTANCE;
            configurationAction = SetConfigurationAction.INSTANCE;
            // The int action unboxes its second argument through Number, so a boxed Integer or any
            // other Number is accepted.
            intAction = SetIntAction.INSTANCE;
        }
    }
}
