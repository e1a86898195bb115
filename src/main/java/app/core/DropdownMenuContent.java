/*
 * Composable content of the spinner's dropdown. It walks the item list and emits one
 * DropdownMenuItem per item, each with a remembered click action and a DropdownItemContent body. A
 * click runs selectItem, which reports the item, calls the optional expansion callback with false
 * and sets the expanded state shared with SpinnerView to false, so the menu closes.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownMenuContent implements Function3 {
    public final List $items;
    public final Function1 $onItemSelected;
    public final Function1 $onExpandedChange;
    public final Function1 $isEnabled;
    public final MutableState $expanded$delegate;
    public final Function4 $dropdownItemFactory;
    public final int $$changed;

    public DropdownMenuContent(List<Object> items, Function1 onItemSelected, Function1 onExpandedChange, Function1 isEnabled, MutableState expandedState, Function4 dropdownItemFactory, int changed) {
        this.$items = items;
        this.$onItemSelected = onItemSelected;
        this.$onExpandedChange = onExpandedChange;
        this.$isEnabled = isEnabled;
        this.$expanded$delegate = expandedState;
        this.$dropdownItemFactory = dropdownItemFactory;
        this.$$changed = changed;
    }

    public static Unit invokeSelectItem(Function1 onItemSelected, List items, int index, Function1 onExpandedChange, MutableState expandedState) {
        return selectItem(onItemSelected, items, index, onExpandedChange, expandedState);
    }

    /**
     * index must be valid for items, or get throws before any callback runs.
     */
    public static final Unit selectItem(Function1 onItemSelected, List items, int index, Function1 onExpandedChange, MutableState expandedState) {
        onItemSelected.invoke(items.get(index));
        // onExpandedChange is null when SpinnerView received it as a default.
        if (onExpandedChange != null) {
            onExpandedChange.invoke(Boolean.FALSE);
        }
        SpinnerView.updateExpandedState(expandedState, false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((DropdownMenuScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(DropdownMenuScope dropdownMenuScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(dropdownMenuScope, "$this$DropdownMenu");
        // The body is skipped, and only composer.A() runs, when the low change bits equal 16 and
        // composer.t() returns true.
        if ((changed & 17) != 16 || !composer.t()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(1363769913, changed, -1, "com.miririx.ui.compose.views.SpinnerView.<anonymous>.<anonymous> (SpinnerView.kt:47)");
            }
            Iterator it = this.$items.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // index turns negative only after it overflows past Integer.MAX_VALUE items.
                if (index < 0) {
                    CollectionsKt.u();
                }
                composer.e(-1586647537);
                // The non-short-circuit | makes every composer check run on each pass, so all four
                // comparisons always happen in the same order. A new SelectItemAction is stored
                // when any check reports true or the slot holds Composer.a_4.a(); otherwise the
                // stored action is reused.
                boolean andOldValueChanged = composer.W(this.$onItemSelected) | composer.l(this.$items) | composer.i(index) | composer.W(this.$onExpandedChange);
                Object remembered = composer.f();
                if (andOldValueChanged || remembered == Composer.a_4.a()) {
                    remembered = new SelectItemAction(this.$onItemSelected, this.$items, index, this.$onExpandedChange, this.$expanded$delegate);
                    composer.N(remembered);
                }
                composer.S();
                // isEnabled is called once per item to set that entry's enabled flag. The body
                // lambda uses key 702370351, the same key DropdownItemContent passes to
                // ComposerKt.Y.
                DropdownMenuItem.a((Function0) remembered, null, (Boolean) this.$isEnabled.invoke(next), null, null, ComposableFactory.b(composer, 702370351, true, new DropdownItemContent(this.$dropdownItemFactory, next, index, this.$$changed)), composer, 196608, 26);
                index = nextIndex;
            }
            if (ComposerKt.P()) {
                ComposerKt.X();
                return;
            }
            return;
        }
        composer.A();
    }
}
