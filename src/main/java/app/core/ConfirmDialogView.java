/*
 * showConfirmDialog opens a dialog whose content is renderCustomDialog, which lays out a card
 * holding an optional tinted icon, a centered title and description, and a row of two equal-width
 * buttons. Both composables build a dirty bitmask from their arguments and skip their body when
 * every argument reports unchanged and the composer allows skipping. Both also register a restart
 * lambda, so a later recomposition re-enters through the recompose and restart methods with bit 0
 * of the changed flags set. renderCustomDialog keeps each displayed value in a remembered
 * MutableState, which the card lambda and the two button label classes read through the small
 * accessor methods. Each button runs onDismiss first and then its own callback.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

// Confirm dialog: a dialog window hosting a card with an optional icon, title, description and two buttons
public abstract class ConfirmDialogView {

    // Re-invoked by the recompose scope of renderCustomDialog
    public static Unit recomposeCustomDialog(
            androidx.compose.ui.Modifier modifier,
            Function0 onDismiss,
            Function0 onConfirmClick,
            Function0 onCancelClick,
            String title,
            String description,
            boolean showIcon,
            String positiveButtonText,
            String negativeButtonText,
            int changed,
            int changed1,
            Composer composer,
            int scopeChanged
    ) {
        // Passes every argument straight through. restartCustomDialog then re-runs
        // renderCustomDialog with bit 0 of changed set, which makes that pass fail its skip test.
        return restartCustomDialog(modifier, onDismiss, onConfirmClick, onCancelClick, title, description, showIcon, positiveButtonText, negativeButtonText, changed, changed1, composer, scopeChanged);
    }

    // Re-invoked by the recompose scope of showConfirmDialog
    public static Unit recomposeConfirmDialog(
            Function0 onDismiss,
            Function0 onConfirmClick,
            Function0 onCancelClick,
            String title,
            String description,
            boolean showIcon,
            String positiveButtonText,
            String negativeButtonText,
            int changed,
            int changed1,
            Composer composer,
            int scopeChanged
    ) {
        // The outer dialog restarts by the same route: recomposeConfirmDialog, then
        // restartConfirmDialog, then showConfirmDialog.
        return restartConfirmDialog(onDismiss, onConfirmClick, onCancelClick, title, description, showIcon, positiveButtonText, negativeButtonText, changed, changed1, composer, scopeChanged);
    }

    // Shows dialog with provided callbacks
    public static final void showConfirmDialog(
            Function0 onDismiss,
            Function0 onConfirmClick,
            Function0 onCancelClick,
            String title,
            String description,
            boolean showIcon,
            String positiveButtonText,
            String negativeButtonText,
            Composer composer,
            int changed,
            int changed1
    ) {
        // dirty gives each parameter a three-bit slot: for slot k, 2 << 3k means the argument
        // matches the last composition and 4 << 3k means it differs. Bit 0 is carried over from
        // changed. Example: the same onDismiss instance gives 2, and a new onConfirmClick instance
        // gives 32.
        int dirty = changed;
        // These checks throw on a null callback before the restart group is opened, so a null
        // never reaches the dialog or the card's click lambdas.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirmClick, "onConfirmClick");
        Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
        // This opens the restart group that endRestartGroup closes further down; both the skip
        // path and the full path must reach that call.
        Composer dialogComposer = composer.startRestartGroup(1019444278);
        // A set bit in changed1 marks the argument as defaulted, and its slot becomes 6 without
        // any comparison. Otherwise the composer compares the argument only when the caller left
        // the slot's bits at zero.
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // changedInstance compares by reference, so a callback lambda that is rebuilt on every
            // composition counts as changed each time.
            dirty = (dialogComposer.changedInstance(onDismiss) ? 4 : 2) | changed;
        }
        if ((changed1 & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= dialogComposer.changedInstance(onConfirmClick) ? 32 : 16;
        }
        if ((changed1 & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= dialogComposer.changedInstance(onCancelClick) ? 256 : 128;
        }
    
        // titleDefault and the four flags after it are kept because the full path below swaps each
        // defaulted argument for its default value.
        int titleDefault = changed1 & 8;
        if (titleDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // changed compares with equals, so a new but equal string counts as unchanged.
            dirty |= dialogComposer.changed(title) ? 2048 : 1024;
        }
        int descriptionDefault = changed1 & 16;
        if (descriptionDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= dialogComposer.changed(description) ? 16384 : 8192;
        }
        int showIconDefault = changed1 & 32;
        if (showIconDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= dialogComposer.changedBoolean(showIcon) ? 131072 : 65536;
        }
        int positiveDefault = changed1 & 64;
        if (positiveDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= dialogComposer.changed(positiveButtonText) ? 1048576 : 524288;
        }
        int negativeDefault = changed1 & 128;
        if (negativeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= dialogComposer.changed(negativeButtonText) ? 8388608 : 4194304;
        }


        // The mask keeps bit 0 and the middle bit 2 << 3k of each of the eight slots. The target
        // 0x492492 needs every middle bit set and bit 0 clear, so a slot of 2 (same) or 6
        // (defaulted) passes and 4 fails. Example: a new title puts 2048 into slot 3 instead of
        // 1024, so bit 10 is clear and the body runs.
        if ((dirty & 0x492493) == 4793490 && dialogComposer.getSkipping()) {
            dialogComposer.skipToGroupEnd();
        } else {
            // Defaulted text arguments become the empty string and showIcon becomes false. With
            // changed1 = 0xF8, all five are defaulted, so the card shows no icon and blank texts.
            if (titleDefault != 0) {
                title = "";
            }
            if (descriptionDefault != 0) {
                description = "";
            }
            if (showIconDefault != 0) {
                showIcon = false;
            }
            if (positiveDefault != 0) {
                positiveButtonText = "";
            }
            if (negativeDefault != 0) {
                negativeButtonText = "";
            }
            // Tracing is paired: this start matches the traceEventEnd after the dialog call, and
            // both are guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1019444278, dirty, -1, "com.pixelarchive.ui.compose.views.ConfirmDialogView (ConfirmDialogView.kt:48)");
            }
            // The parameters were reassigned above, and a Java lambda can capture only effectively
            // final variables, so the content lambda captures these copies instead.
            String dialogTitle = title;
            String dialogDescription = description;
            boolean dialogShowIcon = showIcon;
            String dialogPositive = positiveButtonText;
            String dialogNegative = negativeButtonText;
            // onDismiss goes both to the dialog and into the card. The (dirty & 14) term forwards
            // the bits of onDismiss's slot to the dialog call.
            DialogKt.dialog(onDismiss, null, ComposableLambdaKt.composableLambda(dialogComposer, 1456657087, true,
                    (Function2) (composerArg, changedArg) -> {
                        Composer contentComposer = (Composer) composerArg;
                        int contentChanged = ((Number) changedArg).intValue();
                        // The content lambda skips only when bit 1 is set, bit 0 is clear and the
                        // composer reports skipping; otherwise it renders the card again.
                        if ((contentChanged & 3) == 2 && contentComposer.getSkipping()) {
                            contentComposer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1456657087, contentChanged, -1, "com.pixelarchive.ui.compose.views.ConfirmDialogView.<anonymous> (ConfirmDialogView.kt:50)");
                            }
                            // modifier is null and changed1 is 1, which marks modifier as
                            // defaulted, so renderCustomDialog substitutes Modifier.Companion.
                            // changed = 0 makes it compare every other argument itself.
                            renderCustomDialog(null, onDismiss, onConfirmClick, onCancelClick, dialogTitle, dialogDescription, dialogShowIcon, dialogPositive, dialogNegative, contentComposer, 0, 1);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                        return Unit.INSTANCE;
                    }), dialogComposer, (dirty & 14) | 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When endRestartGroup returns a scope, that scope gets a lambda that re-enters through
        // recomposeConfirmDialog with the original changed and changed1.
        ScopeUpdateScope scope = dialogComposer.endRestartGroup();
        if (scope != null) {
            // These are copied for the same effectively-final reason. On the full path they hold
            // the defaulted values, and changed1 still carries the default flags, so the next pass
            // substitutes the same defaults again.
            String restartTitle = title;
            String restartDescription = description;
            boolean restartShowIcon = showIcon;
            String restartPositive = positiveButtonText;
            String restartNegative = negativeButtonText;
            scope.updateScope((composerArg, changedArg) -> recomposeConfirmDialog(onDismiss, onConfirmClick, onCancelClick, restartTitle, restartDescription, restartShowIcon, restartPositive, restartNegative, changed, changed1, (Composer) composerArg, (Integer) changedArg));
        }
    }

    /**
     * This method sets bit 0 of changed before passing it through updateChangedFlags; a set bit 0
     * fails the skip test in showConfirmDialog.
     */
    public static final Unit restartConfirmDialog(
            Function0 onDismiss,
            Function0 onConfirmClick,
            Function0 onCancelClick,
            String title,
            String description,
            boolean showIcon,
            String positiveButtonText,
            String negativeButtonText,
            int changed,
            int changed1,
            Composer composer,
            int scopeChanged
    ) {
        showConfirmDialog(onDismiss, onConfirmClick, onCancelClick, title, description, showIcon, positiveButtonText, negativeButtonText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    // Card with an optional icon, title, description and cancel/confirm buttons
    public static final void renderCustomDialog(
            androidx.compose.ui.Modifier modifier,
            Function0 onDismiss,
            Function0 onConfirmClick,
            Function0 onCancelClick,
            String title,
            String description,
            boolean showIcon,
            String positiveButtonText,
            String negativeButtonText,
            Composer composer,
            int changed,
            int changed1
    ) {
        // Every object argument except modifier is checked here, because a null modifier is valid
        // and stands for the default.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirmClick, "onConfirmClick");
        Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
        // This opens the restart group that the endRestartGroup call at the bottom closes; both
        // paths must reach it.
        Composer dialogComposer = composer.startRestartGroup(-268588875);
        int dirty;
        // There are nine slots: modifier is slot 0, the callbacks are slots 1 to 3, title and
        // description are 4 and 5, showIcon is 6, and the button texts are 7 and 8. changed1 bits
        // 1 through 256 mark defaults in the same order.
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // modifier is compared with equals, while the callbacks below are compared with
            // changedInstance by reference.
            dirty = (dialogComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed1 & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= dialogComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed1 & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= dialogComposer.changedInstance(onConfirmClick) ? 256 : 128;
        }
        if ((changed1 & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= dialogComposer.changedInstance(onCancelClick) ? 2048 : 1024;
        }
        if ((changed1 & 16) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= dialogComposer.changed(title) ? 16384 : 8192;
        }
        if ((changed1 & 32) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= dialogComposer.changed(description) ? 131072 : 65536;
        }
        if ((changed1 & 64) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= dialogComposer.changedBoolean(showIcon) ? 1048576 : 524288;
        }
        if ((changed1 & 128) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= dialogComposer.changed(positiveButtonText) ? 8388608 : 4194304;
        }
        if ((changed1 & 256) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= dialogComposer.changed(negativeButtonText) ? 67108864 : 33554432;
        }
        // The same skip test applies across nine slots. If all nine match, the masked value is
        // 0x2492492 = 38347922. A different negativeButtonText sets 4 << 24 instead of 2 << 24, so
        // the card is rebuilt.
        if ((0x2492493 & dirty) == 38347922 && dialogComposer.getSkipping()) {
            dialogComposer.skipToGroupEnd();
        } else {
            // The default modifier is substituted only on the full path. On the skip path modifier
            // stays null and is captured that way for the restart, where changed1 bit 1 triggers
            // the substitution again.
            if ((changed1 & 1) != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-268588875, dirty, -1, "com.pixelarchive.ui.compose.views.CustomDialogUI (ConfirmDialogView.kt:70)");
            }
            // Each value is wrapped in state again whenever it changes, so the card shows the
            // current title, description, icon flag and button texts.
            dialogComposer.startReplaceableGroup(-568017939);
            boolean titleChanged = dialogComposer.changed(title);
            Object tOutput = dialogComposer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot that holds nothing yet, so first
            // composition also creates the state.
            if (titleChanged || tOutput == Composer.Companion.getEmpty()) {
                Object newState = SnapshotStateKt.mutableStateOf(title, null, 2, null);
                dialogComposer.updateRememberedValue(newState);
                tOutput = newState;
            }
            MutableState titleState = (MutableState) tOutput;
            // Each remembered state has its own replaceable group with a distinct key. The five
            // groups must stay in this order so that each rememberedValue call reads the slot its
            // own group wrote.
            dialogComposer.endReplaceableGroup();
            dialogComposer.startReplaceableGroup(-568015981);
            boolean descriptionChanged = dialogComposer.changed(description);
            Object tOutput1 = dialogComposer.rememberedValue();
            if (descriptionChanged || tOutput1 == Composer.Companion.getEmpty()) {
                Object newState = SnapshotStateKt.mutableStateOf(description, null, 2, null);
                dialogComposer.updateRememberedValue(newState);
                tOutput1 = newState;
            }
            MutableState descriptionState = (MutableState) tOutput1;
            dialogComposer.endReplaceableGroup();
            dialogComposer.startReplaceableGroup(-568013932);
            boolean showIconChanged = dialogComposer.changed(showIcon);
            Object tOutput2 = dialogComposer.rememberedValue();
            if (showIconChanged || tOutput2 == Composer.Companion.getEmpty()) {
                Object newState = SnapshotStateKt.mutableStateOf(showIcon, null, 2, null);
                dialogComposer.updateRememberedValue(newState);
                tOutput2 = newState;
            }
            MutableState iconState = (MutableState) tOutput2;
            dialogComposer.endReplaceableGroup();
            dialogComposer.startReplaceableGroup(-568011526);
            boolean positiveButtonTextChanged = dialogComposer.changed(positiveButtonText);
            Object tOutput3 = dialogComposer.rememberedValue();
            if (positiveButtonTextChanged || tOutput3 == Composer.Companion.getEmpty()) {
                Object newState = SnapshotStateKt.mutableStateOf(positiveButtonText, null, 2, null);
                dialogComposer.updateRememberedValue(newState);
                tOutput3 = newState;
            }
            MutableState positiveState = (MutableState) tOutput3;
            dialogComposer.endReplaceableGroup();
            dialogComposer.startReplaceableGroup(-568008934);
            boolean negativeButtonTextChanged = dialogComposer.changed(negativeButtonText);
            Object tOutput4 = dialogComposer.rememberedValue();
            if (negativeButtonTextChanged || tOutput4 == Composer.Companion.getEmpty()) {
                Object newState = SnapshotStateKt.mutableStateOf(negativeButtonText, null, 2, null);
                dialogComposer.updateRememberedValue(newState);
                tOutput4 = newState;
            }
            MutableState negativeState = (MutableState) tOutput4;
            dialogComposer.endReplaceableGroup();
            RoundedCornerShape cardShape = RoundedCornerShapeKt.roundedCornerShape(Dp.of(10));

            // This modifier is built from Modifier.Companion and the four Dp values 10, 50, 10,
            // 50, and it is the first argument to card.
            androidx.compose.ui.Modifier cardPadding = androidx.compose.foundation.layout.PaddingKt.k(androidx.compose.ui.Modifier.Companion, Dp.of(10), Dp.of(50), Dp.of(10), Dp.of(50));

            // Card content with header, conditional icon, description, and actions
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            // The elevation gets 8 dp as its first value and zeros for the other five.
            CardElevation cardElevation = cardDefaults.cardElevation(Dp.of(8), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, dialogComposer, (CardDefaults.stableFlags << 18) | 6, 62);
            // modifier may have been reassigned to the default above, so the card lambda captures
            // this effectively final copy.
            androidx.compose.ui.Modifier contentModifier = modifier;
            CardKt.card(
                    cardPadding,
                    cardShape,
                    null,
                    cardElevation,
                    null,
                    ComposableLambdaKt.composableLambda(dialogComposer, -593648253, true,
                            (Function3) (scopeArg, composerArg, changedArg) -> {
                                ColumnScope $this$Card = (ColumnScope) scopeArg;
                                Composer cardComposer = (Composer) composerArg;
                                int cardChanged = ((Number) changedArg).intValue();
                                Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                                // The card content skips only when bit 4 is set, bit 0 is clear
                                // and the composer reports skipping.
                                if ((cardChanged & 0x11) == 16 && cardComposer.getSkipping()) {
                                    cardComposer.skipToGroupEnd();
                                } else {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(-593648253, cardChanged, -1, "com.pixelarchive.ui.compose.views.CustomDialogUI.<anonymous> (ConfirmDialogView.kt:82)");
                                    }
                                    // The outer column starts from the caller's modifier, which is
                                    // Modifier.Companion when defaulted, together with the theme's
                                    // dialogBackground color.
                                    androidx.compose.ui.Modifier cardBackground = androidx.compose.foundation.BackgroundKt.d(contentModifier, ColorTheme.INSTANCE.colorScheme(cardComposer, 6).dialogBackground(), null, 2, null);
                                    cardComposer.startReplaceableGroup(-483455358);
                                    Arrangement arrangement = Arrangement.INSTANCE;
                                    Arrangement.Vertical topArrangement = arrangement.top();
                                    Alignment.Companion alignment = Alignment.Companion;
                                    // The outer column stacks the icon, the text column and the
                                    // button row from the top, aligned to the start edge.
                                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, alignment.start(), cardComposer, 0);
                                    cardComposer.startReplaceableGroup(-1323940314);
                                    // The key hash and the composition locals are read before the
                                    // node exists so they can be written onto it right after
                                    // creation.
                                    int currentCompositeKeyHash = ComposablesKt.currentCompositeKeyHash(cardComposer, 0);
                                    CompositionLocalMap currentCompositionLocalMap = cardComposer.getCurrentCompositionLocalMap();
                                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                                    Function0 nodeFactory = node.getConstructor();
                                    Function3 materialized = LayoutKt.modifierMaterializerOf(cardBackground);
                                    // A layout node cannot be emitted without an applier, so this
                                    // case is reported through invalidApplier.
                                    if (cardComposer.getApplier() == null) {
                                        ComposablesKt.invalidApplier();
                                    }
                                    // On first insertion a layout node is created; on later passes
                                    // the existing one is reused. The Updater calls that follow
                                    // then write the measure policy and locals onto it.
                                    cardComposer.startReusableNode();
                                    if (cardComposer.getInserting()) {
                                        cardComposer.createNode(nodeFactory);
                                    } else {
                                        cardComposer.useNode();
                                    }
                                    Composer updater = Updater.of(cardComposer);
                                    Updater.set(updater, columnPolicy, node.getSetMeasurePolicy());
                                    Updater.set(updater, currentCompositionLocalMap, node.getSetCompositionLocalMap());
                                    Function2 setKeyHash = node.getSetCompositeKeyHash();
                                    // The key hash is written only on insertion or when it differs
                                    // from the remembered value, so unchanged nodes are not
                                    // updated again.
                                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                                        updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                                        updater.apply(Integer.valueOf(currentCompositeKeyHash), setKeyHash);
                                    }
                                    materialized.invoke(SkippableUpdater.box(SkippableUpdater.of(cardComposer)), cardComposer, 0);
                                    cardComposer.startReplaceableGroup(2058660585);
                                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                                    cardComposer.startReplaceableGroup(-1668468448);
                                    // The replaceable group around this branch keeps the slot
                                    // table aligned whether or not the icon is emitted, so
                                    // toggling showIcon does not shift the slots that follow.
                                    if (ConfirmDialogView.iconVisible(iconState)) {
                                        Painter icon = PainterResources.painterResource(Drawables.ic_details, cardComposer, 0);

                                        ContentScale iconScale = ContentScale.Companion.fit();
                                        // The icon uses fit scaling and is tinted with
                                        // AppColors.iconTint.
                                        long iconTint = AppColors.INSTANCE.iconTint();
                                        ColorFilter iconFilter = ((ColorFilter.Companion) null).tint(ColorFilter.Companion, iconTint, 0, 2, null);
                                        ImageKt.image(icon, null, androidx.compose.foundation.layout.SizeKt.h(androidx.compose.foundation.layout.SizeKt.i(androidx.compose.foundation.layout.PaddingKt.l(androidx.compose.ui.Modifier.Companion, 0.0f, Dp.of(35), 0.0f, 0.0f, 13, null), Dp.of(70)), 0.0f, 1, null), null, iconScale, 0.0f, iconFilter, cardComposer, 1597872, 40);
                                    }
                                    cardComposer.endReplaceableGroup();
                                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                                    // The inner column holds the title and description; this
                                    // modifier is built from Modifier.Companion with the Dp values
                                    // 8, 12, 8, 12.
                                    androidx.compose.ui.Modifier textPadding = androidx.compose.foundation.layout.PaddingKt.k(companion, Dp.of(8), Dp.of(12), Dp.of(8), Dp.of(12));
                                    cardComposer.startReplaceableGroup(-483455358);
                                    MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.top(), alignment.start(), cardComposer, 0);
                                    cardComposer.startReplaceableGroup(-1323940314);
                                    int currentCompositeKeyHash2 = ComposablesKt.currentCompositeKeyHash(cardComposer, 0);
                                    CompositionLocalMap currentCompositionLocalMap2 = cardComposer.getCurrentCompositionLocalMap();
                                    Function0 nodeFactory2 = node.getConstructor();
                                    Function3 materialized2 = LayoutKt.modifierMaterializerOf(textPadding);
                                    if (cardComposer.getApplier() == null) {
                                        ComposablesKt.invalidApplier();
                                    }
                                    cardComposer.startReusableNode();
                                    if (cardComposer.getInserting()) {
                                        cardComposer.createNode(nodeFactory2);
                                    } else {
                                        cardComposer.useNode();
                                    }
                                    Composer updater2 = Updater.of(cardComposer);
                                    Updater.set(updater2, textColumnPolicy, node.getSetMeasurePolicy());
                                    Updater.set(updater2, currentCompositionLocalMap2, node.getSetCompositionLocalMap());
                                    Function2 setKeyHash2 = node.getSetCompositeKeyHash();
                                    if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                                        updater2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                                        updater2.apply(Integer.valueOf(currentCompositeKeyHash2), setKeyHash2);
                                    }
                                    materialized2.invoke(SkippableUpdater.box(SkippableUpdater.of(cardComposer)), cardComposer, 0);
                                    cardComposer.startReplaceableGroup(2058660585);
                                    // The title is read through titleText so it follows
                                    // titleState. It uses titleColor, 18 sp, center alignment,
                                    // ellipsis overflow and the theme's titleStyle.
                                    TextKt.text(ConfirmDialogView.titleText(titleState), androidx.compose.foundation.layout.PaddingKt.l(androidx.compose.foundation.layout.SizeKt.h(companion, 0.0f, 1, null), Dp.of(28), Dp.of(5), Dp.of(28), 0.0f, 8, null), ColorTheme.INSTANCE.colorScheme(cardComposer, 6).titleColor(), TextUnitKt.sp(18), null, null, null, 0, null, TextAlign.box(TextAlign.Companion.center()), 0, TextOverflow.Companion.ellipsis(), false, 3, 0, null, TypographyTheme.INSTANCE.typography(cardComposer, TypographyTheme.stableFlags).titleStyle(), cardComposer, 3072, 3120, 54768);
                                    // The description is read through descriptionText. It uses 16
                                    // sp, center alignment, descriptionColor and the theme's
                                    // bodyStyle.
                                    TextKt.text(ConfirmDialogView.descriptionText(descriptionState), androidx.compose.foundation.layout.SizeKt.h(androidx.compose.foundation.layout.PaddingKt.l(companion, Dp.of(12), Dp.of(10), Dp.of(12), 0.0f, 8, null), 0.0f, 1, null), ColorTheme.INSTANCE.colorScheme(cardComposer, 6).descriptionColor(),
                                            TextUnitKt.sp(16), null, null, null, 0, null, TextAlign.box(TextAlign.Companion.center()), 0, 0, false, 0, 0, null, TypographyTheme.INSTANCE.typography(cardComposer, TypographyTheme.stableFlags).bodyStyle(), cardComposer, 3072, 0, 65008);
                                    // This closes the text column's groups and node in the reverse
                                    // of their opening order.
                                    cardComposer.endReplaceableGroup();
                                    cardComposer.endNode();
                                    cardComposer.endReplaceableGroup();
                                    cardComposer.endReplaceableGroup();
                                    // The button row's modifier is built from Modifier.Companion
                                    // with IntrinsicSize.Min and then given a 1 dp border in the
                                    // theme's dividerColor through Borders.border.
                                    androidx.compose.ui.Modifier rowModifier = Borders.border(androidx.compose.foundation.layout.PaddingKt.l(androidx.compose.foundation.layout.IntrinsicKt.a(androidx.compose.foundation.layout.SizeKt.h(companion, 0.0f, 1, null), IntrinsicSize.Min), 0.0f, Dp.of(10), 0.0f, 0.0f, 13, null), Dp.of(1), ColorTheme.INSTANCE.colorScheme(cardComposer, 6).dividerColor());
                                    cardComposer.startReplaceableGroup(693286680);
                                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.start(), alignment.top(), cardComposer, 0);
                                    cardComposer.startReplaceableGroup(-1323940314);
                                    int currentCompositeKeyHash3 = ComposablesKt.currentCompositeKeyHash(cardComposer, 0);
                                    CompositionLocalMap currentCompositionLocalMap3 = cardComposer.getCurrentCompositionLocalMap();
                                    Function0 nodeFactory3 = node.getConstructor();
                                    Function3 materialized3 = LayoutKt.modifierMaterializerOf(rowModifier);
                                    if (cardComposer.getApplier() == null) {
                                        ComposablesKt.invalidApplier();
                                    }
                                    cardComposer.startReusableNode();
                                    if (cardComposer.getInserting()) {
                                        cardComposer.createNode(nodeFactory3);
                                    } else {
                                        cardComposer.useNode();
                                    }
                                    Composer updater3 = Updater.of(cardComposer);
                                    Updater.set(updater3, rowPolicy, node.getSetMeasurePolicy());
                                    Updater.set(updater3, currentCompositionLocalMap3, node.getSetCompositionLocalMap());
                                    Function2 setKeyHash3 = node.getSetCompositeKeyHash();
                                    if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                                        updater3.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3));
                                        updater3.apply(Integer.valueOf(currentCompositeKeyHash3), setKeyHash3);
                                    }
                                    materialized3.invoke(SkippableUpdater.box(SkippableUpdater.of(cardComposer)), cardComposer, 0);
                                    cardComposer.startReplaceableGroup(2058660585);

                                    // Cancel button: dismisses, then runs onCancelClick
                                    androidx.compose.ui.Modifier cancelModifier = androidx.compose.foundation.BackgroundKt.d(androidx.compose.foundation.layout.SizeKt.d(RowScope.weight(RowScopeInstance.INSTANCE, companion, 5.0f, false, 2, null), 0.0f, 1, null), ColorTheme.INSTANCE.colorScheme(cardComposer, 6).cancelButtonColor(), null, 2, null);

                                    // This group holds only the remembered cancel handler.
                                    cardComposer.startReplaceableGroup(595845190);
                                    // The bitwise | runs both changed calls on every pass; a
                                    // short-circuit || would skip the second comparison and leave
                                    // its slot unrecorded. The handler is rebuilt when either
                                    // callback changes.
                                    boolean cancelChanged = cardComposer.changed(onDismiss) | cardComposer.changed(onCancelClick);
                                    Object cancelClick = cardComposer.rememberedValue();
                                    if (cancelChanged || cancelClick == Composer.Companion.getEmpty()) {
                                        // onDismiss runs before onCancelClick, so if onDismiss
                                        // throws, onCancelClick is not called.
                                        cancelClick = (Function0) () -> {
                                            onDismiss.invoke();
                                            onCancelClick.invoke();
                                            return Unit.INSTANCE;
                                        };
                                        cardComposer.updateRememberedValue(cancelClick);
                                    }
                                    cardComposer.endReplaceableGroup();
                                    // Both buttons have a weight of 5, so each takes half the row.
                                    // The label lambda reads negativeState, and the 805306368
                                    // flags go with it.
                                    ButtonKt.textButton((Function0) cancelClick, cancelModifier, false, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(cardComposer, 1400579020, true, new NegativeButtonLabel(negativeState)), cardComposer, 805306368, 508);

                                    // Confirm button: dismisses, then runs onConfirmClick
                                    androidx.compose.ui.Modifier confirmModifier = androidx.compose.foundation.BackgroundKt.d(androidx.compose.foundation.layout.SizeKt.d(RowScope.weight(RowScopeInstance.INSTANCE, companion, 5.0f, false, 2, null), 0.0f, 1, null), AppColors.INSTANCE.confirmButtonBackground(), null, 2, null);

                                    // This group holds only the remembered confirm handler.
                                    cardComposer.startReplaceableGroup(595858855);
                                    // This uses the same non-short-circuit comparison, with
                                    // onConfirmClick in place of onCancelClick.
                                    boolean confirmChanged = cardComposer.changed(onDismiss) | cardComposer.changed(onConfirmClick);
                                    Object confirmClick = cardComposer.rememberedValue();
                                    if (confirmChanged || confirmClick == Composer.Companion.getEmpty()) {
                                        // onDismiss runs first and onConfirmClick second, the same
                                        // order as the cancel handler.
                                        confirmClick = (Function0) () -> {
                                            onDismiss.invoke();
                                            onConfirmClick.invoke();
                                            return Unit.INSTANCE;
                                        };
                                        cardComposer.updateRememberedValue(confirmClick);
                                    }
                                    cardComposer.endReplaceableGroup();
                                    // The confirm label reads positiveState, and its background
                                    // comes from AppColors.confirmButtonBackground.
                                    ButtonKt.textButton((Function0) confirmClick, confirmModifier, false, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(cardComposer, -1749426763, true, new PositiveButtonLabel(positiveState)), cardComposer, 805306368, 508);
                                    // These calls close the row, the outer column and the card
                                    // content's groups and nodes, each in reverse opening order.
                                    // Each end must match a start, or the slot table becomes
                                    // misaligned.
                                    cardComposer.endReplaceableGroup();
                                    cardComposer.endNode();
                                    cardComposer.endReplaceableGroup();
                                    cardComposer.endReplaceableGroup();
                                    cardComposer.endReplaceableGroup();
                                    cardComposer.endNode();
                                    cardComposer.endReplaceableGroup();
                                    cardComposer.endReplaceableGroup();
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }
                                return Unit.INSTANCE;
                            }),
                    dialogComposer,
                    196614,
                    20);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The card's restart lambda re-enters through recomposeCustomDialog with the original
        // changed and changed1.
        ScopeUpdateScope scope = dialogComposer.endRestartGroup();
        if (scope != null) {
            // modifier may have been reassigned, so it is copied for capture. The other parameters
            // are never reassigned and are captured directly.
            androidx.compose.ui.Modifier restartModifier = modifier;
            scope.updateScope((composerArg, changedArg) -> recomposeCustomDialog(restartModifier, onDismiss, onConfirmClick, onCancelClick, title, description, showIcon, positiveButtonText, negativeButtonText, changed, changed1, (Composer) composerArg, (Integer) changedArg));
        }
    }

    /**
     * This casts the stored value to String; renderCustomDialog stores only button text strings in
     * this state.
     */
    public static final String readNegativeText(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * This method sets bit 0 of changed before updateChangedFlags; a set bit 0 fails the skip test
     * in renderCustomDialog.
     */
    public static final Unit restartCustomDialog(
            androidx.compose.ui.Modifier modifier,
            Function0 onDismiss,
            Function0 onConfirmClick,
            Function0 onCancelClick,
            String title,
            String description,
            boolean showIcon,
            String positiveButtonText,
            String negativeButtonText,
            int changed,
            int changed1,
            Composer composer,
            int scopeChanged
    ) {
        renderCustomDialog(modifier, onDismiss, onConfirmClick, onCancelClick, title, description, showIcon, positiveButtonText, negativeButtonText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    /**
     * This returns the title string stored in titleState.
     */
    public static final String readTitle(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * This returns the description string stored in descriptionState.
     */
    public static final String readDescription(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * This unboxes the Boolean that renderCustomDialog stored from the showIcon flag.
     */
    public static final boolean readIconVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * This returns the positive button text held in positiveState.
     */
    public static final String readPositiveText(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Used by NegativeButtonLabel; it delegates to readNegativeText.
     */
    public static final String negativeButtonText(MutableState state) {
        return readNegativeText(state);
    }

    /**
     * Used by the card lambda for the title text; it delegates to readTitle.
     */
    public static final String titleText(MutableState state) {
        return readTitle(state);
    }

    /**
     * Used by the card lambda for the description text; it delegates to readDescription.
     */
    public static final String descriptionText(MutableState state) {
        return readDescription(state);
    }

    /**
     * Used by the card lambda to decide whether the icon is drawn.
     */
    public static final boolean iconVisible(MutableState state) {
        return readIconVisible(state);
    }

    /**
     * Used by PositiveButtonLabel; it delegates to readPositiveText.
     */
    public static final String positiveButtonText(MutableState state) {
        return readPositiveText(state);
    }
}
