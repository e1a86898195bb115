/*
 * Draws a dropdown form field in Jetpack Compose and keeps its selection state. The state is an
 * interaction source, an arrow rotation value and the selected text, each remembered in the
 * composition. It builds two renderers and hands them to DropdownSpinnerKt.dropdownSpinner: one
 * draws a click-to-open text field with a title, arrow icon and required marker, the other draws
 * each list row. Choosing a row goes through selectItem, which stores the text and then calls
 * onItemSelected. Opening or closing the list goes through rotateArrow. When Compose restarts the
 * scope, it re-enters spinnerTextView through updateSpinnerTextView.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.core.c53;
import app.core.ez3;
import app.core.iy7;
import app.core.jx8;
import app.core.kp5;
import app.core.ly7;
import app.core.mt8;
import app.core.pp6;
import app.core.r47;
import app.core.rp5;
import app.core.sx8;
import app.core.sy0;
import app.core.tv8;
import app.core.u66;
import app.core.v66;
import app.core.z92;
import app.core.zy0;

public abstract class DropdownFieldKt {

    /**
     * These lambda* methods are static bridges. The remembered lambdas below call them, so each
     * lambda only captures its arguments and the logic stays in the named static methods further
     * down.
     */
    public static boolean lambdaIsUnselected(String placeholderText, String item) {
        return isUnselected(placeholderText, item);
    }

    public static Unit lambdaSelectItem(MutableState selected, Function1 onItemSelected, String item) {
        return selectItem(selected, onItemSelected, item);
    }

    /**
     * Restart bridge for the recompose scope. It passes along the changed and defaults masks
     * captured when spinnerTextView first ran.
     */
    public static Unit lambdaRestart(String title, List items, boolean isRequired, String selectedItemText, String placeholderText, Function1 onItemSelected, boolean enabled, long textColor, int changed, int defaults, Composer parentComposer, int scopeFlags) {
        return updateSpinnerTextView(title, items, isRequired, selectedItemText, placeholderText, onItemSelected, enabled, textColor, changed, defaults, parentComposer, scopeFlags);
    }

    public static Unit lambdaRotateArrow(kp5 rotation, boolean expanded) {
        return rotateArrow(rotation, expanded);
    }

    /**
     * The changed mask holds a 3-bit slot per parameter, in parameter order. Bit value 2 in a slot
     * means the argument is the same as last time, 4 means it differs, and 6 means it is static.
     * Setting a bit in defaults means that parameter was omitted by the caller.
     */
    public static final void spinnerTextView(String title, List items, boolean isRequired, String selectedItemText, String placeholderText, Function1 onItemSelected, boolean enabled, long textColor, Composer parentComposer, int changed, int defaults) {
        int $dirty;
        String placeholderText2;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(selectedItemText, "selectedItemText");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        Composer composerStartRestartGroup = parentComposer.startRestartGroup(2082138695);
        // Each slot is filled one of three ways: forced to static when the parameter is defaulted,
        // kept from changed if the caller already set it, or worked out by asking the composer.
        // For example, a new title gives 4 in bits 1–2, an equal one gives 2.
        if ((defaults & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            $dirty = changed | (composerStartRestartGroup.changed(title) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= composerStartRestartGroup.changedInstance(items) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= composerStartRestartGroup.changed(isRequired) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= composerStartRestartGroup.changed(selectedItemText) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            $dirty |= composerStartRestartGroup.changed(placeholderText) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            $dirty |= composerStartRestartGroup.changedInstance(onItemSelected) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            $dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            $dirty |= composerStartRestartGroup.changed(enabled) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            $dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            $dirty |= composerStartRestartGroup.changed(textColor) ? 8388608 : 4194304;
        }
        // The mask holds the low "same" bit of all eight slots plus bit 0. Skipping happens only
        // when every slot reports same or static, bit 0 (the force bit) is clear, and the composer
        // allows skipping.
        if ((4793491 & $dirty) == 4793490 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            placeholderText2 = placeholderText;
        } else {
            // An omitted placeholder becomes the empty string. The final copy exists so the item
            // filter and the row renderer can capture it.
            placeholderText2 = (defaults & 16) != 0 ? "" : placeholderText;
            final String placeholderText3 = placeholderText2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2082138695, $dirty, -1, "com.miririx.contributor.ui.metadata.components.SpinnerTextView (SpinnerTextView.kt:44)");
            }
            // Created once and remembered. The clickable modifier in the field renderer reuses
            // this instance on every recomposition.
            composerStartRestartGroup.startReplaceableGroup(-1913337107);
            Object interactionSourceState = composerStartRestartGroup.rememberedValue();
            if (interactionSourceState == Composer.Companion.getEmpty()) {
                interactionSourceState = ez3.a();
                composerStartRestartGroup.updateRememberedValue(interactionSourceState);
            }
            rp5 interactionSource = (rp5) interactionSourceState;
            composerStartRestartGroup.endReplaceableGroup();
            // The arrow rotation starts at 0 degrees and is remembered, so the angle set by
            // rotateArrow survives recomposition.
            composerStartRestartGroup.startReplaceableGroup(-1913335161);
            Object rotation$delegate = composerStartRestartGroup.rememberedValue();
            if (rotation$delegate == Composer.Companion.getEmpty()) {
                rotation$delegate = pp6.a(0.0f);
                composerStartRestartGroup.updateRememberedValue(rotation$delegate);
            }
            kp5 rotation = (kp5) rotation$delegate;
            composerStartRestartGroup.endReplaceableGroup();
            // The selection is seeded from selectedItemText only on first composition. After that
            // it changes only through selectItem, not when a new selectedItemText is passed.
            composerStartRestartGroup.startReplaceableGroup(-1913333328);
            Object selected$delegate = composerStartRestartGroup.rememberedValue();
            if (selected$delegate == Composer.Companion.getEmpty()) {
                selected$delegate = SnapshotStateKt.mutableStateOf$default(selectedItemText, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(selected$delegate);
            }
            MutableState<String> mutableState = (MutableState<String>) selected$delegate;
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.startReplaceableGroup(-1913331195);
            // When isRequired is set, both field colors come from the ly7 palette instead of the
            // theme and the textColor argument.
            long dynamicWhiteColor = isRequired ? ly7.a.f() : iy7.a.b(composerStartRestartGroup, iy7.b).b();
            composerStartRestartGroup.endReplaceableGroup();
            long dynamicBlackColor = isRequired ? ly7.a.c() : textColor;
            androidx.compose.ui.e.a modifierCompanion = androidx.compose.ui.e.a_4;
            androidx.compose.ui.e backgroundModifier = androidx.compose.foundation.a.d(modifierCompanion, iy7.a.b(composerStartRestartGroup, iy7.b).j(), null, 2, null);
            androidx.compose.ui.e fullWidthModifier = androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0f, 1, null);
            // The 16 units of padding are applied to start and end only; top and bottom stay at 0,
            // which the mask argument 10 selects.
            float horizontalPadding = 16;
            androidx.compose.ui.e paddedModifier = androidx.compose.foundation.layout.e.l(fullWidthModifier, z92.i(horizontalPadding), 0.0f, z92.i(horizontalPadding), 0.0f, 10, null);
            String value = mutableState.getValue();
            // Remembered without keys. The lambda captures only the remembered rotation holder,
            // which stays the same object for the life of this composition.
            composerStartRestartGroup.startReplaceableGroup(-1913316309);
            Object onExpandedChangeState = composerStartRestartGroup.rememberedValue();
            if (onExpandedChangeState == Composer.Companion.getEmpty()) {
                onExpandedChangeState = (Function1) expanded -> lambdaRotateArrow(rotation, (Boolean) expanded);
                composerStartRestartGroup.updateRememberedValue(onExpandedChangeState);
            }
            Function1 onExpandedChange = (Function1) onExpandedChangeState;
            composerStartRestartGroup.endReplaceableGroup();
            // The selection callback is rebuilt only when the onItemSelected slot holds the
            // "differs" bit (131072). Otherwise the cached lambda, holding the earlier callback,
            // is reused.
            composerStartRestartGroup.startReplaceableGroup(-1913312320);
            boolean onItemSelectedChanged = ($dirty & 458752) == 131072;
            Object onSelectState = composerStartRestartGroup.rememberedValue();
            if (onItemSelectedChanged || onSelectState == Composer.Companion.getEmpty()) {
                onSelectState = (Function1) selection -> lambdaSelectItem(mutableState, onItemSelected, (String) selection);
                composerStartRestartGroup.updateRememberedValue(onSelectState);
            }
            Function1 onSelect = (Function1) onSelectState;
            composerStartRestartGroup.endReplaceableGroup();
            // This renderer draws the collapsed field. dropdownSpinner gives it a click action and
            // the item text.
            sy0 itemRenderer = zy0.e(-1715464331, true, new Function4() {
                public static Unit lambdaIgnoreValueChange(String text) {
                    return ignoreValueChange(text);
                }

                private static Unit performClick(Function0 click) {
                    click.invoke();
                    return Unit.INSTANCE;
                }

                private static Unit ignoreValueChange(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                }

                public final void render(Function0 click, String item, Composer composer, int flags) {
                    Intrinsics.checkNotNullParameter(click, "click");
                    Intrinsics.checkNotNullParameter(item, "item");
                    int clickFlags;
                    // The renderer does its own change tracking: the click instance fills bits 1–2
                    // and the item text fills bits 4–5.
                    if ((flags & 6) == 0) {
                        clickFlags = flags | (composer.changedInstance(click) ? 4 : 2);
                    } else {
                        clickFlags = flags;
                    }
                    int itemFlags = (flags & 48) == 0 ? clickFlags | (composer.changed(item) ? 32 : 16) : clickFlags;
                    // Skipped only when both the click action and the text report unchanged (low
                    // bits set, bit 0 clear) and the composer allows skipping.
                    if ((itemFlags & 147) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1715464331, itemFlags, -1, "com.miririx.contributor.ui.metadata.components.SpinnerTextView.<anonymous> (SpinnerTextView.kt:82)");
                        }
                        // Copies the current text style and overrides only the font size, to 16
                        // sp. The mask 16777213 keeps every other field from the source style.
                        jx8 style = jx8.e((jx8) composer.consume(tv8.d()), 0L, sx8.f(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
                        androidx.compose.ui.e fillModifier = androidx.compose.foundation.layout.f.h(androidx.compose.ui.e.a_4, 0.0f, 1, null);
                        composer.startReplaceableGroup(-922256863);
                        // The click wrapper is rebuilt only when the click slot equals 4, meaning
                        // a different click instance arrived.
                        boolean clickChanged = (itemFlags & 14) == 4;
                        Object onClickState = composer.rememberedValue();
                        if (clickChanged || onClickState == Composer.Companion.getEmpty()) {
                            onClickState = (Function0) () -> performClick(click);
                            composer.updateRememberedValue(onClickState);
                        }
                        Function0 onClick = (Function0) onClickState;
                        composer.endReplaceableGroup();
                        // The whole-width clickable area uses the shared interaction source and
                        // the enabled flag, so a disabled field does not respond to taps.
                        androidx.compose.ui.e clickableModifier = androidx.compose.foundation.b.b(fillModifier, interactionSource, null, enabled, null, null, onClick, 24, null);
                        u66 textFieldDefaults = u66.a_4;
                        iy7 theme = iy7.a;
                        int themeStable = iy7.b;
                        long baseColor = theme.b(composer, themeStable).a();
                        long contentColor = theme.b(composer, themeStable).l();
                        ly7 palette = ly7.a;
                        long highlightColor = palette.f();
                        long highlightColor2 = palette.f();
                        long baseColor2 = theme.b(composer, themeStable).a();
                        long baseColor3 = theme.b(composer, themeStable).a();
                        long highlightColor3 = palette.f();
                        long borderColor = theme.b(composer, themeStable).b();
                        long borderColor2 = theme.b(composer, themeStable).b();
                        long contentColor2 = theme.b(composer, themeStable).l();
                        long contentColor3 = theme.b(composer, themeStable).l();
                        long contentColor4 = theme.b(composer, themeStable).l();
                        // Color set for the text field. Unfocused and focused slots mostly take
                        // the same theme values, and the two isRequired-dependent colors decide
                        // how a required field looks.
                        mt8 colors = textFieldDefaults.c(contentColor2, contentColor3, textColor, 0L, baseColor, baseColor2, baseColor3, 0L, 0L, 0L, null, borderColor, borderColor2, dynamicWhiteColor, highlightColor3, 0L, 0L, 0L, 0L, 0L, 0L, contentColor4, 0L, contentColor, textColor, dynamicBlackColor, 0L, 0L, 0L, 0L, highlightColor2, 0L, 0L, 0L, highlightColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0, 0, 3072, 1012893576, 4087);
                        // The value-change handler ignores every edit. The shown text changes only
                        // through the remembered selection.
                        composer.startReplaceableGroup(-922263708);
                        Object onValueChangeState = composer.rememberedValue();
                        if (onValueChangeState == Composer.Companion.getEmpty()) {
                            onValueChangeState = (Function1) text -> lambdaIgnoreValueChange((String) text);
                            composer.updateRememberedValue(onValueChangeState);
                        }
                        Function1 onValueChange = (Function1) onValueChangeState;
                        composer.endReplaceableGroup();
                        // The item slot is shifted down into bits 1–3 so it serves as the change
                        // info for the field's first argument. Title, dropdown icon and required
                        // marker are passed as separate composable slots, and isRequired is also
                        // passed as a flag.
                        v66.a(item, onValueChange, clickableModifier, false, true, style, zy0.e(1243035151, true, new TitleLabel(title), composer, 54), null, null, zy0.e(-1954548052, true, new DropdownIcon(rotation), composer, 54), null, null, zy0.e(-366977956, true, new RequiredMarker(isRequired), composer, 54), isRequired, null, null, null, false, 0, 0, null, null, colors, composer, itemFlags >> 3 & 14 | 0x30186c30, 384, 0, 4181376);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override // kotlin.jvm.functions.Function4
                public Object invoke(Object clickArg, Object itemArg, Object composerArg, Object flagsArg) {
                    render((Function0) clickArg, (String) itemArg, (Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composerStartRestartGroup, 54);
            composerStartRestartGroup.startReplaceableGroup(-1913309769);
            // The filter is rebuilt only when the placeholder slot reports a different value (bit
            // 16384). It decides which entries dropdownSpinner lists.
            boolean placeholderChanged = ($dirty & 57344) == 16384;
            Object itemFilterState = composerStartRestartGroup.rememberedValue();
            if (placeholderChanged || itemFilterState == Composer.Companion.getEmpty()) {
                itemFilterState = (Function1) candidate -> lambdaIsUnselected(placeholderText3, (String) candidate);
                composerStartRestartGroup.updateRememberedValue(itemFilterState);
            }
            Function1 itemFilter = (Function1) itemFilterState;
            composerStartRestartGroup.endReplaceableGroup();
            // The items slot is moved from bits 4–6 up to bits 7–9, matching items as the third
            // argument here.
            DropdownSpinnerKt.dropdownSpinner(paddedModifier, backgroundModifier, items, value, onExpandedChange, onSelect, itemRenderer, itemFilter, zy0.e(-601378392, true, new Function4() {
                public final void render(String item, int index, Composer composer, int flags) {
                    long dynamicBlackColor2;
                    Intrinsics.checkNotNullParameter(item, "item");
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(item) ? 4 : 2;
                    }
                    if ((flags & 131) == 130 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-601378392, flags, -1, "com.miririx.contributor.ui.metadata.components.SpinnerTextView.<anonymous> (SpinnerTextView.kt:125)");
                    }
                    // The row equal to the placeholder is drawn in one theme color, with no
                    // selected styling.
                    if (Intrinsics.areEqual(item, placeholderText3)) {
                        composer.startReplaceableGroup(1476536013);
                        tv8.b(item, null, iy7.a.b(composer, iy7.b).f(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, flags & 14, 0, 131066);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(1476630160);
                        // The row matching the current selection gets a different theme color and
                        // the c53.d.b() style argument. Other rows use k() and c53.d.f().
                        if (Intrinsics.areEqual(item, mutableState.getValue())) {
                            composer.startReplaceableGroup(-922195821);
                            dynamicBlackColor2 = iy7.a.b(composer, iy7.b).t();
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(-922194288);
                            dynamicBlackColor2 = iy7.a.b(composer, iy7.b).k();
                            composer.endReplaceableGroup();
                        }
                        tv8.b(item, null, dynamicBlackColor2, 0L, null, Intrinsics.areEqual(item, mutableState.getValue()) ? c53.d.b() : c53.d.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, flags & 14, 0, 131034);
                        composer.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override // kotlin.jvm.functions.Function4
                public Object invoke(Object itemArg, Object indexArg, Object composerArg, Object flagsArg) {
                    render((String) itemArg, ((Number) indexArg).intValue(), (Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, $dirty << 3 & 896 | 0x6186006, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read state in this scope. In that case no
        // restart lambda is registered.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final String placeholderForRestart = placeholderText2;
            endRestartGroup.updateScope((restartComposer, restartFlags) -> lambdaRestart(title, items, isRequired, selectedItemText, placeholderForRestart, onItemSelected, enabled, textColor, changed, defaults, (Composer) restartComposer, (Integer) restartFlags));
        }
    }

    /**
     * Called with the new expanded state. true sets the rotation to 180 degrees and false sets it
     * to 0, and DropdownIcon reads that value to turn the arrow.
     */
    public static final Unit rotateArrow(kp5 rotation, boolean it) {
        rotation.h(it ? 180.0f : 0.0f);
        return Unit.INSTANCE;
    }

    /**
     * The local selection is stored before the caller's callback runs, so the field already shows
     * the new text when onItemSelected fires.
     */
    public static final Unit selectItem(MutableState selected, Function1 onItemSelected, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        selected.setValue(it);
        onItemSelected.invoke(it);
        return Unit.INSTANCE;
    }

    /**
     * An empty placeholder lets every item through. Otherwise only items unequal to it pass: with
     * placeholder "Choose", "Choose" gives false and "Red" gives true.
     */
    public static final boolean isUnselected(String placeholderText, String item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return placeholderText.length() <= 0 || !Intrinsics.areEqual(item, placeholderText);
    }

    /**
     * Sets bit 0 of the changed mask before re-entering, which fails the skip check so the
     * restarted call always recomposes.
     */
    public static final Unit updateSpinnerTextView(String title, List items, boolean isRequired, String selectedItemText, String placeholderText, Function1 onItemSelected, boolean enabled, long textColor, int changed, int defaults, Composer parentComposer, int scopeFlags) {
        spinnerTextView(title, items, isRequired, selectedItemText, placeholderText, onItemSelected, enabled, textColor, parentComposer, r47.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
