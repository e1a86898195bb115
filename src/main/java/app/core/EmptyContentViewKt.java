/*
 * Renders an empty-state screen: an optional error icon, a centred title and description, and an
 * optional rounded button whose click calls the supplied handler if there is one. EmptyContentView
 * compares each argument with the previous composition through the changed and defaults bit masks
 * and skips the whole body when nothing changed; otherwise it builds two nested column nodes and
 * their children. When the composer returns a restart scope, it registers restartEmptyContentView,
 * which goes through emptyContentViewRecomposable to call EmptyContentView again with the original
 * masks.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

public abstract class EmptyContentViewKt {
    /**
     * Target of the restart lambda registered at the end of EmptyContentView; it passes every
     * argument unchanged to emptyContentViewRecomposable.
     */
    public static Unit restartEmptyContentView(String title, String description, boolean showError, String buttonText,
            boolean showButton, Function0 onButtonClick, int changed, int defaults, Composer composer, int force) {
        return emptyContentViewRecomposable(title, description, showError, buttonText, showButton, onButtonClick, changed,
                defaults, composer, force);
    }

    /**
     * changed holds a three-bit slot per parameter, starting at bit 1: 2 means same as last time,
     * 4 means different, 6 marks a defaulted argument and 0 means unknown. defaults has one bit
     * per parameter in order, 1 for title up to 0x20 for onButtonClick, set when the caller
     * omitted that argument. title and description must not be null.
     */
    public static final void EmptyContentView(String title, String description, boolean showError, String buttonText,
            boolean showButton, Function0 onButtonClick, Composer composer, int changed, int defaults) {
        String initialTitle = title;
        String initialDescription = description;
        // dirty starts from the caller's bits, and each block below fills in any slot the caller
        // left at 0.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Composer restarted = composer.startRestartGroup(-1096017251);
        // Example for title: a defaulted title gives slot 6. With changed = 0 the composer
        // compares against its stored value, so a new title yields dirty = 4 and an equal one
        // yields 2. A non-zero caller slot is kept as given.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restarted.changed(title) ? 4 : 2) | changed;
        }
        // The same three-way rule repeats for each later parameter, with the slot values scaled by
        // 8 each time: 16/32/48, then 128/256/384, and so on.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(description) ? 32 : 16;
        }
        int showErrorDefault = defaults & 4;
        if (showErrorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restarted.changed(showError) ? 256 : 128;
        }
        int buttonTextDefault = defaults & 8;
        String buttonTextValue;
        // buttonTextValue is assigned on every branch so it can be replaced by the default later
        // and captured after the body.
        if (buttonTextDefault != 0) {
            dirty |= 0xc00;
            buttonTextValue = buttonText;
        } else if ((changed & 0xc00) == 0) {
            buttonTextValue = buttonText;
            dirty |= restarted.changed(buttonText) ? 2048 : 1024;
        } else {
            buttonTextValue = buttonText;
        }
        int showButtonDefault = defaults & 0x10;
        if (showButtonDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restarted.changed(showButton) ? 16384 : 8192;
        }
        int onClickDefault = defaults & 0x20;
        Function0 clickHandler;
        if (onClickDefault != 0) {
            dirty |= 0x30000;
            clickHandler = onButtonClick;
        } else {
            clickHandler = onButtonClick;
            if ((changed & 0x30000) == 0) {
                // The handler is compared with changedInstance rather than changed, so a different
                // lambda instance counts as a change.
                dirty |= restarted.changedInstance(onButtonClick) ? 131072 : 65536;
            }
        }
        // The mask keeps bit 0 plus the low bit of every slot. That bit is set for 2 (same) and 6
        // (defaulted) but clear for 4 (different), so a match means nothing changed and bit 0 is
        // clear. Example: all six slots at same give 2+16+128+1024+8192+65536 = 74898, and the
        // body is skipped if the composer is also skipping.
        if ((dirty & 0x12493) == 74898 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            // Unset optional arguments get their defaults only when the body runs, after the skip
            // decision has used the raw masks.
            if (showErrorDefault != 0) {
                showError = false;
            }
            if (buttonTextDefault != 0) {
                buttonTextValue = "";
            }
            if (showButtonDefault != 0) {
                showButton = false;
            }
            if (onClickDefault != 0) {
                clickHandler = null;
            }
            // Tracing is opt-in, and each traceEventStart here is paired with the traceEventEnd at
            // the end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1096017251, dirty, -1,
                        "com.miririx.ui.compose.views.EmptyContentView (EmptyContentView.kt:36)");
            }
            // Each displayed value is remembered and replaced whenever a new argument differs from
            // the stored one.
            restarted.startReplaceableGroup(-2053812511);
            // rememberedValue returns the Empty marker on first composition. In that case, or when
            // the stored value differs, the new title is stored, so the displayed title always
            // equals the current argument.
            Object rememberedTitle = restarted.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedTitle == companion.getEmpty() || !Intrinsics.areEqual(rememberedTitle, title)) {
                restarted.updateRememberedValue(title);
                rememberedTitle = initialTitle;
            }
            String titleText = (String) rememberedTitle;
            // Each remembered value sits in its own replaceable group with a fixed key, and each
            // group is closed before the next opens so the slots line up across compositions.
            restarted.endReplaceableGroup();
            restarted.startReplaceableGroup(-2053811097);
            Object rememberedDescription = restarted.rememberedValue();
            if (rememberedDescription == companion.getEmpty()
                    || !Intrinsics.areEqual(rememberedDescription, description)) {
                restarted.updateRememberedValue(description);
                rememberedDescription = initialDescription;
            }
            String descriptionText = (String) rememberedDescription;
            restarted.endReplaceableGroup();
            restarted.startReplaceableGroup(-2053809724);
            Object rememberedShowError = restarted.rememberedValue();
            // The boolean is boxed for the slot table and compared with areEqual, then unboxed for
            // use.
            if (rememberedShowError == companion.getEmpty() || !Intrinsics.areEqual(rememberedShowError, showError)) {
                rememberedShowError = showError;
                restarted.updateRememberedValue(rememberedShowError);
            }
            boolean errorVisible = (Boolean) rememberedShowError;
            restarted.endReplaceableGroup();
            restarted.startReplaceableGroup(-2053808378);
            Object rememberedShowButton = restarted.rememberedValue();
            if (rememberedShowButton == companion.getEmpty()
                    || !Intrinsics.areEqual(rememberedShowButton, showButton)) {
                rememberedShowButton = showButton;
                restarted.updateRememberedValue(rememberedShowButton);
            }
            boolean buttonVisible = (Boolean) rememberedShowButton;
            restarted.endReplaceableGroup();
            restarted.startReplaceableGroup(-2053806842);
            Object rememberedButtonText = restarted.rememberedValue();
            // Uses the post-default button text, so a defaulted label is compared and stored like
            // a passed one.
            if (rememberedButtonText == companion.getEmpty()
                    || !Intrinsics.areEqual(rememberedButtonText, buttonTextValue)) {
                restarted.updateRememberedValue(buttonTextValue);
                rememberedButtonText = buttonTextValue;
            }
            String buttonLabel = (String) rememberedButtonText;
            restarted.endReplaceableGroup();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier scrollModifier = androidx.compose.foundation.e.d(androidx.compose.foundation.layout.f.f(modifier,
                    0.0F, 1, null), androidx.compose.foundation.e.a(0, restarted, 0, 1), false, null, false, 14, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical outerArrangement = arrangement.getTop();
            // Opens the outer column, whose children are stacked from the top and aligned to the
            // start edge; its modifier is scrollModifier.
            restarted.startReplaceableGroup(-483455358);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(outerArrangement, alignment.getStart(), restarted, 6);
            restarted.startReplaceableGroup(-1323940314);
            // The composite key hash and composition locals are read before the node is emitted so
            // they can be written onto it.
            int outerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap outerLocals = restarted.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 outerFactory = node.getConstructor();
            Function3 outerMaterializer = LayoutKt.modifierMaterializerOf(scrollModifier);
            // Emitting a node needs an applier, so invalidApplier is called when there is none.
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            // On first composition a new layout node is built with the factory; later compositions
            // reuse the node already at this position.
            if (restarted.getInserting()) {
                restarted.createNode(outerFactory);
            } else {
                restarted.useNode();
            }
            Composer outerUpdater = NodeUpdater.of(restarted);
            NodeUpdater.set(outerUpdater, outerPolicy, node.getSetMeasurePolicy());
            NodeUpdater.set(outerUpdater, outerLocals, node.getSetResolvedCompositionLocals());
            Function2 outerSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered one, which avoids redundant writes on recomposition.
            if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), outerKeyHash)) {
                outerUpdater.updateRememberedValue(outerKeyHash);
                outerUpdater.apply(outerKeyHash, outerSetKeyHash);
            }
            // Applies the column's modifier to the node before its children are emitted.
            outerMaterializer.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of(restarted)), restarted, 0);
            // Content group of the outer column; it is closed, together with the node, after the
            // inner column finishes.
            restarted.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier fillModifier = androidx.compose.foundation.layout.f.f(modifier, 0.0F, 1, null);
            Arrangement.Vertical innerArrangement = arrangement.getTop();
            Alignment.Horizontal innerAlignment = alignment.getCenterHorizontally();
            restarted.startReplaceableGroup(-483455358);
            // The inner column also arranges its children from the top but centres them
            // horizontally, and its node is set up with the same steps as the outer one.
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(innerArrangement, innerAlignment, restarted, 54);
            restarted.startReplaceableGroup(-1323940314);
            int innerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap innerLocals = restarted.getCurrentCompositionLocalMap();
            Function0 innerFactory = node.getConstructor();
            Function3 innerMaterializer = LayoutKt.modifierMaterializerOf(fillModifier);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(innerFactory);
            } else {
                restarted.useNode();
            }
            Composer innerUpdater = NodeUpdater.of(restarted);
            NodeUpdater.set(innerUpdater, innerPolicy, node.getSetMeasurePolicy());
            NodeUpdater.set(innerUpdater, innerLocals, node.getSetResolvedCompositionLocals());
            Function2 innerSetKeyHash = node.getSetCompositeKeyHash();
            if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), innerKeyHash)) {
                innerUpdater.updateRememberedValue(innerKeyHash);
                innerUpdater.apply(innerKeyHash, innerSetKeyHash);
            }
            innerMaterializer.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            // The group is opened whether or not the icon shows, which keeps the group structure
            // identical when errorVisible flips.
            restarted.startReplaceableGroup(-938724316);
            if (errorVisible) {
                // Draws the error drawable tinted with the error colour from AppColors.
                ImageComposables.image(PainterResources.painterResource(Drawables.ic_error_state, restarted, 0), "", null,
                        null, null, 0.0F,
                        ((ColorFilters.Companion) null).tint(ColorFilters.Companion, AppColors.INSTANCE.errorTint(), 0, 2,
                                null),
                        restarted, 1572912, 60);
            }
            restarted.endReplaceableGroup();
            TextAlignment.Companion textAlign = TextAlignment.Companion;
            // The title is centred, bold and in the theme's primary text colour; largeSpacing (24)
            // also supplies both side values of the description's modifier.
            int titleAlign = textAlign.center();
            AppTheme theme = AppTheme.INSTANCE;
            long titleColor = theme.colors(restarted, 6).textPrimary();
            TextWeight titleWeight = TextWeight.Companion.bold();
            float largeSpacing = 24;
            TextComposables.text(titleText, androidx.compose.foundation.layout.e.l(modifier, 0.0F,
                    DpValues.of(largeSpacing), 0.0F, 0.0F, 13, null), titleColor, 0L, null, titleWeight, null, 0L, null,
                    TextAlignment.box(titleAlign), 0L, 0, false, 0, 0, null, null, restarted, 196662, 0, 130520);
            int descriptionAlign = textAlign.center();
            // The description is centred, 16 sp and in the secondary text colour, with 16 as its
            // top value.
            long descriptionColor = theme.colors(restarted, 6).textSecondary();
            long descriptionFontSize = SpUnits.sp(16);
            float descriptionTop = DpValues.of(16);
            TextComposables.text(descriptionText, androidx.compose.foundation.layout.e.l(modifier,
                    DpValues.of(largeSpacing), descriptionTop, DpValues.of(largeSpacing), 0.0F, 8, null),
                    descriptionColor, descriptionFontSize, null, null, null, 0L, null,
                    TextAlignment.box(descriptionAlign), 0L, 0, false, 0, 0, null, null, restarted, 3078, 0, 130544);
            restarted.startReplaceableGroup(-938703827);
            // The button is built only when buttonVisible; its modifier takes a top value of 32,
            // the button background colour with a 30-dp rounded shape, and 48 as the outer value.
            if (buttonVisible) {
                Modifier buttonModifier = androidx.compose.foundation.layout.f.i(androidx.compose.foundation.a.c(
                        androidx.compose.foundation.layout.e.l(modifier, 0.0F, DpValues.of(32), 0.0F, 0.0F, 13, null),
                        AppColors.INSTANCE.buttonBackground(), RoundedShapes.rounded(DpValues.of(30))),
                        DpValues.of(48));
                restarted.startReplaceableGroup(-938697518);
                // clickChanged is 1 only when the handler slot equals 131072, the value
                // changedInstance wrote for a new handler; in that case, or on first composition,
                // a fresh wrapper is stored. Example: an unchanged handler leaves the slot at
                // 65536, so the stored wrapper is reused.
                int clickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                Object rememberedClick = restarted.rememberedValue();
                if (clickChanged != 0 || rememberedClick == companion.getEmpty()) {
                    // The handler is copied to a local so the stored wrapper keeps the handler of
                    // this composition.
                    Function0 handler = clickHandler;
                    rememberedClick = (Function0) () -> invokeClick(handler);
                    restarted.updateRememberedValue(rememberedClick);
                }
                Function0 onClick = (Function0) rememberedClick;
                restarted.endReplaceableGroup();
                String label = buttonLabel;
                ButtonComposables.textButton(onClick, buttonModifier, false, null, null, null, null, null, null,
                        ComposableLambdas.composableLambda(restarted, -1571050408, true, new Function3() {
                            public final void content(RowScope $this$TextButton, Composer buttonComposer,
                                    int buttonChanged) {
                                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                                // Skips the label when buttonChanged has bit 4 set and bit 0
                                // clear, for example 16, and the composer allows skipping.
                                if ((buttonChanged & 0x11) == 16 && buttonComposer.getSkipping()) {
                                    buttonComposer.skipToGroupEnd();
                                } else {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(-1571050408, buttonChanged, -1,
                                                "com.miririx.ui.compose.views.EmptyContentView.<anonymous>.<anonymous>.<anonymous> (EmptyContentView.kt:78)");
                                    }
                                    // The label uses 18 sp for both size and line height and
                                    // semi-bold white text, with horizontalPadding 16 and
                                    // verticalPadding 5 fed to its modifier.
                                    long fontSize = SpUnits.sp(18);
                                    long lineHeight = SpUnits.sp(18);
                                    TextWeight weight = TextWeight.Companion.semiBold();
                                    long textColor = ColorValues.Companion.white();
                                    Modifier.Companion paddingBase = Modifier.Companion;
                                    float verticalPadding = 5;
                                    float top = DpValues.of(verticalPadding);
                                    float bottom = DpValues.of(verticalPadding);
                                    float horizontalPadding = 16;
                                    Modifier padded = androidx.compose.foundation.layout.e.k(paddingBase,
                                            DpValues.of(horizontalPadding), top, DpValues.of(horizontalPadding),
                                            bottom);
                                    TextComposables.text(label, padded, textColor, fontSize, null, weight, null, 0L,
                                            null, null, lineHeight, 0, false, 0, 0, null, null, buttonComposer, 200070,
                                            6, 130000);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }
                            }

                            @Override
                            public Object invoke(Object scope, Object composerArg, Object changedArg) {
                                content((RowScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                                return Unit.INSTANCE;
                            }
                        }), restarted, 805306368, 508);
            }
            // Closes groups in reverse order of opening: first the button group, then the inner
            // content group, inner node and the inner key and column groups, then the same four
            // for the outer column.
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Java lambdas need effectively final captures, so the possibly reassigned values are
        // copied; when the body ran, they hold the defaults filled in above.
        Function0 finalClickHandler = clickHandler;
        boolean finalShowError = showError;
        boolean finalShowButton = showButton;
        // A non-null scope means the composer may run this view again; the registered lambda
        // re-enters with the original changed and defaults masks and the composer it is given.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            String finalButtonText = buttonTextValue;
            scope.updateScope((composerArg, changedArg) -> restartEmptyContentView(title, description, finalShowError,
                    finalButtonText, finalShowButton, finalClickHandler, changed, defaults, (Composer) composerArg,
                    (Integer) changedArg));
        }
    }

    /**
     * A button shown without a handler does nothing when clicked, and the Unit return lets this
     * serve as a Function0 body.
     */
    public static final Unit invokeClick(Function0 onClick) {
        if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 of changed before normalising it with updateChangedFlags, so the re-run cannot
     * take the skip path, whose test needs bit 0 clear.
     */
    public static final Unit emptyContentViewRecomposable(String title, String description, boolean showError,
            String buttonText, boolean showButton, Function0 onButtonClick, int changed, int defaults,
            Composer composer, int force) {
        EmptyContentView(title, description, showError, buttonText, showButton, onButtonClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
