/*
 * Shows a confirm dialog only while the view model's changes flow holds true, wiring discard, save
 * and keep-editing callbacks to the matching view model methods. The restart group lets Compose
 * re-run this function with the same view model when state it read changes. The three callbacks
 * are remembered in separate slots and rebuilt only when the view model argument differs from the
 * last composition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class DismissChangesDialogKt {
   public static final void DismissChangesDialog(BaseMetadataViewModel viewModel, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Composer $composer2 = $composer.startRestartGroup(-412102139);
      int $dirty;
      // The low three bits of $changed describe viewModel. When the caller passes 0 (no
      // information), the composer compares the argument itself: 4 means changed, 2 means
      // unchanged.
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changed(viewModel) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // The body is skipped only when the argument is known unchanged and skipping is allowed. For
      // example, dirty 2 gives 2 & 3 = 2 and skips, while dirty 4 gives 4 & 3 = 0 and runs.
      if (($dirty & 3) == 2 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-412102139, $dirty, -1, "com.miririx.contributor.ui.metadata.components.DismissChangesDialogComponent (DismissChangesDialogComponent.kt:14)");
         }

         StateFlow changesFlow = viewModel.getChangesFlow();
         // Reading the collected state here ties this scope to the flow, so a later false value
         // recomposes and the dialog is no longer emitted.
         if ((Boolean)SnapshotStateKt.collectAsState(changesFlow, null, $composer2, 0, 1).getValue()) {
            $composer2.startReplaceableGroup(481603263);
            // ($dirty & 14) == 4 means a different view model arrived, so a cached lambda would
            // call the old instance and must be rebuilt. On the first composition the slot holds
            // the Empty marker, so a lambda is created then too.
            boolean invalid$iv = ($dirty & 14) == 4;
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
               it$iv = (Function0)() -> {
                  viewModel.discard();
                  return Unit.INSTANCE;
               };
               $composer2.updateRememberedValue(it$iv);
            }

            Function0 onDiscard = (Function0)it$iv;
            $composer2.endReplaceableGroup();
            // Each callback sits in its own replaceable group with a distinct key, which keeps the
            // three remembered slots from overwriting one another.
            $composer2.startReplaceableGroup(481605239);
            invalid$iv = ($dirty & 14) == 4;
            it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
               it$iv = (Function0)() -> {
                  viewModel.save();
                  return Unit.INSTANCE;
               };
               $composer2.updateRememberedValue(it$iv);
            }

            Function0 onSave = (Function0)it$iv;
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(481606936);
            invalid$iv = ($dirty & 14) == 4;
            it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
               it$iv = (Function0)() -> {
                  viewModel.keepEditing();
                  return Unit.INSTANCE;
               };
               $composer2.updateRememberedValue(it$iv);
            }

            Function0 onKeepEditing = (Function0)it$iv;
            $composer2.endReplaceableGroup();
            // Callbacks go in the order discard, save, keep-editing. The title and message follow,
            // then false, then the save label before the discard label.
            ConfirmDialogView.showConfirmDialog(onDiscard, onSave, onKeepEditing, StringResources_androidKt.stringResource(R.string.common_warning, $composer2, 0), StringResources_androidKt.stringResource(R.string.metadata_unsaved_changes_message, $composer2, 0), false, StringResources_androidKt.stringResource(R.string.metadata_unsaved_changes_save, $composer2, 0), StringResources_androidKt.stringResource(R.string.metadata_unsaved_changes_discard, $composer2, 0), $composer2, 0, 32);
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // A null scope means there is nothing to restart. Otherwise the registered lambda re-runs
      // this function with the same view model and flags derived from the original $changed.
      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         scope.updateScope((composer, force) -> {
            DismissChangesDialog(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }

   }
}
