/*
 * Renders one row of an upload list as Compose UI by driving the Compose runtime directly.
 * UploadingItemView builds the row shell: background, tap and long-press handling, the media icon
 * and a selection overlay. It then hands the item to CompletedUploadItemView when the upload is
 * complete, or to PendingUploadItemView otherwise. Each view opens a restart group, resolves its
 * parameters' change bits, skips its body when every argument is reported Same, and registers a
 * restart lambda that comes back through the onRecompose and recompose method pairs. Derived texts
 * and callback lambdas are stored with rememberedValue/updateRememberedValue and rebuilt only when
 * the inputs they capture change. The selection-mode flag decides, in onItemClick and
 * onItemLongClick, whether a gesture toggles selection, opens the item or reports a long click.
 */
package app.core;

import android.content.Context;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.miririx.contributor.models.UploadSubmissionItem;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.enums.MediaUploadProgressEnum;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.core.br6;
import app.core.fu4;
import app.core.iy7;
import app.core.pp3;
import app.core.q01;
import app.core.sv8;
import app.core.w19;

/**
 * Has only static members and no fields, so the views, state readers, restart entry points and
 * click routers share nothing but their parameters and the composer's slot table.
 */
public abstract class UploadItemViews {
    /**
     * Restart entry for the scope registered at the end of CompletedUploadItemView. It forwards
     * the captured item and the original changed bits, so the view re-runs with the arguments it
     * last received.
     */
    public static Unit onRecomposeCompletedUploadItemView(UploadSubmissionItem uploadItem, int changed,
            Composer composer, int force) {
        return recomposeCompletedUploadItemView(uploadItem, changed, composer, force);
    }

    /**
     * Restart entry for UploadingItemView. All six captured arguments and the caller's changed
     * bits are forwarded unchanged, so the row rebuilds with the same callbacks and selection flag
     * it was last composed with.
     */
    public static Unit onRecomposeUploadingItemView(boolean uploadSelected, UploadSubmissionItem uploadItem,
            Function1 itemClick, Function1 longClick, Function1 actionClick, Function1 onItemSelected, int changed,
            Composer composer, int force) {
        return recomposeUploadingItemView(uploadSelected, uploadItem, itemClick, longClick, actionClick,
                onItemSelected, changed, composer, force);
    }

    /**
     * Restart entry for PendingUploadItemView. It carries the item and the action callback that
     * were captured when the scope was registered.
     */
    public static Unit onRecomposePendingUploadItemView(UploadSubmissionItem uploadItem, Function0 onActionClick,
            int changed, Composer composer, int force) {
        return recomposePendingUploadItemView(uploadItem, onActionClick, changed, composer, force);
    }

