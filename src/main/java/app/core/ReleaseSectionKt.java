/*
 * Builds, with Compose, a bordered releases section for a BaseMetadataViewModel. ReleaseSection
 * reads the release list, the selected list and three boolean flags from the view model. It emits
 * a column holding a clickable header row with a title and a dropdown icon. Only while the
 * expanded flag is true does it add explanation texts, chip rows whose remove callbacks call
 * removeRelease, an add-or-change button that calls onReleasesButtonClick, and a warning row with
 * a learn-more link when the release list is empty. The static getters unwrap State values, and
 * the callback helpers give the stored lambdas and the restart hook something to call.
 */
package app.core;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.miririx.contributor.models.ReleaseItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReleaseSectionKt {
    /**
     * Forwards unchanged to recompose; the restart lambda registered at the end of ReleaseSection
     * calls it with the composer and force value that lambda receives.
     */
    public static Unit recomposeCallback(BaseMetadataViewModel viewModel, int $changed, Composer $composer, int force) {
        return recompose(viewModel, $changed, $composer, force);
    }

    /**
     * Forwards to onLinkClick; the warning text's click lambda passes the offset it receives
     * together with the link text and view model it captured.
     */
    public static Unit linkClickCallback(AnnotatedString linkMoreText, BaseMetadataViewModel viewModel, int offset) {
        return onLinkClick(linkMoreText, viewModel, offset);
    }

    /**
     * The five view-model values are read once per call and the whole section is built from them;
     * $changed carries the caller's flags and is merged into $dirty, whose bits decide below
     * whether the body runs and whether the header and button lambdas are rebuilt.
     */
    public static final void ReleaseSection(BaseMetadataViewModel viewModel, Composer $composer, int $changed) {
        int $dirty = $changed;
        // A null viewModel throws here, before composer.q is called.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composer = $composer.q(1017999309);
        // When the caller's bits under mask 6 are zero, they are filled from
        // composer.W(viewModel): 4 if it returns true, 2 otherwise, OR-ed with $changed. Example:
        // $changed 0 and W returning true gives $dirty 4.
        if (($changed & 6) == 0) {
            $dirty = (composer.W(viewModel) ? 4 : 2) | $changed;
        }
        // With $dirty 2 (2 & 3 == 2) and composer.t() true, the body is replaced by composer.A();
        // with $dirty 4 (4 & 3 == 0) the body always runs, whatever t() returns.
        if (($dirty & 3) == 2 && composer.t()) {
            composer.A();
        } else {
            // P() gates a Y call here and an X call at the very end of this branch under the same
            // check, so the two are made together or not at all.
            if (ComposerKt.P()) {
                ComposerKt.Y(1017999309, $dirty, -1,
                        "com.miririx.contributor.ui.metadata.components.ReleaseSection (ReleaseSection.kt:52)");
            }
            // Each view-model value goes through SnapshotStateKt.b, and the resulting State is
            // read only through the getters at the bottom of the file, which cast or unbox
            // State.getValue().
            State releases$delegate = SnapshotStateKt.b(viewModel.getReleases(), null, composer, 0, 1);
            State selectedReleases$delegate = SnapshotStateKt.b(viewModel.getSelectedReleases(), null, composer, 0, 1);
            // isReleasesListEmpty drives three choices below: the second explanation text and the
            // full chip row need it false, while the warning row needs it true.
            boolean isReleasesListEmpty = getReleases(releases$delegate).isEmpty();
            boolean showExplanation = !isReleasesListEmpty;
            State isWarningVisible$delegate = SnapshotStateKt.b(viewModel.getWarningVisible(), null, composer, 0, 1);
            State isAdditionalInfoShown$delegate = SnapshotStateKt.b(viewModel.getAdditionalInfoShown(), null, composer, 0,
                    1);
            State isArrowExpanded$delegate = SnapshotStateKt.b(viewModel.getArrowExpanded(), null, composer, 0, 1);
            // Pattern used for every stored value here: X(key) opens a group, f() returns what is
            // stored, and only when that equals Composer.Companion.a() is a new value built and
            // handed to N(); L() closes the group. The float starts at 180 if the arrow flag is
            // true at that moment, else 0.
            composer.X(1255270091);
            Object rememberedRotation = composer.f();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedRotation == composerCompanion.a()) {
                rememberedRotation = PrimitiveSnapshotStateKt.a(isArrowExpanded(isArrowExpanded$delegate) ? 180.0F : 0.0F);
                composer.N(rememberedRotation);
            }
            // Once created, this float is written in this file only by toggleArrow, so a change to
            // getArrowExpanded made elsewhere switches the expanded content but does not touch the
            // angle.
            MutableFloatState arrowRotation$delegate = (MutableFloatState) rememberedRotation;
            composer.L();
            composer.X(1255273104);
            Object rememberedSource = composer.f();
            if (rememberedSource == composerCompanion.a()) {
                // Stored the same way as the rotation, then handed to the header modifier along
                // with onHeaderClick.
                rememberedSource = InteractionSourceKt.a();
                composer.N(rememberedSource);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
            composer.L();
            Modifier.Companion baseModifier = Modifier.Companion;
            // Outer chain: SizeKt.h, then PaddingKt.l with 16, 16, 16 and 0 (each non-zero value
            // through Dp.i), then BorderKt.f with width 1, the theme border color and a
            // RoundedCornerShapeKt.c shape built from 4.
            Modifier fullWidth = SizeKt.h(baseModifier, 0.0F, 1, null);
            float largeSpacing = 16;
            float topPadding = Dp.i(largeSpacing);
            Modifier paddedModifier = PaddingKt.l(fullWidth, Dp.i(largeSpacing), topPadding, Dp.i(largeSpacing), 0.0F, 8,
                    null);
            float borderWidth = Dp.i(1);
            AppTheme theme = AppTheme.INSTANCE;
            int themeStable = AppTheme.$stable;
            long borderColor = theme.getColors(composer, themeStable).getBorder();
            float tinySpacing = 4;
            Modifier borderedModifier = BorderKt.f(paddedModifier, borderWidth, borderColor,
                    RoundedCornerShapeKt.c(Dp.i(tinySpacing)));
            Arrangement arrangement = Arrangement.a;
            Arrangement.Vertical top = arrangement.f();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.a(top, alignment.j(), composer, 0);
            int columnKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap columnLocals = composer.G();
            Modifier columnModifier = ComposedModifierKt.e(composer, borderedModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.l;
            Function0 columnFactory = uiNode.a();
            // Node sequence repeated for the outer column, header row, content column, info column
            // and warning row: check v() (calling ComposablesKt.d() when it is null), call s(),
            // then E(factory) when m() is true or K() otherwise, then write policy, locals, key
            // hash and modifier through the Updater.b composer. Each such s() is closed by a later
            // T().
            if (composer.v() == null) {
                ComposablesKt.d();
            }
            composer.s();
            if (composer.m()) {
                composer.E(columnFactory);
            } else {
                composer.K();
            }
            Composer columnUpdater = Updater.b(composer);
            Updater.g(columnUpdater, columnPolicy, uiNode.e());
            Updater.g(columnUpdater, columnLocals, uiNode.g());
            Function2 setColumnKeyHash = uiNode.b();
            // The key hash is written only when m() is true or the stored f() value differs from
            // it; with m() false and an equal stored hash, N and V are both skipped.
            if (columnUpdater.m() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.N(columnKeyHash);
                columnUpdater.V(columnKeyHash, setColumnKeyHash);
            }
            Updater.g(columnUpdater, columnModifier, uiNode.f());
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // Header gets SizeKt.h, then SizeKt.i with 48, then PaddingKt.l with 8 as its third
            // value and zeros elsewhere.
            Modifier headerSize = SizeKt.i(SizeKt.h(baseModifier, 0.0F, 1, null), Dp.i(48));
            float smallSpacing = 8;
            Modifier headerPadded = PaddingKt.l(headerSize, 0.0F, 0.0F, Dp.i(smallSpacing), 0.0F, 11, null);
            // Rebuilt when viewModelDirty is 4, that is when W(viewModel) returned true at the top
            // or the caller put 4 in those bits; with 2 the stored lambda is reused once one
            // exists. Example: $dirty 4 gives 4 & 0xe = 4, so the lambda is rebuilt.
            composer.X(-382178416);
            int viewModelDirty = $dirty & 0xe;
            int headerViewModelChanged = viewModelDirty == 4 ? 1 : 0;
            Object rememberedToggle = composer.f();
            if (headerViewModelChanged != 0 || rememberedToggle == composerCompanion.a()) {
                // The lambda also captures arrowRotation$delegate, so toggleArrow writes the same
                // float that the icon's rotation reads.
                rememberedToggle = (Function0) () -> toggleArrow(viewModel, arrowRotation$delegate);
                composer.N(rememberedToggle);
            }
            Function0 onHeaderClick = (Function0) rememberedToggle;
            composer.L();
            // onHeaderClick and the stored interaction source both go into the header modifier, so
            // the header's click calls toggleArrow.
            Modifier header = ClickableKt.b(headerPadded, interactionSource, null, false, null, null, onHeaderClick, 28,
                    null);
            Alignment.Vertical centerVertically = alignment.h();
            MeasurePolicy headerPolicy = RowKt.b(arrangement.d(), centerVertically, composer, 54);
            int headerKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap headerLocals = composer.G();
            Modifier headerModifier = ComposedModifierKt.e(composer, header);
            Function0 headerFactory = uiNode.a();
            if (composer.v() == null) {
                ComposablesKt.d();
            }
            composer.s();
            if (composer.m()) {
                composer.E(headerFactory);
            } else {
                composer.K();
            }
            Composer headerUpdater = Updater.b(composer);
            Updater.g(headerUpdater, headerPolicy, uiNode.e());
            Updater.g(headerUpdater, headerLocals, uiNode.g());
            Function2 setHeaderKeyHash = uiNode.b();
            if (headerUpdater.m() || !Intrinsics.areEqual(headerUpdater.f(), headerKeyHash)) {
                headerUpdater.N(headerKeyHash);
                headerUpdater.V(headerKeyHash, setHeaderKeyHash);
            }
            Updater.g(headerUpdater, headerModifier, uiNode.f());
            RowScopeInstance headerScope = RowScopeInstance.a;
            // Title from Strings.metadata_releases with the theme's textPrimary color, size
            // TextUnitKt.f(16) and a PaddingKt.l start value of 16.
            String title = StringResources_androidKt.c(Strings.metadata_releases, composer, 0);
            long titleColor = theme.getColors(composer, themeStable).getTextPrimary();
            Modifier titleModifier = PaddingKt.l(baseModifier, Dp.i(largeSpacing), 0.0F, 0.0F, 0.0F, 14, null);
            FontWeight.Companion fontWeights = FontWeight.d;
            FontWeight titleWeight = fontWeights.b();
            long titleSize = TextUnitKt.f(16);
            // Local copies captured by the anonymous content classes below; hasReleases equals
            // showExplanation, true when the release list is non-empty.
            State selectedReleases = selectedReleases$delegate;
            boolean hasReleases = showExplanation;
            Composer titleComposer;
            composer = titleComposer = composer;
            TextKt.b(title, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, titleComposer, 199728, 0, 131024);
            // The icon is rotated by what getArrowRotation returns on this pass: 180 after
            // toggleArrow got true from the view model, 0 after it got false, or the initial value
            // if the header was never clicked.
            IconKt.a(VectorResources_androidKt.b(ImageVector.k, IconDrawables.ic_dropdown, composer, 6), "",
                    RotateKt.a(baseModifier, getArrowRotation(arrowRotation$delegate)),
                    theme.getColors(composer, themeStable).getTextPrimary(), composer, 48, 0);
            // Closes the header row opened by the s() above.
            composer.T();
            composer.X(-382155782);
            // Everything from here to the matching T() runs only while the expanded flag is true;
            // with it false, only the header is emitted inside the border.
            if (isArrowExpanded(isArrowExpanded$delegate)) {
                Modifier contentWidth = SizeKt.h(baseModifier, 0.0F, 1, null);
                float contentStart = Dp.i(largeSpacing);
                float contentEnd = Dp.i(largeSpacing);
                float contentBottom = Dp.i(largeSpacing);
                // Content padding: 16 for the first, third and fourth values and 4 for the second.
                Modifier contentModifier = PaddingKt.k(contentWidth, contentStart, Dp.i(tinySpacing), contentEnd,
                        contentBottom);
                MeasurePolicy contentPolicy = ColumnKt.a(arrangement.f(), alignment.j(), composer, 0);
                int contentKeyHash = ComposablesKt.a(composer, 0);
                CompositionLocalMap contentLocals = composer.G();
                Modifier contentNodeModifier = ComposedModifierKt.e(composer, contentModifier);
                Function0 contentFactory = uiNode.a();
                if (composer.v() == null) {
                    ComposablesKt.d();
                }
                composer.s();
                if (composer.m()) {
                    composer.E(contentFactory);
                } else {
                    composer.K();
                }
                Composer contentUpdater = Updater.b(composer);
                Updater.g(contentUpdater, contentPolicy, uiNode.e());
                Updater.g(contentUpdater, contentLocals, uiNode.g());
                Function2 setContentKeyHash = uiNode.b();
                if (contentUpdater.m() || !Intrinsics.areEqual(contentUpdater.f(), contentKeyHash)) {
                    contentUpdater.N(contentKeyHash);
                    contentUpdater.V(contentKeyHash, setContentKeyHash);
                }
                Updater.g(contentUpdater, contentNodeModifier, uiNode.f());
                composer.X(-1929997436);
                // The info column appears only when isAdditionalInfoShown is true and holds up to
                // two texts: one for a non-empty selected list, one for a non-empty full list.
                if (isAdditionalInfoShown(isAdditionalInfoShown$delegate)) {
                    MeasurePolicy infoPolicy = ColumnKt.a(arrangement.f(), alignment.j(), composer, 0);
                    int infoKeyHash = ComposablesKt.a(composer, 0);
                    CompositionLocalMap infoLocals = composer.G();
                    Modifier infoModifier = ComposedModifierKt.e(composer, baseModifier);
                    Function0 infoFactory = uiNode.a();
                    if (composer.v() == null) {
                        ComposablesKt.d();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.E(infoFactory);
                    } else {
                        composer.K();
                    }
                    Composer infoUpdater = Updater.b(composer);
                    Updater.g(infoUpdater, infoPolicy, uiNode.e());
                    Updater.g(infoUpdater, infoLocals, uiNode.g());
                    Function2 setInfoKeyHash = uiNode.b();
                    if (infoUpdater.m() || !Intrinsics.areEqual(infoUpdater.f(), infoKeyHash)) {
                        infoUpdater.N(infoKeyHash);
                        infoUpdater.V(infoKeyHash, setInfoKeyHash);
                    }
                    Updater.g(infoUpdater, infoModifier, uiNode.f());
                    composer.X(455185333);
                    // An empty selected list shows neither the all_selected_items_have text nor
                    // its chip row.
                    if (!getSelectedReleases(selectedReleases).isEmpty()) {
                        String allSelectedText = StringResources_androidKt.c(Strings.all_selected_items_have, composer, 0);
                        long allSelectedColor = theme.getColors(composer, themeStable).getTextSecondary();
                        FontWeight allSelectedWeight = fontWeights.b();
                        Modifier allSelectedModifier = PaddingKt.l(baseModifier, Dp.i(smallSpacing), 0.0F, 0.0F,
                                0.0F, 14, null);
                        Composer allSelectedComposer;
                        composer = allSelectedComposer = composer;
                        TextKt.b(allSelectedText, allSelectedModifier, allSelectedColor, 0L, null, allSelectedWeight,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, allSelectedComposer,
                                196656, 0, 131032);
                        float selectedChipsTop = Dp.i(smallSpacing);
                        float selectedChipsEnd = Dp.i(smallSpacing);
                        float selectedChipsBottom = Dp.i(smallSpacing);
                        // FlowLayoutKt.a gets the 8-padded modifier and a content lambda; that
                        // lambda is an anonymous Function3 whose invoke casts its three arguments
                        // and calls content.
                        FlowLayoutKt.a(PaddingKt.k(baseModifier, Dp.i(smallSpacing), selectedChipsTop, selectedChipsEnd,
                                selectedChipsBottom), null, null, 0, 0,
                                null, ComposableLambdaKt.e(1889167349, true, new Function3() {
                            // Forwarding entry point for the per-chip remove lambdas built in
                            // content.
                            public static Unit removeReleaseCallback(BaseMetadataViewModel model, String releaseId) {
                                return removeRelease(model, releaseId);
                            }

                            // Rejects a null id with checkNotNullParameter before calling
                            // model.removeRelease, and returns Unit so it fits the Function1
                            // passed to each chip.
                            private static final Unit removeRelease(BaseMetadataViewModel model, String releaseId) {
                                Intrinsics.checkNotNullParameter(releaseId, "releaseId");
                                model.removeRelease(releaseId);
                                return Unit.INSTANCE;
                            }

                            public final void content(FlowRowScope $this$FlowRow, Composer rowComposer, int changedFlags) {
                                Intrinsics.checkNotNullParameter($this$FlowRow, "$this$FlowRow");
                                // Flags 16 (16 & 0x11 == 16) with t() true skip the chips through
                                // A(); flags 0 or 17 give a different masked value, so the chips
                                // are built.
                                if ((changedFlags & 0x11) == 16 && rowComposer.t()) {
                                    rowComposer.A();
                                } else {
                                    if (ComposerKt.P()) {
                                        ComposerKt.Y(1889167349, changedFlags, -1,
                                                "com.miririx.contributor.ui.metadata.components.ReleaseSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReleaseSection.kt:104)");
                                    }
                                    // The selected list is read through accessSelectedReleases
                                    // when content runs, not when the lambda object was created.
                                    Iterable releases = ReleaseSectionKt.accessSelectedReleases(selectedReleases);
                                    BaseMetadataViewModel model = viewModel;
                                    // Each item gets its own X/L group around its remove lambda,
                                    // rebuilt when W(model) returns true or nothing is stored yet;
                                    // ReleaseChip then receives the item and that lambda. An empty
                                    // list emits no chips.
                                    for (ReleaseItem item : (Iterable<ReleaseItem>) releases) {
                                        rowComposer.X(-34182009);
                                        boolean changed = rowComposer.W(model);
                                        Object remembered = rowComposer.f();
                                        if (changed || remembered == Composer.Companion.a()) {
                                            // The id arrives as Object and is cast to String; a
                                            // non-String argument throws ClassCastException.
                                            remembered = (Function1) releaseId -> removeReleaseCallback(model,
                                                    (String) releaseId);
                                            rowComposer.N(remembered);
                                        }
                                        Function1 onRemove = (Function1) remembered;
                                        rowComposer.L();
                                        ReleaseChipKt.ReleaseChip(item, onRemove, rowComposer, 0);
                                    }
                                    if (ComposerKt.P()) {
                                        ComposerKt.X();
                                    }
                                }
                            }

                            @Override
                            public Object invoke(Object scope, Object composerValue, Object changedValue) {
                                content((FlowRowScope) scope, (Composer) composerValue, ((Number) changedValue).intValue());
                                return Unit.INSTANCE;
                            }
                        }, composer, 54), composer, 1572864, 62);
                    }
                    composer.L();
                    composer.X(455202226);
                    // Shown whenever the full release list is non-empty, whatever the selected
                    // list holds.
                    if (!isReleasesListEmpty) {
                        String someSelectedText = StringResources_androidKt.c(Strings.some_selected_items_have, composer,
                                0);
                        long someSelectedColor = theme.getColors(composer, themeStable).getTextSecondary();
                        FontWeight someSelectedWeight = fontWeights.b();
                        TextKt.b(someSelectedText,
                                PaddingKt.l(baseModifier, Dp.i(smallSpacing), Dp.i(smallSpacing), 0.0F, 0.0F, 12, null),
                                someSelectedColor, 0L, null, someSelectedWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 196656, 0,
                                131032);
                    }
                    composer.L();
                    composer.T();
                }
                composer.L();
                composer.X(-1929971200);
                // The full chip row depends only on a non-empty release list, not on the info
                // flag; a release present in both lists gets a chip in each row while the info
                // column is shown.
                if (!isReleasesListEmpty) {
                    float chipsTop = Dp.i(smallSpacing);
                    float chipsEnd = Dp.i(smallSpacing);
                    float chipsBottom = Dp.i(smallSpacing);
                    FlowLayoutKt.a(PaddingKt.k(baseModifier, Dp.i(smallSpacing), chipsTop, chipsEnd, chipsBottom), null,
                            null, 0, 0, null,
                            ComposableLambdaKt.e(-20589361, true, new Function3() {
                        public static Unit removeReleaseCallback(BaseMetadataViewModel model, String releaseId) {
                            return removeRelease(model, releaseId);
                        }

                        private static final Unit removeRelease(BaseMetadataViewModel model, String releaseId) {
                            Intrinsics.checkNotNullParameter(releaseId, "releaseId");
                            // Same removal path as the selected-chip row: both rows end in
                            // model.removeRelease with the chip's id.
                            model.removeRelease(releaseId);
                            return Unit.INSTANCE;
                        }

                        public final void content(FlowRowScope $this$FlowRow, Composer rowComposer, int changedFlags) {
                            Intrinsics.checkNotNullParameter($this$FlowRow, "$this$FlowRow");
                            // Same skip rule as the selected-chip row: masked flags of 16 with t()
                            // true emit nothing.
                            if ((changedFlags & 0x11) == 16 && rowComposer.t()) {
                                rowComposer.A();
                            } else {
                                if (ComposerKt.P()) {
                                    ComposerKt.Y(-20589361, changedFlags, -1,
                                            "com.miririx.contributor.ui.metadata.components.ReleaseSection.<anonymous>.<anonymous>.<anonymous> (ReleaseSection.kt:120)");
                                }
                                // Reads the full list through accessReleases when content runs.
                                Iterable releases = ReleaseSectionKt.accessReleases(releases$delegate);
                                BaseMetadataViewModel model = viewModel;
                                for (ReleaseItem item : (Iterable<ReleaseItem>) releases) {
                                    rowComposer.X(-969931964);
                                    boolean changed = rowComposer.W(model);
                                    Object remembered = rowComposer.f();
                                    if (changed || remembered == Composer.Companion.a()) {
                                        remembered = (Function1) releaseId -> removeReleaseCallback(model,
                                                (String) releaseId);
                                        rowComposer.N(remembered);
                                    }
                                    Function1 onRemove = (Function1) remembered;
                                    rowComposer.L();
                                    ReleaseChipKt.ReleaseChip(item, onRemove, rowComposer, 0);
                                }
                                if (ComposerKt.P()) {
                                    ComposerKt.X();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object scope, Object composerValue, Object changedValue) {
                            content((FlowRowScope) scope, (Composer) composerValue, ((Number) changedValue).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer, 54), composer, 1572864, 62);
                }
                composer.L();
                // Button colors come from ButtonDefaults.a.c with the material surface color as
                // the first value.
                ButtonColors buttonColors = ButtonDefaults.a.c(theme.getMaterialColors(composer, themeStable).getSurface(),
                        0L, 0L, 0L, composer, ButtonDefaults.$stable << 12, 14);
                float buttonEnd = Dp.i(largeSpacing);
                float buttonTop = Dp.i(largeSpacing);
                Modifier buttonModifier = PaddingKt.l(baseModifier, Dp.i(smallSpacing), buttonTop, buttonEnd, 0.0F, 8,
                        null);
                composer.X(-1929957779);
                // Same viewModelDirty == 4 rebuild rule as the header lambda; this one calls
                // openReleases.
                int buttonViewModelChanged = viewModelDirty == 4 ? 1 : 0;
                Object rememberedClick = composer.f();
                if (buttonViewModelChanged != 0 || rememberedClick == composerCompanion.a()) {
                    rememberedClick = (Function0) () -> openReleases(viewModel);
                    composer.N(rememberedClick);
                }
                Function0 onButtonClick = (Function0) rememberedClick;
                composer.L();
                // onButtonClick is the first argument, so the button's click reaches
                // onReleasesButtonClick through openReleases.
                ButtonKt.b(onButtonClick, buttonModifier, false, null, buttonColors, null, null, null, null,
                        ComposableLambdaKt.e(-836990036, true, new Function3() {
                    public final void content(RowScope $this$ElevatedButton, Composer buttonComposer, int changedFlags) {
                        Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$ElevatedButton");
                        if ((changedFlags & 0x11) == 16 && buttonComposer.t()) {
                            buttonComposer.A();
                        } else {
                            if (ComposerKt.P()) {
                                ComposerKt.Y(-836990036, changedFlags, -1,
                                        "com.miririx.contributor.ui.metadata.components.ReleaseSection.<anonymous>.<anonymous>.<anonymous> (ReleaseSection.kt:132)");
                            }
                            int labelRes;
                            // hasReleases, fixed when this ReleaseSection pass ran, picks
                            // metadata_releases_change for a non-empty list and
                            // metadata_releases_add for an empty one; each branch opens a group
                            // with its own key, and the single L() after the lookup closes
                            // whichever was opened.
                            if (hasReleases) {
                                buttonComposer.X(455228660);
                                labelRes = Strings.metadata_releases_change;
                            } else {
                                buttonComposer.X(455230417);
                                labelRes = Strings.metadata_releases_add;
                            }
                            String label = StringResources_androidKt.c(labelRes, buttonComposer, 0);
                            buttonComposer.L();
                            // Label uses the theme's buttonText color and the AppTypography
                            // buttonLabel style.
                            TextKt.b(label, null, AppTheme.INSTANCE.getColors(buttonComposer, AppTheme.$stable).getButtonText(),
                                    0L, null, null, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null,
                                    AppTypography.INSTANCE.getStyles(buttonComposer, AppTypography.$stable).getButtonLabel(),
                                    buttonComposer, 0, 0, 65530);
                            if (ComposerKt.P()) {
                                ComposerKt.X();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object scope, Object composerValue, Object changedValue) {
                        content((RowScope) scope, (Composer) composerValue, ((Number) changedValue).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer, 54), composer, 805306368, 492);
                composer.X(-1929945325);
                // Needs both the warning flag and an empty release list; a true warning flag with
                // releases present shows no warning row.
                if (isWarningVisible(isWarningVisible$delegate) && isReleasesListEmpty) {
                    Alignment.Vertical warningAlignment = alignment.h();
                    MeasurePolicy warningPolicy = RowKt.b(arrangement.e(), warningAlignment, composer, 48);
                    boolean forceChanged = false;
                    int warningKeyHash = ComposablesKt.a(composer, 0);
                    CompositionLocalMap warningLocals = composer.G();
                    Modifier warningModifier = ComposedModifierKt.e(composer, baseModifier);
                    Function0 warningFactory = uiNode.a();
                    if (composer.v() == null) {
                        ComposablesKt.d();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.E(warningFactory);
                    } else {
                        composer.K();
                    }
                    Composer warningUpdater = Updater.b(composer);
                    Updater.g(warningUpdater, warningPolicy, uiNode.e());
                    Updater.g(warningUpdater, warningLocals, uiNode.g());
                    Function2 setWarningKeyHash = uiNode.b();
                    if (warningUpdater.m() || !Intrinsics.areEqual(warningUpdater.f(), warningKeyHash)) {
                        warningUpdater.N(warningKeyHash);
                        warningUpdater.V(warningKeyHash, setWarningKeyHash);
                    }
                    Updater.g(warningUpdater, warningModifier, uiNode.f());
                    // Warning icon from Drawables.ic_warning_triangle, with a null second
                    // argument.
                    ImageKt.a(PainterResources_androidKt.c(Drawables.ic_warning_triangle, composer, 0), null, null, null,
                            null, 0.0F, null, composer, 48, 124);
                    // The link text is rebuilt by buildLinkMoreString on every pass that reaches
                    // this row.
                    AnnotatedString linkMoreText = buildLinkMoreString(composer, 0);
                    TextStyle linkStyle = new TextStyle(theme.getColors(composer, themeStable).getTextPrimary(), 0L, null,
                            null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    Modifier linkModifier = PaddingKt.l(baseModifier, Dp.i(smallSpacing), 0.0F, 0.0F,
                            0.0F, 14, null);
                    composer.X(455249971);
                    // The non-short-circuit | means W(linkMoreText) is called even when
                    // viewModelDirty is 4; forceChanged stays false, so the lambda is rebuilt when
                    // W returns true, when viewModelDirty is 4, or when nothing is stored.
                    boolean linkChanged = composer.W(linkMoreText) | (viewModelDirty == 4 ? true : forceChanged);
                    Object rememberedLinkClick = composer.f();
                    if (linkChanged || rememberedLinkClick == composerCompanion.a()) {
                        // The click offset arrives as Object and is cast to Integer before
                        // linkClickCallback.
                        rememberedLinkClick = (Function1) offset -> linkClickCallback(linkMoreText, viewModel,
                                (Integer) offset);
                        composer.N(rememberedLinkClick);
                    }
                    Function1 onTextClick = (Function1) rememberedLinkClick;
                    composer.L();
                    // ClickableTextKt.a receives the link text, 8-padded modifier, textPrimary
                    // style and onTextClick.
                    ClickableTextKt.a(linkMoreText, linkModifier, linkStyle, false, 0, 0, null, onTextClick, composer, 48,
                            120);
                    composer.T();
                }
                composer.L();
                composer.T();
            }
            // These last L and T close the group opened before the expanded check and the outer
            // column, and they run whether or not the section was expanded.
            composer.L();
            composer.T();
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        }
        // Runs after both the skipped and the built paths: when x() returns a scope, a restart
        // lambda is registered that calls recomposeCallback with the original $changed, which
        // re-enters ReleaseSection.
        ScopeUpdateScope scope = composer.x();
        if (scope != null) {
            scope.a((restartComposer, force) -> recomposeCallback(viewModel, $changed, (Composer) restartComposer,
                    (Integer) force));
        }
    }

    /**
     * Unchecked cast of the State value; a value that is not a List throws ClassCastException.
     */
    public static final List getReleases(State state) {
        return (List) state.getValue();
    }

    public static final List getSelectedReleases(State state) {
        return (List) state.getValue();
    }

    /**
     * The angle follows the view model's toggle result, not the previous angle: true gives 180,
     * false gives 0.
     */
    public static final Unit toggleArrow(BaseMetadataViewModel viewModel, MutableFloatState arrowRotation) {
        setArrowRotation(arrowRotation, viewModel.toggleReleasesExpanded() ? 180.0F : 0.0F);
        return Unit.INSTANCE;
    }

    /**
     * Forwards to onReleasesButtonClick and returns Unit so it fits the Function0 stored for the
     * button.
     */
    public static final Unit openReleases(BaseMetadataViewModel viewModel) {
        viewModel.onReleasesButtonClick();
        return Unit.INSTANCE;
    }

    /**
     * Only when ClickableLinks.isLinkAt is true for the offset is onLearnMoreClick called; any
     * other offset returns Unit with no effect.
     */
    public static final Unit onLinkClick(AnnotatedString linkMoreText, BaseMetadataViewModel viewModel, int offset) {
        if (ClickableLinks.isLinkAt(linkMoreText, offset)) {
            viewModel.onLearnMoreClick();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the State value; a null Boolean throws NullPointerException.
     */
    public static final boolean isWarningVisible(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Calls ReleaseSection again with the composer given to the restart lambda and $changed | 1
     * passed through RecomposeScopeImplKt.a.
     */
    public static final Unit recompose(BaseMetadataViewModel viewModel, int $changed, Composer $composer, int force) {
        ReleaseSection(viewModel, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same unboxing rule as isWarningVisible.
     */
    public static final boolean isAdditionalInfoShown(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean isArrowExpanded(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final float getArrowRotation(MutableFloatState arrowRotation) {
        return arrowRotation.c();
    }

    /**
     * Writes through h(); toggleArrow is this file's only caller, and getArrowRotation reads the
     * value back through c().
     */
    public static final void setArrowRotation(MutableFloatState arrowRotation, float value) {
        arrowRotation.h(value);
    }

    /**
     * The anonymous content classes call these two accessors to read the lists at the time content
     * runs.
     */
    public static final List accessReleases(State state) {
        return getReleases(state);
    }

    public static final List accessSelectedReleases(State state) {
        return getSelectedReleases(state);
    }

    /**
     * Produces the message prefix, then a styled learn-more span, then a period; the X group
     * opened here is closed by the L() just before the return.
     */
    public static final AnnotatedString buildLinkMoreString(Composer $composer, int $changed) {
        $composer.X(1939238137);
        if (ComposerKt.P()) {
            ComposerKt.Y(1939238137, $changed, -1,
                    "com.miririx.contributor.ui.metadata.components.buildLinkMoreString (ReleaseSection.kt:156)");
        }
        AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
        // The message resource must contain %@: without it indexOf returns -1 and take throws
        // IllegalArgumentException for a negative count. Example: for a message "Abc %@ xyz" the
        // index is 4, so "Abc " is kept and " xyz" is dropped.
        String message = StringResources_androidKt.c(Strings.metadata_one_person_detected_message, $composer, 0);
        String learnMore = StringResources_androidKt.c(Strings.common_learn_more, $composer, 0);
        // Keeps only the message text in front of its "%@" placeholder.
        builder.f(StringsKt___StringsKt.take(message,
                StringsKt__StringsKt.indexOf$default(message, "%@", 0, false, 6, null)));
        FontWeight linkWeight = FontWeight.d.b();
        long linkColor = AppColors.INSTANCE.getLink();
        // learnMore is appended as one span carrying the AppColors link color and the
        // FontWeight.d.b() weight, then a plain "."; for the example the result reads "Abc " +
        // learnMore + ".".
        builder.g(AnnotatedStringKt.b(learnMore,
                new SpanStyle(linkColor, 0L, linkWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        null, null, 65530,
                null), null, 4, null));
        builder.g(new AnnotatedString(".", null, null, 6, null));
        // builder.l() yields the finished text; the X() call after it runs only when P() was true,
        // matching the earlier Y().
        AnnotatedString linkMoreText = builder.l();
        if (ComposerKt.P()) {
            ComposerKt.X();
        }
        $composer.L();
        return linkMoreText;
    }
}
