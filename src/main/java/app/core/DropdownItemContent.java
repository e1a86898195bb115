/*
 * Composable body of one dropdown entry. It captures the item, its index, the parent's change
 * flags and the item factory, and on each run passes the item and index to the factory. The
 * untyped invoke unboxes its arguments for the typed one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownItemContent implements Function3 {
    public final Object $item;
    public final Function4 $dropdownItemFactory;
    public final int $index;
    public final int $$changed;

    public DropdownItemContent(Function4 dropdownItemFactory, Object item, int index, int changed) {
        this.$dropdownItemFactory = dropdownItemFactory;
        this.$item = item;
        this.$index = index;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ButtonScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ButtonScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
        // The factory runs unless the low change bits (mask 17) equal 16 and composer.t() returns
        // true; in that case only composer.A() is called.
        if ((changed & 17) != 16 || !composer.t()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(702370351, changed, -1, "com.miririx.ui.compose.views.SpinnerView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpinnerView.kt:53)");
            }
            // The factory's flags are bits taken from the captured parent flags: a parent value
            // with 4096 set gives (4096 >> 9) & 8 = 8.
            this.$dropdownItemFactory.invoke(this.$item, Integer.valueOf(this.$index), composer, Integer.valueOf((this.$$changed >> 9) & 8));
            if (ComposerKt.P()) {
                ComposerKt.X();
                return;
            }
            return;
        }
        composer.A();
    }
}
