/*
 * Handles the three buttons of the editor's choice dialog, matching the clicked view by identity
 * against the buttons in the binding. Close only dismisses the dialog. Gallery and camera first
 * dismiss it, then open a second dialog asking whether to leave the unsaved photo. That dialog's
 * Yes button hands off to DialogChoiceListener with kind 0 for the gallery or kind 1 for the
 * camera. A click on any other view does nothing.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import dialogs.DialogBuilder;
import bindings.DialogBinding;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import base.AlertParams;

public final class ConfirmDialogListener implements View.OnClickListener {
    public final EditorScreen screen;
    public final DialogBinding buttons;
    public final Dialog dialog;

    public ConfirmDialogListener(EditorScreen editorScreen, DialogBinding dialogBinding, Dialog dialog) {
        this.screen = editorScreen;
        this.buttons = dialogBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditorScreen editorScreen = this.screen;
        DialogBinding dialogBinding = this.buttons;
        if (view == dialogBinding.closeButton) {
            dialog.dismiss();
        } else if (view == dialogBinding.galleryButton) {
            dialog.dismiss();
            DialogBuilder builder = new DialogBuilder(editorScreen, 2131820838);
            ((AlertParams)builder.params).message = "Are you sure you want to change photo without save?";
            builder.setPositiveButton("Yes", new DialogChoiceListener(editorScreen, 0));
            // No is given a null listener, so that button adds no action of its own.
            builder.setNegativeButton("No", null);
            Dialog confirmDialog = builder.create();
            confirmDialog.show();
            Window window = confirmDialog.getWindow();
            // The window can be null, so the dim is set only after show() and behind a null check.
            // At 0.98 the screen behind the dialog is darkened almost fully.
            if (window != null) {
                window.setDimAmount(0.98f);
            }
        } else if (view == dialogBinding.cameraButton) {
            dialog.dismiss();
            DialogBuilder builder = new DialogBuilder(editorScreen, 2131820838);
            ((AlertParams)builder.params).message = "Are you sure you want to open camera without save photo?";
            builder.setPositiveButton("Yes", new DialogChoiceListener(editorScreen, 1));
            builder.setNegativeButton("No", null);
            Dialog confirmDialog = builder.create();
            confirmDialog.show();
            Window window = confirmDialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.98f);
            }
        }
    }
}
