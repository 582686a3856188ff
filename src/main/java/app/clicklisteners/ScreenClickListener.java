/*
 * Routes clicks from many screens to one handler. Each instance pairs an integer index with a
 * target object, and onClick casts the target to the type that index selects. It then compares the
 * clicked view by identity with that screen's bound views to pick an action. The actions mostly
 * switch view visibility, icons, tags and activation, hand bitmaps to other screens through static
 * fields before starting or finishing activities, open confirmation dialogs and popups, or
 * delegate to helper listeners built with the same screen. Several screens drop fast repeat taps
 * using a timestamp and a boolean stored on the screen itself, so that state is shared with
 * anything else that reads those fields.
 */
package app.clicklisteners;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import bindings.DialogBinding;
import app.sticker.StickerView;
import touch.RotateTouchListener;
import touch.ScaleDetector;
import touch.ScaleListener;
import util.PermissionHelper;

import com.galnobex.mansportsbikephotoeditor.CropPhotoScreen;
import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import com.galnobex.mansportsbikephotoeditor.HomeScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;
import com.galnobex.mansportsbikephotoeditor.PolicyScreen;
import com.galnobex.mansportsbikephotoeditor.PreviewScreen;
import com.galnobex.mansportsbikephotoeditor.R;
import com.galnobex.mansportsbikephotoeditor.pCrop.CropPhoto;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BitmapUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Both fields are final, so the index and target pair cannot change after construction. A target
 * whose type does not match its index fails with ClassCastException at the cast on the first
 * click.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 CropPhotoScreen, 1 DecorateScreen, 2 EditorScreen, 3
     * EraseScreen, 4 HomeScreen, 5 MyCreationScreen, 6 PolicyScreen, 7 PreviewScreen, 8 to 10 the
     * b4 delegate types, and any other value the default branch.
     */
    public final int screenIndex;
    /**
     * Held as Object and cast again on every click, so it must be an instance of the type the
     * index selects.
     */
    public final Object target;

    public ScreenClickListener(int screenIndex, Object target) {
        this.screenIndex = screenIndex;
        this.target = target;
    }

    /**
     * Runs on the main thread for each click. Views are matched with ==, so a view that is not one
     * of the selected screen's bound fields matches no branch and the click does nothing, except
     * on the editor screen, where moveButton is still shown first.
     */
    @Override
    public final void onClick(View view) {
        switch (screenIndex){
            case 2: {
                // EditorScreen handles camera and photo controls, undo and redo for erase strokes,
                // a move mode for bikeImage, and the adjust, eraser and tools panels. A branch
                // that opens a panel first sends a back press when another of those panels is
                // visible, and leaves the closing to the screen's back handling.
                final EditorScreen screen = (EditorScreen) target;
                // Every editor button except backButton and nextButton first shows moveButton. The
                // undo, redo, erase and brush branches hide it again later in this click, so the
                // last visibility set wins.
                if (view != screen.binding.backButton &&
                        view != screen.binding.nextButton)
                    screen.binding.moveButton.setVisibility(View.VISIBLE);
                if (view == screen.binding.backButton)
                    screen.getOnBackPressedDispatcher().onBackPressed();
                else if (view == screen.binding.nextButton) {
                    // The back press is sent before the snapshot, so any panel handling runs
                    // before mainFrame is captured.
                    if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                            screen.binding.eraserPanel.getVisibility() == View.VISIBLE ||
                            screen.binding.toolsRow.getVisibility() == View.VISIBLE)
                        screen.getOnBackPressedDispatcher().onBackPressed();
                    View photo = screen.binding.mainFrame;
                    photo.postInvalidate();
                    // buildDrawingCache renders mainFrame's current state synchronously;
                    // postInvalidate only queues a later redraw and does not feed this capture.
                    // createBitmap must run before destroyDrawingCache frees the cache bitmap it
                    // reads from.
                    photo.setDrawingCacheEnabled(true);
                    photo.buildDrawingCache();
                    Bitmap snapshot = Bitmap.createBitmap(photo.getDrawingCache());
                    photo.destroyDrawingCache();
                    // The snapshot is passed through a static field rather than the intent, and it
                    // is assigned before startActivity is called.
                    DecorateScreen.compositeBitmap = snapshot;
                    screen.startActivity(new Intent(screen, DecorateScreen.class));
                    // Navigation has already started when this runs. A null interstitialAd only logs and
                    // does not stop the move to the next screen.
                    if (screen.interstitialAd != null) {
                        screen.interstitialAd.show(screen);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else if (view == screen.binding.eraseUndoButton) {
                    // Undo: move the last path from the undo list to the redo list
                    screen.binding.moveButton.setVisibility(View.GONE);
                    // Only the lists and binding of editorView.editor are touched here, not this
                    // screen's own history fields. With an empty undo list nothing moves and
                    // nothing is redrawn, yet the four lines after the block still refresh both
                    // buttons.
                    EditorScreen editorScreen = screen.editorView.editor;
                    if (!editorScreen.undoHistory.isEmpty()) {
                        editorScreen.redoHistory.add(editorScreen.undoHistory.remove(editorScreen.undoHistory.size() - 1));
                        // redrawMask runs before invalidate, so the redraw that invalidate
                        // schedules sees its result.
                        screen.editorView.redrawMask();
                        screen.editorView.invalidate();
                    }
                    // Each button is enabled only while its list has entries, and gets one of two
                    // color resources picked by the same emptiness test. Example: with undo 1 and
                    // redo 0, one undo click leaves undo 0 and redo 1, so undo is disabled with
                    // the empty-list color and redo is enabled with the other color.
                    editorScreen.binding.eraseUndoButton.setEnabled(!editorScreen.undoHistory.isEmpty());
                    editorScreen.binding.eraseRedoButton.setEnabled(!editorScreen.redoHistory.isEmpty());
                    editorScreen.binding.eraseUndoButton.setColorFilter(screen.editorView.getResources().getColor(!editorScreen.undoHistory.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                    editorScreen.binding.eraseRedoButton.setColorFilter(screen.editorView.getResources().getColor(editorScreen.redoHistory.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                } else if (view == screen.binding.eraseRedoButton) {
                    // Redo: move the last path from the redo list back to the undo list
                    screen.binding.moveButton.setVisibility(View.GONE);
                    EditorScreen editorScreen = screen.editorView.editor;
                    // Mirror of the undo branch: an empty redo list moves nothing but still
                    // refreshes both buttons. Within this listener, redoHistory only grows through
                    // the undo branch.
                    if (!editorScreen.redoHistory.isEmpty()) {
                        editorScreen.undoHistory.add(editorScreen.redoHistory.remove(editorScreen.redoHistory.size() - 1));
                        screen.editorView.redrawMask();
                        screen.editorView.invalidate();
                    }
                    editorScreen.binding.eraseUndoButton.setEnabled(!editorScreen.undoHistory.isEmpty());
                    editorScreen.binding.eraseRedoButton.setEnabled(!editorScreen.redoHistory.isEmpty());
                    editorScreen.binding.eraseUndoButton.setColorFilter(screen.editorView.getResources().getColor(!editorScreen.undoHistory.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                    editorScreen.binding.eraseRedoButton.setColorFilter(screen.editorView.getResources().getColor(editorScreen.redoHistory.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                } else if (view == screen.binding.moveButton) {
                    // The tag must already be set, since getTag().toString() throws on null. "0"
                    // turns the mode on and attaches a touch listener to bikeImage; "1" turns it
                    // off and detaches that listener.
                    if (screen.binding.moveButton.getTag().toString().equals("0")) {
                        screen.binding.moveButton.setImageResource(2131231085);
                        screen.binding.moveButton.setTag("1");
                        // A new RotateTouchListener is built on every activation. activePointerId
                        // -1 and a null touchCallback are set explicitly, and its scaleDetector
                        // wraps a ScaleListener that is given the same listener object, which
                        // links the two.
                        RotateTouchListener touchListener = new RotateTouchListener();
                        touchListener.activePointerId = -1;
                        touchListener.touchCallback = null;
                        touchListener.scaleDetector = new ScaleDetector(new ScaleListener(touchListener));
                        screen.binding.bikeImage.setOnTouchListener(touchListener);
                        // The pulse animation plays only when the mode is switched on.
                        screen.binding.bikeImage.startAnimation(AnimationUtils.loadAnimation(screen, R.anim.click_pulse));
                    } else {
                        screen.binding.moveButton.setImageResource(2131230950);
                        screen.binding.moveButton.setTag("0");
                        // Removing the touch listener ends the move mode, and the tag goes back to
                        // "0" so the next click activates it again.
                        screen.binding.bikeImage.setOnTouchListener(null);
                    }
                } else if (view == screen.binding.switchCameraButton) {
                    // Tap guard shared with flipPhotoButton, galleryButton and changePhotoButton
                    // through lastEventTime. A click passes if cameraReady is false or at least
                    // 500 ms have passed since the last accepted click. Example: accepted at
                    // 10,000 ms, a click at 10,300 ms gives 300 < 500 with cameraReady true and
                    // returns; a click at 10,600 ms passes.
                    if ((SystemClock.elapsedRealtime() - screen.lastEventTime) >= 500 || !screen.cameraReady) {
                        screen.lastEventTime = SystemClock.elapsedRealtime();
                        // cameraReady becomes true on every accepted click, so after the first one
                        // only the time test lets clicks through.
                        screen.cameraReady = true;
                        // lensFacing is toggled: 0 becomes 1 and any non-zero value becomes 0.
                        // initCameraProvider is then called with the new value already in place.
                        screen.lensFacing = (screen.lensFacing != 0) ? 0 : 1;
                        screen.initCameraProvider();
                    } else return;
                } else if (view == screen.binding.flipPhotoButton) {
                    // Same guard with a 200 ms window. Because lastEventTime is shared, a flip 300
                    // ms after a camera switch passes, while a camera switch 300 ms after a flip
                    // is dropped.
                    if ((SystemClock.elapsedRealtime() - screen.lastEventTime) >= 200 || !screen.cameraReady) {
                        screen.lastEventTime = SystemClock.elapsedRealtime();
                        screen.cameraReady = true;
                        // The field is overwritten before loadImage, so later code that reads
                        // originalBitmap sees the flipped image, and each flip starts from the
                        // previous result.
                        screen.originalBitmap = BitmapUtils.flipHorizontal(screen.originalBitmap);
                        screen.editorView.loadImage(screen.originalBitmap);
                    } else return;

                } else if (view == screen.binding.opacityButton ||
                        view == screen.binding.opacityPlate) {
                    // opacityButton and opacityPlate both open the adjust panel. The adjust panel
                    // itself is not tested, so clicking while it is open only sets the icons
                    // again.
                    if (screen.binding.toolsRow.getVisibility() == View.VISIBLE ||
                            screen.binding.eraserPanel.getVisibility() == View.VISIBLE)
                        screen.getOnBackPressedDispatcher().onBackPressed();
                    screen.binding.opacityButton.setImageResource(2131231075);
                    screen.binding.opacityPlate.setImageResource(2131231072);
                    screen.binding.adjustPanel.setVisibility(View.VISIBLE);
                } else if (view == screen.binding.closeAdjustButton) {
                    // The back press is sent only while the adjust panel is visible, so a click
                    // with it hidden does nothing.
                    if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE)
                        screen.getOnBackPressedDispatcher().onBackPressed();

                } else if (view == screen.binding.galleryButton) {
                    // Guarded like the camera buttons. The static HomeScreen.skipNextResumeAd flag
                    // is set before the picker launches; the result comes back through
                    // resultHelper with ActivityResultHandler index 1, while the crop branch uses
                    // index 2.
                    if ((SystemClock.elapsedRealtime() - screen.lastEventTime) >= 500 || !screen.cameraReady) {
                        screen.lastEventTime = SystemClock.elapsedRealtime();
                        screen.cameraReady = true;
                        HomeScreen.skipNextResumeAd = true;
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        screen.resultHelper.launch(intent, new ActivityResultHandler(screen, 1));
                    } else return;
                } else if (view == screen.binding.changePhotoButton) {
                    if ((SystemClock.elapsedRealtime() - screen.lastEventTime) >= 500 || !screen.cameraReady) {
                        screen.lastEventTime = SystemClock.elapsedRealtime();
                        screen.cameraReady = true;
                        // Only after the guard passes are open panels dismissed by a back press,
                        // and then the dialog is built.
                        if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                screen.binding.eraserPanel.getVisibility() == View.VISIBLE ||
                                screen.binding.toolsRow.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();

                        // The dialog stays up when the user touches outside it. FEATURE_NO_TITLE
                        // is requested before setContentView, as the platform requires window
                        // features to be requested before content is added.
                        final Dialog changePhotoDialog = new Dialog(screen);

                        changePhotoDialog.setCanceledOnTouchOutside(false);
                        changePhotoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // The layout is inflated without a parent, and three children are looked
                        // up by ID in a fixed order. missingId is updated before each lookup, so
                        // when one returns null the exception at the end names that ID. Example:
                        // close found and gallery not found leaves missingId at the second ID.
                        View dialogView = screen.getLayoutInflater().inflate(2131492897, null, false);
                        int missingId = 2131296576;
                        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(dialogView, 2131296576);
                        if (closeButton != null) {
                            missingId = 2131296579;
                            View galleryButton = (ImageView) ViewBindings.findChildViewById(dialogView, 2131296579);
                            if (galleryButton != null) {
                                missingId = 2131296589;
                                View cameraButton = (ImageView) ViewBindings.findChildViewById(dialogView, 2131296589);
                                if (cameraButton != null) {
                                    // The inflated root must be a RelativeLayout for this cast to
                                    // succeed.
                                    RelativeLayout root = (RelativeLayout) dialogView;
                                    final DialogBinding dialogBinding = new DialogBinding(root, closeButton, galleryButton, cameraButton, 6);

                                    changePhotoDialog.setContentView(root);

                                    // The default dialog window background is replaced with a
                                    // transparent one.
                                    changePhotoDialog.getWindow().setBackgroundDrawableResource(
                                            android.R.color.transparent);

                                    // One listener serves gallery, camera and close. It is given
                                    // the binding and the dialog so it can tell the buttons apart
                                    // and close the dialog.
                                    View.OnClickListener buttonClickListener = new ConfirmDialogListener(screen, dialogBinding, changePhotoDialog);

                                    galleryButton.setOnClickListener(buttonClickListener);
                                    cameraButton.setOnClickListener(buttonClickListener);
                                    closeButton.setOnClickListener(buttonClickListener);

                                    changePhotoDialog.show();
                                    // The dim amount is written after show(), and setAttributes
                                    // applies it to the live window, giving a 0.98 dim behind the
                                    // dialog. The return skips the missing-view exception below.
                                    WindowManager.LayoutParams lp = changePhotoDialog.getWindow().getAttributes();
                                    lp.dimAmount = 0.98f;
                                    changePhotoDialog.getWindow().setAttributes(lp);
                                    return;
                                }
                            }
                        }
                        // Reached only when one of the three lookups returned null.
                        // getResourceName turns the ID into its resource name for the message, and
                        // the NullPointerException is thrown on the main thread.
                        String resourceName = dialogView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    } else return;
                } else if (view == screen.binding.cropButton) {
                    if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                            screen.binding.eraserPanel.getVisibility() == View.VISIBLE ||
                            screen.binding.toolsRow.getVisibility() == View.VISIBLE)
                        screen.getOnBackPressedDispatcher().onBackPressed();
                    // With tag "1", callOnClick runs moveButton's own listener, which turns the
                    // mode off before this screen is left.
                    if (screen.binding.moveButton.getTag().toString().equals("1"))
                        screen.binding.moveButton.callOnClick();
                    // The field holds editedBitmap itself, not a copy, and it is set before
                    // launch. The crop result returns through ActivityResultHandler index 2.
                    CropScreen.sourceBitmap = screen.editedBitmap;
                    screen.resultHelper.launch(new Intent(screen, CropScreen.class), new ActivityResultHandler(screen, 2));
                } else if (view == screen.binding.eraseToggle) {
                    // eraserPanel is not tested here, because this branch opens it.
                    if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                            screen.binding.toolsRow.getVisibility() == View.VISIBLE)
                        screen.getOnBackPressedDispatcher().onBackPressed();
                    // An active move mode is switched off through moveButton's own listener.
                    // moveButton is then hidden, which overrides the VISIBLE set at the start of
                    // the click.
                    if (screen.binding.moveButton.getTag().toString().equals("1"))
                        screen.binding.moveButton.callOnClick();
                    screen.binding.moveButton.setVisibility(View.GONE);
                    // Erase mode shows the title and the next, undo and redo buttons. The "1" tag
                    // on eraseToggle marks the mode as on for any code that reads it later.
                    screen.binding.titleText.setText("Erase");
                    screen.binding.nextButton.setVisibility(View.VISIBLE);
                    screen.binding.eraseUndoButton.setVisibility(View.VISIBLE);
                    screen.binding.eraseRedoButton.setVisibility(View.VISIBLE);

                    screen.binding.eraseToggle.setTag("1");
                    screen.binding.eraseToggle.setImageResource(2131230908);
                    screen.binding.eraserPanel.setVisibility(View.VISIBLE);
                    // With the CLEAR transfer mode, strokes drawn with strokePaint set the pixels
                    // they cover to fully transparent. The shader is removed so that no image
                    // pattern is painted.
                    screen.editorView.isDrawing = true;
                    screen.editorView.invalidate();
                    screen.editorView.strokePaint.setColor(Color.TRANSPARENT);
                    screen.editorView.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    screen.editorView.strokePaint.setShader(null);
                    // isDrawing was just set, so only the editedBitmap null check decides.
                    // Matrix.invert leaves inverseMatrix unchanged and returns false when
                    // imageMatrix cannot be inverted.
                    if (screen.editorView.isDrawing&&screen.editedBitmap!=null) {
                        screen.editorView.imageMatrix.invert(screen.editorView.inverseMatrix);
                    }
                    // Unlike the undo and redo branches, this reads the screen's own history lists
                    // when refreshing the two icons.
                    screen.binding.eraseUndoButton.setEnabled(!screen.undoHistory.isEmpty());
                    screen.binding.eraseRedoButton.setEnabled(!screen.redoHistory.isEmpty());
                    screen.binding.eraseUndoButton.setColorFilter(screen.getResources().getColor(!screen.undoHistory.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                    screen.binding.eraseRedoButton.setColorFilter(screen.getResources().getColor(screen.redoHistory.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                } else if (view == screen.binding.closeEraserButton) {
                    if (screen.binding.eraserPanel.getVisibility() == View.VISIBLE)
                        screen.getOnBackPressedDispatcher().onBackPressed();
                } else if (view == screen.binding.brushButton) {
                    // The tools row opens only after any adjust or eraser panel is dismissed and
                    // move mode is turned off. moveButton is hidden again, which overrides the
                    // VISIBLE set at the top.
                    if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                            screen.binding.eraserPanel.getVisibility() == View.VISIBLE)
                        screen.getOnBackPressedDispatcher().onBackPressed();
                    if (screen.binding.moveButton.getTag().toString().equals("1"))
                        screen.binding.moveButton.callOnClick();
                    screen.binding.moveButton.setVisibility(View.GONE);
                    screen.binding.brushButton.setImageResource(2131230912);
                    screen.binding.toolsRow.setVisibility(View.VISIBLE);
                } else if (view == screen.binding.closeToolsButton) {
                    if (screen.binding.toolsRow.getVisibility() == View.VISIBLE)
                        screen.getOnBackPressedDispatcher().onBackPressed();
                }
            }  break;
            case 3: {
                // EraseScreen handles undo and redo of erase strokes, saving, a reset
                // confirmation, and five tool modes (brush, erase, restore, fill, wand). The modes
                // exclude each other through setActivated and pairs of icons, and each mode has
                // its own side views.
                final EraseScreen screen = (EraseScreen) target;
                // Every button on this screen, back included, shares one guard: a click passes if
                // isSaved is false or at least 500 ms have passed since lastTouchTime. A rejected
                // click returns before any view is compared.
                if ((SystemClock.elapsedRealtime() - screen.lastTouchTime) >= 500 || !screen.isSaved) {
                    screen.lastTouchTime = SystemClock.elapsedRealtime();
                    screen.isSaved = true;
                    if (view == screen.binding.backButton) {
                        screen.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == screen.binding.undoButton) {
                        // Undo: move the last path from the undo stack to the redo stack
                        EraseScreen hostScreen = screen.eraseTool.screen;
                        // The stacks are read through eraseTool.screen, while the buttons below
                        // are refreshed through eraseTool.eraseScreen. An empty undo stack moves
                        // nothing and redraws nothing, but both buttons are still refreshed.
                        if (!hostScreen.undoStack.isEmpty()) {
                            hostScreen.redoStack.add(hostScreen.undoStack.remove(hostScreen.undoStack.size() - 1));
                            screen.eraseTool.redrawHistory();
                            screen.eraseTool.invalidate();
                        }
                        EraseScreen eraseScreen = screen.eraseTool.eraseScreen;
                        // Each button is enabled only while its stack has entries, and one of two
                        // color resources is picked by the same test. For example, undo 2 and redo
                        // 0 leaves undo enabled and redo disabled.
                        eraseScreen.binding.undoButton.setEnabled(!eraseScreen.undoStack.isEmpty());
                        eraseScreen.binding.redoButton.setEnabled(!eraseScreen.redoStack.isEmpty());
                        eraseScreen.binding.undoButton.setColorFilter(screen.eraseTool.getResources().getColor(!eraseScreen.undoStack.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                        eraseScreen.binding.redoButton.setColorFilter(screen.eraseTool.getResources().getColor(eraseScreen.redoStack.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                    } else if (view == screen.binding.redoButton) {
                        // Redo: move the last path from the redo stack back to the undo stack
                        EraseScreen hostScreen = screen.eraseTool.screen;
                        // Mirror of undo: an empty redo stack leaves everything as it is, apart
                        // from the button refresh.
                        if (!hostScreen.redoStack.isEmpty()) {
                            hostScreen.undoStack.add(hostScreen.redoStack.remove(hostScreen.redoStack.size() - 1));
                            screen.eraseTool.redrawHistory();
                            screen.eraseTool.invalidate();
                        }
                        EraseScreen eraseScreen = screen.eraseTool.eraseScreen;
                        eraseScreen.binding.undoButton.setEnabled(!eraseScreen.undoStack.isEmpty());
                        eraseScreen.binding.redoButton.setEnabled(!eraseScreen.redoStack.isEmpty());
                        eraseScreen.binding.undoButton.setColorFilter(screen.eraseTool.getResources().getColor(!eraseScreen.undoStack.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                        eraseScreen.binding.redoButton.setColorFilter(screen.eraseTool.getResources().getColor(eraseScreen.redoStack.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                    } else if (view == screen.binding.saveButton) {
                        // editedBitmap must not be null here. An immutable copy in the same config
                        // is stored in the static CropScreen.sourceBitmap, so later changes to
                        // editedBitmap do not alter the saved result. RESULT_OK and finish then
                        // return to the caller.
                        Bitmap edited = screen.editedBitmap;
                        CropScreen.sourceBitmap = edited.copy(edited.getConfig(), false);
                        screen.setResult(Activity.RESULT_OK);
                        screen.finish();
                    } else if (view == screen.binding.brushButton) {
                        // Clicking a tool that is already active does nothing, because each tool
                        // branch runs only when its button is not activated. Activating brush
                        // deactivates the other four and hides settingsPanel, sizeLabel and
                        // seekPanel.
                        if (!screen.binding.brushButton.isActivated()) {
                            screen.binding.brushButton.setActivated(true);
                            screen.binding.brushButton.setImageResource(2131231090);

                            screen.binding.eraseButton.setActivated(false);
                            screen.binding.eraseButton.setImageResource(2131230907);

                            screen.binding.settingsPanel.setVisibility(View.GONE);

                            screen.binding.restoreButton.setActivated(false);
                            screen.binding.restoreButton.setImageResource(2131231051);

                            screen.binding.fillButton.setActivated(false);
                            screen.binding.fillButton.setImageResource(2131230846);

                            screen.binding.sizeLabel.setVisibility(View.GONE);

                            screen.binding.wandButton.setActivated(false);
                            screen.binding.wandButton.setImageResource(2131230963);

                            screen.binding.seekPanel.setVisibility(View.GONE);

                            // No paint settings change here, so strokePaint keeps the transfer
                            // mode and shader from the last erase or restore click.
                            screen.eraseTool.invalidate();
                        }
                    } else if (view == screen.binding.eraseButton) {
                        // Erase mode shows settingsPanel under the "Erase" title. The paint is set
                        // up like the editor's erase toggle: transparent color, CLEAR transfer
                        // mode and no shader.
                        if (!screen.binding.eraseButton.isActivated()) {
                            screen.binding.eraseButton.setActivated(true);
                            screen.binding.eraseButton.setImageResource(2131230906);
                            screen.binding.titleText.setText("Erase");
                            screen.binding.settingsPanel.setVisibility(View.VISIBLE);

                            screen.binding.brushButton.setActivated(false);
                            screen.binding.brushButton.setImageResource(2131231091);

                            screen.binding.restoreButton.setActivated(false);
                            screen.binding.restoreButton.setImageResource(2131231051);

                            screen.binding.fillButton.setActivated(false);
                            screen.binding.fillButton.setImageResource(2131230846);

                            screen.binding.sizeLabel.setVisibility(View.GONE);

                            screen.binding.wandButton.setActivated(false);
                            screen.binding.wandButton.setImageResource(2131230963);

                            screen.binding.seekPanel.setVisibility(View.GONE);
                            screen.eraseTool.invalidate();
                            screen.eraseTool.strokePaint.setColor(Color.TRANSPARENT);
                            screen.eraseTool.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                            screen.eraseTool.strokePaint.setShader(null);
                            // inverseMatrix is refreshed only when editedBitmap exists. It then
                            // holds the inverse of imageMatrix as it is at this click.
                            if (screen.editedBitmap != null) {
                                screen.eraseTool.imageMatrix.invert(screen.eraseTool.inverseMatrix);
                            }
                            screen.eraseTool.invalidate();
                        }
                    } else if (view == screen.binding.panelCloseButton) {
                        // Unlike the tool branches, this has no activation check. Once past the
                        // guard it returns to brush mode and hides every side view, even when
                        // brush was already active.
                        screen.binding.brushButton.setActivated(true);
                        screen.binding.brushButton.setImageResource(2131231090);

                        screen.binding.eraseButton.setActivated(false);
                        screen.binding.eraseButton.setImageResource(2131230907);

                        screen.binding.settingsPanel.setVisibility(View.GONE);

                        screen.binding.restoreButton.setActivated(false);
                        screen.binding.restoreButton.setImageResource(2131231051);

                        screen.binding.fillButton.setActivated(false);
                        screen.binding.fillButton.setImageResource(2131230846);

                        screen.binding.sizeLabel.setVisibility(View.GONE);

                        screen.binding.wandButton.setActivated(false);
                        screen.binding.wandButton.setImageResource(2131230963);

                        screen.binding.seekPanel.setVisibility(View.GONE);

                        screen.eraseTool.invalidate();
                    } else if (view == screen.binding.fillButton) {
                        // Fill mode shows only sizeLabel among the side views. Its icon is set
                        // before activation, the reverse of the other tool branches, which makes
                        // no difference to the result.
                        if (!screen.binding.fillButton.isActivated()) {
                            screen.binding.fillButton.setImageResource(2131230845);
                            screen.binding.fillButton.setActivated(true);
                            screen.binding.sizeLabel.setVisibility(View.VISIBLE);

                            screen.binding.brushButton.setActivated(false);
                            screen.binding.brushButton.setImageResource(2131231091);

                            screen.binding.eraseButton.setActivated(false);
                            screen.binding.eraseButton.setImageResource(2131230907);

                            screen.binding.settingsPanel.setVisibility(View.GONE);

                            screen.binding.restoreButton.setActivated(false);
                            screen.binding.restoreButton.setImageResource(2131231051);

                            screen.binding.wandButton.setActivated(false);
                            screen.binding.wandButton.setImageResource(2131230963);

                            screen.binding.seekPanel.setVisibility(View.GONE);

                            screen.eraseTool.invalidate();
                        }
                    } else if (view == screen.binding.brushSizeButton) {
                        // Same reset to brush mode as panelCloseButton and seekCloseButton, again
                        // without an activation check.
                        screen.binding.brushButton.setActivated(true);
                        screen.binding.brushButton.setImageResource(2131231090);

                        screen.binding.eraseButton.setActivated(false);
                        screen.binding.eraseButton.setImageResource(2131230907);

                        screen.binding.settingsPanel.setVisibility(View.GONE);

                        screen.binding.restoreButton.setActivated(false);
                        screen.binding.restoreButton.setImageResource(2131231051);

                        screen.binding.fillButton.setActivated(false);
                        screen.binding.fillButton.setImageResource(2131230846);

                        screen.binding.sizeLabel.setVisibility(View.GONE);

                        screen.binding.wandButton.setActivated(false);
                        screen.binding.wandButton.setImageResource(2131230963);

                        screen.binding.seekPanel.setVisibility(View.GONE);

                        screen.eraseTool.invalidate();
                    } else if (view == screen.binding.wandButton) {
                        // Wand mode shows seekPanel and hides the other side views. Like brush and
                        // fill, it leaves strokePaint unchanged.
                        if (!screen.binding.wandButton.isActivated()) {
                            screen.binding.wandButton.setActivated(true);
                            screen.binding.wandButton.setImageResource(2131230962);

                            screen.binding.seekPanel.setVisibility(View.VISIBLE);

                            screen.binding.brushButton.setActivated(false);
                            screen.binding.brushButton.setImageResource(2131231091);

                            screen.binding.eraseButton.setActivated(false);
                            screen.binding.eraseButton.setImageResource(2131230907);

                            screen.binding.settingsPanel.setVisibility(View.GONE);

                            screen.binding.restoreButton.setActivated(false);
                            screen.binding.restoreButton.setImageResource(2131231051);

                            screen.binding.fillButton.setActivated(false);
                            screen.binding.fillButton.setImageResource(2131230846);

                            screen.binding.sizeLabel.setVisibility(View.GONE);
                            screen.eraseTool.invalidate();
                        }
                    } else if (view == screen.binding.seekCloseButton) {
                        // Closing the seek panel returns to brush mode in the same way.
                        screen.binding.brushButton.setActivated(true);
                        screen.binding.brushButton.setImageResource(2131231090);

                        screen.binding.eraseButton.setActivated(false);
                        screen.binding.eraseButton.setImageResource(2131230907);

                        screen.binding.settingsPanel.setVisibility(View.GONE);

                        screen.binding.restoreButton.setActivated(false);
                        screen.binding.restoreButton.setImageResource(2131231051);

                        screen.binding.fillButton.setActivated(false);
                        screen.binding.fillButton.setImageResource(2131230846);

                        screen.binding.sizeLabel.setVisibility(View.GONE);

                        screen.binding.wandButton.setActivated(false);
                        screen.binding.wandButton.setImageResource(2131230963);

                        screen.binding.seekPanel.setVisibility(View.GONE);

                        screen.eraseTool.invalidate();
                    } else if (view == screen.binding.resetButton) {
                        // Reset is offered only when there is history: with both stacks empty, a
                        // toast is shown and no dialog opens. Otherwise the "Yes" button gets
                        // DialogActionListener index 4 with this screen, and "No" gets no
                        // listener.
                        if (screen.undoStack.isEmpty() && screen.redoStack.isEmpty()) {
                            AppUtils.showToast(screen, "No more reset");
                        } else {
                            // The builder is created with a theme resource, and the message is
                            // written directly into its params object before create().
                            final dialogs.DialogBuilder alertDialogBuilder = new dialogs.DialogBuilder(screen, 2131820838);
                            ((base.AlertParams) alertDialogBuilder.params).message = "Are you sure you want to reset?";
                            alertDialogBuilder.setPositiveButton("Yes", new DialogActionListener(4, screen));
                            alertDialogBuilder.setNegativeButton("No", null);
                            final Dialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                            // getWindow can return null, so the dim is applied only when a window
                            // exists, after show().
                            Window window = alertDialog.getWindow();
                            if (window != null) {
                                window.setDimAmount(0.98f);
                            }
                        }
                    } else if (view == screen.binding.restoreButton) {
                        // Restore mode shows settingsPanel under the "Restore" title and
                        // deactivates the other tools before the paint is rebuilt below.
                        if (!screen.binding.restoreButton.isActivated()) {
                            screen.binding.restoreButton.setActivated(true);
                            screen.binding.restoreButton.setImageResource(2131231050);
                            screen.binding.titleText.setText("Restore");
                            screen.binding.settingsPanel.setVisibility(View.VISIBLE);

                            screen.binding.brushButton.setActivated(false);
                            screen.binding.brushButton.setImageResource(2131231091);

                            screen.binding.eraseButton.setActivated(false);
                            screen.binding.eraseButton.setImageResource(2131230907);

                            screen.binding.fillButton.setActivated(false);
                            screen.binding.fillButton.setImageResource(2131230846);

                            screen.binding.sizeLabel.setVisibility(View.GONE);

                            screen.binding.wandButton.setActivated(false);
                            screen.binding.wandButton.setImageResource(2131230963);

                            screen.binding.seekPanel.setVisibility(View.GONE);
                            screen.eraseTool.invalidate();

                            // A new shader is built from scaledPhoto on every activation; CLAMP
                            // repeats the edge pixels beyond its bounds in both directions.
                            screen.eraseTool.photoShader = new BitmapShader(screen.eraseTool.scaledPhoto, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                            // The local matrix is a copy, so later changes to imageMatrix do not
                            // move the shader until restore is clicked again.
                            screen.eraseTool.photoShader.setLocalMatrix(new Matrix(screen.eraseTool.imageMatrix));
                            screen.eraseTool.strokePaint.setShader(screen.eraseTool.photoShader);
                            // White gives the shader full opacity, and a null transfer mode means
                            // normal source-over drawing in place of the CLEAR used by erase.
                            // Strokes therefore paint scaledPhoto's pixels back where they pass.
                            screen.eraseTool.strokePaint.setColor(Color.WHITE);
                            screen.eraseTool.strokePaint.setXfermode(null);
                            if (screen.editedBitmap != null) {
                                screen.eraseTool.imageMatrix.invert(screen.eraseTool.inverseMatrix);
                            }
                            screen.eraseTool.invalidate();
                        }
                    }
                } else return;

            } break;
            case 5: {
                // MyCreationScreen handles back, entering selection mode, select all or none, and
                // delete with confirmation. Its guard uses a 300 ms window on lastClickTime and
                // adLoaded, and a rejected click falls through to break.
                final MyCreationScreen screen = (MyCreationScreen) target;
                if ((SystemClock.elapsedRealtime() - screen.lastClickTime) >= 300 || !screen.adLoaded) {
                    screen.lastClickTime = SystemClock.elapsedRealtime();
                    screen.adLoaded = true;
                    if (view == screen.viewBinding.imgBack) {
                        screen.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == screen.viewBinding.imgShare) {
                        // Entering selection mode swaps the share icon for selectionLayout, sets
                        // selectedCount to 0, and rebinds every row through notifyDataSetChanged.
                        screen.viewBinding.imgShare.setVisibility(View.GONE);
                        screen.viewBinding.selectionLayout.setVisibility(View.VISIBLE);
                        screen.selectedCount = 0;
                        screen.updateSelectedState();
                        screen.viewBinding.recyclerView.getAdapter().notifyDataSetChanged();
                    } else if (view == screen.viewBinding.imgSelectAll) {
                        // Tag "0" selects all: selectedCount becomes items.size() and every
                        // selectedItems entry becomes true. Any other tag sets the count to 0 and
                        // every entry to false. The tag itself is not changed in this branch.
                        if (screen.viewBinding.imgSelectAll.getTag().toString().equals("0"))
                            screen.selectedCount = screen.items.size();
                        else screen.selectedCount = 0;
                        for (int j = 0; j < screen.selectedItems.size(); j++) {
                            screen.selectedItems.set(j, screen.viewBinding.imgSelectAll.getTag().toString().equals("0"));
                        }
                        screen.updateSelectedState();
                        screen.viewBinding.recyclerView.getAdapter().notifyDataSetChanged();
                    } else if (view == screen.viewBinding.imgDelete) {
                        // Delete needs at least one true entry in selectedItems, and the scan
                        // stops at the first one. With none, a toast is shown and the click ends
                        // before any dialog is built.
                        boolean selected = false;
                        for (Boolean selectedItem : screen.selectedItems) {
                            if (selectedItem) {
                                selected = true;
                                break;
                            }
                        }
                        if (!selected) {
                            AppUtils.showToast(screen, "Please select a photo");
                            return;
                        }
                        final dialogs.DialogBuilder alertDialogBuilder = new dialogs.DialogBuilder(screen, 2131820838);
                        // selectedCount is used as the selection count. 1 gives "this photo?" and 3
                        // gives "all selected photos?".
                        String subject = screen.selectedCount > 1 ? "all selected photos?" : "this photo?";
                        String message = "Do you want to delete " + subject;
                        ((base.AlertParams) alertDialogBuilder.params).message = message;
                        // The "Yes" button passes index 7 and the screen to DialogActionListener;
                        // "No" gets no listener.
                        alertDialogBuilder.setPositiveButton("Yes", new DialogActionListener(7, screen));
                        alertDialogBuilder.setNegativeButton("No", null);
                        final Dialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        Window window = alertDialog.getWindow();
                        if (window != null) {
                            window.setDimAmount(0.98f);
                        }
                    }
                }
                break;
            }
            case 4: {
                // HomeScreen has two buttons that request permissions and a menu button that opens
                // a popup. All three share a 500 ms guard on lastAdTime and isAdLoaded.
                final HomeScreen screen = (HomeScreen) target;
                if ((SystemClock.elapsedRealtime() - screen.lastAdTime) >= 500 || !screen.isAdLoaded) {
                    screen.lastAdTime = SystemClock.elapsedRealtime();
                    screen.isAdLoaded = true;
                    if (view == screen.binding.secondaryButton) {
                        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so older devices
                        // are asked for CAMERA alone. Each call passes its own ScreenHolder index:
                        // 0 and 1 for secondaryButton, 2 and 3 for primaryButton.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PermissionHelper.requestPermissions(screen,
                                    new String[]{permission.POST_NOTIFICATIONS, permission.CAMERA},
                                    new ScreenHolder(screen, 0));
                        } else
                            PermissionHelper.requestPermissions(screen, new String[]{permission.CAMERA}, new ScreenHolder(screen, 1));
                    } else if (view == screen.binding.primaryButton) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PermissionHelper.requestPermissions(screen,
                                    new String[]{permission.POST_NOTIFICATIONS, permission.CAMERA},
                                    new ScreenHolder(screen, 2));
                        } else
                            PermissionHelper.requestPermissions(screen, new String[]{permission.CAMERA}, new ScreenHolder(screen, 3));
                    } else if (view == screen.binding.actionButton) {
                        // The popup gets a background drawable and is made focusable and
                        // outside-touchable, which together let a touch outside it dismiss it.
                        PopupWindow popupWindow = new PopupWindow(screen);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        // Rows are found by ID in the same way as in the editor's change-photo
                        // dialog: missingId follows the lookup in progress, so a missing row leads
                        // to an exception that names its ID.
                        View popupView = screen.getLayoutInflater().inflate(2131492896, null, false);
                        int missingId = 2131296760;
                        View privacyRow = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296760);
                        if (privacyRow != null) {
                            missingId = 2131296768;
                            View rateRow = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296768);
                            if (rateRow != null) {
                                missingId = 2131296822;
                                View shareRow = (LinearLayout) ViewBindings.findChildViewById(popupView, 2131296822);
                                if (shareRow != null) {
                                    // The root must be a LinearLayout. Each row's
                                    // PopupActionListener receives the screen, the popup and an
                                    // index: 2 for rate, 0 for share and 1 for privacy.
                                    popupWindow.setContentView((LinearLayout) popupView);
                                    rateRow.setOnClickListener(new PopupActionListener(screen, popupWindow, 2));
                                    shareRow.setOnClickListener(new PopupActionListener(screen, popupWindow, 0));
                                    privacyRow.setOnClickListener(new PopupActionListener(screen, popupWindow, 1));
                                    popupWindow.setFocusable(true);
                                    // WRAP_CONTENT in both dimensions sizes the popup to its rows.
                                    // showAsDropDown anchors it under the clicked view, shifted 1
                                    // pixel down.
                                    popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    popupWindow.setOutsideTouchable(true);
                                    popupWindow.showAsDropDown(view, 0, 1);
                                    return;
                                }
                            }
                        }
                        String resourceName = popupView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                break;
            }
            case 0: {
                // CropPhotoScreen: flip, rotate and crop all act on the static
                // CropPhotoScreen.sourceBitmap, and no tap guard applies.
                CropPhotoScreen screen = (CropPhotoScreen) target;
                if (view == screen.binding.backButton) {
                    screen.getOnBackPressedDispatcher().onBackPressed();
                } else if (view == screen.binding.primaryButton) {
                    // Each transform replaces the static bitmap and then pushes it to the crop
                    // view. Each click starts from the previous result, so repeated flips and
                    // rotations build on one another.
                    CropPhotoScreen.sourceBitmap = BitmapUtils.flipHorizontal(CropPhotoScreen.sourceBitmap);
                    ((CropPhoto) screen.binding.contentView).setImageBitmap(CropPhotoScreen.sourceBitmap);
                } else if (view == screen.binding.secondaryButton) {
                    CropPhotoScreen.sourceBitmap = BitmapUtils.rotate(CropPhotoScreen.sourceBitmap, 90.0f);
                    ((CropPhoto) screen.binding.contentView).setImageBitmap(CropPhotoScreen.sourceBitmap);
                } else if (view == screen.binding.actionButton) {
                    // The cropped image is left in the static sourceBitmap before RESULT_OK and
                    // finish; no intent data is set.
                    CropPhotoScreen.sourceBitmap = ((CropPhoto) screen.binding.contentView).getCroppedImage();
                    screen.setResult(Activity.RESULT_OK);
                    screen.finish();
                }
                break;
            }
            case 1: {
                // DecorateScreen handles background processing, move modes for the sticker and
                // photo layers, the adjust, decor, text and filter panels, six sticker categories
                // plus free stickers, and deletion of placed items. Its guard uses a 500 ms window
                // on lastTapTime and backgroundSelected.
                final DecorateScreen screen = (DecorateScreen) target;
                if ((SystemClock.elapsedRealtime() - screen.lastTapTime) >= 500 || !screen.backgroundSelected) {
                    screen.lastTapTime = SystemClock.elapsedRealtime();
                    screen.backgroundSelected = true;
                    // Every button except doneButton first clears text selection and ends overlay
                    // and text editing. doneButton does the same later, after its panels are
                    // dismissed.
                    if (view != screen.binding.doneButton) {
                        screen.deselectTextViews();
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                    }
                    if (view == screen.binding.backButton) {
                        screen.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == screen.binding.processButton) {
                        // The single-thread executor runs the two submitted tasks in order:
                        // BitmapTask first, then FutureResultRunnable, which receives the first
                        // task's Future and the progress dialog. shutdown lets both queued tasks
                        // finish and refuses new ones. Because onClick runs on the main thread,
                        // runOnUiThread runs DecorateRunnable at once, before either submit.
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        ProgressDialog progressDialog = new ProgressDialog(screen, 2131820838);
                        progressDialog.setMessage("Please wait...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        screen.runOnUiThread(new DecorateRunnable(screen, 0));
                        Future<?> future = executorService.submit(new BitmapTask(1, screen));
                        executorService.submit(new FutureResultRunnable(screen, future, progressDialog, 0));
                        executorService.shutdown();
                    } else if (view == screen.binding.stickerMoveButton) {
                        // The two move buttons use opposite tag meanings: stickerMoveButton is
                        // active on "1" and photoMoveButton on "0". Switching one on puts the
                        // other's tag and icon in its inactive state and removes the other layer's
                        // touch listener, so through this listener only one layer at a time has a
                        // touch listener.
                        if (screen.binding.stickerMoveButton.getTag().toString().equals("0")) {
                            screen.binding.stickerMoveButton.setTag("1");
                            screen.binding.stickerMoveButton.setImageResource(2131231073);
                            // Each activation attaches a new RotateTouchListener with a
                            // TouchCallback built on this screen.
                            screen.binding.stickerLayer.setOnTouchListener(new RotateTouchListener(new TouchCallback(screen, 0)));
                            screen.binding.photoLayer.setOnTouchListener(null);
                            screen.binding.photoMoveButton.setTag("1");
                            screen.binding.photoMoveButton.setImageResource(2131230854);
                            screen.binding.stickerLayer.startAnimation(AnimationUtils.loadAnimation(screen, R.anim.click_pulse));
                        } else {
                            screen.binding.stickerMoveButton.setTag("0");
                            screen.binding.stickerMoveButton.setImageResource(2131231071);
                            screen.binding.stickerLayer.setOnTouchListener(null);
                        }
                    } else if (view == screen.binding.photoMoveButton) {
                        // Here tag "0" means active, so this click turns photo moving off by
                        // setting "1" and removing the listener.
                        if (screen.binding.photoMoveButton.getTag().toString().equals("0")) {
                            screen.binding.photoMoveButton.setTag("1");
                            screen.binding.photoMoveButton.setImageResource(2131230854);
                            screen.binding.photoLayer.setOnTouchListener(null);
                        } else {
                            screen.binding.photoMoveButton.setTag("0");
                            screen.binding.photoMoveButton.setImageResource(2131230855);
                            screen.binding.photoLayer.setOnTouchListener(new RotateTouchListener(new TouchCallback(screen, 0)));
                            screen.binding.stickerLayer.setOnTouchListener(null);
                            screen.binding.stickerMoveButton.setTag("0");
                            screen.binding.stickerMoveButton.setImageResource(2131231071);
                            screen.binding.photoLayer.startAnimation(AnimationUtils.loadAnimation(screen, R.anim.click_pulse));
                        }
                    } else if (view == screen.binding.galleryButton) {
                        // Unlike the editor's gallery button, this one launches through
                        // imageCropLauncher with no result-handler argument and no tap guard of
                        // its own. The static skip flag is still set first.
                        HomeScreen.skipNextResumeAd = true;
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        screen.imageCropLauncher.launch(intent);
                    } else if (view == screen.binding.adjustButton) {
                        // Overlay and text editing are ended a second time here. The adjust panel
                        // opens after any decor or text panel has been dismissed by a back press.
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        if (screen.binding.decorPanel.getVisibility() == View.VISIBLE ||
                                screen.binding.textPanel.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();
                        screen.binding.adjustButton.setImageResource(2131230856);
                        screen.binding.adjustPanel.setVisibility(View.VISIBLE);
                    } else if (view == screen.binding.adjustCloseButton) {
                        if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == screen.binding.decorButton) {
                        // Opens decorContent and decorPanel after dismissing adjust or text.
                        // Unlike the adjust branch, it does not end editing again.
                        if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                screen.binding.textPanel.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();
                        screen.binding.decorButton.setImageResource(2131230839);
                        screen.binding.decorContent.setVisibility(View.VISIBLE);
                        screen.binding.decorPanel.setVisibility(View.VISIBLE);
                    } else if (view == screen.binding.decorCloseButton) {
                        if (screen.binding.decorPanel.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == screen.binding.deleteButton) {
                        // Remove the placed item of the selected category from the sticker layer
                        int category = screen.stickerCategory;
                        // Each category checks a different StickerView flag: 1 isScaleSelected, 2
                        // isFlipSelected, 3 isEditSelected, 4 isRotateSelected, 5 isColorSelected
                        // and 6 isDuplicateSelected. Category 7 and any other value remove
                        // nothing, but the list below still refreshes.
                        if (category == 1) {
                            for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                                // A child that is not a StickerView throws ClassCastException,
                                // which is caught and printed, and the loop moves on to the next
                                // index.
                                try {
                                    StickerView child = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                    if (child.isScaleSelected) {
                                        screen.hairAdded = false;
                                        screen.binding.stickerLayer.removeView(child);
                                        screen.finishOverlayEditing();
                                        screen.finishTextEditing();
                                        screen.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The category's index is reset to -1 after the loop, whether or not a
                            // child was removed.
                            screen.hairIndex = -1;
                        } else if (category == 2) {
                            for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                    if (child.isFlipSelected) {
                                        screen.helmetAdded = false;
                                        screen.binding.stickerLayer.removeView(child);
                                        screen.finishOverlayEditing();
                                        screen.finishTextEditing();
                                        screen.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            screen.helmetIndex = -1;
                        } else if (category == 3) {
                            for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                    if (child.isEditSelected) {
                                        screen.capAdded = false;
                                        screen.binding.stickerLayer.removeView(child);
                                        screen.finishOverlayEditing();
                                        screen.finishTextEditing();
                                        screen.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            screen.capIndex = -1;
                        } else if (category == 4) {
                            for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                    if (child.isRotateSelected) {
                                        screen.mustacheAdded = false;
                                        screen.binding.stickerLayer.removeView(child);
                                        screen.finishOverlayEditing();
                                        screen.finishTextEditing();
                                        screen.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            screen.mustacheIndex = -1;
                        } else if (category == 5) {
                            for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                    if (child.isColorSelected) {
                                        screen.beardAdded = false;
                                        screen.binding.stickerLayer.removeView(child);
                                        screen.finishOverlayEditing();
                                        screen.finishTextEditing();
                                        screen.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            screen.beardIndex = -1;
                        } else if (category == 6) {
                            for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                    if (child.isDuplicateSelected) {
                                        screen.goggleAdded = false;
                                        screen.binding.stickerLayer.removeView(child);
                                        screen.finishOverlayEditing();
                                        screen.finishTextEditing();
                                        screen.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            screen.goggleIndex = -1;
                        }
                        // The adapter is told to rebind after every delete click, including one
                        // for a category that has no branch.
                        screen.binding.itemList.getAdapter().notifyDataSetChanged();
                    } else if (view == screen.binding.hairButton) {
                        // Each category button gives itself its alternate icon and the other six
                        // their usual one. It shows deleteButton only while that category's Added
                        // flag is true, sets stickerCategory to 1 through 7, and installs a new
                        // SelectionAdapter over that category's paths with the same number.
                        screen.binding.hairButton.setImageResource(2131230924);
                        screen.binding.helmetButton.setImageResource(2131230927);
                        screen.binding.capButton.setImageResource(2131230870);
                        screen.binding.mustacheButton.setImageResource(2131231015);
                        screen.binding.beardButton.setImageResource(2131230853);
                        screen.binding.goggleButton.setImageResource(2131230921);
                        screen.binding.stickersButton.setImageResource(2131231070);
                        if (!screen.hairAdded) {
                            screen.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            screen.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        screen.stickerCategory = 1;
                        screen.binding.categoryTitle.setText("Hair Style");
                        screen.binding.itemList.setAdapter(new SelectionAdapter(screen, screen.hairPaths, 1));
                    } else if (view == screen.binding.helmetButton) {
                        screen.binding.hairButton.setImageResource(2131230925);
                        screen.binding.helmetButton.setImageResource(2131230926);
                        screen.binding.capButton.setImageResource(2131230870);
                        screen.binding.mustacheButton.setImageResource(2131231015);
                        screen.binding.beardButton.setImageResource(2131230853);
                        screen.binding.goggleButton.setImageResource(2131230921);
                        screen.binding.stickersButton.setImageResource(2131231070);
                        if (!screen.helmetAdded) {
                            screen.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            screen.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        screen.stickerCategory = 2;
                        screen.binding.categoryTitle.setText("Helmet");
                        screen.binding.itemList.setAdapter(new SelectionAdapter(screen, screen.helmetPaths, 2));
                    } else if (view == screen.binding.capButton) {
                        screen.binding.hairButton.setImageResource(2131230925);
                        screen.binding.helmetButton.setImageResource(2131230927);
                        screen.binding.capButton.setImageResource(2131230869);
                        screen.binding.mustacheButton.setImageResource(2131231015);
                        screen.binding.beardButton.setImageResource(2131230853);
                        screen.binding.goggleButton.setImageResource(2131230921);
                        screen.binding.stickersButton.setImageResource(2131231070);
                        if (!screen.capAdded) {
                            screen.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            screen.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        screen.stickerCategory = 3;
                        screen.binding.categoryTitle.setText("Cap");
                        screen.binding.itemList.setAdapter(new SelectionAdapter(screen, screen.capPaths, 3));
                    } else if (view == screen.binding.mustacheButton) {
                        screen.binding.hairButton.setImageResource(2131230925);
                        screen.binding.helmetButton.setImageResource(2131230927);
                        screen.binding.capButton.setImageResource(2131230870);
                        screen.binding.mustacheButton.setImageResource(2131231014);
                        screen.binding.beardButton.setImageResource(2131230853);
                        screen.binding.goggleButton.setImageResource(2131230921);
                        screen.binding.stickersButton.setImageResource(2131231070);
                        if (!screen.mustacheAdded) {
                            screen.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            screen.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        screen.stickerCategory = 4;
                        screen.binding.categoryTitle.setText("Mustache");
                        screen.binding.itemList.setAdapter(new SelectionAdapter(screen, screen.mustachePaths, 4));
                    } else if (view == screen.binding.beardButton) {
                        screen.binding.hairButton.setImageResource(2131230925);
                        screen.binding.helmetButton.setImageResource(2131230927);
                        screen.binding.capButton.setImageResource(2131230870);
                        screen.binding.mustacheButton.setImageResource(2131231015);
                        screen.binding.beardButton.setImageResource(2131230852);
                        screen.binding.goggleButton.setImageResource(2131230921);
                        screen.binding.stickersButton.setImageResource(2131231070);
                        if (!screen.beardAdded) {
                            screen.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            screen.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        screen.stickerCategory = 5;
                        screen.binding.categoryTitle.setText("Beard");
                        screen.binding.itemList.setAdapter(new SelectionAdapter(screen, screen.beardPaths, 5));
                    } else if (view == screen.binding.goggleButton) {
                        screen.binding.hairButton.setImageResource(2131230925);
                        screen.binding.helmetButton.setImageResource(2131230927);
                        screen.binding.capButton.setImageResource(2131230870);
                        screen.binding.mustacheButton.setImageResource(2131231015);
                        screen.binding.beardButton.setImageResource(2131230853);
                        screen.binding.goggleButton.setImageResource(2131230920);
                        screen.binding.stickersButton.setImageResource(2131231070);
                        if (!screen.goggleAdded) {
                            screen.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            screen.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        screen.stickerCategory = 6;
                        screen.binding.categoryTitle.setText("Goggle");
                        screen.binding.itemList.setAdapter(new SelectionAdapter(screen, screen.gogglePaths, 6));
                    } else if (view == screen.binding.stickersButton) {
                        screen.binding.hairButton.setImageResource(2131230925);
                        screen.binding.helmetButton.setImageResource(2131230927);
                        screen.binding.capButton.setImageResource(2131230870);
                        screen.binding.mustacheButton.setImageResource(2131231015);
                        screen.binding.beardButton.setImageResource(2131230853);
                        screen.binding.goggleButton.setImageResource(2131230921);
                        screen.binding.stickersButton.setImageResource(2131231069);
                        // Stickers never show deleteButton and are the only category that sets a
                        // layout manager, a horizontal LinearLayoutManager. The other category
                        // branches keep whichever layout manager the list already has.
                        screen.binding.deleteButton.setVisibility(View.GONE);
                        screen.stickerCategory = 7;
                        screen.binding.categoryTitle.setText("Stickers");
                        screen.binding.itemList.setLayoutManager(new LinearLayoutManager(screen, LinearLayoutManager.HORIZONTAL, false));
                        screen.binding.itemList.setAdapter(new SelectionAdapter(screen, screen.stickerPaths, 7));
                    } else if (view == screen.binding.doneButton) {
                        if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                screen.binding.decorPanel.getVisibility() == View.VISIBLE ||
                                screen.binding.textPanel.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();
                        // Panels are closed through the back dispatcher before the reset, so the
                        // text dialog opens over the editor with them closed.
                        screen.deselectTextViews();
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        screen.showTextDialog(true);
                    } else if (view == screen.binding.filterCloseButton) {
                        if (screen.binding.filterPanel.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == screen.binding.glowButton) {
                        // Opens filterPanel after dismissing the other panels. filterPanel itself
                        // is not tested, and overlay editing is ended only by the common step at
                        // the top.
                        if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                screen.binding.decorPanel.getVisibility() == View.VISIBLE ||
                                screen.binding.textPanel.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();
                        screen.binding.filterPanel.setVisibility(View.VISIBLE);
                    } else if (view == screen.binding.textButton) {
                        // Ends overlay and text editing again, then dismisses adjust or decor
                        // before textPanel is shown.
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                screen.binding.decorPanel.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();
                        screen.binding.textButton.setImageResource(2131230903);
                        screen.binding.textPanel.setVisibility(View.VISIBLE);
                    } else if (view == screen.binding.textCloseButton) {
                        if (screen.binding.textPanel.getVisibility() == View.VISIBLE)
                            screen.getOnBackPressedDispatcher().onBackPressed();
                    }
                }
                break;
            }
            case 6: {
                // PolicyScreen handles only its back view, which is read from the screen directly
                // rather than from a binding.
                PolicyScreen screen = (PolicyScreen) target;
                if (view == screen.imgBack) {
                    screen.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            }
            case 7: {
                // PreviewScreen handles back, delete with a non-cancellable confirmation passed to
                // DialogActionListener index 8, and sharing of the shown image file. No tap guard
                // applies.
                final PreviewScreen screen = (PreviewScreen) target;
                if (view == screen.viewBinding.imgBack) {
                    screen.getOnBackPressedDispatcher().onBackPressed();
                } else if (view == screen.viewBinding.imgDelete) {
                    dialogs.DialogBuilder alertDialogBuilder = new dialogs.DialogBuilder(screen, 2131820838);
                    base.AlertParams alertParams = (base.AlertParams) alertDialogBuilder.params;
                    alertParams.message = "Do you want to delete this photo?";
                    alertParams.cancelable = false;
                    alertDialogBuilder.setPositiveButton("Yes", new DialogActionListener(8, screen));
                    alertDialogBuilder.setNegativeButton("No", null);
                    Dialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setDimAmount(0.98f);
                    }
                } else if (view == screen.viewBinding.imgShare) {
                    Context applicationContext = screen.getApplicationContext();
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared for this app. getUriForFile throws
                    // IllegalArgumentException when imagePath lies outside that provider's
                    // configured paths.
                    String authority = screen.getPackageName() + ".provider";
                    File file = new File(screen.imagePath);
                    Uri uri = FileProvider.getUriForFile(applicationContext, authority, file);
                    // The shared text includes the app name string resource and a store link built
                    // from the package name.
                    String message = "I made this photo using this amazing app " +
                            screen.getString(2131755037) + ". Click to link download now\n" +
                            "http://play.google.com/store/apps/details?id=" + screen.getPackageName();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                    shareIntent.setType("image/*");
                    // setFlags replaces any earlier flags with read permission only, which lets
                    // the chosen app open the content URI. The chooser then shows the given title.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    screen.startActivity(Intent.createChooser(shareIntent, "Share Photo via"));
                }
                break;
            }
            case 8: {
                // Clears the text of field i when it is set, then calls q(). When i is null,
                // nothing happens.
                b4.d_2 clearTextDelegate = (b4.d_2) target;
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearTextDelegate.q();
                }
            }  break;

            case 9: {
                // Forwards the click to u() and does nothing else.
                b4.i dropdownDelegate = (b4.i) target;
                dropdownDelegate.u();
            }  break;
            case 10: {
                // Toggles f between two states: a PasswordTransformationMethod is replaced by
                // null, and anything else is replaced by the shared PasswordTransformationMethod
                // instance. The cursor end read beforehand is put back, and then q() runs.
                b4.u_2 passwordToggleDelegate = (b4.u_2) target;
                EditText editText = passwordToggleDelegate.f;
                if (editText != null) {
                    // getSelectionEnd returns -1 when there is no selection, which is why the
                    // restore below is guarded by selection >= 0.
                    int selection = editText.getSelectionEnd();
                    if (passwordToggleDelegate.f != null &&
                            passwordToggleDelegate.f.getTransformationMethod()
                                    instanceof PasswordTransformationMethod) {
                        passwordToggleDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        passwordToggleDelegate.f.setSelection(selection);
                    }
                    passwordToggleDelegate.q();
                }  break;
            }
            default:
                // Any other index casts target to k_2 and calls I().
                ((com.google.android.material.datepicker.k_2) target).I();
                break;
        }
    }
}
