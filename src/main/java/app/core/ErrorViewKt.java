/*
 * Composable error screen: a column that fills its parent, centred both ways, showing an error
 * icon, a bold title, a description and a clickable try-again text that runs onRetry when it is
 * not null. ErrorView follows the Compose calling convention. changed records, in three bits per
 * parameter, whether each argument is known to be the same or changed, and changedDefault marks
 * the arguments left at their default, which makes onRetry null. When every argument is unchanged
 * and the composer allows it, the body is skipped. The restart scope calls ErrorView again through
 * ErrorView$lambda$2.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorViewKt {
    public static final void ErrorView(String title, String description, Function0 onRetry, Composer composer, int changed, int changedDefault) {
        String str;
        Function0 onRetry1;
        int i2 = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        // Opens the restart group that endRestartGroup closes below; the runtime can re-run just
        // this call through that group.
        Composer restartComposer = composer.startRestartGroup(955047690);
        // Title occupies bits 0 to 2: a defaulted title is marked static (6); if the caller did
        // not know its state, it is compared with the stored value, giving 4 when changed and 2
        // when the same.
        if ((changedDefault & 1) != 0) {
            i2 |= 6;
        } else if ((changed & 6) == 0) {
            i2 |= restartComposer.changed(title) ? 4 : 2;
        }
        // Same scheme for description, shifted three bits: 48 when defaulted, 32 when changed, 16
        // when the same.
        if ((changedDefault & 2) != 0) {
            i2 |= 48;
        } else if ((changed & 48) == 0) {
            i2 |= restartComposer.changed(description) ? 32 : 16;
        }
        // onRetry uses bits 6 to 8 (384 defaulted, 256 changed, 128 same) and is compared by
        // instance, not by equality.
        int i3 = changedDefault & 4;
        if (i3 != 0) {
            i2 |= 384;
            onRetry1 = onRetry;
        } else if ((changed & 384) == 0) {
            onRetry1 = onRetry;
            i2 |= restartComposer.changedInstance(onRetry1) ? 256 : 128;
        } else {
            onRetry1 = onRetry;
        }
        // 147 keeps bit 0 and the middle bit of each slot; 146 needs bit 0 clear and each slot at
        // 2 or 6, for example 2 + 16 + 128 = 146, and only then may the body be skipped.
        if ((i2 & 147) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            str = description;
            onRetry1 = onRetry;
        } else {
            // A defaulted onRetry becomes null, so clicking the retry text then does nothing.
            if (i3 != 0) {
                onRetry1 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(955047690, i2, -1, "com.example.ui.compose.views.ErrorView (ErrorView.kt:29)");
            }
            restartComposer.startReplaceableGroup(826299149);
            Object rememberedTitle = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The stored title is replaced only when the title was detected as changed (4 in its
            // slot) or nothing is stored yet; otherwise the stored string is reused.
            if ((i2 & 14) == 4 || rememberedTitle == companion.getEmpty()) {
                rememberedTitle = title;
                restartComposer.updateRememberedValue(rememberedTitle);
            }
            String str2 = (String) rememberedTitle;
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(826301043);
            Object rememberedDescription = restartComposer.rememberedValue();
            // Same rule for the description, using 32 in its slot.
            if ((i2 & 112) == 32 || rememberedDescription == companion.getEmpty()) {
                str = description;
                rememberedDescription = str;
                restartComposer.updateRememberedValue(rememberedDescription);
            } else {
                str = description;
            }
            String str3 = (String) rememberedDescription;
            restartComposer.endReplaceableGroup();
            androidx.compose.ui.e.a modifierCompanion = androidx.compose.ui.e.a_4;
            androidx.compose.ui.e fillModifier = androidx.compose.foundation.layout.f.f(modifierCompanion, 0.0f, 1, null);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            restartComposer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartComposer, 54);
            restartComposer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            Function3 materializer = LayoutNodeModifiers.materializerOf(fillModifier);
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The layout node is created while the composer is inserting and reused otherwise; the
            // measure policy and composition locals are then written into it.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.of(restartComposer);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is rewritten only on insertion or when it differs from the
            // stored value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            materializer.invoke(SkippableUpdater.box(SkippableUpdater.of(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            Painter painter = PainterResources.painterResource(DrawableResources.ic_error_state, restartComposer, 0);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // Error icon with an empty content description, tinted with the theme's icon colour.
            IconKt.Icon(painter, "", null, materialTheme.getColors(restartComposer, 6).getIconTint(), restartComposer, 48, 4);
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            int titleAlign = textAlignCompanion.getCenter();
            long titleColor = materialTheme.getColors(restartComposer, 6).getTitleColor();
            FontWeight.Companion fontWeightCompanion = FontWeight.Companion;
            FontWeight titleWeight = fontWeightCompanion.getBold();
            // One 24 dp value shared by the modifiers of both texts.
            float horizontalPadding = 24;
            // Title text: centred, bold, in the theme's title colour.
            TextKt.Text(str2, androidx.compose.foundation.layout.e.l(modifierCompanion, 0.0f, Dp.constructorImpl(horizontalPadding), 0.0f, 0.0f, 13, null), titleColor, 0L, null, titleWeight, null, 0L, null, TextAlign.box(titleAlign), 0L, 0, false, 0, 0, null, null, restartComposer, 196662, 0, 130520);
            int descriptionAlign = textAlignCompanion.getCenter();
            long descriptionColor = materialTheme.getColors(restartComposer, 6).getBodyColor();
            long descriptionSize = TextUnits.sp(16);
            float descriptionTop = Dp.constructorImpl(16);
            // Description text: centred, 16 sp, in the theme's body colour, with a 16 dp value in
            // its modifier.
            TextKt.Text(str3, androidx.compose.foundation.layout.e.l(modifierCompanion, Dp.constructorImpl(horizontalPadding), descriptionTop, Dp.constructorImpl(horizontalPadding), 0.0f, 8, null), descriptionColor, descriptionSize, null, null, null, 0L, null, TextAlign.box(descriptionAlign), 0L, 0, false, 0, 0, null, null, restartComposer, 3078, 0, 130544);
            // The try-again label comes from a string resource, wrapped as annotated text.
            AnnotatedText annotatedText = new AnnotatedText(StringResourcesKt.stringResource(StringResources.common_try_again, restartComposer, 0), null, null, 6, null);
            // Label style: the theme's action colour, 14 sp, bold.
            TextStyleValue textStyleValue = new TextStyleValue(materialTheme.getColors(restartComposer, 6).getActionColor(), TextUnits.sp(14), fontWeightCompanion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
            androidx.compose.ui.e retryModifier = androidx.compose.foundation.layout.e.h(androidx.compose.foundation.layout.e.l(modifierCompanion, 0.0f, Dp.constructorImpl(12), 0.0f, 0.0f, 13, null), Dp.constructorImpl(14));
            restartComposer.startReplaceableGroup(-992172375);
            // The click lambda is rebuilt only when onRetry was detected as changed (256 in its
            // slot) or nothing is stored; otherwise the stored lambda keeps the onRetry it
            // captured.
            boolean retryChanged = (i2 & 896) == 256;
            Object rememberedClick = restartComposer.rememberedValue();
            if (retryChanged || rememberedClick == companion.getEmpty()) {
                final Function0 retry = onRetry1;
                rememberedClick = new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        return ErrorViewKt.ErrorView$lambda$0(retry, ((Integer) obj).intValue());
                    }
                };
                restartComposer.updateRememberedValue(rememberedClick);
            }
            Function1 onClick = (Function1) rememberedClick;
            restartComposer.endReplaceableGroup();
            ClickableTextKt.ClickableText(annotatedText, retryModifier, textStyleValue, false, 0, 0, null, onClick, restartComposer, 48, 120);
            // Closes the content, node, layout and measure-policy groups in reverse order; each
            // must match its start above, or the composer's group structure breaks.
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the runtime returns a scope, the lambda registered on it repeats this call with the
        // original title, description and onRetry.
        RecomposeScope recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope != null) {
            final Function0 function0 = onRetry1;
            final String str4 = str;
            recomposeScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return ErrorViewKt.ErrorView$lambda$2(title, str4, function0, changed, changedDefault, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Click handler: the int argument is ignored, and a null onRetry makes the click a no-op.
     */
    public static final Unit ErrorView$lambda$0(Function0 function0, int i) {
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: changed with bit 0 set is passed through interleaveBits, while
     * changedDefault is passed through unchanged.
     */
    public static final Unit ErrorView$lambda$2(String str, String str2, Function0 function0, int i, int i2, Composer composer, int i3) {
        ErrorView(str, str2, function0, composer, BitInterleaver.interleaveBits(i | 1), i2);
        return Unit.INSTANCE;
    }
}
