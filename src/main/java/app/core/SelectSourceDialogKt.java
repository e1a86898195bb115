/*
 * Renders a card with a title and two buttons, and reports the picked image source, camera or
 * gallery, through the sourceSelected callback. showSelectSourceDialog runs inside a restartable
 * group on the Composer and builds the card. The card's content lambda lays out a column node
 * holding the title and the buttons. When the group is rerun, the registered lambda goes through
 * onRestart and restartSelectSourceDialog back into showSelectSourceDialog with the same callback.
 * Each start call on the Composer is matched by an end or skip call, which keeps the composer's
 * recorded groups aligned.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class SelectSourceDialogKt {
    /**
     * Entry point of the restart lambda registered at the end of showSelectSourceDialog. It
     * forwards straight to restartSelectSourceDialog.
     */
    public static Unit onRestart(Function1 sourceSelected, int $changed, Composer $composer, int $force) {
        return restartSelectSourceDialog(sourceSelected, $changed, $composer, $force);
    }

    public static final void showSelectSourceDialog(final Function1 sourceSelected, Composer $composer, final int $changed) {
        // Throws at once, naming the parameter, if the callback is null.
        Intrinsics.checkNotNullParameter(sourceSelected, "sourceSelected");
        // Opens the restartable group that endRestartGroup closes at the end of this method. The
        // key identifies this call site in the composition.
        Composer $composer2 = $composer.startGroup(-706095498);
        int $dirty = $changed;
        // If the caller's flags leave bits 1 and 2 clear, the callback's state is unknown, so the
        // composer is asked: a changed callback adds 4, an unchanged one adds 2.
        if ((6 & $changed) == 0) {
            $dirty |= $composer2.changed(sourceSelected) ? 4 : 2;
        }
        // Worked case: with $changed 0 and an unchanged callback, $dirty is 2, and 2 & 3 is 2, so
        // the body is skipped when the composer can skip. A changed callback gives 4, and 4 & 3 is
        // 0, so the card is rebuilt.
        if ((($dirty & 3) != 2) || !$composer2.canSkip()) {
            if (ComposerKt.isTracing()) {
                ComposerKt.traceEventStart(-706095498, $dirty, -1, "com.miririx.contributor.ui.release_create.components.SelectSourceDialog (SelectSourceDialog.kt:29)");
            }
            float outerSpacing = 10;
            // Corners use 10 dp. The same value is the last of the four Dp values passed with the
            // modifier below, while 8 dp is reused for the elevation.
            CornerShape shape = CornerShapes.ofDp(Dp.of(outerSpacing));
            androidx.compose.ui.e fillWidth = androidx.compose.foundation.layout.f.h(androidx.compose.ui.e.a_4, 0.0F, 1, null);
            float innerSpacing = 8;
            // The card content is a remembered composable lambda, so the same lambda object is
            // kept across recompositions instead of being recreated.
            CardKt.Card(androidx.compose.foundation.layout.e.k(fillWidth, Dp.of(innerSpacing), Dp.of(5), Dp.of(innerSpacing), Dp.of(outerSpacing)), shape, null,
                    CardDefaults.INSTANCE.elevation(Dp.of(innerSpacing), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, $composer2, CardDefaults.$stable << 18 | 6, 62), null,
                    ComposableLambdaKt.rememberComposableLambda(1359422020, true, new Function3() {
                // Both click helpers hand the callback a fixed ImageSource constant and nothing
                // else; this one sends IMAGE_SOURCE_CAMERA.
                public static final Unit onCameraClick(Function1 callback) {
                    callback.invoke(ImageSource.IMAGE_SOURCE_CAMERA);
                    return Unit.INSTANCE;
                }

                public static final Unit onGalleryClick(Function1 callback) {
                    callback.invoke(ImageSource.IMAGE_SOURCE_GALLERY);
                    return Unit.INSTANCE;
                }

                public final void invoke(CardScope Card, Composer $composer3, int $changed2) {
                    Intrinsics.checkNotNullParameter(Card, "$this$Card");
                    // Same skip test as the outer function, but on the lambda's own flags: the
                    // body runs unless the masked bits equal 16 and the composer can skip.
                    if ((($changed2 & 17) != 16) || !$composer3.canSkip()) {
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceEventStart(1359422020, $changed2, -1, "com.miririx.contributor.ui.release_create.components.SelectSourceDialog.<anonymous> (SelectSourceDialog.kt:36)");
                        }
                        androidx.compose.ui.e.a modifierCompanion = androidx.compose.ui.e.a_4;
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        androidx.compose.ui.e background = androidx.compose.foundation.layout.f.h(androidx.compose.foundation.a.d(modifierCompanion,
                                theme.colors($composer3, themeStable).cardBackground(), null, 2, null), 0.0F, 1, null);
                        float contentPadding = 24;
                        androidx.compose.ui.e padded = androidx.compose.foundation.layout.e.h(background, Dp.of(contentPadding));
                        Function1 onSourceSelected = sourceSelected;
                        // Column layout holding the title and both source buttons
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer3, 0);
                        // These three values are read before the column node is opened, then
                        // written into it by the setters below.
                        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                        CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.e materialized = androidx.compose.ui.c.e($composer3, padded);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0 constructor = node.getConstructor();
                        // A missing applier means nodes cannot be emitted here, so invalidApplier
                        // is called before any node work.
                        if ($composer3.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer3.startReusableNode();
                        // On first composition the node is created from the constructor. On later
                        // passes the existing node is reused and only its properties are updated.
                        if ($composer3.getInserting()) {
                            $composer3.createNode(constructor);
                        } else {
                            $composer3.useNode();
                        }
                        Composer $composer4 = NodeUpdater.create($composer3);
                        NodeUpdater.set($composer4, measurePolicy, node.getSetMeasurePolicy());
                        NodeUpdater.set($composer4, localMap, node.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = node.getSetCompositeKeyHash();
                        // The key hash is applied only on insertion or when it differs from the
                        // remembered one, so an unchanged value is not written again on each
                        // recomposition.
                        if ($composer4.getInserting() || !Intrinsics.areEqual($composer4.rememberedValue(), compositeKeyHash)) {
                            $composer4.updateRememberedValue(compositeKeyHash);
                            $composer4.apply(compositeKeyHash, setKeyHash);
                        }
                        NodeUpdater.set($composer4, materialized, node.getSetModifier());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // The title text comes from a string resource and is drawn at 21 sp with
                        // normal weight in the theme's title color.
                        String title = ResourcesKt.stringResource(StringResources.common_image_acquisition_image_source_select, $composer3, 0);
                        FontWeight weight = FontWeight.Companion.normal();
                        TextKt.text(title, null, theme.colors($composer3, themeStable).titleColor(), TextUnits.sp(21), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, $composer3, 199680, 0, 131026);
                        // The camera button's first modifier step takes a single 24 dp value,
                        // followed by 42 and 150 dp. The gallery button below repeats the chain
                        // with 8 dp in place of 24.
                        androidx.compose.ui.e cameraTop = androidx.compose.foundation.layout.e.l(modifierCompanion, 0.0F, Dp.of(contentPadding), 0.0F,
                                0.0F, 13, null);
                        float buttonHeight = 42;
                        androidx.compose.ui.e cameraHeight = androidx.compose.foundation.layout.f.i(cameraTop, Dp.of(buttonHeight));
                        float buttonWidth = 150;
                        androidx.compose.ui.e cameraModifier = androidx.compose.foundation.layout.f.s(cameraHeight, Dp.of(buttonWidth));
                        ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                        MaterialColors materialColors = MaterialColors.INSTANCE;
                        long primary = materialColors.getPrimary();
                        int buttonStable = ButtonDefaults.$stable;
                        ButtonColors cameraColors = buttonDefaults.buttonColors(primary, 0L, 0L, 0L, $composer3, buttonStable << 12, 14);
                        // Each button's handler sits in its own replaceable group with a distinct
                        // key, so the two remembered values occupy separate slots.
                        $composer3.startReplaceableGroup(-1853220913);
                        Function1 cameraCallback = onSourceSelected;
                        // Reuse the remembered click handler unless the callback instance changed
                        boolean cameraChanged = $composer3.changedInstance(cameraCallback);
                        Object cameraClick = $composer3.rememberedValue();
                        // A new handler is made only when the callback instance changed or nothing
                        // has been remembered yet. Otherwise the stored lambda is reused, keeping
                        // the Button's click argument the same object.
                        if (cameraChanged || cameraClick == Composer.Companion.getEmpty()) {
                            cameraClick = (Function0) () -> onCameraClick(cameraCallback);
                            $composer3.updateRememberedValue(cameraClick);
                        }
                        Function0 onCamera = (Function0) cameraClick;
                        $composer3.endReplaceableGroup();
                        SelectSourceDialogSingletons singletons = SelectSourceDialogSingletons.INSTANCE;
                        ButtonKt.Button(onCamera, cameraModifier, false, null, cameraColors, null, null, null, null, singletons.getCameraOption(), $composer3, 805306416, 492);
                        androidx.compose.ui.e galleryModifier = androidx.compose.foundation.layout.f.s(androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.e.l(modifierCompanion,
                                0.0F, Dp.of(8), 0.0F, 0.0F, 13, null), Dp.of(buttonHeight)), Dp.of(buttonWidth));
                        ButtonColors galleryColors = buttonDefaults.buttonColors(materialColors.getPrimary(), 0L, 0L, 0L, $composer3, buttonStable << 12, 14);
                        $composer3.startReplaceableGroup(-1853202768);
                        // Same callback as the camera button; only the ImageSource sent by the
                        // helper differs.
                        Function1 galleryCallback = cameraCallback;
                        boolean galleryChanged = $composer3.changedInstance(galleryCallback);
                        Object galleryClick = $composer3.rememberedValue();
                        if (galleryChanged || galleryClick == Composer.Companion.getEmpty()) {
                            galleryClick = (Function0) () -> onGalleryClick(galleryCallback);
                            $composer3.updateRememberedValue(galleryClick);
                        }
                        Function0 onGallery = (Function0) galleryClick;
                        $composer3.endReplaceableGroup();
                        ButtonKt.Button(onGallery, galleryModifier, false, null, galleryColors, null, null, null, null, singletons.getGalleryOption(), $composer3, 805306416, 492);
                        // Closes the column node opened by startReusableNode, after both buttons
                        // have been emitted inside it.
                        $composer3.endNode();
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Nothing changed, so the composer keeps the previous output of this
                        // lambda.
                        $composer3.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2, Object o3) {
                    // Untyped bridge: casts the three arguments and calls the typed invoke.
                    invoke((CardScope) o1, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, 196614, 20);
            if (ComposerKt.isTracing()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The registered lambda reruns this dialog with the original callback and flags
            // whenever the group is invalidated.
            endRestartGroup.updateScope((composer, force) -> onRestart(sourceSelected, $changed, (Composer) composer, (Integer) force));
        }
    }

    public static final Unit restartSelectSourceDialog(Function1 sourceSelected, int $changed, Composer $composer, int $force) {
        // The lowest bit is set in the caller's flags, updateChangedFlags adjusts them for the
        // rerun, and the result is passed as the new $changed.
        showSelectSourceDialog(sourceSelected, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
