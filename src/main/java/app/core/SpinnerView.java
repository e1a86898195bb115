/*
 * Draws a spinner. selectedItemFactory renders the selected item inside a container node, and a
 * DropdownMenu lists the items through DropdownMenuContent. Open or closed is kept in a remembered
 * MutableState<Boolean> that starts false. The onOpen action given to selectedItemFactory sets it
 * true, dismissing sets it false, and picking an item in DropdownMenuContent sets it false; each
 * of these also calls onExpandedChange when that is not null. Defaulted parameters are resolved
 * only when the body runs. A recompose scope, when present, gets a lambda that calls
 * SpinnerContent again.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpinnerView {

    public static final void SpinnerContent(
            androidx.compose.ui.e modifier,
            androidx.compose.ui.e dropdownModifier,
            List items,
            Object selectedItem,
            Function1 onExpandedChange,
            Function1 onItemSelected,
            Function4 selectedItemFactory,
            Function1 isItemEnabled,
            Function4 dropdownItemFactory,
            Composer composer,
            int changed,
            int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        Intrinsics.checkNotNullParameter(selectedItemFactory, "selectedItemFactory");
        Intrinsics.checkNotNullParameter(dropdownItemFactory, "dropdownItemFactory");
        composer = composer.q(-1700467647);
        // Record for each parameter whether it is defaulted, changed or unchanged.
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e currentModifier = modifier;
        // Parameter n owns the bits 6 << 3n of dirty, and only a slot the caller left at 0 is
        // filled by a composer check. For modifier (n = 0) that gives 6, 4 or 2. For items (n = 2)
        // it gives 384, 256 or 128.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.W(modifier) ? 4 : 2);
        }
        int dropdownModifierDefault = defaults & 2;
        androidx.compose.ui.e currentDropdownModifier = dropdownModifier;
        if (dropdownModifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.W(dropdownModifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.l(items) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            // Bit 4096 of the caller's flags, the third bit of selectedItem's slot, decides
            // whether composer.l or composer.W checks selectedItem.
            dirty |= ((changed & 4096) == 0 ? composer.W(selectedItem) : composer.l(selectedItem)) ? 2048 : 1024;
        }
        int onExpandedChangeDefault = defaults & 16;
        Function1 currentOnExpandedChange = onExpandedChange;
        if (onExpandedChangeDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.l(onExpandedChange) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.l(onItemSelected) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.l(selectedItemFactory) ? 1048576 : 524288;
        }
        int isItemEnabledDefault = defaults & 128;
        if (isItemEnabledDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.l(isItemEnabled) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer.l(dropdownItemFactory) ? 67108864 : 33554432;
        }
        Function1 currentIsItemEnabled;
        // The mask keeps bit 0 and the 2 << 3n bit of every slot. It matches 38347922 only when
        // bit 0 is clear and every slot has that bit set, which means 2 or 6, never 4 alone. If
        // composer.t() is also true, only composer.A() runs and the passed values are kept.
        if ((38347923 & dirty) == 38347922 && composer.t()) {
            composer.A();
            currentIsItemEnabled = isItemEnabled;
        } else {
            // Defaulted parameters become concrete here: both modifiers become
            // androidx.compose.ui.e.a_4, onExpandedChange becomes null, and isItemEnabled becomes
            // a stored function returning true. The recompose lambda below captures these resolved
            // values.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.e.a_4;
            }
            if (dropdownModifierDefault != 0) {
                currentDropdownModifier = androidx.compose.ui.e.a_4;
            }
            if (onExpandedChangeDefault != 0) {
                currentOnExpandedChange = null;
            }
            if (isItemEnabledDefault != 0) {
                composer.e(848878312);
                Object rememberedEnabled = composer.f();
                // The always-true function is created only when the slot holds Composer.a_4.a();
                // after that the stored instance is reused.
                if (rememberedEnabled == Composer.a_4.a()) {
                    rememberedEnabled = (Function1) item -> isAlwaysEnabled(item);
                    composer.N(rememberedEnabled);
                }
                currentIsItemEnabled = (Function1) rememberedEnabled;
                composer.S();
            } else {
                currentIsItemEnabled = isItemEnabled;
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(-1700467647, dirty, -1, "com.miririx.ui.compose.views.SpinnerView (SpinnerView.kt:27)");
            }
            composer.e(848881314);
            Object rememberedExpanded = composer.f();
            Composer.Companion companion = Composer.a_4;
            // The expanded state is created with FALSE only when the slot holds the
            // Composer.a_4.a() value, so later passes keep whatever openMenu, closeMenu or
            // selectItem last wrote.
            if (rememberedExpanded == companion.a()) {
                rememberedExpanded = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                composer.N(rememberedExpanded);
            }
            MutableState expandedState = (MutableState) rememberedExpanded;
            composer.S();
            composer.e(848883090);
            Object rememberedItems = composer.f();
            // 896 covers all three flag bits of items, and 256 is 4 << 6 with the third bit clear.
            // Only then, or when the slot holds Composer.a_4.a(), is the new list stored;
            // otherwise the stored list goes to the menu.
            if ((dirty & 896) == 256 || rememberedItems == companion.a()) {
                composer.N(items);
                rememberedItems = items;
            }
            List itemList = (List) rememberedItems;
            composer.S();
            // The S, T, S, S calls after DropdownMenu close, in reverse order, the e, e, s, e
            // calls opened here for the container node. Any step added inside the container must
            // stay between them.
            composer.e(733328855);
            MeasurePolicy measurePolicy = BoxKt.j(PopupAlignment.a_4.n(), false, composer, 0);
            composer.e(-1323940314);
            int compositeKeyHash = CompositionUtils.a(composer, 0);
            CompositionLocalMap localMap = composer.G();
            NodeUpdateListener.Companion nodeCompanion = NodeUpdateListener.Default;
            Function0 nodeFactory = nodeCompanion.getDefaultFactory();
            Function3 materializer = LayoutNodeModifiers.d(currentModifier);
            if (composer.v() == null) {
                CompositionUtils.d();
            }
            composer.s();
            if (composer.m()) {
                composer.E(nodeFactory);
            } else {
                composer.K();
            }
            Composer updaterComposer = Updater.b(composer);
            Updater.g(updaterComposer, measurePolicy, nodeCompanion.getMeasurePolicyAction());
            Updater.g(updaterComposer, localMap, nodeCompanion.getLocalMapAction());
            Function2 intAction = nodeCompanion.getIntAction();
            // The composite key hash is written, and intAction applied, only when
            // updaterComposer.m() is true or the stored value differs from the current hash.
            if (updaterComposer.m() || !Intrinsics.areEqual(updaterComposer.f(), Integer.valueOf(compositeKeyHash))) {
                updaterComposer.N(Integer.valueOf(compositeKeyHash));
                updaterComposer.V(Integer.valueOf(compositeKeyHash), intAction);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            composer.e(1640753294);
            // 57344 is the full slot of onExpandedChange (14 << 12). Only the value 16384 (4 <<
            // 12) forces new open and dismiss lambdas; otherwise both lambdas, and the callback
            // they captured, come from an earlier pass.
            int onExpandedChangeFlags = 57344 & dirty;
            boolean openInvalid = onExpandedChangeFlags == 16384;
            Object rememberedOpen = composer.f();
            if (openInvalid || rememberedOpen == companion.a()) {
                // Copied into a final local because Java lambdas may capture only effectively
                // final variables, and currentOnExpandedChange is reassigned above.
                final Function1 openCallback = currentOnExpandedChange;
                rememberedOpen = (Function0) () -> openMenu(openCallback, expandedState);
                composer.N(rememberedOpen);
            }
            Function0 onOpen = (Function0) rememberedOpen;
            composer.S();
            // The factory's flags are moved out of dirty. For example, selectedItem with 2048 in
            // its slot gives (2048 >> 6) & 112 = 32, which is 4 in the factory's second slot.
            selectedItemFactory.invoke(onOpen, selectedItem, composer, ((dirty >> 9) & 8) << 3 | (dirty >> 6) & 112 | (dirty >> 12) & 896);
            boolean expanded = isExpanded(expandedState);
            long menuOffset = DpOffsetKt.a(Dp.i(4), Dp.i(-64));
            composer.e(1640759492);
            boolean closeInvalid = onExpandedChangeFlags == 16384;
            Object rememberedClose = composer.f();
            if (closeInvalid || rememberedClose == companion.a()) {
                final Function1 closeCallback = currentOnExpandedChange;
                rememberedClose = (Function0) () -> closeMenu(closeCallback, expandedState);
                composer.N(rememberedClose);
            }
            Function0 onDismiss = (Function0) rememberedClose;
            composer.S();
            // (dirty << 3) & 896 moves dropdownModifier's slot up one place: a slot value of 32
            // becomes 256.
            DropdownMenu.a(
                    expanded, onDismiss, currentDropdownModifier, menuOffset, null,
                    ComposableFactory.b(composer, 1363769913, true, new DropdownMenuContent(itemList, onItemSelected,
                            currentOnExpandedChange, currentIsItemEnabled, expandedState, dropdownItemFactory, dirty)),
                    composer, ((dirty << 3) & 896) | 199680, 16);
            composer.S();
            composer.T();
            composer.S();
            composer.S();
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        }
        // The lambda passes the original changed and defaults flags, so on each rerun the
        // defaulted parameters are resolved again from the defaults bits.
        RecomposeScope recomposeScope = composer.x();
        if (recomposeScope != null) {
            final androidx.compose.ui.e finalModifier = currentModifier;
            final androidx.compose.ui.e finalDropdownModifier = currentDropdownModifier;
            final Function1 finalOnExpandedChange = currentOnExpandedChange;
            final Function1 finalIsItemEnabled = currentIsItemEnabled;
            recomposeScope.a((nextComposer, force) -> recomposeFromScope(finalModifier, finalDropdownModifier, items,
                    selectedItem, finalOnExpandedChange, onItemSelected, selectedItemFactory, finalIsItemEnabled,
                    dropdownItemFactory, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    public static final boolean isAlwaysEnabled(Object item) {
        return true;
    }

    /**
     * The state is set before the optional callback runs, so the callback sees the menu as already
     * open.
     */
    public static final Unit openMenu(Function1 onExpandedChange, MutableState expandedState) {
        setExpandedState(expandedState, true);
        if (onExpandedChange != null) {
            onExpandedChange.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors openMenu with false; the menu's dismiss action stored above calls this.
     */
    public static final Unit closeMenu(Function1 onExpandedChange, MutableState expandedState) {
        setExpandedState(expandedState, false);
        if (onExpandedChange != null) {
            onExpandedChange.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    public static Unit recomposeFromScope(androidx.compose.ui.e modifier, androidx.compose.ui.e dropdownModifier,
            List items, Object selectedItem, Function1 onExpandedChange, Function1 onItemSelected,
            Function4 selectedItemFactory, Function1 isItemEnabled, Function4 dropdownItemFactory, int changed,
            int defaults, Composer composer, int force) {
        return recompose(modifier, dropdownModifier, items, selectedItem, onExpandedChange, onItemSelected,
                selectedItemFactory, isItemEnabled, dropdownItemFactory, changed, defaults, composer, force);
    }

    public static final Unit recompose(androidx.compose.ui.e modifier, androidx.compose.ui.e dropdownModifier,
            List items, Object selectedItem, Function1 onExpandedChange, Function1 onItemSelected,
            Function4 selectedItemFactory, Function1 isItemEnabled, Function4 dropdownItemFactory, int changed,
            int defaults, Composer composer, int force) {
        // changed has bit 0 ORed in before RecomposeScopeImplKt.a processes it.
        SpinnerContent(modifier, dropdownModifier, items, selectedItem, onExpandedChange, onItemSelected,
                selectedItemFactory, isItemEnabled, dropdownItemFactory, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final boolean isExpanded(MutableState mutableState) {
        // The unboxing cannot meet null here, because the state is created holding Boolean.FALSE
        // and only Booleans are written to it.
        return (Boolean) mutableState.getValue();
    }

    public static final void setExpandedState(MutableState mutableState, boolean expanded) {
        mutableState.setValue(Boolean.valueOf(expanded));
    }

    public static final void updateExpandedState(MutableState mutableState, boolean expanded) {
        // Forwards to setExpandedState; DropdownMenuContent.selectItem calls this to close the
        // menu.
        setExpandedState(mutableState, expanded);
    }
}
