/*
 * Handles taps on rows of several adapters, with type choosing the behavior: 0 picks a background,
 * 1 applies an effect, 2 places or swaps an overlay image, 3 shows a photo in EditorScreen, and
 * any other value toggles an item's selection in MyCreationScreen. Each case casts the adapter to
 * the class that type implies and reaches its host screen, where the current selection is kept.
 * Most cases compare the tapped position with that stored selection, update the screen and the
 * stored value, then call notifyDataSetChanged so the rows rebind and the highlight moves. In type
 * 2 the SelectionAdapter mode decides the overlay kind: modes 1 to 6 each place one face-anchored
 * overlay and later taps change its image, while mode 7, or any tap before imageSaved is set, adds
 * a free sticker.
 */
package app.clicklisteners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;

import editor.EditorCallback;
import recyclerview.RecyclerAdapter;
import app.sticker.StickerView;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ItemClickListener2 implements View.OnClickListener {
    // Selects which adapter and which kind of item this listener handles
    public final int type;
    /**
     * Cast in each case to DecorateAdapter, SelectionAdapter or PhotoListAdapter according to
     * type; a mismatched pair throws ClassCastException on the first tap.
     */
    public final RecyclerAdapter adapter;
    /**
     * Fixed when the listener is built during binding and used as the index into every list below.
     */
    public final int position;

    public ItemClickListener2(RecyclerAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DecorateAdapter decorateAdapter = (DecorateAdapter) adapter;
                DecorateScreen screen = decorateAdapter.screen;
                // Open overlay and text editing are finished before the background changes; the
                // effect and overlay cases begin the same way.
                screen.finishOverlayEditing();
                screen.finishTextEditing();
                // Position 0 passes this test even when it is already selected, so tapping it
                // reloads and reapplies it; tapping any other already selected position is
                // ignored.
                if (Integer.parseInt(screen.binding.backgroundView.getTag().toString()) != position || position == 0) {
                    // selectedFrame is reset to white before the new background is shown.
                    screen.binding.selectedFrame.setBackgroundColor(Color.WHITE);
                    screen.binding.backgroundView.setTag(position + "");
                    // The decoded bitmap is also kept in the static DecorateScreen.backgroundBitmap
                    // field.
                    Bitmap backgroundBitmap = DecorateScreen.backgroundBitmap = BitmapFactory.decodeFile((String) screen.backgroundPaths.get(position));
                    screen.binding.previewImage.setImageBitmap(backgroundBitmap);
                    // The screen's stored pivot, scale, translation and rotation values are copied
                    // onto previewImage after the new bitmap is set, so the view carries those
                    // values for the new background.
                    screen.binding.previewImage.setPivotX(screen.pivotX);
                    screen.binding.previewImage.setPivotY(screen.pivotY);
                    screen.binding.previewImage.setScaleX(screen.scaleX);
                    screen.binding.previewImage.setScaleY(screen.scaleY);
                    screen.binding.previewImage.setTranslationX(screen.translationX);
                    screen.binding.previewImage.setTranslationY(screen.translationY);
                    screen.binding.previewImage.setRotation(screen.rotation);
                    screen.binding.previewImage.setRotationX(screen.rotationX);
                    screen.binding.previewImage.setRotationY(screen.rotationY);
                    // invalidate requests a redraw with the new bitmap and transform.
                    screen.binding.previewImage.invalidate();
                    // Rebinding every row lets DecorateAdapter compare each position with the new
                    // tag and move the highlight.
                    decorateAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 1: {
                DecorateAdapter decorateAdapter = (DecorateAdapter) adapter;
                DecorateScreen screen = decorateAdapter.screen;
                screen.finishOverlayEditing();
                screen.finishTextEditing();
                // Unlike backgrounds, tapping the current effect does nothing, position 0
                // included.
                if (Integer.parseInt(screen.binding.effectView.getTag().toString()) != position) {
                    // The tag is written before the work is submitted, so another tap on this row
                    // during processing is ignored and the rebind at the end already highlights
                    // it.
                    screen.binding.effectView.setTag(position + "");
                    // A new single-thread executor is made per tap; it runs the two tasks one
                    // after the other, so the second task starts only after the effect task has
                    // finished.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // With setCancelable false the back key does not close the dialog; the dialog
                    // is handed to the second task along with the effect's Future.
                    ProgressDialog progressDialog = new ProgressDialog(screen, 2131820838);
                    progressDialog.setMessage("Applying effect...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // EffectCallable gets the screen and the position; its Future is passed on to
                    // the follow-up task.
                    Future future = executor.submit(new EffectCallable(screen, position));
                    executor.submit(new FutureResultRunnable(screen, future, progressDialog, 1));
                    // The submitted tasks still run; the thread ends after them.
                    executor.shutdown();
                    decorateAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 2: {
                // In this case the adapter supplies the screen, the list of image paths and the
                // mode.
                SelectionAdapter stickerAdapter = (SelectionAdapter) adapter;
                DecorateScreen screen = stickerAdapter.screen;
                ArrayList paths = stickerAdapter.items;
                // While imageSaved is false every mode takes the free-sticker path in the final
                // else branch.
                if (screen.imageSaved) {
                    int mode = stickerAdapter.mode;
                    // Modes 1 to 6 share one pattern: place an overlay once, then swap the image
                    // on every child carrying that mode's flag. They differ in anchor points,
                    // vertical factor, size factor, fallback size and flag.
                    if (mode == 1) {
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        // The ...Added flag limits this mode to a single overlay. It is set here
                        // and never cleared in this method.
                        if (!screen.hairAdded) {
                            // Modes 1 to 3 place the overlay from the beard and hair color option
                            // points.
                            PointF start = screen.beardColorOption.point;
                            PointF end = screen.hairColorOption.point;
                            float startX = start.x;
                            float startY = start.y;
                            float endX = end.x;
                            float endY = end.y;
                            // The center is the midpoint of the two points pushed 1.2 times along
                            // the perpendicular (endY - startY, -(endX - startX)), with the
                            // vertical midpoint term scaled by 0.51. Example: start (100, 200) and
                            // end (200, 200) give centerX 150 and centerY 204 - 120 = 84.
                            float centerX = ((startX + endX) * 0.5f) + ((endY - startY) * 1.2f);
                            float centerY = ((startY + endY) * 0.51f) + ((-(endX - startX)) * 1.2f);
                            // The new view becomes selectedOverlay, the overlay the screen treats
                            // as being edited.
                            screen.selectedOverlay = new StickerView(screen, new EditorCallback(1, screen));
                            // isScaleSelected tags this overlay as the mode 1 overlay; the loop
                            // below finds it by that flag.
                            screen.selectedOverlay.isScaleSelected = true;
                            screen.hairAdded = true;
                            screen.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) paths.get(position)));
                            // Size is 1.6 times (lastTouchX - lastTouchY), falling back to 200
                            // below 60, negative results included. Example: 300 - 200 gives 160.
                            int size = (int) ((screen.lastTouchX - screen.lastTouchY) * 1.6f);
                            if (size < 60) {
                                size = 200;
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                            // The margins center the square on (centerX, centerY). Size 160 at
                            // (150, 84) gives left 70 and top 4.
                            layoutParams.leftMargin = (int) (centerX - (layoutParams.width / 2));
                            layoutParams.topMargin = (int) (centerY - (layoutParams.height / 2));
                            // The angle is negated so the overlay turns against
                            // detectedFace.angle.
                            screen.selectedOverlay.setRotation(-screen.detectedFace.angle);
                            screen.selectedOverlay.setLayoutParams(layoutParams);
                            // Face-anchored overlays go into stickerLayer, while free stickers go
                            // into textLayer.
                            screen.binding.stickerLayer.addView(screen.selectedOverlay);
                            screen.selectedOverlay.showControls();
                            // controlPanel is made visible only when an overlay is first placed.
                            screen.binding.controlPanel.setVisibility(View.VISIBLE);
                        }
                        // Decoded on every tap, the first included, so the loop also reassigns the
                        // overlay that was just added.
                        Bitmap bitmap = BitmapFactory.decodeFile((String) paths.get(position));
                        // Every child is cast to StickerView; a child of another class throws
                        // ClassCastException, which is printed and skipped so the loop goes on.
                        for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                            try {
                                StickerView stickerView = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                if (stickerView.isScaleSelected) {
                                    stickerView.setImageBitmap(bitmap);
                                    // Each matching overlay gets the new image, has its color set
                                    // to 0 and shows its controls.
                                    stickerView.setStickerColor(0);
                                    stickerView.showControls();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Recorded before notifyDataSetChanged so the rebind reads the new index.
                        screen.hairIndex = position;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (mode == 2) {
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        // Mode 2 repeats mode 1 with isFlipSelected, helmetAdded and helmetIndex.
                        if (!screen.helmetAdded) {
                            PointF start = screen.beardColorOption.point;
                            PointF end = screen.hairColorOption.point;
                            float startX = start.x;
                            float startY = start.y;
                            float endX = end.x;
                            float endY = end.y;
                            float centerX = ((startX + endX) * 0.5f) + ((endY - startY) * 1.2f);
                            // Vertical factor 0.54 here: the points from the mode 1 example give
                            // centerY 216 - 120 = 96.
                            float centerY = ((startY + endY) * 0.54f) + ((-(endX - startX)) * 1.2f);
                            screen.selectedOverlay = new StickerView(screen, new EditorCallback(1, screen));
                            screen.selectedOverlay.isFlipSelected = true;
                            screen.helmetAdded = true;
                            screen.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) paths.get(position)));
                            // Size factor 1.7; a difference of 100 gives 170, and anything under
                            // 60 falls back to 200.
                            int size = (int) ((screen.lastTouchX - screen.lastTouchY) * 1.7f);
                            if (size < 60) {
                                size = 200;
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                            layoutParams.leftMargin = (int) (centerX - (layoutParams.width / 2));
                            layoutParams.topMargin = (int) (centerY - (layoutParams.height / 2));
                            screen.selectedOverlay.setRotation(-screen.detectedFace.angle);
                            screen.selectedOverlay.setLayoutParams(layoutParams);
                            screen.binding.stickerLayer.addView(screen.selectedOverlay);
                            screen.selectedOverlay.showControls();
                            screen.binding.controlPanel.setVisibility(View.VISIBLE);
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile((String) paths.get(position));
                        for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                            try {
                                StickerView stickerView = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                if (stickerView.isFlipSelected) {
                                    stickerView.setImageBitmap(bitmap);
                                    stickerView.setStickerColor(0);
                                    stickerView.showControls();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        screen.helmetIndex = position;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (mode == 3) {
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        // Mode 3 repeats the pattern with isEditSelected, capAdded and capIndex.
                        if (!screen.capAdded) {
                            PointF start = screen.beardColorOption.point;
                            PointF end = screen.hairColorOption.point;
                            float startX = start.x;
                            float startY = start.y;
                            float endX = end.x;
                            float endY = end.y;
                            float centerX = ((startX + endX) * 0.5f) + ((endY - startY) * 1.2f);
                            // With factor 0.5 the mode 1 example points give centerY 200 - 120 =
                            // 80.
                            float centerY = ((startY + endY) * 0.5f) + ((-(endX - startX)) * 1.2f);
                            screen.selectedOverlay = new StickerView(screen, new EditorCallback(1, screen));
                            screen.selectedOverlay.isEditSelected = true;
                            screen.capAdded = true;
                            screen.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) paths.get(position)));
                            // Size factor 1.5; a difference of 100 gives 150.
                            int size = (int) ((screen.lastTouchX - screen.lastTouchY) * 1.5f);
                            if (size < 60) {
                                size = 200;
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                            layoutParams.leftMargin = (int) (centerX - (layoutParams.width / 2));
                            layoutParams.topMargin = (int) (centerY - (layoutParams.height / 2));
                            screen.selectedOverlay.setRotation(-screen.detectedFace.angle);
                            screen.selectedOverlay.setLayoutParams(layoutParams);
                            screen.binding.stickerLayer.addView(screen.selectedOverlay);
                            screen.selectedOverlay.showControls();
                            screen.binding.controlPanel.setVisibility(View.VISIBLE);
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile((String) paths.get(position));
                        for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                            try {
                                StickerView stickerView = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                if (stickerView.isEditSelected) {
                                    stickerView.setImageBitmap(bitmap);
                                    stickerView.setStickerColor(0);
                                    stickerView.showControls();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        screen.capIndex = position;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (mode == 4) {
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        // Mode 4 anchors on the cap and mustache color option points and tags its
                        // overlay with isRotateSelected.
                        if (!screen.mustacheAdded) {
                            PointF start = screen.capColorOption.point;
                            PointF end = screen.mustacheColorOption.point;
                            float endX = end.x;
                            float startX = start.x;
                            float scaledY = (start.y + end.y) * 0.49f;
                            // offsetY is the vertical part of the perpendicular offset; no
                            // horizontal part is added here.
                            float offsetY = (-(endX - startX)) * 1.2f;
                            // The horizontal center is the x of detectedFace anchor 6 rather than
                            // a value from the two points.
                            float centerX = screen.detectedFace.anchor(6).point.x;
                            screen.selectedOverlay = new StickerView(screen, new EditorCallback(1, screen));
                            screen.selectedOverlay.isRotateSelected = true;
                            screen.mustacheAdded = true;
                            screen.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) paths.get(position)));
                            // Size factor 1.01 with a fallback of 100, not 200.
                            int size = (int) ((screen.lastTouchX - screen.lastTouchY) * 1.01f);
                            if (size < 60) {
                                size = 100;
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                            // Example: start (100, 200), end (200, 200) and size 101 give scaledY
                            // 196, offsetY -120 and topMargin (int) (76 - 50) = 26.
                            layoutParams.topMargin = (int) ((scaledY + offsetY) - (layoutParams.height / 2));
                            layoutParams.leftMargin = (int) (centerX - (layoutParams.width / 2));
                            screen.selectedOverlay.setRotation(-screen.detectedFace.angle);
                            screen.selectedOverlay.setLayoutParams(layoutParams);
                            screen.binding.stickerLayer.addView(screen.selectedOverlay);
                            screen.selectedOverlay.showControls();
                            screen.binding.controlPanel.setVisibility(View.VISIBLE);
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile((String) paths.get(position));
                        for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                            try {
                                StickerView stickerView = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                if (stickerView.isRotateSelected) {
                                    stickerView.setImageBitmap(bitmap);
                                    stickerView.setStickerColor(0);
                                    stickerView.showControls();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        screen.mustacheIndex = position;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (mode == 5) {
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        // Mode 5 uses the same points and anchor as mode 4, with vertical factor
                        // 0.5, size factor 1.35, fallback 100 and the isColorSelected flag.
                        if (!screen.beardAdded) {
                            PointF start = screen.capColorOption.point;
                            PointF end = screen.mustacheColorOption.point;
                            float endX = end.x;
                            float startX = start.x;
                            float endY = end.y;
                            float startY = start.y;
                            // Example: the mode 4 example points give centerY 200 - 120 = 80.
                            float centerY = ((startY + endY) * 0.5f) + ((-(endX - startX)) * 1.2f);
                            float centerX = screen.detectedFace.anchor(6).point.x;
                            screen.selectedOverlay = new StickerView(screen, new EditorCallback(1, screen));
                            screen.selectedOverlay.isColorSelected = true;
                            screen.beardAdded = true;
                            screen.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) paths.get(position)));
                            int size = (int) ((screen.lastTouchX - screen.lastTouchY) * 1.35f);
                            if (size < 60) {
                                size = 100;
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                            layoutParams.leftMargin = (int) (centerX - (layoutParams.width / 2));
                            layoutParams.topMargin = (int) (centerY - (layoutParams.height / 2));
                            screen.selectedOverlay.setRotation(-screen.detectedFace.angle);
                            screen.selectedOverlay.setLayoutParams(layoutParams);
                            screen.binding.stickerLayer.addView(screen.selectedOverlay);
                            screen.selectedOverlay.showControls();
                            screen.binding.controlPanel.setVisibility(View.VISIBLE);
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile((String) paths.get(position));
                        for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                            try {
                                StickerView stickerView = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                if (stickerView.isColorSelected) {
                                    stickerView.setImageBitmap(bitmap);
                                    stickerView.setStickerColor(0);
                                    stickerView.showControls();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        screen.beardIndex = position;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (mode == 6) {
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        if (!screen.goggleAdded) {
                            // Both points read anchor 6, so the perpendicular terms are zero:
                            // centerX is the anchor's x and centerY is 0.96 times its y. An anchor
                            // at (150, 300) gives the center (150, 288).
                            PointF start = screen.detectedFace.anchor(6).point;
                            PointF end = screen.detectedFace.anchor(6).point;
                            float startX = start.x;
                            float startY = start.y;
                            float endX = end.x;
                            float endY = end.y;
                            float centerX = ((startX + endX) * 0.5f) + ((endY - startY) * 1.2f);
                            float centerY = ((startY + endY) * 0.48f) + ((-(endX - startX)) * 1.2f);
                            screen.selectedOverlay = new StickerView(screen, new EditorCallback(1, screen));
                            // isDuplicateSelected marks the mode 6 overlay.
                            screen.selectedOverlay.isDuplicateSelected = true;
                            screen.goggleAdded = true;
                            screen.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) paths.get(position)));
                            // Size factor 1.35 with a fallback of 200.
                            int size = (int) ((screen.lastTouchX - screen.lastTouchY) * 1.35f);
                            if (size < 60) {
                                size = 200;
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                            layoutParams.leftMargin = (int) (centerX - (layoutParams.width / 2));
                            layoutParams.topMargin = (int) (centerY - (layoutParams.height / 2));
                            screen.selectedOverlay.setRotation(-screen.detectedFace.angle);
                            screen.selectedOverlay.setLayoutParams(layoutParams);
                            screen.binding.stickerLayer.addView(screen.selectedOverlay);
                            screen.selectedOverlay.showControls();
                            screen.binding.controlPanel.setVisibility(View.VISIBLE);
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile((String) paths.get(position));
                        for (int i = 0; i < screen.binding.stickerLayer.getChildCount(); i++) {
                            try {
                                StickerView stickerView = (StickerView) screen.binding.stickerLayer.getChildAt(i);
                                if (stickerView.isDuplicateSelected) {
                                    stickerView.setImageBitmap(bitmap);
                                    stickerView.setStickerColor(0);
                                    stickerView.showControls();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        screen.goggleIndex = position;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (mode != 7) {
                        return;
                    } else {
                        // Mode 7 adds a new free sticker on every tap and records no flag or
                        // index; the whole step is wrapped so a failure is printed and the tap is
                        // dropped.
                        try {
                            screen.finishOverlayEditing();
                            screen.finishTextEditing();
                            screen.selectedOverlay = new StickerView(screen, new EditorCallback(1, screen));
                            screen.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) paths.get(position)));
                            // Free stickers are a fixed 400 by 400 square.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(400, 400);
                            // Integer division. Example: stickerFrameWidth 1080 and
                            // stickerFrameHeight 1200 give left 340 and top 400.
                            layoutParams.leftMargin = (screen.stickerFrameWidth / 2) - (layoutParams.width / 2);
                            layoutParams.topMargin = (screen.stickerFrameHeight - layoutParams.height) / 2;
                            screen.selectedOverlay.setLayoutParams(layoutParams);
                            // Added to textLayer and raised with bringToFront so it is drawn above
                            // that layer's other children.
                            screen.binding.textLayer.addView(screen.selectedOverlay);
                            screen.selectedOverlay.bringToFront();
                            screen.selectedOverlay.showControls();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                } else {
                    // Before imageSaved is set, any mode adds a free sticker the same way as mode
                    // 7.
                    try {
                        screen.finishOverlayEditing();
                        screen.finishTextEditing();
                        screen.selectedOverlay = new StickerView(screen, new EditorCallback(1, screen));
                        screen.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) paths.get(position)));
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(400, 400);
                        layoutParams.leftMargin = (screen.stickerFrameWidth / 2) - (layoutParams.width / 2);
                        layoutParams.topMargin = (screen.stickerFrameHeight - layoutParams.height) / 2;
                        screen.selectedOverlay.setLayoutParams(layoutParams);
                        screen.binding.textLayer.addView(screen.selectedOverlay);
                        screen.selectedOverlay.bringToFront();
                        screen.selectedOverlay.showControls();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
            case 3: {
                PhotoListAdapter photoListAdapter = (PhotoListAdapter) adapter;
                EditorScreen editorScreen = (EditorScreen) photoListAdapter.host;
                // The bikeList tag holds the shown photo index; tapping the photo already
                // shown does nothing.
                if (Integer.parseInt(editorScreen.binding.bikeList.getTag().toString()) != position) {
                    // The photo is decoded from photoPaths at the tapped index and shown in
                    // bikeImage before the tag is updated.
                    Bitmap photo = BitmapFactory.decodeFile((String) editorScreen.photoPaths.get(position));
                    editorScreen.binding.bikeImage.setImageBitmap(photo);
                    editorScreen.binding.bikeList.setTag(position + "");
                    // Rebinding lets the rows compare their positions with the new tag.
                    photoListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            default: {
                PhotoListAdapter photoListAdapter = (PhotoListAdapter) adapter;
                // Here the host is a MyCreationScreen whose selectedItems holds one Boolean per
                // row.
                MyCreationScreen myCreationScreen = (MyCreationScreen) photoListAdapter.host;
                ArrayList selectedItems = myCreationScreen.selectedItems;
                // Flips the flag at this position; each entry must be a non-null Boolean because
                // it is unboxed.
                selectedItems.set(position, Boolean.valueOf(!((Boolean) selectedItems.get(position)).booleanValue()));
                if (((Boolean) myCreationScreen.selectedItems.get(position)).booleanValue()) {
                    // selectedCount rises and falls with each toggle, so it tracks the number of
                    // true entries as long as both start in step.
                    myCreationScreen.selectedCount++;
                } else {
                    myCreationScreen.selectedCount--;
                }
                // updateSelectedState runs after the count has changed, and the rows are rebound
                // after it.
                myCreationScreen.updateSelectedState();
                photoListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