    /**
     * Shows a finished upload's details in one column node: the title, a description line (or a
     * fallback string when the description is empty) and a keyword/category summary. The changed
     * argument tells the view what the caller already knows about uploadItem; the view compares
     * the item itself only when the caller left that slot undecided.
     */
    public static final void CompletedUploadItemView(UploadSubmissionItem uploadItem, Composer parentComposer,
            int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(uploadItem, "uploadItem");
        Composer composer = parentComposer.startRestartGroup(-1260072301);
        // If bits 1–2 are zero, the caller left the item's slot uncertain, so the composer
        // compares the item directly. The result 4 marks it Different and 2 marks it Same, and the
        // caller's remaining bits are kept by OR-ing changed back in.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(uploadItem) ? 4 : 2) | changed;
        }
        // The body is skipped only when bit 0 (forced restart) is clear, the item's Same bit is
        // set and the composer is in a skipping pass. For example, changed = 2 can skip, while a
        // restart that passes changed | 1 = 3 never can.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1260072301, dirty, -1,
                        "com.miririx.contributor.ui.submit_content.components.CompletedUploadItemView (UploadingItem.kt:265)");
            }
            // The Context comes from the composition local, so the summary below can be assembled
            // with plain Resources lookups inside the remembered-value block.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.g());
            // This group keeps the title's remembered slot at a fixed position.
            // composer.changed(title) both compares and stores the title, so a new MutableState is
            // created only when the text differs from the last composition's value, or on first
            // composition when rememberedValue returns the Empty marker.
            composer.startReplaceableGroup(82116198);
            boolean titleChanged = composer.changed(uploadItem.getTitle());
            Object titleValue = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The title is captured again whenever the item's title changes.
            if (titleChanged || titleValue == composerCompanion.getEmpty()) {
                titleValue = SnapshotStateKt.mutableStateOf$default(uploadItem.getTitle(), null, 2, null);
                composer.updateRememberedValue(titleValue);
            }
            MutableState titleState = (MutableState) titleValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(82118822);
            // The two changed calls are joined with a non-short-circuit |, so both run on every
            // composition. If the second were skipped, the composer's stored comparison slots
            // would shift and the next composition would compare against the wrong values.
            boolean countsChanged = composer.changed(uploadItem.getKeywordCount()) | composer.changed(uploadItem.getCategoryCount());
            Object summaryValue = composer.rememberedValue();
            // The summary text is built again whenever the keyword or category count changes.
            if (countsChanged || summaryValue == composerCompanion.getEmpty()) {
                // e.g. "5 keywords | 2 categories"
                String summaryText = String.format("%d %s %s %d %s",
                        Arrays.copyOf(new Object[]{Integer.valueOf(uploadItem.getKeywordCount()),
                        context.getResources().getString(UploadStrings.uploads_item_keywords),
                        context.getResources().getString(UploadStrings.uploads_item_separator),
                        Integer.valueOf(uploadItem.getCategoryCount()),
                        context.getResources().getString(UploadStrings.uploads_item_categories)}, 5));
                // The five values fill the five placeholders in order: keyword count, keywords
                // label, separator, category count and categories label. Arrays.copyOf with length
                // 5 produces a same-length copy of that argument array.
                Intrinsics.checkNotNullExpressionValue(summaryText, "format(...)");
                summaryValue = SnapshotStateKt.mutableStateOf$default(summaryText, null, 2, null);
                composer.updateRememberedValue(summaryValue);
            }
            MutableState summaryState = (MutableState) summaryValue;
            composer.endReplaceableGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = PaddingKt.l(SizeKt.d(modifierCompanion,
                    0.0F, 1, null), Dp.i(12), 0.0F, 0.0F, 0.0F, 14, null);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.b(),
                    Alignment.Companion.j(), composer, 6);
            // Emitting the column's layout node follows this sequence: capture the composite key
            // hash and the current composition locals, materialize the modifier against this
            // composer, then create or reuse the node and apply each setting to it.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A composer without an applier cannot host UI nodes, so invalidApplier throws rather
            // than letting the node calls run.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // getInserting is true the first time this position is composed, and createNode then
            // builds the node from the constructor. On later compositions, useNode takes over the
            // existing node and only the updates below touch it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.b(composer);
            Updater.g(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.g(columnUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash setter runs only on insertion or when the stored hash differs, so an
            // unchanged position does not reapply it on every recomposition.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), compositeKeyHash)) {
                columnUpdater.updateRememberedValue(compositeKeyHash);
                columnUpdater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.g(columnUpdater, materializedColumn, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Reading the title through readTitle during composition records a read of the
            // MutableState, so a later write to that state invalidates this restart scope.
            String title = readTitle(titleState);
            long titleFontSize = TextUnitKt.getSp(16);
            long titleLineHeight = TextUnitKt.getSp(16);
            iy7 theme = iy7.a;
            int themeStable = iy7.b;
            long titleColor = theme.b(composer, themeStable).l();
            Composer titleComposer;
            // titleComposer, descriptionComposer and later descriptionTextComposer all refer to
            // the same composer object. The aliases open no separate composition, and group
            // nesting continues on the one composer.
            Composer descriptionComposer = titleComposer = composer;
            sv8.b(title, null, titleColor, titleFontSize, null, null, null, 0L, null, null, titleLineHeight, 0, false, 0, 0,
                    null, null, titleComposer, 3072, 6, 130034);
            // The description lookup gets its own replaceable group because stringResource is
            // called only on the empty-description branch. The group keeps the slot layout
            // consistent whichever branch runs.
            descriptionComposer.startReplaceableGroup(-1523185018);
            String description = uploadItem.getDescription();
            // Only a zero-length description falls back to the no-description resource. Any other
            // text, including text made only of spaces, is shown as it is.
            String descriptionText = description.length() == 0
                    ? StringResources_androidKt.stringResource(UploadStrings.uploads_item_no_description,
                            descriptionComposer, 0)
                    : description;
            descriptionComposer.endReplaceableGroup();
            long descriptionFontSize = TextUnitKt.getSp(14);
            int ellipsis = TextOverflow.Companion.b();
            long descriptionLineHeight = TextUnitKt.getSp(14);
            long descriptionColor = theme.b(descriptionComposer, themeStable).l();
            Modifier descriptionModifier = PaddingKt.l(modifierCompanion, 0.0F, Dp.i(2), 0.0F, 0.0F, 13,
                    null);
            Composer descriptionTextComposer;
            composer = descriptionTextComposer = descriptionComposer;
            sv8.b(descriptionText, descriptionModifier, descriptionColor, descriptionFontSize, null, null, null, 0L, null,
                    null, descriptionLineHeight, ellipsis, false, 1, 0, null, null, descriptionTextComposer, 3120, 3126,
                    119792);
            String summary = readSummary(summaryState);
            long summaryFontSize = TextUnitKt.getSp(14);
            long summaryLineHeight = TextUnitKt.getSp(14);
            sv8.b(summary, null, theme.b(composer, themeStable).l(), summaryFontSize, null, null, null, 0L, null, null,
                    summaryLineHeight, 0, false, 0, 0, null, null, composer,
                    3072, 6, 130034);
            // Closes the column node. Every startReusableNode must be matched by exactly one
            // endNode, and in the reverse order of opening.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null, and then no restart lambda is registered. Otherwise the
        // lambda re-enters through onRecomposeCompletedUploadItemView with the item and changed
        // bits captured here.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((nextComposer, force) -> onRecomposeCompletedUploadItemView(uploadItem, changed,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Returns the title state's current value cast to String. Calling it during composition
     * subscribes the calling scope to that state.
     */
    public static final String readTitle(MutableState titleState) {
        return (String) titleState.getValue();
    }

    /**
     * Unwraps the summary state built from the keyword and category counts. Like readTitle, it
     * records a state read for the calling composition.
     */
    public static final String readSummary(MutableState summaryState) {
        return (String) summaryState.getValue();
    }

    /**
     * Re-runs the view from a restart. OR-ing 1 sets bit 0, so the skip test (dirty & 3) == 2
     * cannot pass and the body always executes. updateChangedFlags then adjusts the other bits
     * before they are reused.
     */
    public static final Unit recomposeCompletedUploadItemView(UploadSubmissionItem uploadItem, int changed,
            Composer composer, int force) {
        CompletedUploadItemView(uploadItem, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows an upload that is queued, running, finishing or failed. It has a status line with an
     * optional percentage and an optional error area, a progress indicator under them, and a
     * trailing action button that invokes onActionClick. In the finishing state the button is left
     * out and the progress call is swapped for one that gets no progress value.
     */
    public static final void PendingUploadItemView(UploadSubmissionItem uploadItem, Function0 onActionClick,
            Composer parentComposer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(uploadItem, "uploadItem");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Composer composer = parentComposer.startRestartGroup(-1135846189);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(uploadItem) ? 4 : 2) | changed;
        }
        // onActionClick uses the second slot (bits 4–6). When the caller left it undecided, the
        // composer compares it here: 32 marks it Different and 16 marks it Same.
        int dirtyFlags = (changed & 0x30) == 0 ? dirty | (composer.changed(onActionClick) ? 32 : 16) : dirty;
        // The mask 0x13 keeps bit 0 and the Same bit of both slots. 18 = 2 + 16 means both
        // parameters are Same and no restart was forced, which is the only case where the body is
        // skipped.
        if ((dirtyFlags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1135846189, dirtyFlags, -1,
                        "com.miririx.contributor.ui.submit_content.components.PendingUploadItemView (UploadingItem.kt:128)");
            }
            // A failed upload that can be retried gets the refresh icon. Every other case,
            // including a failed upload with retry disabled, gets the clear icon.
            int actionIcon = uploadItem.isFailedState() && uploadItem.getCanRetry() ? R.drawable.ic_refresh
                    : CommonDrawables.ic_clear;
            // The failed flag picks the progress color once per composition, and both indicator
            // variants below use it. The animated target is uploadPercentage / 100 (for example,
            // 45 gives 0.45), moved by a spring with damping ratio 1 and stiffness 20 that counts
            // as settled within 0.001.
            long progressColor = uploadItem.isFailedState() ? UploadStatusColors.INSTANCE.failed()
                    : UploadStatusColors.INSTANCE.regular();
            // A failed upload shows a full bar in the failure color
            State progress = AnimateAsStateKt.animateFloatAsState(
                    uploadItem.isFailedState() ? 1.0F : uploadItem.getUploadPercentage() / 100.0F,
                    new SpringSpec(1.0F, 20.0F, Float.valueOf(0.001F)), 0.0F, "", null, composer, 3120, 20);
            // Each switch branch opens a replaceable group with its own key. When the status
            // moves, say from IN_PROGRESS to FAILED, the composer replaces the stored string
            // lookup instead of misreading the old slot. FAILED_FINISHING shares the failed label;
            // CREATED and FINISHING both show the finishing label under separate keys; any other
            // status shows the in-queue label.
            MediaUploadProgressEnum currentStatus = (MediaUploadProgressEnum) uploadItem.getCurrentStatus().getValue();
            String status;
            switch (currentStatus) {
                case IN_PROGRESS:
                    composer.startReplaceableGroup(-227583062);
                    status = StringResources_androidKt.stringResource(UploadStrings.uploads_uploading, composer, 0);
                    composer.endReplaceableGroup();
                    break;
                case FAILED_FINISHING:
                case FAILED:
                    composer.startReplaceableGroup(-227453203);
                    status = StringResources_androidKt.stringResource(UploadStrings.uploads_failed, composer, 0);
                    composer.endReplaceableGroup();
                    break;
                case CREATED:
                    composer.startReplaceableGroup(-227366806);
                    status = StringResources_androidKt.stringResource(UploadStrings.uploads_finishing, composer, 0);
                    composer.endReplaceableGroup();
                    break;
                case FINISHING:
                    composer.startReplaceableGroup(-227275542);
                    status = StringResources_androidKt.stringResource(UploadStrings.uploads_finishing, composer, 0);
                    composer.endReplaceableGroup();
                    break;
                default:
                    composer.startReplaceableGroup(-227213077);
                    status = StringResources_androidKt.stringResource(UploadStrings.uploads_in_queue, composer, 0);
                    composer.endReplaceableGroup();
                    break;
            }
            // The nodes nest like this: an outer row holds a weighted column followed by the
            // action box. The column holds the status row and then the progress indicator, and the
            // status row holds the status text, the percentage and the error area. The endNode
            // calls further down close these in reverse order.
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier outerRowModifier = SizeKt.d(SizeKt.h(modifierCompanion,
                    0.0F, 1, null), 0.0F, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal rowArrangement = arrangement.e();
            Alignment.Companion alignments = Alignment.Companion;
            MeasurePolicy outerRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, alignments.k(), composer, 0);
            int outerRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap outerRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedOuterRow = ComposedModifierKt.materializeModifier(composer, outerRowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 outerRowConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(outerRowConstructor);
            } else {
                composer.useNode();
            }
            Composer outerRowUpdater = Updater.b(composer);
            Updater.g(outerRowUpdater, outerRowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.g(outerRowUpdater, outerRowLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 outerRowSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (outerRowUpdater.getInserting() || !Intrinsics.areEqual(outerRowUpdater.rememberedValue(), outerRowKeyHash)) {
                outerRowUpdater.updateRememberedValue(outerRowKeyHash);
                outerRowUpdater.apply(outerRowKeyHash, outerRowSetKeyHash);
            }
            Updater.g(outerRowUpdater, materializedOuterRow, nodeCompanion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            Modifier columnBase = SizeKt.d(PaddingKt.l(modifierCompanion,
                    Dp.i(12), 0.0F, 0.0F, 0.0F, 14, null), 0.0F, 1, null);
            float smallPadding = 8;
            // Weight 10 is the only weight among the outer row's children, so the column gets the
            // width that remains after the row measures its unweighted children, such as the
            // action box.
            Modifier columnModifier = RowScope.weight$default(rowScope,
                    PaddingKt.l(columnBase, 0.0F, Dp.i(smallPadding), 0.0F, 0.0F, 13, null), 10.0F, false, 2,
                    null);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.f(), alignments.j(), composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 columnConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.b(composer);
            Updater.g(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.g(columnUpdater, columnLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            Updater.g(columnUpdater, materializedColumn, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The status row is a third level of node nesting, emitted with the same
            // create-or-reuse sequence as the outer row and the column.
            Alignment.Vertical statusRowAlignment = alignments.h();
            Modifier statusRowModifier = SizeKt.h(modifierCompanion, 0.0F, 1, null);
            MeasurePolicy statusRowPolicy = RowKt.rowMeasurePolicy(arrangement.e(), statusRowAlignment, composer, 48);
            int statusRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap statusRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedStatusRow = ComposedModifierKt.materializeModifier(composer, statusRowModifier);
            Function0 statusRowConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(statusRowConstructor);
            } else {
                composer.useNode();
            }
            Composer statusRowUpdater = Updater.b(composer);
            Updater.g(statusRowUpdater, statusRowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.g(statusRowUpdater, statusRowLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 statusRowSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (statusRowUpdater.getInserting() || !Intrinsics.areEqual(statusRowUpdater.rememberedValue(), statusRowKeyHash)) {
                statusRowUpdater.updateRememberedValue(statusRowKeyHash);
                statusRowUpdater.apply(statusRowKeyHash, statusRowSetKeyHash);
            }
            Updater.g(statusRowUpdater, materializedStatusRow, nodeCompanion.getSetModifier());
            long statusFontSize = TextUnitKt.getSp(16);
            long statusLineHeight = TextUnitKt.getSp(16);
            iy7 theme = iy7.a;
            int themeStable = iy7.b;
            long statusColor = theme.b(composer, themeStable).l();
            // The status text has weight 8 in the status row. When the percentage (weight 2) is
            // also present, the row's width splits 8:2 between them; without it, the status text
            // is the only weighted child.
            sv8.b(status, rowScope.weight(modifierCompanion, 8.0F, false), statusColor, statusFontSize, null, null, null,
                    0L, null, null, statusLineHeight, 0, false, 0, 0, null, null,
                    composer, 3072, 6, 130032);
            // The percentage is wrapped in a replaceable group so that showing or hiding it does
            // not shift the slots of later calls. It appears only while isProgressState is true
            // and shows the upload percentage followed by a percent sign.
            composer.startReplaceableGroup(132855426);
            if (uploadItem.isProgressState()) {
                String percentage = uploadItem.getUploadPercentage() + "%";
                long percentageFontSize = TextUnitKt.getSp(16);
                long percentageLineHeight = TextUnitKt.getSp(16);
                sv8.b(percentage,
                        rowScope.weight(PaddingKt.l(modifierCompanion, Dp.i(4), 0.0F, 0.0F, 0.0F, 14, null), 2.0F,
                        false), theme.b(composer, themeStable).l(), percentageFontSize, null, null, null, 0L, null,
                        null, percentageLineHeight, 0, false, 0, 0, null, null,
                        composer, 3072, 6, 130032);
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(132865479);
            // The error area appears only for failed items. Its content is passed as a composable
            // lambda remembered under key -1825140261, so the same lambda instance survives
            // recompositions and is not rebuilt on each pass.
            if (uploadItem.isFailedState()) {
                w19.m(PaddingKt.l(modifierCompanion, Dp.i(smallPadding), 0.0F, 0.0F, 0.0F, 14, null),
                        q01.a_4.a(),
                        ComposableLambdaKt.rememberComposableLambda(-1825140261, true, new Function2() {
                    public final void content(Composer errorComposer, int errorChanged) {
                        // Same skip rule as the outer views, for a lambda whose only slot is the
                        // composer's own: skip when no restart is forced and the composer is
                        // skipping.
                        if ((errorChanged & 3) == 2 && errorComposer.getSkipping()) {
                            errorComposer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1825140261, errorChanged, -1,
                                        "com.miririx.contributor.ui.submit_content.components.PendingUploadItemView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UploadingItem.kt:211)");
                            }
                            Modifier errorModifier = PaddingKt.j(PaddingKt.j(Modifier.Companion,
                                    Dp.i(12), 0.0F, 2, null), 0.0F, Dp.i(8), 1, null);
                            int uploadErrorRes;
                            // -1 is the item's marker for having no specific error resource, and
                            // the generic common_error string is shown instead. Each branch opens
                            // a group under its own key, and the single endReplaceableGroup after
                            // the lookup closes whichever group was opened.
                            if (uploadItem.getUploadErrorRes() != -1) {
                                errorComposer.startReplaceableGroup(-337454646);
                                uploadErrorRes = uploadItem.getUploadErrorRes();
                            } else {
                                errorComposer.startReplaceableGroup(-337453122);
                                uploadErrorRes = CommonStrings.common_error;
                            }
                            String errorText = StringResources_androidKt.stringResource(uploadErrorRes, errorComposer, 0);
                            errorComposer.endReplaceableGroup();
                            long errorFontSize = TextUnitKt.getSp(16);
                            long errorLineHeight = TextUnitKt.getSp(18);
                            FontWeight errorWeight = FontWeight.Companion.f();
                            // The error text's size (16 sp), line height (18 sp) and font weight
                            // are passed through a TextStyle object. The status and percentage
                            // texts instead pass size and line height as separate arguments.
                            TextStyle errorStyle = new TextStyle(0L, errorFontSize, errorWeight, null, null, null, null, 0L,
                                    null, null, null, 0L, null, null, null, 0, 0, errorLineHeight, null, null, null, 0, 0,
                                    null, 16646137, null);
                            sv8.b(errorText, errorModifier, Color.Companion.f(), 0L, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, errorStyle, errorComposer, 432, 0, 65528);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    // Adapts the generic Function2 interface by unboxing the untyped composer and
                    // changed arguments and forwarding them to content.
                    @Override
                    public Object invoke(Object errorComposer, Object errorChanged) {
                        content((Composer) errorComposer, ((Number) errorChanged).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer, 54), 0L, composer, 438, 8);
            }
            composer.endReplaceableGroup();
            composer.endNode();
            // A finishing item gets an indicator that receives no progress value. Every other item
            // gets the indicator that reads the animated fraction. The two calls sit in groups
            // with different keys, so a switch between them replaces the stored slots instead of
            // reusing mismatched ones.
            if (!uploadItem.isFinishingState()) {
                composer.startReplaceableGroup(834602860);
                fu4.c(readProgress(progress), PaddingKt.l(modifierCompanion, 0.0F, Dp.i(6), 0.0F, 0.0F, 13, null),
                        progressColor, Color.Companion.d(), composer, 3120, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(834817876);
                br6.f(PaddingKt.l(modifierCompanion, 0.0F, Dp.i(6), 0.0F, 0.0F, 13, null), progressColor,
                        Color.Companion.d(), StrokeCap.Companion.b(), composer, 390, 0);
                composer.endReplaceableGroup();
            }
            composer.endNode();
            composer.startReplaceableGroup(672275814);
            // The action button exists only outside the finishing state. The enclosing group keeps
            // the slot layout stable when the button appears or disappears.
            if (!uploadItem.isFinishingState()) {
                float actionSize = 52;
                Modifier actionModifier = PaddingKt.l(SizeKt.s(SizeKt.i(modifierCompanion,
                        Dp.i(actionSize)), Dp.i(actionSize)), Dp.i(smallPadding), 0.0F, 0.0F, 0.0F, 14, null);
                composer.startReplaceableGroup(672280589);
                // The click lambda is rebuilt only when onActionClick's slot reads Different (bits
                // 4–6 equal to 32), or on first composition. Otherwise the stored lambda is
                // reused, so the clickable modifier gets an identical callback each pass.
                int actionClickChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
                Object actionClickValue = composer.rememberedValue();
                if (actionClickChanged != 0 || actionClickValue == Composer.Companion.getEmpty()) {
                    actionClickValue = (Function0) () -> invokeActionClick(onActionClick);
                    composer.updateRememberedValue(actionClickValue);
                }
                Function0 actionClick = (Function0) actionClickValue;
                composer.endReplaceableGroup();
                Modifier actionButtonModifier = ClickableKt.d(actionModifier, false, null, null, actionClick, 7, null);
                MeasurePolicy actionBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.d(), false);
                int actionBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap actionBoxLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedActionBox = ComposedModifierKt.materializeModifier(composer, actionButtonModifier);
                Function0 actionBoxConstructor = nodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(actionBoxConstructor);
                } else {
                    composer.useNode();
                }
                Composer actionBoxUpdater = Updater.b(composer);
                Updater.g(actionBoxUpdater, actionBoxPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.g(actionBoxUpdater, actionBoxLocals, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 actionBoxSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (actionBoxUpdater.getInserting() || !Intrinsics.areEqual(actionBoxUpdater.rememberedValue(), actionBoxKeyHash)) {
                    actionBoxUpdater.updateRememberedValue(actionBoxKeyHash);
                    actionBoxUpdater.apply(actionBoxKeyHash, actionBoxSetKeyHash);
                }
                Updater.g(actionBoxUpdater, materializedActionBox, nodeCompanion.getSetModifier());
                BoxScopeInstance actionBoxScope = BoxScopeInstance.INSTANCE;
                // The action icon is painted from the resource chosen at the top of the method,
                // with an empty content description.
                pp3.b(PainterResources_androidKt.painterResource(actionIcon, composer, 0), "", null,
                        theme.b(composer, themeStable).s(), composer, 48, 4);
                composer.endNode();
            }
            composer.endReplaceableGroup();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // If a scope is returned, the restart lambda re-enters through
        // onRecomposePendingUploadItemView with the item, callback and changed bits captured for
        // this call.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((nextComposer, force) -> onRecomposePendingUploadItemView(uploadItem, onActionClick,
                    changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Returns the animated progress fraction. Reading it during composition makes the view
     * recompose as the animation produces new values.
     */
    public static final float readProgress(State progress) {
        return ((Number) progress.getValue()).floatValue();
    }

    /**
     * Calls the no-argument action callback and returns Unit, which lets it serve as the body of a
     * remembered Function0.
     */
    public static final Unit invokeActionClick(Function0 onActionClick) {
        onActionClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart path for PendingUploadItemView. The added bit 0 defeats the skip test, so the body
     * always runs.
     */
    public static final Unit recomposePendingUploadItemView(UploadSubmissionItem uploadItem, Function0 onActionClick,
            int changed, Composer composer, int force) {
        PendingUploadItemView(uploadItem, onActionClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows one upload row and routes its gestures. uploadSelected says whether selection mode is
     * on, and itemClick, longClick, actionClick and onItemSelected each receive the item. After
     * the icon box, the row hands the details to CompletedUploadItemView or PendingUploadItemView
     * according to isCompleted.
     */
    public static final void UploadingItemView(boolean uploadSelected, UploadSubmissionItem uploadItem,
            Function1 itemClick, Function1 longClick, Function1 actionClick, Function1 onItemSelected,
            Composer parentComposer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(uploadItem, "uploadItem");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        Intrinsics.checkNotNullParameter(longClick, "longClick");
        Intrinsics.checkNotNullParameter(actionClick, "actionClick");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        Composer composer = parentComposer.startRestartGroup(1242855824);
        // The six parameters take three bits each, starting at bit 1: uploadSelected 1–3,
        // uploadItem 4–6, itemClick 7–9, longClick 10–12, actionClick 13–15, onItemSelected 16–18.
        // Each slot the caller left at zero is resolved here to Different or Same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(uploadSelected) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(uploadItem) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(itemClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(longClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(actionClick) ? 16384 : 8192;
        }
        int dirtyFlags = (0x30000 & changed) == 0 ? dirty | (composer.changed(onItemSelected) ? 131072 : 65536) : dirty;
        // The mask 0x12493 keeps bit 0 and each slot's Same bit. 74898 (0x12492) has all six Same
        // bits set with bit 0 clear, so the row skips only when every argument is unchanged and no
        // restart forced it.
        if ((0x12493 & dirtyFlags) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1242855824, dirtyFlags, -1,
                        "com.miririx.contributor.ui.submit_content.components.UploadingItemView (UploadingItem.kt:61)");
            }
            composer.startReplaceableGroup(-1906466228);
            // The highlight color is used only when the item is selected and selection mode is on.
            // An item flagged as selected while selection mode is off gets the same color as an
            // unselected one.
            long backgroundColor = uploadItem.getSelected() && uploadSelected ? iy7.a.b(composer, iy7.b).r()
                    : Color.Companion.d();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1906461488);
            Object iconValue = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // This value is remembered without keys, so the icon resource is taken from the media
            // type at the slot's first composition and never recomputed. IMAGE maps to the photo
            // icon, and every other media type maps to the video icon.
            if (iconValue == composerCompanion.getEmpty()) {
                iconValue = SnapshotIntStateKt.mutableIntStateOf(uploadItem.getMediaType() == MediaTypeEnum.IMAGE
                        ? R.drawable.ic_photo_svg : R.drawable.ic_video_svg);
                composer.updateRememberedValue(iconValue);
            }
            MutableIntState iconState = (MutableIntState) iconValue;
            composer.endReplaceableGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidth = SizeKt.h(modifierCompanion, 0.0F, 1, null);
            float itemHeight = 78;
            Modifier backgroundModifier = BackgroundKt.d(SizeKt.i(fullWidth,
                    Dp.i(itemHeight)), backgroundColor, null, 2, null);
            boolean clickable = uploadItem.isClickable();
            composer.startReplaceableGroup(-1906449709);
            // The long-press lambda captures uploadSelected, longClick, uploadItem and
            // onItemSelected, so it is rebuilt when any of them reads Different: 4 for
            // uploadSelected, 2048 for longClick, 131072 for onItemSelected, or a fresh
            // composer.changed on the item. The | operator makes every changed call run in the
            // same order on each pass.
            int selectedFlags = dirtyFlags & 0xe;
            boolean longClickChanged = selectedFlags == 4 | (dirtyFlags & 0x1c00) == 2048 | composer.changed(uploadItem);
            int onItemSelectedFlags = 0x70000 & dirtyFlags;
            boolean longClickInvalid = onItemSelectedFlags == 131072 | longClickChanged;
            Object longClickValue = composer.rememberedValue();
            if (longClickInvalid || longClickValue == composerCompanion.getEmpty()) {
                longClickValue = (Function0) () -> onItemLongClick(uploadSelected, longClick, uploadItem, onItemSelected);
                composer.updateRememberedValue(longClickValue);
            }
            Function0 onLongClick = (Function0) longClickValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1906445872);
            // The tap lambda uses the same keys, except that itemClick (256 in bits 7–9) replaces
            // longClick, because onItemClick captures itemClick instead.
            boolean clickInvalid = selectedFlags == 4 | onItemSelectedFlags == 131072 | composer.changed(uploadItem)
                    | (dirtyFlags & 0x380) == 256;
            Object clickValue = composer.rememberedValue();
            if (clickInvalid || clickValue == composerCompanion.getEmpty()) {
                clickValue = (Function0) () -> onItemClick(uploadSelected, onItemSelected, uploadItem, itemClick);
                composer.updateRememberedValue(clickValue);
            }
            Function0 onClick = (Function0) clickValue;
            composer.endReplaceableGroup();
            Modifier clickableModifier = ClickableKt.h(backgroundModifier, clickable, null, null, null, onLongClick,
                    null, onClick, 46, null);
            Alignment.Companion alignments = Alignment.Companion;
            MeasurePolicy itemBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.n(), false);
            int itemBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap itemBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedItemBox = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 itemBoxConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(itemBoxConstructor);
            } else {
                composer.useNode();
            }
            Composer itemBoxUpdater = Updater.b(composer);
            Updater.g(itemBoxUpdater, itemBoxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.g(itemBoxUpdater, itemBoxLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 itemBoxSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (itemBoxUpdater.getInserting() || !Intrinsics.areEqual(itemBoxUpdater.rememberedValue(), itemBoxKeyHash)) {
                itemBoxUpdater.updateRememberedValue(itemBoxKeyHash);
                itemBoxUpdater.apply(itemBoxKeyHash, itemBoxSetKeyHash);
            }
            Updater.g(itemBoxUpdater, materializedItemBox, nodeCompanion.getSetModifier());
            // The clickable box holds a single row node, which holds the icon box and then the
            // completed or pending details, so the whole row area receives the gestures.
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier rowSize = SizeKt.i(SizeKt.h(modifierCompanion,
                    0.0F, 1, null), Dp.i(itemHeight));
            float verticalPadding = 5;
            float topPadding = Dp.i(verticalPadding);
            float bottomPadding = Dp.i(verticalPadding);
            float horizontalPadding = 16;
            Modifier rowModifier = PaddingKt.k(rowSize, Dp.i(horizontalPadding), topPadding,
                    Dp.i(horizontalPadding), bottomPadding);
            Alignment.Vertical rowAlignment = alignments.k();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.e(), rowAlignment, composer, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 rowConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.b(composer);
            Updater.g(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.g(rowUpdater, rowLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            Updater.g(rowUpdater, materializedRow, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float iconSize = 63;
            Modifier iconBoxModifier = SizeKt.i(SizeKt.s(modifierCompanion,
                    Dp.i(iconSize)), Dp.i(iconSize));
            MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.n(), false);
            int iconBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap iconBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedIconBox = ComposedModifierKt.materializeModifier(composer, iconBoxModifier);
            Function0 iconBoxConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(iconBoxConstructor);
            } else {
                composer.useNode();
            }
            Composer iconBoxUpdater = Updater.b(composer);
            Updater.g(iconBoxUpdater, iconBoxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.g(iconBoxUpdater, iconBoxLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 iconBoxSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (iconBoxUpdater.getInserting() || !Intrinsics.areEqual(iconBoxUpdater.rememberedValue(), iconBoxKeyHash)) {
                iconBoxUpdater.updateRememberedValue(iconBoxKeyHash);
                iconBoxUpdater.apply(iconBoxKeyHash, iconBoxSetKeyHash);
            }
            Updater.g(iconBoxUpdater, materializedIconBox, nodeCompanion.getSetModifier());
            // The shift moves uploadItem's bits 4–6 into bits 7–9, the slot of UploadIcon's third
            // argument, so the icon sees the item's change state. 0x30 marks the literal 62 in the
            // second slot as static.
            UploadIconKt.UploadIcon(readIconRes(iconState), 62, uploadItem, composer, dirtyFlags << 3 & 0x380 | 0x30, 0);
            // The overlay has its own replaceable group. It tests the same condition as the
            // background color, so the highlight and the check mark always appear together.
            composer.startReplaceableGroup(-656452685);
            if (uploadItem.getSelected() && uploadSelected) {
                // Tinted overlay with a check mark over a selected item's icon
                Modifier overlaySize = SizeKt.p(modifierCompanion, Dp.i(iconSize), Dp.i(iconSize));
                iy7 theme = iy7.a;
                int themeStable = iy7.b;
                // The overlay is aligned through BoxScope inside the icon box. Because it is
                // emitted after UploadIcon, the box draws it on top of the icon.
                Modifier overlayModifier = boxScope.align(BackgroundKt.d(overlaySize,
                        Color.k(theme.b(composer, themeStable).r(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null),
                        alignments.c());
                MeasurePolicy overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.d(), false);
                int overlayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedOverlay = ComposedModifierKt.materializeModifier(composer, overlayModifier);
                Function0 overlayConstructor = nodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(overlayConstructor);
                } else {
                    composer.useNode();
                }
                Composer overlayUpdater = Updater.b(composer);
                Updater.g(overlayUpdater, overlayPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.g(overlayUpdater, overlayLocals, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 overlaySetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (overlayUpdater.getInserting() || !Intrinsics.areEqual(overlayUpdater.rememberedValue(), overlayKeyHash)) {
                    overlayUpdater.updateRememberedValue(overlayKeyHash);
                    overlayUpdater.apply(overlayKeyHash, overlaySetKeyHash);
                }
                Updater.g(overlayUpdater, materializedOverlay, nodeCompanion.getSetModifier());
                pp3.a(CheckKt.getCheck(Icons.INSTANCE.getDefault()), "Check", null, theme.b(composer, themeStable).l(),
                        composer, 48, 4);
                composer.endNode();
            }
            composer.endReplaceableGroup();
            composer.endNode();
            // The details view is chosen by isCompleted, with each choice under its own group key,
            // so a row that switches from pending to completed replaces its stored slots.
            // dirtyFlags >> 3 & 0xe moves uploadItem's bits 4–6 into bits 1–3, the child's first
            // slot, which passes on whether the item changed.
            if (uploadItem.isCompleted()) {
                composer.startReplaceableGroup(925505416);
                CompletedUploadItemView(uploadItem, composer, dirtyFlags >> 3 & 0xe);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(925558302);
                composer.startReplaceableGroup(722594615);
                // PendingUploadItemView takes a no-argument callback, so actionClick is bound to
                // this item in a remembered lambda that is rebuilt when the item or actionClick
                // (16384 in bits 13–15) changes. The child's callback slot is passed as zero, so
                // the child compares the lambda itself, and reusing the stored lambda lets it read
                // Same.
                boolean actionClickChanged = (0xe000 & dirtyFlags) == 16384;
                boolean actionInvalid = composer.changed(uploadItem) | actionClickChanged;
                Object actionValue = composer.rememberedValue();
                if (actionInvalid || actionValue == composerCompanion.getEmpty()) {
                    actionValue = (Function0) () -> invokeItemAction(actionClick, uploadItem);
                    composer.updateRememberedValue(actionValue);
                }
                Function0 onAction = (Function0) actionValue;
                composer.endReplaceableGroup();
                PendingUploadItemView(uploadItem, onAction, composer, dirtyFlags >> 3 & 0xe);
                composer.endReplaceableGroup();
            }
            // Closes the row node first and then the outer clickable box, in the reverse order of
            // opening.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((nextComposer, force) -> onRecomposeUploadingItemView(uploadSelected, uploadItem,
                    itemClick, longClick, actionClick, onItemSelected, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Returns the remembered drawable resource id. It is read once per composition and handed to
     * UploadIcon.
     */
    public static final int readIconRes(MutableIntState iconState) {
        return iconState.getIntValue();
    }

    /**
     * Binds this row's item to actionClick, so the pending view's button reports which upload was
     * acted on.
     */
    public static final Unit invokeItemAction(Function1 actionClick, UploadSubmissionItem uploadItem) {
        actionClick.invoke(uploadItem);
        return Unit.INSTANCE;
    }

    /**
     * Restart path for UploadingItemView. Setting bit 0 guarantees the body runs even when every
     * captured argument is unchanged.
     */
    public static final Unit recomposeUploadingItemView(boolean uploadSelected, UploadSubmissionItem uploadItem,
            Function1 itemClick, Function1 longClick, Function1 actionClick, Function1 onItemSelected, int changed,
            Composer composer, int force) {
        UploadingItemView(uploadSelected, uploadItem, itemClick, longClick, actionClick, onItemSelected, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Long press: outside selection mode it reports a long click, in selection mode it toggles the item
    public static final Unit onItemLongClick(boolean uploadSelected, Function1 longClick, UploadSubmissionItem uploadItem,
            Function1 onItemSelected) {
        // For example, uploadSelected false calls longClick(item) and true calls
        // onItemSelected(item). The item's own selected flag is not consulted here.
        if (!uploadSelected) {
            longClick.invoke(uploadItem);
        } else {
            onItemSelected.invoke(uploadItem);
        }
        return Unit.INSTANCE;
    }

    // Tap: in selection mode it toggles the item, otherwise only completed uploads are opened
    public static final Unit onItemClick(boolean uploadSelected, Function1 onItemSelected, UploadSubmissionItem uploadItem,
            Function1 itemClick) {
        // The possible outcomes are: selection mode on calls onItemSelected(item) whether or not
        // the upload is complete; mode off with a completed upload calls itemClick(item); mode off
        // with an unfinished upload does nothing.
        if (uploadSelected) {
            onItemSelected.invoke(uploadItem);
        } else if (uploadItem.isCompleted()) {
            itemClick.invoke(uploadItem);
        }
        return Unit.INSTANCE;
    }
}
