/*
 * Renders a spinner-style selector with Jetpack Compose. A Box-measured layout node shows the
 * selected text through a caller-supplied composable, followed by a dropdown menu that lists the
 * items. SpinnerSelectableView folds $changed and $default into a $dirty bitmask and skips when
 * every input is unchanged. Otherwise it fills in defaults, remembers the item list and the
 * dismiss action, emits the node and the menu, and registers a restart lambda. That lambda calls
 * recomposeSpinnerSelectableView, which passes through spinnerSelectableViewWithDefaults back into
 * SpinnerSelectableView. Clicking a menu row passes the item at that row's index to
 * onItemSelected.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import com.miririx.contributor.models.ComposeSelectableItem;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpinnerSelectableViewKt {
    /**
     * Passes every argument through unchanged. The composer and the changed value are supplied by
     * the recompose scope when it restarts.
     */
    public static Unit recomposeSpinnerSelectableView(Modifier modifier, Modifier menuModifier, List items, String selectedItemText, boolean expanded, Function1 onDismiss, Function1 onItemSelected, Function3 selectedItemFactory, Function1 isSelectable, Function4 dropdownItemFactory, int $changed, int $default, Composer $composer, int $changed1) {
        return spinnerSelectableViewWithDefaults(modifier, menuModifier, items, selectedItemText, expanded, onDismiss, onItemSelected, selectedItemFactory, isSelectable, dropdownItemFactory, $changed, $default, $composer, $changed1);
    }

    /**
     * Default selectability predicate, used when isSelectable is omitted. It accepts every
     * non-null item.
     */
    public static boolean defaultIsSelectable(ComposeSelectableItem item) {
        return isItemSelectable(item);
    }

    public static final void SpinnerSelectableView(Modifier modifier, Modifier menuModifier, List items, String selectedItemText, boolean expanded, Function1 onDismiss, Function1 onItemSelected, Function3 selectedItemFactory, Function1 isSelectable, Function4 dropdownItemFactory, Composer $composer, int $changed, int $default) {
        // Each parameter owns a three-bit slot above bit 0. Parameter n uses bits 3n+1 to 3n+3.
        // Within a slot, this code writes 0b001 when the composer reports the value unchanged,
        // 0b010 when it changed, and 0b011 when the parameter is defaulted. A slot the caller
        // already filled in $changed is left as it is.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(selectedItemText, "selectedItemText");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        Intrinsics.checkNotNullParameter(selectedItemFactory, "selectedItemFactory");
        Intrinsics.checkNotNullParameter(dropdownItemFactory, "dropdownItemFactory");
        // This opens the group that endRestartGroup closes at the end. Both the skipping path and
        // the composing path must reach that close.
        Composer $composer2 = $composer.startRestartGroup(418964624);
        // Bit n of $default marks parameter n as omitted by the caller. Bit 0 (value 1) is
        // modifier, bit 1 (value 2) is menuModifier, and so on up to bit 9 (value 512) for
        // dropdownItemFactory.
        int defaultModifier = $default & 1;
        if (defaultModifier != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(modifier) ? 4 : 2;
        }
        int defaultMenuModifier = $default & 2;
        if (defaultMenuModifier != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(menuModifier) ? 32 : 16;
        }
        if ((4 & $default) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            // changedInstance compares references, so a new list with equal contents still counts
            // as changed.
            $dirty |= $composer2.changedInstance(items) ? 256 : 128;
        }
        if ((8 & $default) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(selectedItemText) ? 2048 : 1024;
        }
        if ((16 & $default) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer2.changed(expanded) ? 16384 : 8192;
        }
        int defaultOnDismiss = $default & 32;
        Function1 onDismiss2 = onDismiss;
        if (defaultOnDismiss != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.changedInstance(onDismiss) ? 131072 : 65536;
        }
        if ((64 & $default) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.changedInstance(onItemSelected) ? 1048576 : 524288;
        }
        if ((128 & $default) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer2.changedInstance(selectedItemFactory) ? 8388608 : 4194304;
        }
        int defaultIsSelectable = $default & 256;
        if (defaultIsSelectable != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer2.changedInstance(isSelectable) ? 67108864 : 33554432;
        }
        if ((512 & $default) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= $composer2.changedInstance(dropdownItemFactory) ? 536870912 : 268435456;
        }
        Modifier modifier2;
        Modifier menuModifier2;
        Function1 isSelectable2;
        // Nothing changed and skipping is allowed: reuse the previous composition
        if (($dirty & 306783379) == 306783378 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            // When skipping, the incoming values are kept so that the restart lambda replays the
            // caller's own arguments.
            modifier2 = modifier;
            menuModifier2 = menuModifier;
            isSelectable2 = isSelectable;
        } else {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            if (defaultMenuModifier != 0) {
                menuModifier2 = Modifier.Companion;
            } else {
                menuModifier2 = menuModifier;
            }
            if (defaultOnDismiss != 0) {
                // An omitted onDismiss becomes null. dismissMenu checks for null before invoking
                // it.
                onDismiss2 = null;
            }
            if (defaultIsSelectable != 0) {
                // The default predicate is created once and remembered. Later recompositions
                // therefore pass the same lambda instance to the rows.
                $composer2.startReplaceableGroup(-1107433227);
                Object rememberedValue = $composer2.rememberedValue();
                if (rememberedValue == Composer.Companion.empty()) {
                    rememberedValue = (Function1) item -> defaultIsSelectable((ComposeSelectableItem) item);
                    $composer2.updateRememberedValue(rememberedValue);
                }
                isSelectable2 = (Function1) rememberedValue;
                $composer2.endReplaceableGroup();
            } else {
                isSelectable2 = isSelectable;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(418964624, $dirty, -1, "com.miririx.contributor.views.compose.SpinnerSelectableView (SpinnerSelectableView.kt:23)");
            }
            // The item list is remembered on first composition and replaced whenever a different
            // items list is passed, so the menu always shows the current list.
            $composer2.startReplaceableGroup(-1107430401);
            // ($dirty & 896) == 256 holds only when the items slot is 0b010, meaning the composer
            // saw a different list reference. An unchanged slot (0b001) keeps the remembered list.
            boolean itemsChanged = ($dirty & 896) == 256;
            Object rememberedValue = $composer2.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (itemsChanged || rememberedValue == composerCompanion.empty()) {
                $composer2.updateRememberedValue(items);
                rememberedValue = items;
            }
            final List menuItems = (List) rememberedValue;
            $composer2.endReplaceableGroup();
            // Top-start alignment with propagateMinConstraints set to false gives the layout node
            // a plain Box measure policy.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ComposablesKt.currentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier combinedModifier = ComposedModifierKt.materializeModifier($composer2, modifier2);
            ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
            Action0 factory = constructor.getConstructor();
            // A composer without an applier cannot emit layout nodes. invalidApplier throws in
            // that case.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On first composition a new node is created. On later compositions the existing node
            // is reused, and the Updater calls below re-apply its properties.
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $this$Updater$iv = Updater.create($composer2);
            Updater.set($this$Updater$iv, measurePolicy, constructor.getSetMeasurePolicy());
            Updater.set($this$Updater$iv, localMap, constructor.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = constructor.getSetCompositeKeyHash();
            // The key hash is pushed to the node only while inserting or when it differs from the
            // remembered value. This avoids a redundant set on every recomposition.
            if ($this$Updater$iv.getInserting() || !Intrinsics.areEqual($this$Updater$iv.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                $this$Updater$iv.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                $this$Updater$iv.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Updater.set($this$Updater$iv, combinedModifier, constructor.getSetModifier());
            BoxScopeInstance layoutScope = BoxScopeInstance.INSTANCE;
            // The factory's changed mask is rebuilt from $dirty. ($dirty >> 9) & 14 moves the
            // selectedItemText slot from bits 10 to 12 down to bits 1 to 3. ($dirty >> 18) & 112
            // moves the selectedItemFactory slot from bits 22 to 24 down to bits 4 to 6.
            selectedItemFactory.invoke(selectedItemText, $composer2, (($dirty >> 9) & 14) | (($dirty >> 18) & 112));
            // Offset of the menu from its anchor: 4 dp horizontally and -64 dp vertically.
            long offset = DpKt.DpOffset(Dp.constructorImpl(4), Dp.constructorImpl(-64));
            $composer2.startReplaceableGroup(-1332637186);
            // 458752 masks the onDismiss slot, bits 16 to 18. A value of 131072 (0b010 in that
            // slot) means a new callback was passed, so the remembered dismiss action is rebuilt
            // to capture it.
            boolean shouldInvalidate = ($dirty & 458752) == 131072;
            Object rememberedValue2 = $composer2.rememberedValue();
            if (shouldInvalidate || rememberedValue2 == composerCompanion.empty()) {
                // This final local lets the lambda capture the callback chosen above, which may be
                // null.
                final Function1 dismissCallback = onDismiss2;
                rememberedValue2 = (Action0) () -> dismissMenu(dismissCallback);
                $composer2.updateRememberedValue(rememberedValue2);
            }
            Action0 onDismissRequest = (Action0) rememberedValue2;
            $composer2.endReplaceableGroup();
            final Function1 function15 = isSelectable2;
            // The DropdownMenu changed mask comes from $dirty in two parts. ($dirty >> 12) & 14
            // moves the expanded slot from bits 13 to 15 down to bits 1 to 3. ($dirty << 3) & 896
            // moves the menuModifier slot from bits 4 to 6 up to bits 7 to 9. 3072 and 196608 set
            // 0b011 in the slots of the fourth and sixth arguments, the offset and the content
            // lambda.
            DropdownMenuKt.DropdownMenu(expanded, onDismissRequest, menuModifier2, offset, null, ComposableLambdaKt.rememberComposableLambda(1677753480, true, new Function3() {
                // Passes the element at index of the remembered list to onSelect. An index outside
                // the list throws from list.get.
                public static final Unit onItemClick(Function1 onSelect, List list, int index) {
                    onSelect.invoke(list.get(index));
                    return Unit.INSTANCE;
                }

                public final void DropdownMenu(ColumnScope $this$DropdownMenu, Composer $composer3, int $changed2) {
                    Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
                    // This uses the same bit test as the row content: bit 0 clear and bit 4 set,
                    // together with composer permission, skips rebuilding all rows.
                    if (($changed2 & 17) == 16 && $composer3.getSkipping()) {
                        $composer3.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1677753480, $changed2, -1, "com.miririx.contributor.views.compose.SpinnerSelectableView.<anonymous>.<anonymous> (SpinnerSelectableView.kt:36)");
                        }
                        Iterator iterator = menuItems.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object obj = iterator.next();
                            int nextIndex = index + 1;
                            // index can only turn negative after int overflow, which takes more
                            // than Integer.MAX_VALUE items. throwIndexOverflow throws rather than
                            // emitting a wrong index.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            ComposeSelectableItem item = (ComposeSelectableItem) obj;
                            $composer3.startReplaceableGroup(1290020347);
                            // The click action is rebuilt when onItemSelected, the list reference
                            // or the index changes. Otherwise the remembered action is reused, so
                            // rows keep stable callbacks.
                            boolean invalid$iv4 = $composer3.changed(onItemSelected) | $composer3.changedInstance(menuItems) | $composer3.changed(index);
                            Object rememberedValue3 = $composer3.rememberedValue();
                            if (invalid$iv4 || rememberedValue3 == Composer.Companion.empty()) {
                                final int i = index;
                                rememberedValue3 = (Action0) () -> onItemClick(onItemSelected, menuItems, i);
                                $composer3.updateRememberedValue(rememberedValue3);
                            }
                            Action0 onClick = (Action0) rememberedValue3;
                            $composer3.endReplaceableGroup();
                            // Each row gets its own remembered click action and a content lambda
                            // that renders the item through dropdownItemFactory. isSelectable is
                            // called for the item every time the menu content recomposes.
                            DropdownMenuItemKt.DropdownMenuItem(onClick, null, ((Boolean) function15.invoke(item)).booleanValue(), null, null, ComposableLambdaKt.rememberComposableLambda(364380414, true, new DropdownItemContent2(dropdownItemFactory, item, index), $composer3, 54), $composer3, 196608, 26);
                            index = nextIndex;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    DropdownMenu((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, (($dirty >> 12) & 14) | 196608 | 3072 | (($dirty << 3) & 896), 16);
            // Closes the node opened by startReusableNode. The selected-text content and the
            // dropdown are composed inside it.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the composer returns a scope, the stored lambda replays this call with the resolved
        // modifiers, dismiss callback and predicate, together with the original $changed and
        // $default.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Function1 onDismiss3 = onDismiss2;
            endRestartGroup.updateScope((composer, changed) -> recomposeSpinnerSelectableView(modifier2, menuModifier2, items, selectedItemText, expanded, onDismiss3, onItemSelected, selectedItemFactory, isSelectable2, dropdownItemFactory, $changed, $default, (Composer) composer, (Integer) changed));
        }
    }

    public static final boolean isItemSelectable(ComposeSelectableItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Apart from the null check, the item is ignored, so the default predicate never disables
        // a row.
        return true;
    }

    public static final Unit dismissMenu(Function1 $onDismiss) {
        if ($onDismiss != null) {
            // The callback always receives false. A null callback makes dismissal a no-op.
            $onDismiss.invoke(false);
        }
        return Unit.INSTANCE;
    }

    public static final Unit spinnerSelectableViewWithDefaults(Modifier modifier, Modifier menuModifier, List items, String selectedItemText, boolean expanded, Function1 onDismiss, Function1 onItemSelected, Function3 selectedItemFactory, Function1 isSelectable, Function4 dropdownItemFactory, int $changed, int $default, Composer $composer, int $changed1) {
        // $changed | 1 sets bit 0 before updateChangedFlags. When that bit reaches $dirty, the
        // skip test fails, because it requires bit 0 to be clear.
        SpinnerSelectableView(modifier, menuModifier, items, selectedItemText, expanded, onDismiss, onItemSelected, selectedItemFactory, isSelectable, dropdownItemFactory, $composer, RecomposeScopeKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
