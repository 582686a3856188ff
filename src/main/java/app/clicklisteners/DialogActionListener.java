/*
 * Handles a dialog button press in one of several ways chosen by mode. It can close a crop,
 * decorate or erase screen held in a CallbackHolder, or switch the editor to capture mode. It can
 * also reset the erase screen, open this app's system settings page, or delete saved images from
 * the creations list or the preview. The which argument is ignored; only mode and target decide
 * the outcome.
 */
package app.clicklisteners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.Settings;

import com.galnobex.mansportsbikephotoeditor.CropPhotoScreen;
import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import com.galnobex.mansportsbikephotoeditor.HomeScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;
import com.galnobex.mansportsbikephotoeditor.PreviewScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;

import java.io.File;
import java.util.ArrayList;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Mode also fixes what target must be. Modes 0, 1, 2, 3 and 5 need a CallbackHolder, 4 an
     * EraseScreen, 6 a HomeScreen and 7 a MyCreationScreen; every other mode needs a
     * PreviewScreen. A mismatch throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public DialogActionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ((CropPhotoScreen) ((CallbackHolder) target).target).finish();
                return;
            case 1:
                ((CropScreen) ((CallbackHolder) target).target).finish();
                return;
            case 2:
                CallbackHolder decorateHolder = (CallbackHolder) target;
                // Only mode 2 dismisses the dialog itself before finishing the screen.
                dialog.dismiss();
                ((DecorateScreen) decorateHolder.target).finish();
                return;
            case 3:
                CallbackHolder editorHolder = (CallbackHolder) target;
                ((EditorScreen) editorHolder.target).showCaptureMode();
                return;
            case 4:
                EraseScreen eraseScreen = (EraseScreen) target;
                ArrayList undoStack = eraseScreen.undoStack;
                // The reset drops the whole undo and redo history and reloads the static source
                // bitmap into the erase view. The buttons are then enabled, and tinted with the
                // first colour, only when their stack has entries.
                undoStack.clear();
                ArrayList redoStack = eraseScreen.redoStack;
                redoStack.clear();
                EraseView eraseTool = eraseScreen.eraseTool;
                eraseTool.setPhoto(EraseScreen.sourceBitmap);
                eraseScreen.binding.undoButton.setEnabled(!undoStack.isEmpty());
                eraseScreen.binding.redoButton.setEnabled(!redoStack.isEmpty());
                eraseScreen.binding.undoButton.setColorFilter(eraseScreen.getResources().getColor(!undoStack.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                eraseScreen.binding.redoButton.setColorFilter(eraseScreen.getResources().getColor(!redoStack.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                return;
            case 5:
                ((EraseScreen) ((CallbackHolder) target).target).finish();
                return;
            case 6:
                HomeScreen homeScreen = (HomeScreen) target;
                // Building the URI from the package name makes the settings screen open this app's
                // own details page.
                Uri packageUri = Uri.fromParts("package", homeScreen.getApplicationContext().getPackageName(), null);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(packageUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeScreen.permissionLauncher.launch(intent);
                return;
            case 7:
                // selectedItems and items are parallel lists. The Boolean at index i decides
                // whether the path at index i is deleted, so [false, true] removes only the second
                // path.
                int index = 0;
                while (true) {
                    MyCreationScreen myCreationScreen = (MyCreationScreen) target;
                    if (index < myCreationScreen.selectedItems.size()) {
                        if (((Boolean) myCreationScreen.selectedItems.get(index)).booleanValue()) {
                            File file = new File((String) myCreationScreen.items.get(index));
                            file.delete();
                            // Each deleted path is passed to the media scanner with an image MIME
                            // type so the media store can update its entry.
                            MediaScannerConnection.scanFile(myCreationScreen, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, null);
                        }
                        index++;
                    } else {
                        // The toast appears once, after the loop, however many files were
                        // selected.
                        AppUtils.showToast(myCreationScreen, "Deleted");
                        // After deleting, the ad flag is reset so the back button's click passes
                        // the debounce and leaves selection mode, and the list reloads.
                        myCreationScreen.adLoaded = false;
                        myCreationScreen.viewBinding.imgBack.callOnClick();
                        myCreationScreen.startLoading();
                        return;
                    }
                }
            default:
                PreviewScreen previewScreen = (PreviewScreen) target;
                File previewFile = new File(previewScreen.imagePath);
                // The existence check guards only the delete. The toast, scan broadcast and move
                // to MyCreationScreen happen even when the file was already gone.
                if (previewFile.exists()) {
                    previewFile.delete();
                }
                AppUtils.showToast(previewScreen, "Deleted");
                String imagePath = previewScreen.imagePath;
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.fromFile(new File(imagePath)));
                previewScreen.sendBroadcast(scanIntent);
                previewScreen.startActivity(new Intent(previewScreen, MyCreationScreen.class));
                previewScreen.finish();
                return;
        }
    }
}
