/*
 * Runs the contextual action mode for selecting pending uploads. startActionMode asks the host to
 * start a mode with this object as callback and keeps the returned mode. setSelectedCount retitles
 * that mode. The menu sends edit to the host, and sends delete through a confirmation dialog whose
 * positive button calls the host's onDeleteConfirmed. Ending the mode, by finishActionMode or by
 * the framework's onDestroyActionMode, notifies the exit listener and forgets the stored mode. The
 * host supplies the Activity for resources, styling and the dialog.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.miririx.ui.views.CheckableRelativeLayout;
import kotlin.jvm.internal.Intrinsics;

public class UploadSelectionController implements ActionMode.Callback {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_VISIBLE_ITEMS = 8;
    /**
     * Null whenever no mode is running; both exit paths reset it.
     */
    public ActionMode actionMode;
    /**
     * Built on first use by showDeleteDialog and reused afterwards.
     */
    public AcquisitionDialog deleteDialog;
    public final SelectionHost host;
    public ExitListener exitListener;
    /**
     * Last count given to setSelectedCount. It drives the dialog's plural texts and decides
     * whether the dialog is shown.
     */
    public int selectedCount;

    public interface ExitListener {
        void onExit();
    }

    public interface SelectionHost {
        Activity getActivity();

        ActionMode startActionMode(ActionMode.Callback callback);

        void onDeleteConfirmed();

        void onEditRequested();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Rejects a null view through Intrinsics before changing its checked state. The static
         * setChecked below forwards here.
         */
        public final void setChecked(CheckableRelativeLayout checkableRelativeLayout, boolean z) {
            Intrinsics.checkNotNullParameter(checkableRelativeLayout, "view");
            checkableRelativeLayout.setChecked(z);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Declared as an inner, non-static class so it can reach the enclosing controller's host. The
     * pressed button is not inspected because this listener is only attached as the positive
     * action.
     */
    public final class DeleteListener implements AcquisitionDialog.ButtonCallback {
        @Override
        public void onClick(AcquisitionDialog dialog, DialogButton which) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Intrinsics.checkNotNullParameter(which, "which");
            UploadSelectionController.this.getHost().onDeleteConfirmed();
        }
    }

    public UploadSelectionController(SelectionHost host, SelectionSource callback) {
        Intrinsics.checkNotNullParameter(host, "onSelectHelperListener");
        this.host = host;
    }

    public static final void setChecked(CheckableRelativeLayout layout, boolean z) {
        Companion.setChecked(layout, z);
    }

    public final SelectionHost getHost() {
        return this.host;
    }

    public void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    public ActionMode getActionMode() {
        return this.actionMode;
    }

    public final void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        ActionMode actionMode = getActionMode();
        if (actionMode != null) {
            // The count serves as both the plural quantity and the format argument; 3 picks the
            // plural form for 3 and fills it with 3. With no running mode, only the field changes.
            actionMode.setTitle(this.host.getActivity().getResources().getQuantityString(CommonStringIds.common_num_selected, selectedCount, Integer.valueOf(selectedCount)));
        }
    }

    public void finishActionMode() {
        // Nothing happens when no mode is running. The listener is told before finish() runs, and
        // finish() makes the framework invoke onDestroyActionMode, which also calls the listener.
        if (getActionMode() != null) {
            ExitListener exitListener = this.exitListener;
            if (exitListener != null) {
                exitListener.onExit();
            }
            ActionMode actionMode = getActionMode();
            if (actionMode != null) {
                actionMode.finish();
            }
            setActionMode(null);
        }
    }

    public final void startActionMode() {
        setActionMode(this.host.startActionMode(this));
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(item, "item");
        // Delete opens the confirmation dialog and edit goes straight to the host; both report the
        // click as handled. Any other item returns false.
        if (item.getItemId() != ResourceIds.action_delete) {
            if (item.getItemId() == ResourceIds.action_edit) {
                this.host.onEditRequested();
                return true;
            }
            return false;
        }
        showDeleteDialog();
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Styling is applied before the menu is inflated, and returning true lets the mode start.
        ActionModeStyler.apply(mode, this.host.getActivity());
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(MenuResources.fragment_upload_pending_submission_list_selection, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        ExitListener exitListener = this.exitListener;
        if (exitListener != null) {
            exitListener.onExit();
        }
        // Undoes the styling that onCreateActionMode applied.
        ActionModeStyler.reset(mode, this.host.getActivity());
        setActionMode(null);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        mode.setTitle(StringResources.common_select_items);
        // Returning false tells the framework the menu was not changed. The title is reset each
        // time the mode is prepared.
        return false;
    }

    public void showDeleteDialog() {
        Activity activity = this.host.getActivity();
        if (this.deleteDialog == null) {
            this.deleteDialog = createDeleteDialog(this.host.getActivity());
        }
        // The dialog is built even for a count of zero, but it is shown only when at least one
        // item is selected. Its title and message are refreshed from plurals for the current count
        // each time.
        if (this.selectedCount > 0) {
            Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            String quantityString = resources.getQuantityString(UploadPlurals.uploads_media_deletion_title, this.selectedCount);
            Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            String quantityString2 = resources.getQuantityString(UploadPlurals.uploads_media_deletion_message, this.selectedCount);
            Intrinsics.checkNotNullExpressionValue(quantityString2, "getQuantityString(...)");
            AcquisitionDialog acquisitionDialog = this.deleteDialog;
            if (acquisitionDialog != null) {
                acquisitionDialog.setTitle(quantityString);
            }
            AcquisitionDialog acquisitionDialog2 = this.deleteDialog;
            if (acquisitionDialog2 != null) {
                acquisitionDialog2.setMessage(quantityString2);
            }
            AcquisitionDialog acquisitionDialog3 = this.deleteDialog;
            if (acquisitionDialog3 != null) {
                acquisitionDialog3.show();
            }
        }
    }

    public AcquisitionDialog createDeleteDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The title and message are placeholders that showDeleteDialog replaces before showing.
        // Cancel has no handler, and the dialog can be dismissed by cancelling.
        AcquisitionDialog dialogBuild = new AcquisitionDialog.Builder(context).title("placeholder").message("placeholder").positiveText(StringResources.common_delete).positiveColor(ColorResources.global_red).onPositive(createDeleteListener()).negativeText(StringResources.common_cancel).cancelable(true).build();
        Intrinsics.checkNotNullExpressionValue(dialogBuild, "build(...)");
        DialogStyler.apply(dialogBuild, true);
        return dialogBuild;
    }

    public DeleteListener createDeleteListener() {
        return new DeleteListener();
    }
}
