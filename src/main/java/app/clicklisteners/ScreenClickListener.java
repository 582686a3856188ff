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
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.gms.internal.mlkit_vision_face_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.s5_2;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One listener type serves many screens. screenIndex decides which type target is cast to, so a
 * mismatched pair throws ClassCastException on the first click.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Valid values are 0 to 10, each handled by its own case. Any other value falls to the default
     * case.
     */
    public final int screenIndex;
    public final Object target;

    public ScreenClickListener(int screenIndex, Object target) {
        this.screenIndex = screenIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (screenIndex){
            case 2: {
                final EditorScreen this0 = (EditorScreen) target;
                // Every editor button except backButton and nextButton first shows moveButton. The
                // undo, redo, erase and brush branches hide it again later in this click, so the
                // last visibility set wins.
                if (view != this0.binding.backButton &&
                        view != this0.binding.nextButton)
                    this0.binding.moveButton.setVisibility(View.VISIBLE);
                if (view == this0.binding.backButton)
                    this0.getOnBackPressedDispatcher().onBackPressed();
                else if (view == this0.binding.nextButton) {
                    // If any row is showing, the back dispatcher is run before the snapshot, so
                    // whatever it changes appears in the captured view.
                    if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                            this0.binding.eraserPanel.getVisibility() == View.VISIBLE ||
                            this0.binding.toolsRow.getVisibility() == View.VISIBLE)
                        this0.getOnBackPressedDispatcher().onBackPressed();
                    View photo = this0.binding.mainFrame;
                    photo.postInvalidate();
                    photo.setDrawingCacheEnabled(true);
                    photo.buildDrawingCache();
                    // The bitmap is copied out before destroyDrawingCache, so the copy outlives
                    // the cache it was taken from.
                    Bitmap b = Bitmap.createBitmap(photo.getDrawingCache());
                    photo.destroyDrawingCache();
                    // The snapshot goes through a static field, not the intent. It must be set
                    // before startActivity.
                    DecorateScreen.compositeBitmap = b;
                    Intent it = new Intent(this0, DecorateScreen.class);
                    this0.startActivity(it);
                    // Navigation has already started when this runs. A null interstitialAd only logs and
                    // does not stop the move to the next screen.
                    if (this0.interstitialAd != null) {
                        this0.interstitialAd.show(this0);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else if (view == this0.binding.eraseUndoButton) {
                    // Undo: move the last path from the undo list to the redo list
                    this0.binding.moveButton.setVisibility(View.GONE);
                    EditorScreen editorScreen = this0.editorView.editor;
                    // Undo does nothing on an empty list, but the icon state below is refreshed on
                    // every click. With undo [a, b, c] and redo [], one click gives undo [a, b]
                    // and redo [c], and both icons stay enabled.
                    if (!editorScreen.undoHistory.isEmpty()) {
                        editorScreen.redoHistory.add(editorScreen.undoHistory.remove(editorScreen.undoHistory.size() - 1));
                        this0.editorView.redrawMask();
                        this0.editorView.invalidate();
                    }
                    // Each icon is enabled only while its list has entries. It is tinted with one
                    // colour when the list is non-empty and another when it is empty.
                    editorScreen.binding.eraseUndoButton.setEnabled(!editorScreen.undoHistory.isEmpty());
                    editorScreen.binding.eraseRedoButton.setEnabled(!editorScreen.redoHistory.isEmpty());
                    editorScreen.binding.eraseUndoButton.setColorFilter(this0.editorView.getResources().getColor(!editorScreen.undoHistory.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                    editorScreen.binding.eraseRedoButton.setColorFilter(this0.editorView.getResources().getColor(editorScreen.redoHistory.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                } else if (view == this0.binding.eraseRedoButton) {
                    // Redo: move the last path from the redo list back to the undo list
                    this0.binding.moveButton.setVisibility(View.GONE);
                    EditorScreen editorScreen = this0.editorView.editor;
                    if (!editorScreen.redoHistory.isEmpty()) {
                        // Redo is the mirror of undo. With redo [c] and undo [a, b], one click
                        // gives undo [a, b, c] and redo [], which disables the redo icon.
                        editorScreen.undoHistory.add(editorScreen.redoHistory.remove(editorScreen.redoHistory.size() - 1));
                        this0.editorView.redrawMask();
                        this0.editorView.invalidate();
                    }
                    editorScreen.binding.eraseUndoButton.setEnabled(!editorScreen.undoHistory.isEmpty());
                    editorScreen.binding.eraseRedoButton.setEnabled(!editorScreen.redoHistory.isEmpty());
                    editorScreen.binding.eraseUndoButton.setColorFilter(this0.editorView.getResources().getColor(!editorScreen.undoHistory.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                    editorScreen.binding.eraseRedoButton.setColorFilter(this0.editorView.getResources().getColor(editorScreen.redoHistory.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                } else if (view == this0.binding.moveButton) {
                    // The tag must already be set, since getTag().toString() throws on null. "0"
                    // turns the mode on and attaches a touch listener to bikeImage; "1" turns it
                    // off and detaches that listener.
                    if (this0.binding.moveButton.getTag().toString().equals("0")) {
                        this0.binding.moveButton.setImageResource(2131231085);
                        this0.binding.moveButton.setTag("1");
                        View iconSticker = this0.binding.bikeImage;
                        RotateTouchListener onTouchListener = new RotateTouchListener();
                        // The listener's fields are set by hand after construction. Its scale
                        // detector wraps a ScaleListener that points back to this same touch
                        // listener.
                        onTouchListener.activePointerId = -1;
                        onTouchListener.touchCallback = null;
                        onTouchListener.scaleDetector = new ScaleDetector(new ScaleListener(onTouchListener));
                        iconSticker.setOnTouchListener(onTouchListener);
                        this0.binding.bikeImage.startAnimation(AnimationUtils.loadAnimation(this0, R.anim.click_pulse));
                    } else {
                        this0.binding.moveButton.setImageResource(2131230950);
                        this0.binding.moveButton.setTag("0");
                        final View.OnTouchListener otl = null;
                        this0.binding.bikeImage.setOnTouchListener(otl);
                    }
                } else if (view == this0.binding.switchCameraButton) {
                    // Debounce rule: the first click always passes because the flag is still
                    // false. After that, a click less than 500 ms after the last accepted one is
                    // dropped. For example, clicks at 0 ms and 300 ms run only the first; a third
                    // click at 600 ms runs.
                    if ((SystemClock.elapsedRealtime() - this0.lastEventTime) >= 500 || !this0.cameraReady) {
                        this0.lastEventTime = SystemClock.elapsedRealtime();
                        this0.cameraReady = true;
                        // Any nonzero lensFacing becomes 0 and 0 becomes 1, so repeated clicks
                        // alternate 1, 0, 1. The camera provider is re-initialised only after the
                        // new value is stored.
                        this0.lensFacing = (this0.lensFacing != 0) ? 0 : 1;
                        this0.initCameraProvider();
                    } else return;
                } else if (view == this0.binding.flipPhotoButton) {
                    // The rotate-style action uses a shorter 200 ms window. The next bitmap is
                    // computed from the one just stored, so each accepted click builds on the
                    // previous result.
                    if ((SystemClock.elapsedRealtime() - this0.lastEventTime) >= 200 || !this0.cameraReady) {
                        this0.lastEventTime = SystemClock.elapsedRealtime();
                        this0.cameraReady = true;
                        // The result replaces originalBitmap before it is loaded, so the field and
                        // the view show the same bitmap.
                        this0.originalBitmap = o0_2.b(this0.originalBitmap);
                        this0.editorView.loadImage(this0.originalBitmap);
                    } else return;

                } else if (view == this0.binding.opacityButton ||
                        view == this0.binding.opacityPlate) {
                    if (this0.binding.toolsRow.getVisibility() == View.VISIBLE ||
                            this0.binding.eraserPanel.getVisibility() == View.VISIBLE)
                        this0.getOnBackPressedDispatcher().onBackPressed();
                    this0.binding.opacityButton.setImageResource(2131231075);
                    this0.binding.opacityPlate.setImageResource(2131231072);
                    this0.binding.adjustPanel.setVisibility(View.VISIBLE);
                } else if (view == this0.binding.closeAdjustButton) {
                    if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE)
                        this0.getOnBackPressedDispatcher().onBackPressed();

                } else if (view == this0.binding.galleryButton) {
                    if ((SystemClock.elapsedRealtime() - this0.lastEventTime) >= 500 || !this0.cameraReady) {
                        this0.lastEventTime = SystemClock.elapsedRealtime();
                        this0.cameraReady = true;
                        // The static HomeScreen flag is raised before leaving for the picker, so
                        // it is already set when this screen pauses.
                        HomeScreen.skipNextResumeAd = true;
                        Intent it = new Intent(Intent.ACTION_PICK);
                        it.setType("image/*");
                        this0.resultHelper.launch(it, new ActivityResultHandler(this0, 1));
                    } else return;
                } else if (view == this0.binding.changePhotoButton) {
                    if ((SystemClock.elapsedRealtime() - this0.lastEventTime) >= 500 || !this0.cameraReady) {
                        this0.lastEventTime = SystemClock.elapsedRealtime();
                        this0.cameraReady = true;
                        if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                this0.binding.eraserPanel.getVisibility() == View.VISIBLE ||
                                this0.binding.toolsRow.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();

                        final Dialog exitdialog = new Dialog(this0);

                        exitdialog.setCanceledOnTouchOutside(false);
                        exitdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        View dialogView = this0.getLayoutInflater().inflate(2131492897, null, false);
                        // missingId always holds the id being looked up, so if a lookup fails the
                        // exception names the first view that is missing.
                        int missingId = 2131296576;
                        ImageView close = (ImageView) s5_2.a(dialogView, 2131296576);
                        if (close != null) {
                            missingId = 2131296579;
                            View no = (ImageView) s5_2.a(dialogView, 2131296579);
                            if (no != null) {
                                missingId = 2131296589;
                                View yes = (ImageView) s5_2.a(dialogView, 2131296589);
                                if (yes != null) {
                                    RelativeLayout root = (RelativeLayout) dialogView;
                                    final DialogBinding dialogBinding = new DialogBinding(root, close, no, yes, 6);

                                    exitdialog.setContentView(root);

                                    exitdialog.getWindow().setBackgroundDrawableResource(
                                            android.R.color.transparent);

                                    // One listener serves no, yes and close. It is given the
                                    // binding and the dialog so it can tell the buttons apart and
                                    // close the dialog.
                                    View.OnClickListener buttonClickListener = new ConfirmDialogListener(this0, dialogBinding, exitdialog);

                                    no.setOnClickListener(buttonClickListener);
                                    yes.setOnClickListener(buttonClickListener);
                                    close.setOnClickListener(buttonClickListener);

                                    exitdialog.show();
                                    WindowManager.LayoutParams lp = exitdialog.getWindow().getAttributes();
                                    // The dim amount is applied after show() through the shown
                                    // window's attributes. 0.98 dims almost all of the screen
                                    // behind the dialog.
                                    lp.dimAmount = 0.98f;
                                    exitdialog.getWindow().setAttributes(lp);
                                    // Returning here means the throw below is reached only when
                                    // one of the three views is missing from the inflated layout.
                                    return;
                                }
                            }
                        }
                        String resourceName = dialogView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    } else return;
                } else if (view == this0.binding.cropButton) {
                    if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                            this0.binding.eraserPanel.getVisibility() == View.VISIBLE ||
                            this0.binding.toolsRow.getVisibility() == View.VISIBLE)
                        this0.getOnBackPressedDispatcher().onBackPressed();
                    // With tag "1", callOnClick runs moveButton's own listener, which turns the
                    // mode off before this screen is left.
                    if (this0.binding.moveButton.getTag().toString().equals("1"))
                        this0.binding.moveButton.callOnClick();
                    // The static field is set before launch so the crop screen has the bitmap when
                    // it starts. The request number 2 here, versus 1 for the picker, tells the two
                    // results apart.
                    CropScreen.sourceBitmap = this0.editedBitmap;
                    Intent it = new Intent(this0, CropScreen.class);
                    this0.resultHelper.launch(it, new ActivityResultHandler(this0, 2));
                } else if (view == this0.binding.eraseToggle) {
                    if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                            this0.binding.toolsRow.getVisibility() == View.VISIBLE)
                        this0.getOnBackPressedDispatcher().onBackPressed();
                    if (this0.binding.moveButton.getTag().toString().equals("1"))
                        this0.binding.moveButton.callOnClick();
                    this0.binding.moveButton.setVisibility(View.GONE);
                    this0.binding.titleText.setText("Erase");
                    this0.binding.nextButton.setVisibility(View.VISIBLE);
                    this0.binding.eraseUndoButton.setVisibility(View.VISIBLE);
                    this0.binding.eraseRedoButton.setVisibility(View.VISIBLE);

                    this0.binding.eraseToggle.setTag("1");
                    this0.binding.eraseToggle.setImageResource(2131230908);
                    this0.binding.eraserPanel.setVisibility(View.VISIBLE);
                    // Erase setup: a transparent colour with CLEAR clears the pixels under each
                    // stroke, and the shader is removed so the colour drives the stroke instead of
                    // a pattern.
                    this0.editorView.isDrawing = true;
                    this0.editorView.invalidate();
                    this0.editorView.strokePaint.setColor(Color.TRANSPARENT);
                    this0.editorView.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    this0.editorView.strokePaint.setShader(null);
                    // isDrawing was just set, so only the editedBitmap null check decides.
                    // Matrix.invert leaves inverseMatrix unchanged and returns false when
                    // imageMatrix cannot be inverted.
                    if (this0.editorView.isDrawing&&this0.editedBitmap!=null) {
                        this0.editorView.imageMatrix.invert(this0.editorView.inverseMatrix);
                    }
                    // Unlike the undo and redo branches, this reads this0's own history lists when
                    // refreshing the two icons.
                    this0.binding.eraseUndoButton.setEnabled(!this0.undoHistory.isEmpty());
                    this0.binding.eraseRedoButton.setEnabled(!this0.redoHistory.isEmpty());
                    this0.binding.eraseUndoButton.setColorFilter(this0.getResources().getColor(!this0.undoHistory.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                    this0.binding.eraseRedoButton.setColorFilter(this0.getResources().getColor(this0.redoHistory.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                } else if (view == this0.binding.closeEraserButton) {
                    if (this0.binding.eraserPanel.getVisibility() == View.VISIBLE)
                        this0.getOnBackPressedDispatcher().onBackPressed();
                } else if (view == this0.binding.brushButton) {
                    if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                            this0.binding.eraserPanel.getVisibility() == View.VISIBLE)
                        this0.getOnBackPressedDispatcher().onBackPressed();
                    if (this0.binding.moveButton.getTag().toString().equals("1"))
                        this0.binding.moveButton.callOnClick();
                    this0.binding.moveButton.setVisibility(View.GONE);
                    this0.binding.brushButton.setImageResource(2131230912);
                    this0.binding.toolsRow.setVisibility(View.VISIBLE);
                } else if (view == this0.binding.closeToolsButton) {
                    if (this0.binding.toolsRow.getVisibility() == View.VISIBLE)
                        this0.getOnBackPressedDispatcher().onBackPressed();
                }
            }  break;
            case 3: {
                final EraseScreen this0 = (EraseScreen) target;
                // One 500 ms debounce covers every erase-screen button. A dropped click does not
                // change any button state.
                if ((SystemClock.elapsedRealtime() - this0.lastTouchTime) >= 500 || !this0.isSaved) {
                    this0.lastTouchTime = SystemClock.elapsedRealtime();
                    this0.isSaved = true;
                    if (view == this0.binding.backButton) {
                        this0.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == this0.binding.undoButton) {
                        // Undo: move the last path from the undo stack to the redo stack
                        EraseScreen hostScreen = this0.eraseTool.screen;
                        if (!hostScreen.undoStack.isEmpty()) {
                            // Undo moves the last path from undoStack to redoStack, and the paths
                            // are redrawn only when something actually moved.
                            hostScreen.redoStack.add(hostScreen.undoStack.remove(hostScreen.undoStack.size() - 1));
                            this0.eraseTool.redrawHistory();
                            this0.eraseTool.invalidate();
                        }
                        EraseScreen eraseScreen = this0.eraseTool.eraseScreen;
                        eraseScreen.binding.undoButton.setEnabled(!eraseScreen.undoStack.isEmpty());
                        eraseScreen.binding.redoButton.setEnabled(!eraseScreen.redoStack.isEmpty());
                        eraseScreen.binding.undoButton.setColorFilter(this0.eraseTool.getResources().getColor(!eraseScreen.undoStack.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                        eraseScreen.binding.redoButton.setColorFilter(this0.eraseTool.getResources().getColor(eraseScreen.redoStack.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                    } else if (view == this0.binding.redoButton) {
                        // Redo: move the last path from the redo stack back to the undo stack
                        EraseScreen hostScreen = this0.eraseTool.screen;
                        if (!hostScreen.redoStack.isEmpty()) {
                            hostScreen.undoStack.add(hostScreen.redoStack.remove(hostScreen.redoStack.size() - 1));
                            this0.eraseTool.redrawHistory();
                            this0.eraseTool.invalidate();
                        }
                        EraseScreen eraseScreen = this0.eraseTool.eraseScreen;
                        eraseScreen.binding.undoButton.setEnabled(!eraseScreen.undoStack.isEmpty());
                        eraseScreen.binding.redoButton.setEnabled(!eraseScreen.redoStack.isEmpty());
                        eraseScreen.binding.undoButton.setColorFilter(this0.eraseTool.getResources().getColor(!eraseScreen.undoStack.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
                        eraseScreen.binding.redoButton.setColorFilter(this0.eraseTool.getResources().getColor(eraseScreen.redoStack.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                    } else if (view == this0.binding.saveButton) {
                        Bitmap b = this0.editedBitmap;
                        // The static crop bitmap is an immutable copy, so later edits to
                        // editedBitmap do not reach it. editedBitmap must not be null here.
                        CropScreen.sourceBitmap = b.copy(b.getConfig(), false);
                        // The result is set before finish so the caller receives RESULT_OK.
                        this0.setResult(Activity.RESULT_OK);
                        this0.finish();
                    } else if (view == this0.binding.brushButton) {
                        // Tool buttons are exclusive through their activated state. Selecting one
                        // deactivates the others, resets their images and hides the panels they
                        // own. Clicking a tool that is already active does nothing.
                        if (!this0.binding.brushButton.isActivated()) {
                            this0.binding.brushButton.setActivated(true);
                            this0.binding.brushButton.setImageResource(2131231090);

                            this0.binding.eraseButton.setActivated(false);
                            this0.binding.eraseButton.setImageResource(2131230907);

                            this0.binding.settingsPanel.setVisibility(View.GONE);

                            this0.binding.restoreButton.setActivated(false);
                            this0.binding.restoreButton.setImageResource(2131231051);

                            this0.binding.fillButton.setActivated(false);
                            this0.binding.fillButton.setImageResource(2131230846);

                            this0.binding.sizeLabel.setVisibility(View.GONE);

                            this0.binding.wandButton.setActivated(false);
                            this0.binding.wandButton.setImageResource(2131230963);

                            this0.binding.seekPanel.setVisibility(View.GONE);

                            this0.eraseTool.invalidate();
                        }
                    } else if (view == this0.binding.eraseButton) {
                        if (!this0.binding.eraseButton.isActivated()) {
                            this0.binding.eraseButton.setActivated(true);
                            this0.binding.eraseButton.setImageResource(2131230906);
                            this0.binding.titleText.setText("Erase");
                            this0.binding.settingsPanel.setVisibility(View.VISIBLE);

                            this0.binding.brushButton.setActivated(false);
                            this0.binding.brushButton.setImageResource(2131231091);

                            this0.binding.restoreButton.setActivated(false);
                            this0.binding.restoreButton.setImageResource(2131231051);

                            this0.binding.fillButton.setActivated(false);
                            this0.binding.fillButton.setImageResource(2131230846);

                            this0.binding.sizeLabel.setVisibility(View.GONE);

                            this0.binding.wandButton.setActivated(false);
                            this0.binding.wandButton.setImageResource(2131230963);

                            this0.binding.seekPanel.setVisibility(View.GONE);
                            this0.eraseTool.invalidate();
                            this0.eraseTool.strokePaint.setColor(Color.TRANSPARENT);
                            this0.eraseTool.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                            this0.eraseTool.strokePaint.setShader(null);
                            if (this0.editedBitmap != null) {
                                this0.eraseTool.imageMatrix.invert(this0.eraseTool.inverseMatrix);
                            }
                            this0.eraseTool.invalidate();
                        }
                    } else if (view == this0.binding.panelCloseButton) {
                        // The close and size buttons go back to the brush tool unconditionally,
                        // even if it is already active.
                        this0.binding.brushButton.setActivated(true);
                        this0.binding.brushButton.setImageResource(2131231090);

                        this0.binding.eraseButton.setActivated(false);
                        this0.binding.eraseButton.setImageResource(2131230907);

                        this0.binding.settingsPanel.setVisibility(View.GONE);

                        this0.binding.restoreButton.setActivated(false);
                        this0.binding.restoreButton.setImageResource(2131231051);

                        this0.binding.fillButton.setActivated(false);
                        this0.binding.fillButton.setImageResource(2131230846);

                        this0.binding.sizeLabel.setVisibility(View.GONE);

                        this0.binding.wandButton.setActivated(false);
                        this0.binding.wandButton.setImageResource(2131230963);

                        this0.binding.seekPanel.setVisibility(View.GONE);

                        this0.eraseTool.invalidate();
                    } else if (view == this0.binding.fillButton) {
                        if (!this0.binding.fillButton.isActivated()) {
                            this0.binding.fillButton.setImageResource(2131230845);
                            this0.binding.fillButton.setActivated(true);
                            this0.binding.sizeLabel.setVisibility(View.VISIBLE);

                            this0.binding.brushButton.setActivated(false);
                            this0.binding.brushButton.setImageResource(2131231091);

                            this0.binding.eraseButton.setActivated(false);
                            this0.binding.eraseButton.setImageResource(2131230907);

                            this0.binding.settingsPanel.setVisibility(View.GONE);

                            this0.binding.restoreButton.setActivated(false);
                            this0.binding.restoreButton.setImageResource(2131231051);

                            this0.binding.wandButton.setActivated(false);
                            this0.binding.wandButton.setImageResource(2131230963);

                            this0.binding.seekPanel.setVisibility(View.GONE);

                            this0.eraseTool.invalidate();
                        }
                    } else if (view == this0.binding.brushSizeButton) {
                        this0.binding.brushButton.setActivated(true);
                        this0.binding.brushButton.setImageResource(2131231090);

                        this0.binding.eraseButton.setActivated(false);
                        this0.binding.eraseButton.setImageResource(2131230907);

                        this0.binding.settingsPanel.setVisibility(View.GONE);

                        this0.binding.restoreButton.setActivated(false);
                        this0.binding.restoreButton.setImageResource(2131231051);

                        this0.binding.fillButton.setActivated(false);
                        this0.binding.fillButton.setImageResource(2131230846);

                        this0.binding.sizeLabel.setVisibility(View.GONE);

                        this0.binding.wandButton.setActivated(false);
                        this0.binding.wandButton.setImageResource(2131230963);

                        this0.binding.seekPanel.setVisibility(View.GONE);

                        this0.eraseTool.invalidate();
                    } else if (view == this0.binding.wandButton) {
                        if (!this0.binding.wandButton.isActivated()) {
                            this0.binding.wandButton.setActivated(true);
                            this0.binding.wandButton.setImageResource(2131230962);

                            this0.binding.seekPanel.setVisibility(View.VISIBLE);

                            this0.binding.brushButton.setActivated(false);
                            this0.binding.brushButton.setImageResource(2131231091);

                            this0.binding.eraseButton.setActivated(false);
                            this0.binding.eraseButton.setImageResource(2131230907);

                            this0.binding.settingsPanel.setVisibility(View.GONE);

                            this0.binding.restoreButton.setActivated(false);
                            this0.binding.restoreButton.setImageResource(2131231051);

                            this0.binding.fillButton.setActivated(false);
                            this0.binding.fillButton.setImageResource(2131230846);

                            this0.binding.sizeLabel.setVisibility(View.GONE);
                            this0.eraseTool.invalidate();
                        }
                    } else if (view == this0.binding.seekCloseButton) {
                        this0.binding.brushButton.setActivated(true);
                        this0.binding.brushButton.setImageResource(2131231090);

                        this0.binding.eraseButton.setActivated(false);
                        this0.binding.eraseButton.setImageResource(2131230907);

                        this0.binding.settingsPanel.setVisibility(View.GONE);

                        this0.binding.restoreButton.setActivated(false);
                        this0.binding.restoreButton.setImageResource(2131231051);

                        this0.binding.fillButton.setActivated(false);
                        this0.binding.fillButton.setImageResource(2131230846);

                        this0.binding.sizeLabel.setVisibility(View.GONE);

                        this0.binding.wandButton.setActivated(false);
                        this0.binding.wandButton.setImageResource(2131230963);

                        this0.binding.seekPanel.setVisibility(View.GONE);

                        this0.eraseTool.invalidate();
                    } else if (view == this0.binding.resetButton) {
                        // Reset needs something to undo or redo. With both stacks empty, only the
                        // message call runs and no dialog is built.
                        if (this0.undoStack.isEmpty() && this0.redoStack.isEmpty()) {
                            q0_2.a(this0, "No more reset");
                        } else {
                            final dialogs.DialogBuilder alertDialogBuilder = new dialogs.DialogBuilder(this0, 2131820838);
                            ((base.AlertParams) alertDialogBuilder.params).message = "Are you sure you want to reset?";
                            alertDialogBuilder.setPositiveButton("Yes", new DialogActionListener(4, this0));
                            alertDialogBuilder.setNegativeButton("No", null);
                            final Dialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                            Window window = alertDialog.getWindow();
                            // getWindow can return null, so the dim amount is set only when a
                            // window exists.
                            if (window != null) {
                                window.setDimAmount(0.98f);
                            }
                        }
                    } else if (view == this0.binding.restoreButton) {
                        if (!this0.binding.restoreButton.isActivated()) {
                            this0.binding.restoreButton.setActivated(true);
                            this0.binding.restoreButton.setImageResource(2131231050);
                            this0.binding.titleText.setText("Restore");
                            this0.binding.settingsPanel.setVisibility(View.VISIBLE);

                            this0.binding.brushButton.setActivated(false);
                            this0.binding.brushButton.setImageResource(2131231091);

                            this0.binding.eraseButton.setActivated(false);
                            this0.binding.eraseButton.setImageResource(2131230907);

                            this0.binding.fillButton.setActivated(false);
                            this0.binding.fillButton.setImageResource(2131230846);

                            this0.binding.sizeLabel.setVisibility(View.GONE);

                            this0.binding.wandButton.setActivated(false);
                            this0.binding.wandButton.setImageResource(2131230963);

                            this0.binding.seekPanel.setVisibility(View.GONE);
                            this0.eraseTool.invalidate();

                            // Restore paints the original photo back. The shader gets a copy of
                            // imageMatrix, so later changes to imageMatrix do not move the shader.
                            this0.eraseTool.photoShader = new BitmapShader(this0.eraseTool.scaledPhoto, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                            this0.eraseTool.photoShader.setLocalMatrix(new Matrix(this0.eraseTool.imageMatrix));
                            this0.eraseTool.strokePaint.setShader(this0.eraseTool.photoShader);
                            // With a shader set, the paint colour supplies only alpha. Opaque
                            // white draws the shader at full strength, and the null xfermode
                            // returns to normal drawing after erase mode.
                            this0.eraseTool.strokePaint.setColor(Color.WHITE);
                            this0.eraseTool.strokePaint.setXfermode(null);
                            if (this0.editedBitmap != null) {
                                this0.eraseTool.imageMatrix.invert(this0.eraseTool.inverseMatrix);
                            }
                            this0.eraseTool.invalidate();
                        }
                    }
                } else return;

            } break;
            case 5: {
                final MyCreationScreen this0 = (MyCreationScreen) target;
                // This screen uses a 300 ms debounce window with the same first-click rule as the
                // other screens.
                if ((SystemClock.elapsedRealtime() - this0.lastClickTime) >= 300 || !this0.adLoaded) {
                    this0.lastClickTime = SystemClock.elapsedRealtime();
                    this0.adLoaded = true;
                    if (view == (ImageView) this0.viewBinding.imgBack) {
                        this0.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == (ImageView) this0.viewBinding.imgShare) {
                        ((ImageView) this0.viewBinding.imgShare).setVisibility(View.GONE);
                        ((LinearLayout) this0.viewBinding.selectionLayout).setVisibility(View.VISIBLE);
                        // Entering selection mode starts with zero selected.
                        this0.selectedCount = 0;
                        this0.updateSelectedState();
                        ((RecyclerView) this0.viewBinding.recyclerView).getAdapter().notifyDataSetChanged();
                    } else if (view == (ImageView) this0.viewBinding.imgSelectAll) {
                        // Tag "0" selects everything and sets the count to items.size(); any other
                        // tag clears everything and sets it to 0. The tag is only read here, not
                        // changed.
                        if (((ImageView) this0.viewBinding.imgSelectAll).getTag().toString().equals("0"))
                            this0.selectedCount = this0.items.size();
                        else this0.selectedCount = 0;
                        // Every entry in selectedItems gets the same value. The loop runs over
                        // selectedItems, not items.
                        for (int j = 0; j < this0.selectedItems.size(); j++) {
                            this0.selectedItems.set(j, ((ImageView) this0.viewBinding.imgSelectAll).getTag().toString().equals("0"));
                        }
                        this0.updateSelectedState();
                        ((RecyclerView) this0.viewBinding.recyclerView).getAdapter().notifyDataSetChanged();
                    } else if (view == (ImageView) this0.viewBinding.imgDelete) {
                        // Deleting needs at least one selected entry. If none is found, only the
                        // message call runs and the method returns.
                        boolean selected = false;
                        for (Boolean selectedItem : this0.selectedItems) {
                            if (selectedItem) {
                                selected = true;
                                break;
                            }
                        }
                        if (!selected) {
                            q0_2.a(this0, "Please select a photo");
                            return;
                        }
                        final dialogs.DialogBuilder alertDialogBuilder = new dialogs.DialogBuilder(this0, 2131820838);
                        // selectedCount is used as the selection count. 1 gives "this photo?" and 3
                        // gives "all selected photos?".
                        String input = this0.selectedCount > 1 ? "all selected photos?" : "this photo?";
                        String message = "Do you want to delete " + input;
                        ((base.AlertParams) alertDialogBuilder.params).message = message;
                        alertDialogBuilder.setPositiveButton("Yes", new DialogActionListener(7, this0));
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
                final HomeScreen this0 = (HomeScreen) target;
                if ((SystemClock.elapsedRealtime() - this0.lastAdTime) >= 500 || !this0.isAdLoaded) {
                    this0.lastAdTime = SystemClock.elapsedRealtime();
                    this0.isAdLoaded = true;
                    if (view == (ImageView) this0.binding.secondaryButton) {
                        // From API level 33 the notification permission must be requested at
                        // runtime, so it is asked together with the camera. Older levels ask for
                        // the camera only. The holder index tells the callback which button and
                        // which permission set was used.
                        if (Build.VERSION.SDK_INT >= 33) {
                            PermissionHelper.requestPermissions(this0,
                                    new String[]{permission.POST_NOTIFICATIONS, permission.CAMERA},
                                    new ScreenHolder(this0, 0));
                        } else
                            PermissionHelper.requestPermissions(this0, new String[]{permission.CAMERA}, new ScreenHolder(this0, 1));
                    } else if (view == (ImageView) this0.binding.primaryButton) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PermissionHelper.requestPermissions(this0,
                                    new String[]{permission.POST_NOTIFICATIONS, permission.CAMERA},
                                    new ScreenHolder(this0, 2));
                        } else
                            PermissionHelper.requestPermissions(this0, new String[]{permission.CAMERA}, new ScreenHolder(this0, 3));
                    } else if (view == (ImageView) this0.binding.actionButton) {
                        PopupWindow popupWindow = new PopupWindow(this0);
                        // A non-null background is set together with setOutsideTouchable, so a
                        // touch outside can dismiss the popup.
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        View popupView = this0.getLayoutInflater().inflate(2131492896, null, false);
                        // The same missingId pattern as the dialog: the exception names the first
                        // row that was not found.
                        int missingId = 2131296760;
                        View photo = (LinearLayout) s5_2.a(popupView, 2131296760);
                        if (photo != null) {
                            missingId = 2131296768;
                            View all = (LinearLayout) s5_2.a(popupView, 2131296768);
                            if (all != null) {
                                missingId = 2131296822;
                                View avatar = (LinearLayout) s5_2.a(popupView, 2131296822);
                                if (avatar != null) {
                                    popupWindow.setContentView((LinearLayout) popupView);
                                    // Each row gets its own action index. All three listeners
                                    // receive the popup so they can dismiss it.
                                    all.setOnClickListener(new PopupActionListener(this0, popupWindow, 2));
                                    avatar.setOnClickListener(new PopupActionListener(this0, popupWindow, 0));
                                    photo.setOnClickListener(new PopupActionListener(this0, popupWindow, 1));
                                    popupWindow.setFocusable(true);
                                    popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    popupWindow.setOutsideTouchable(true);
                                    // The popup is anchored under the clicked button, offset 1
                                    // pixel down.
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
                CropPhotoScreen this0 = (CropPhotoScreen) target;
                if (view == (ImageView) this0.binding.backButton) {
                    this0.getOnBackPressedDispatcher().onBackPressed();
                } else if (view == (ImageView) this0.binding.primaryButton) {
                    // The crop screen has no debounce. Each click replaces the static bitmap and
                    // shows the new one, so repeated clicks compound.
                    CropPhotoScreen.sourceBitmap = o0_2.b(CropPhotoScreen.sourceBitmap);
                    ((CropPhoto) this0.binding.contentView).setImageBitmap(CropPhotoScreen.sourceBitmap);
                } else if (view == (ImageView) this0.binding.secondaryButton) {
                    CropPhotoScreen.sourceBitmap = o0_2.c(CropPhotoScreen.sourceBitmap, 90.0f);
                    ((CropPhoto) this0.binding.contentView).setImageBitmap(CropPhotoScreen.sourceBitmap);
                } else if (view == (ImageView) this0.binding.actionButton) {
                    // The cropped image is stored in the static field before RESULT_OK and finish,
                    // so the caller can read it on return.
                    CropPhotoScreen.sourceBitmap = ((CropPhoto) this0.binding.contentView).getCroppedImage();
                    this0.setResult(Activity.RESULT_OK);
                    this0.finish();
                }
                break;
            }
            case 1: {
                final DecorateScreen this0 = (DecorateScreen) target;
                // Decorate screen debounce: 500 ms, with the first click always accepted.
                if ((SystemClock.elapsedRealtime() - this0.lastTapTime) >= 500 || !this0.backgroundSelected) {
                    this0.lastTapTime = SystemClock.elapsedRealtime();
                    this0.backgroundSelected = true;
                    // Every button except doneButton clears tool state and focus first. doneButton
                    // does the same itself, but only after the back dispatch.
                    if (view != this0.binding.doneButton) {
                        this0.deselectTextViews();
                        this0.finishOverlayEditing();
                        this0.finishTextEditing();
                    }
                    if (view == this0.binding.backButton) {
                        this0.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == this0.binding.processButton) {
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        ProgressDialog progressDialog = new ProgressDialog(this0, 2131820838);
                        progressDialog.setMessage("Please wait...");
                        // The dialog cannot be cancelled, so the user cannot dismiss it while the
                        // background work is still running.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // onClick runs on the UI thread, so runOnUiThread runs this runnable
                        // immediately. It is therefore finished before the background task is
                        // submitted.
                        this0.runOnUiThread(new DecorateRunnable(this0, 0));
                        // A single-thread executor runs tasks in submission order. The task
                        // holding the future and the progress dialog starts only after this task
                        // has finished.
                        Future<?> future = executorService.submit(new BitmapTask(1, this0));
                        executorService.submit(new FutureResultRunnable(this0, future, progressDialog, 0));
                        executorService.shutdown();
                    } else if (view == this0.binding.stickerMoveButton) {
                        // Turning sticker moving on also turns photo moving off: the photo layer's
                        // listener is detached and its tag is set to "1". Only one layer takes
                        // touch at a time.
                        if (this0.binding.stickerMoveButton.getTag().toString().equals("0")) {
                            this0.binding.stickerMoveButton.setTag("1");
                            this0.binding.stickerMoveButton.setImageResource(2131231073);
                            this0.binding.stickerLayer.setOnTouchListener(new RotateTouchListener(new TouchCallback(this0, 0)));
                            this0.binding.photoLayer.setOnTouchListener(null);
                            this0.binding.photoMoveButton.setTag("1");
                            this0.binding.photoMoveButton.setImageResource(2131230854);
                            this0.binding.stickerLayer.startAnimation(AnimationUtils.loadAnimation(this0, R.anim.click_pulse));
                        } else {
                            this0.binding.stickerMoveButton.setTag("0");
                            this0.binding.stickerMoveButton.setImageResource(2131231071);
                            this0.binding.stickerLayer.setOnTouchListener(null);
                        }
                    } else if (view == this0.binding.photoMoveButton) {
                        // The two move buttons use opposite tag meanings. For photoMoveButton, "0"
                        // means photo moving is on; for stickerMoveButton, "1" means sticker
                        // moving is on. In both cases the click flips the state.
                        if (this0.binding.photoMoveButton.getTag().toString().equals("0")) {
                            this0.binding.photoMoveButton.setTag("1");
                            this0.binding.photoMoveButton.setImageResource(2131230854);
                            this0.binding.photoLayer.setOnTouchListener(null);
                        } else {
                            this0.binding.photoMoveButton.setTag("0");
                            this0.binding.photoMoveButton.setImageResource(2131230855);
                            // Turning photo moving on detaches the sticker layer's listener and
                            // resets its button to "0", which keeps the two modes exclusive.
                            this0.binding.photoLayer.setOnTouchListener(new RotateTouchListener(new TouchCallback(this0, 0)));
                            this0.binding.stickerLayer.setOnTouchListener(null);
                            this0.binding.stickerMoveButton.setTag("0");
                            this0.binding.stickerMoveButton.setImageResource(2131231071);
                            this0.binding.photoLayer.startAnimation(AnimationUtils.loadAnimation(this0, R.anim.click_pulse));
                        }
                    } else if (view == this0.binding.galleryButton) {
                        HomeScreen.skipNextResumeAd = true;
                        Intent it = new Intent(Intent.ACTION_PICK);
                        it.setType("image/*");
                        this0.imageCropLauncher.launch(it);
                    } else if (view == this0.binding.adjustButton) {
                        // Sticker and text focus are cleared before the adjust panel opens. Only
                        // decor or text panels that are showing are dismissed.
                        this0.finishOverlayEditing();
                        this0.finishTextEditing();
                        if (this0.binding.decorPanel.getVisibility() == View.VISIBLE ||
                                this0.binding.textPanel.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();
                        this0.binding.adjustButton.setImageResource(2131230856);
                        this0.binding.adjustPanel.setVisibility(View.VISIBLE);
                    } else if (view == this0.binding.adjustCloseButton) {
                        if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == this0.binding.decorButton) {
                        if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                this0.binding.textPanel.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();
                        this0.binding.decorButton.setImageResource(2131230839);
                        this0.binding.decorContent.setVisibility(View.VISIBLE);
                        this0.binding.decorPanel.setVisibility(View.VISIBLE);
                    } else if (view == this0.binding.decorCloseButton) {
                        if (this0.binding.decorPanel.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == this0.binding.deleteButton) {
                        // Remove the placed item of the selected category from the sticker layer
                        int category = this0.stickerCategory;
                        // Categories 1 to 6 are the ones set by the hair, helmet, cap, mustache,
                        // beard and goggle buttons below. Category 7 removes nothing and only
                        // refreshes the list.
                        if (category == 1) {
                            // Only StickerView children are checked. A child of another type
                            // throws ClassCastException, which is caught and printed, and the loop
                            // goes on.
                            for (int i = 0; i < this0.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) this0.binding.stickerLayer.getChildAt(i);
                                    if (child.isScaleSelected) {
                                        this0.hairAdded = false;
                                        this0.binding.stickerLayer.removeView(child);
                                        this0.finishOverlayEditing();
                                        this0.finishTextEditing();
                                        this0.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Setting -1 clears the category's selected index after deletion,
                            // whether or not a matching child was found.
                            this0.hairIndex = -1;
                        } else if (category == 2) {
                            for (int i = 0; i < this0.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) this0.binding.stickerLayer.getChildAt(i);
                                    if (child.isFlipSelected) {
                                        this0.helmetAdded = false;
                                        this0.binding.stickerLayer.removeView(child);
                                        this0.finishOverlayEditing();
                                        this0.finishTextEditing();
                                        this0.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            this0.helmetIndex = -1;
                        } else if (category == 3) {
                            for (int i = 0; i < this0.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) this0.binding.stickerLayer.getChildAt(i);
                                    if (child.isEditSelected) {
                                        this0.capAdded = false;
                                        this0.binding.stickerLayer.removeView(child);
                                        this0.finishOverlayEditing();
                                        this0.finishTextEditing();
                                        this0.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            this0.capIndex = -1;
                        } else if (category == 4) {
                            for (int i = 0; i < this0.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) this0.binding.stickerLayer.getChildAt(i);
                                    if (child.isRotateSelected) {
                                        this0.mustacheAdded = false;
                                        this0.binding.stickerLayer.removeView(child);
                                        this0.finishOverlayEditing();
                                        this0.finishTextEditing();
                                        this0.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            this0.mustacheIndex = -1;
                        } else if (category == 5) {
                            for (int i = 0; i < this0.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) this0.binding.stickerLayer.getChildAt(i);
                                    if (child.isColorSelected) {
                                        this0.beardAdded = false;
                                        this0.binding.stickerLayer.removeView(child);
                                        this0.finishOverlayEditing();
                                        this0.finishTextEditing();
                                        this0.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            this0.beardIndex = -1;
                        } else if (category == 6) {
                            for (int i = 0; i < this0.binding.stickerLayer.getChildCount(); i++) {
                                try {
                                    StickerView child = (StickerView) this0.binding.stickerLayer.getChildAt(i);
                                    if (child.isDuplicateSelected) {
                                        this0.goggleAdded = false;
                                        this0.binding.stickerLayer.removeView(child);
                                        this0.finishOverlayEditing();
                                        this0.finishTextEditing();
                                        this0.binding.deleteButton.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            this0.goggleIndex = -1;
                        }
                        // The list is refreshed after any delete so the item highlight follows the
                        // cleared index.
                        this0.binding.itemList.getAdapter().notifyDataSetChanged();
                    } else if (view == this0.binding.hairButton) {
                        this0.binding.hairButton.setImageResource(2131230924);
                        this0.binding.helmetButton.setImageResource(2131230927);
                        this0.binding.capButton.setImageResource(2131230870);
                        this0.binding.mustacheButton.setImageResource(2131231015);
                        this0.binding.beardButton.setImageResource(2131230853);
                        this0.binding.goggleButton.setImageResource(2131230921);
                        this0.binding.stickersButton.setImageResource(2131231070);
                        // The delete button is shown only when the category already has a placed
                        // item. A fresh adapter is set on every category switch.
                        if (!this0.hairAdded) {
                            this0.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            this0.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        this0.stickerCategory = 1;
                        this0.binding.categoryTitle.setText("Hair Style");
                        this0.binding.itemList.setAdapter(new SelectionAdapter(this0, this0.hairPaths, 1));
                    } else if (view == this0.binding.helmetButton) {
                        this0.binding.hairButton.setImageResource(2131230925);
                        this0.binding.helmetButton.setImageResource(2131230926);
                        this0.binding.capButton.setImageResource(2131230870);
                        this0.binding.mustacheButton.setImageResource(2131231015);
                        this0.binding.beardButton.setImageResource(2131230853);
                        this0.binding.goggleButton.setImageResource(2131230921);
                        this0.binding.stickersButton.setImageResource(2131231070);
                        if (!this0.helmetAdded) {
                            this0.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            this0.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        this0.stickerCategory = 2;
                        this0.binding.categoryTitle.setText("Helmet");
                        this0.binding.itemList.setAdapter(new SelectionAdapter(this0, this0.helmetPaths, 2));
                    } else if (view == this0.binding.capButton) {
                        this0.binding.hairButton.setImageResource(2131230925);
                        this0.binding.helmetButton.setImageResource(2131230927);
                        this0.binding.capButton.setImageResource(2131230869);
                        this0.binding.mustacheButton.setImageResource(2131231015);
                        this0.binding.beardButton.setImageResource(2131230853);
                        this0.binding.goggleButton.setImageResource(2131230921);
                        this0.binding.stickersButton.setImageResource(2131231070);
                        if (!this0.capAdded) {
                            this0.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            this0.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        this0.stickerCategory = 3;
                        this0.binding.categoryTitle.setText("Cap");
                        this0.binding.itemList.setAdapter(new SelectionAdapter(this0, this0.capPaths, 3));
                    } else if (view == this0.binding.mustacheButton) {
                        this0.binding.hairButton.setImageResource(2131230925);
                        this0.binding.helmetButton.setImageResource(2131230927);
                        this0.binding.capButton.setImageResource(2131230870);
                        this0.binding.mustacheButton.setImageResource(2131231014);
                        this0.binding.beardButton.setImageResource(2131230853);
                        this0.binding.goggleButton.setImageResource(2131230921);
                        this0.binding.stickersButton.setImageResource(2131231070);
                        if (!this0.mustacheAdded) {
                            this0.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            this0.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        this0.stickerCategory = 4;
                        this0.binding.categoryTitle.setText("Mustache");
                        this0.binding.itemList.setAdapter(new SelectionAdapter(this0, this0.mustachePaths, 4));
                    } else if (view == this0.binding.beardButton) {
                        this0.binding.hairButton.setImageResource(2131230925);
                        this0.binding.helmetButton.setImageResource(2131230927);
                        this0.binding.capButton.setImageResource(2131230870);
                        this0.binding.mustacheButton.setImageResource(2131231015);
                        this0.binding.beardButton.setImageResource(2131230852);
                        this0.binding.goggleButton.setImageResource(2131230921);
                        this0.binding.stickersButton.setImageResource(2131231070);
                        if (!this0.beardAdded) {
                            this0.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            this0.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        this0.stickerCategory = 5;
                        this0.binding.categoryTitle.setText("Beard");
                        this0.binding.itemList.setAdapter(new SelectionAdapter(this0, this0.beardPaths, 5));
                    } else if (view == this0.binding.goggleButton) {
                        this0.binding.hairButton.setImageResource(2131230925);
                        this0.binding.helmetButton.setImageResource(2131230927);
                        this0.binding.capButton.setImageResource(2131230870);
                        this0.binding.mustacheButton.setImageResource(2131231015);
                        this0.binding.beardButton.setImageResource(2131230853);
                        this0.binding.goggleButton.setImageResource(2131230920);
                        this0.binding.stickersButton.setImageResource(2131231070);
                        if (!this0.goggleAdded) {
                            this0.binding.deleteButton.setVisibility(View.GONE);
                        } else {
                            this0.binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                        this0.stickerCategory = 6;
                        this0.binding.categoryTitle.setText("Goggle");
                        this0.binding.itemList.setAdapter(new SelectionAdapter(this0, this0.gogglePaths, 6));
                    } else if (view == this0.binding.stickersButton) {
                        this0.binding.hairButton.setImageResource(2131230925);
                        this0.binding.helmetButton.setImageResource(2131230927);
                        this0.binding.capButton.setImageResource(2131230870);
                        this0.binding.mustacheButton.setImageResource(2131231015);
                        this0.binding.beardButton.setImageResource(2131230853);
                        this0.binding.goggleButton.setImageResource(2131230921);
                        this0.binding.stickersButton.setImageResource(2131231069);
                        // The sticker category never shows the delete button, and it gets a new
                        // layout manager before its adapter is set.
                        this0.binding.deleteButton.setVisibility(View.GONE);
                        this0.stickerCategory = 7;
                        this0.binding.categoryTitle.setText("Stickers");
                        this0.binding.itemList.setLayoutManager(new LinearLayoutManager(this0, LinearLayoutManager.HORIZONTAL, false));
                        this0.binding.itemList.setAdapter(new SelectionAdapter(this0, this0.stickerPaths, 7));
                    } else if (view == this0.binding.doneButton) {
                        if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                this0.binding.decorPanel.getVisibility() == View.VISIBLE ||
                                this0.binding.textPanel.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();
                        // Panels are closed through the back dispatcher before the reset, so the
                        // text dialog opens over the editor with them closed.
                        this0.deselectTextViews();
                        this0.finishOverlayEditing();
                        this0.finishTextEditing();
                        this0.showTextDialog(true);
                    } else if (view == this0.binding.filterCloseButton) {
                        if (this0.binding.filterPanel.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();
                    } else if (view == this0.binding.glowButton) {
                        if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                this0.binding.decorPanel.getVisibility() == View.VISIBLE ||
                                this0.binding.textPanel.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();
                        this0.binding.filterPanel.setVisibility(View.VISIBLE);
                    } else if (view == this0.binding.textButton) {
                        this0.finishOverlayEditing();
                        this0.finishTextEditing();
                        if (this0.binding.adjustPanel.getVisibility() == View.VISIBLE ||
                                this0.binding.decorPanel.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();
                        this0.binding.textButton.setImageResource(2131230903);
                        this0.binding.textPanel.setVisibility(View.VISIBLE);
                    } else if (view == this0.binding.textCloseButton) {
                        if (this0.binding.textPanel.getVisibility() == View.VISIBLE)
                            this0.getOnBackPressedDispatcher().onBackPressed();
                    }
                }
                break;
            }
            case 6: {
                // The policy screen reacts only to its back button and has no debounce.
                PolicyScreen this1 = (PolicyScreen) target;
                if (view == this1.imgBack) {
                    this1.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            }
            case 7: {
                final PreviewScreen this2 = (PreviewScreen) target;
                if (view == (ImageView) this2.viewBinding.imgBack) {
                    this2.getOnBackPressedDispatcher().onBackPressed();
                } else if (view == (ImageView) this2.viewBinding.imgDelete) {
                    dialogs.DialogBuilder alertDialogBuilder = new dialogs.DialogBuilder(this2, 2131820838);
                    base.AlertParams alertParams = (base.AlertParams) alertDialogBuilder.params;
                    alertParams.message = "Do you want to delete this photo?";
                    // This dialog field is set to false before the builder creates the dialog, so
                    // the value is fixed when the dialog is built.
                    alertParams.cancelable = false;
                    alertDialogBuilder.setPositiveButton("Yes", new DialogActionListener(8, this2));
                    alertDialogBuilder.setNegativeButton("No", null);
                    Dialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setDimAmount(0.98f);
                    }
                } else if (view == (ImageView) this2.viewBinding.imgShare) {
                    Context applicationContext = this2.getApplicationContext();
                    // The authority is the package name plus ".provider". A FileProvider declared
                    // under a different authority would not be found.
                    String authority = this2.getPackageName() + ".provider";
                    File file = new File(this2.imagePath);
                    // A file outside every configured root has no content URI, so sharing stops
                    // with an IllegalArgumentException and no chooser is shown.
                    Uri uri = FileProvider.getUriForFile(applicationContext, authority, file);
                    String message = "I made this photo using this amazing app " +
                            this2.getString(2131755037) + ". Click to link download now\n" +
                            "http://play.google.com/store/apps/details?id=" + this2.getPackageName();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                    shareIntent.setType("image/*");
                    // The read grant lets the receiving app open the content URI. setFlags
                    // replaces any flags already on the intent, so add other flags after this
                    // line.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    this2.startActivity(Intent.createChooser(shareIntent, "Share Photo via"));
                }
                break;
            }
            case 8: {
                b4.d_2 this3 = (b4.d_2) target;
                EditText editText = this3.i;
                // With no EditText nothing happens, not even the call to q(). Otherwise the text
                // is cleared before q() runs.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    this3.q();
                }
            }  break;

            case 9: {
                b4.i this3 = (b4.i) target;
                this3.u();
            }  break;
            case 10: {
                b4.u_2 this3 =
                        (b4.u_2) target;
                EditText editText = this3.f;
                if (editText != null) {
                    // Changing the transformation method can move the cursor, so the selection end
                    // is read first and put back afterwards. getSelectionEnd returns -1 when there
                    // is no selection, and that value is not restored.
                    int selection = editText.getSelectionEnd();
                    // Shown text (no transformation) switches to masked, and masked switches to
                    // shown. Each click flips the state once.
                    if (this3.f != null &&
                            this3.f.getTransformationMethod()
                                    instanceof PasswordTransformationMethod) {
                        this3.f.setTransformationMethod(null);
                    } else {
                        this3.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        this3.f.setSelection(selection);
                    }
                    this3.q();
                }  break;
            }
            default:
                // Any other index casts target to k_2 and calls I().
                ((com.google.android.material.datepicker.k_2) target).I();
                break;
        }
    }
}
