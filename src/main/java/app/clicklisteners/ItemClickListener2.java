package app.clicklisteners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

/**
 * Handles a tap on one list item. The type fixed at construction picks which adapter cast and
 * which screen update run, so type and adapter class must match or the cast throws.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    // Selects which adapter and which kind of item this listener handles
    public final int type;
    public final RecyclerAdapter adapter;
    /**
     * Index into the adapter's backing list. It is also written into view tags as a decimal
     * string.
     */
    public final int position;

    public ItemClickListener2(RecyclerAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        RecyclerAdapter baseAdapter = this.adapter;
        switch (this.type) {
            case 0:
                DecorateAdapter decorateAdapter = (DecorateAdapter) baseAdapter;
                Bitmap compositeBitmap = DecorateScreen.compositeBitmap;
                DecorateScreen decorateScreen2 = decorateAdapter.screen;
                // Both editing-finish calls run before the tag check, so they run even when the
                // tap is then ignored.
                decorateScreen2.finishOverlayEditing();
                decorateScreen2.finishTextEditing();
                // The tag holds the current background index as text. A tap on the same index is
                // ignored, except index 0, which is always reloaded.
                if (Integer.parseInt(decorateScreen2.binding.backgroundView.getTag().toString()) != i || i == 0) {
                    decorateScreen2.binding.selectedFrame.setBackgroundColor(-1);
                    decorateScreen2.binding.backgroundView.setTag(i + "");
                    // The decoded bitmap is also kept in the static DecorateScreen.backgroundBitmap
                    // field.
                    Bitmap backgroundBitmap = DecorateScreen.backgroundBitmap = BitmapFactory.decodeFile((String) decorateScreen2.backgroundPaths.get(i));
                    decorateScreen2.binding.previewImage.setImageBitmap(backgroundBitmap);
                    // The screen's saved pivot, scale, translation and rotation are reapplied so
                    // the new image keeps the current framing.
                    decorateScreen2.binding.previewImage.setPivotX(decorateScreen2.pivotX);
                    decorateScreen2.binding.previewImage.setPivotY(decorateScreen2.pivotY);
                    decorateScreen2.binding.previewImage.setScaleX(decorateScreen2.scaleX);
                    decorateScreen2.binding.previewImage.setScaleY(decorateScreen2.scaleY);
                    decorateScreen2.binding.previewImage.setTranslationX(decorateScreen2.translationX);
                    decorateScreen2.binding.previewImage.setTranslationY(decorateScreen2.translationY);
                    decorateScreen2.binding.previewImage.setRotation(decorateScreen2.rotation);
                    decorateScreen2.binding.previewImage.setRotationX(decorateScreen2.rotationX);
                    decorateScreen2.binding.previewImage.setRotationY(decorateScreen2.rotationY);
                    decorateScreen2.binding.previewImage.invalidate();
                    // Rebinding repaints the highlight, which onBindViewHolder derives from the
                    // tag set above.
                    decorateAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                DecorateAdapter decorateAdapter2 = (DecorateAdapter) baseAdapter;
                Bitmap placeholderBitmap2 = DecorateScreen.compositeBitmap;
                DecorateScreen decorateScreen4 = decorateAdapter2.screen;
                decorateScreen4.finishOverlayEditing();
                decorateScreen4.finishTextEditing();
                // Same-index taps are ignored. The tag is set before the effect work starts, not
                // after it finishes.
                if (Integer.parseInt(decorateScreen4.binding.effectView.getTag().toString()) != i) {
                    decorateScreen4.binding.effectView.setTag(i + "");
                    // A new single-thread executor per tap runs tasks one at a time in submit
                    // order, so the result task starts only after EffectCallable has returned.
                    ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                    ProgressDialog progressDialog = new ProgressDialog(decorateScreen4, 2131820838);
                    progressDialog.setMessage("Applying effect...");
                    // The user can't dismiss the dialog; it is handed to FutureResultRunnable
                    // along with the future.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    Future submit = newSingleThreadExecutor.submit(new EffectCallable(decorateScreen4, i));
                    newSingleThreadExecutor.submit(new FutureResultRunnable(decorateScreen4, submit, progressDialog, 1));
                    // The submitted tasks still run; the thread ends after them.
                    newSingleThreadExecutor.shutdown();
                    decorateAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                SelectionAdapter stickerAdapter = (SelectionAdapter) baseAdapter;
                DecorateScreen decorateScreen5 = stickerAdapter.screen;
                ArrayList arrayList = stickerAdapter.items;
                // Outside edit mode, or in mode 7, every tap adds a new 400x400 overlay to the
                // text layer. In modes 1 to 6 each mode owns one overlay, created on the first tap
                // and given a new image on later taps.
                if (decorateScreen5.imageSaved) {
                    int i2 = stickerAdapter.mode;
                    if (i2 == 1) {
                        decorateScreen5.finishOverlayEditing();
                        decorateScreen5.finishTextEditing();
                        // The is...Enabled flag limits this mode to a single overlay. It is set
                        // here and never cleared in this method.
                        if (!decorateScreen5.hairAdded) {
                            PointF anchor = decorateScreen5.beardColorOption.point;
                            PointF anchor2 = decorateScreen5.hairColorOption.point;
                            float f = anchor.x;
                            float f2 = anchor.y;
                            float f3 = anchor2.x;
                            float f4 = anchor2.y;
                            // The center is the anchors' midpoint pushed 1.2 times the anchor span
                            // along the perpendicular, with the y sum scaled by 0.51. Example:
                            // start (100,200) and end (200,200) give x 150 and y 204 - 120 = 84.
                            float f5 = ((f + f3) * 0.5f) + ((f4 - f2) * 1.2f);
                            float f6 = ((f2 + f4) * 0.51f) + ((-(f3 - f)) * 1.2f);
                            decorateScreen5.selectedOverlay = new StickerView(decorateScreen5, new EditorCallback(1, decorateScreen5));
                            // This flag marks the view as this mode's overlay; the loop below
                            // finds it by the flag.
                            decorateScreen5.selectedOverlay.isScaleSelected = true;
                            decorateScreen5.hairAdded = true;
                            decorateScreen5.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) arrayList.get(i)));
                            // Size is 1.6 times (lastTouchX - lastTouchY), falling back to 200
                            // below 60, negative results included. Example: 300 - 200 gives 160.
                            int i3 = (int) ((decorateScreen5.lastTouchX - decorateScreen5.lastTouchY) * 1.6f);
                            if (i3 < 60) {
                                i3 = 200;
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i3, i3);
                            // The margins center the square on (f5, f6). Size 160 at (150, 84)
                            // gives left 70 and top 4.
                            layoutParams.leftMargin = (int) (f5 - (layoutParams.width / 2));
                            layoutParams.topMargin = (int) (f6 - (layoutParams.height / 2));
                            // The angle is negated so the overlay turns against
                            // detectedFace.angle.
                            decorateScreen5.selectedOverlay.setRotation(-decorateScreen5.detectedFace.angle);
                            decorateScreen5.selectedOverlay.setLayoutParams(layoutParams);
                            decorateScreen5.binding.stickerLayer.addView(decorateScreen5.selectedOverlay);
                            decorateScreen5.selectedOverlay.showControls();
                            // 0 is View.VISIBLE.
                            decorateScreen5.binding.controlPanel.setVisibility(0);
                        }
                        // One decode is shared by every matching view, so they all hold the same
                        // Bitmap object.
                        Bitmap decodeFile = BitmapFactory.decodeFile((String) arrayList.get(i));
                        for (int i4 = 0; i4 < decorateScreen5.binding.stickerLayer.getChildCount(); i4++) {
                            // Children that are not StickerView throw ClassCastException here. The
                            // catch skips them and the loop continues.
                            try {
                                StickerView stickerView = (StickerView) decorateScreen5.binding.stickerLayer.getChildAt(i4);
                                if (stickerView.isScaleSelected) {
                                    stickerView.setImageBitmap(decodeFile);
                                    // The sticker color is set back to 0 whenever the image
                                    // changes.
                                    stickerView.setStickerColor(0);
                                    stickerView.showControls();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Recorded before notifyDataSetChanged so the rebind reads the new index.
                        decorateScreen5.hairIndex = i;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (i2 == 2) {
                        decorateScreen5.finishOverlayEditing();
                        decorateScreen5.finishTextEditing();
                        if (!decorateScreen5.helmetAdded) {
                            PointF anchor3 = decorateScreen5.beardColorOption.point;
                            PointF anchor4 = decorateScreen5.hairColorOption.point;
                            float f7 = anchor3.x;
                            float f8 = anchor3.y;
                            float f9 = anchor4.x;
                            float f10 = anchor4.y;
                            // Same placement as mode 1, but the y sum is scaled by 0.54 and the
                            // size factor is 1.7.
                            float f11 = ((f7 + f9) * 0.5f) + ((f10 - f8) * 1.2f);
                            float f12 = ((f8 + f10) * 0.54f) + ((-(f9 - f7)) * 1.2f);
                            decorateScreen5.selectedOverlay = new StickerView(decorateScreen5, new EditorCallback(1, decorateScreen5));
                            decorateScreen5.selectedOverlay.isFlipSelected = true;
                            decorateScreen5.helmetAdded = true;
                            decorateScreen5.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) arrayList.get(i)));
                            int i5 = (int) ((decorateScreen5.lastTouchX - decorateScreen5.lastTouchY) * 1.7f);
                            if (i5 < 60) {
                                i5 = 200;
                            }
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i5, i5);
                            layoutParams2.leftMargin = (int) (f11 - (layoutParams2.width / 2));
                            layoutParams2.topMargin = (int) (f12 - (layoutParams2.height / 2));
                            decorateScreen5.selectedOverlay.setRotation(-decorateScreen5.detectedFace.angle);
                            decorateScreen5.selectedOverlay.setLayoutParams(layoutParams2);
                            decorateScreen5.binding.stickerLayer.addView(decorateScreen5.selectedOverlay);
                            decorateScreen5.selectedOverlay.showControls();
                            decorateScreen5.binding.controlPanel.setVisibility(0);
                        }
                        Bitmap decodeFile2 = BitmapFactory.decodeFile((String) arrayList.get(i));
                        for (int i6 = 0; i6 < decorateScreen5.binding.stickerLayer.getChildCount(); i6++) {
                            try {
                                StickerView stickerView2 = (StickerView) decorateScreen5.binding.stickerLayer.getChildAt(i6);
                                if (stickerView2.isFlipSelected) {
                                    stickerView2.setImageBitmap(decodeFile2);
                                    stickerView2.setStickerColor(0);
                                    stickerView2.showControls();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        decorateScreen5.helmetIndex = i;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (i2 == 3) {
                        decorateScreen5.finishOverlayEditing();
                        decorateScreen5.finishTextEditing();
                        if (!decorateScreen5.capAdded) {
                            PointF anchor5 = decorateScreen5.beardColorOption.point;
                            PointF anchor6 = decorateScreen5.hairColorOption.point;
                            float f13 = anchor5.x;
                            float f14 = anchor5.y;
                            float f15 = anchor6.x;
                            float f16 = anchor6.y;
                            // A plain midpoint here (0.5 on both axes), with a size factor of 1.5.
                            float f17 = ((f13 + f15) * 0.5f) + ((f16 - f14) * 1.2f);
                            float f18 = ((f14 + f16) * 0.5f) + ((-(f15 - f13)) * 1.2f);
                            decorateScreen5.selectedOverlay = new StickerView(decorateScreen5, new EditorCallback(1, decorateScreen5));
                            decorateScreen5.selectedOverlay.isEditSelected = true;
                            decorateScreen5.capAdded = true;
                            decorateScreen5.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) arrayList.get(i)));
                            int i7 = (int) ((decorateScreen5.lastTouchX - decorateScreen5.lastTouchY) * 1.5f);
                            if (i7 < 60) {
                                i7 = 200;
                            }
                            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i7, i7);
                            layoutParams3.leftMargin = (int) (f17 - (layoutParams3.width / 2));
                            layoutParams3.topMargin = (int) (f18 - (layoutParams3.height / 2));
                            decorateScreen5.selectedOverlay.setRotation(-decorateScreen5.detectedFace.angle);
                            decorateScreen5.selectedOverlay.setLayoutParams(layoutParams3);
                            decorateScreen5.binding.stickerLayer.addView(decorateScreen5.selectedOverlay);
                            decorateScreen5.selectedOverlay.showControls();
                            decorateScreen5.binding.controlPanel.setVisibility(0);
                        }
                        Bitmap decodeFile3 = BitmapFactory.decodeFile((String) arrayList.get(i));
                        for (int i8 = 0; i8 < decorateScreen5.binding.stickerLayer.getChildCount(); i8++) {
                            try {
                                StickerView stickerView3 = (StickerView) decorateScreen5.binding.stickerLayer.getChildAt(i8);
                                if (stickerView3.isEditSelected) {
                                    stickerView3.setImageBitmap(decodeFile3);
                                    stickerView3.setStickerColor(0);
                                    stickerView3.showControls();
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                        decorateScreen5.capIndex = i;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (i2 == 4) {
                        decorateScreen5.finishOverlayEditing();
                        decorateScreen5.finishTextEditing();
                        if (!decorateScreen5.mustacheAdded) {
                            PointF anchor7 = decorateScreen5.capColorOption.point;
                            PointF anchor8 = decorateScreen5.mustacheColorOption.point;
                            float f19 = anchor8.x;
                            float f20 = anchor7.x;
                            // The vertical position uses the lower anchors: 0.49 times their
                            // summed y plus 1.2 times the negated x span. The horizontal position
                            // comes from anchor 6 alone. Example: y 300 and 300, x 100 and 200
                            // give 294 - 120 = 174.
                            float f21 = (anchor7.y + anchor8.y) * 0.49f;
                            float f22 = (-(f19 - f20)) * 1.2f;
                            float f23 = decorateScreen5.detectedFace.anchor(6).point.x;
                            decorateScreen5.selectedOverlay = new StickerView(decorateScreen5, new EditorCallback(1, decorateScreen5));
                            decorateScreen5.selectedOverlay.isRotateSelected = true;
                            decorateScreen5.mustacheAdded = true;
                            decorateScreen5.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) arrayList.get(i)));
                            int i9 = (int) ((decorateScreen5.lastTouchX - decorateScreen5.lastTouchY) * 1.01f);
                            // The fallback here is 100, not 200, and the factor is 1.01.
                            if (i9 < 60) {
                                i9 = 100;
                            }
                            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i9, i9);
                            layoutParams4.topMargin = (int) ((f21 + f22) - (layoutParams4.height / 2));
                            layoutParams4.leftMargin = (int) (f23 - (layoutParams4.width / 2));
                            decorateScreen5.selectedOverlay.setRotation(-decorateScreen5.detectedFace.angle);
                            decorateScreen5.selectedOverlay.setLayoutParams(layoutParams4);
                            decorateScreen5.binding.stickerLayer.addView(decorateScreen5.selectedOverlay);
                            decorateScreen5.selectedOverlay.showControls();
                            decorateScreen5.binding.controlPanel.setVisibility(0);
                        }
                        Bitmap decodeFile4 = BitmapFactory.decodeFile((String) arrayList.get(i));
                        for (int i10 = 0; i10 < decorateScreen5.binding.stickerLayer.getChildCount(); i10++) {
                            try {
                                StickerView stickerView4 = (StickerView) decorateScreen5.binding.stickerLayer.getChildAt(i10);
                                if (stickerView4.isRotateSelected) {
                                    stickerView4.setImageBitmap(decodeFile4);
                                    stickerView4.setStickerColor(0);
                                    stickerView4.showControls();
                                }
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                        }
                        decorateScreen5.mustacheIndex = i;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (i2 == 5) {
                        decorateScreen5.finishOverlayEditing();
                        decorateScreen5.finishTextEditing();
                        if (!decorateScreen5.beardAdded) {
                            PointF anchor9 = decorateScreen5.capColorOption.point;
                            PointF anchor10 = decorateScreen5.mustacheColorOption.point;
                            float f24 = anchor10.x;
                            float f25 = anchor9.x;
                            float f26 = anchor10.y;
                            float f27 = anchor9.y;
                            // Like mode 4 but with 0.5 on the y sum; the size factor is 1.35 and
                            // the fallback 100.
                            float f28 = ((f27 + f26) * 0.5f) + ((-(f24 - f25)) * 1.2f);
                            float f29 = decorateScreen5.detectedFace.anchor(6).point.x;
                            decorateScreen5.selectedOverlay = new StickerView(decorateScreen5, new EditorCallback(1, decorateScreen5));
                            decorateScreen5.selectedOverlay.isColorSelected = true;
                            decorateScreen5.beardAdded = true;
                            decorateScreen5.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) arrayList.get(i)));
                            int i11 = (int) ((decorateScreen5.lastTouchX - decorateScreen5.lastTouchY) * 1.35f);
                            if (i11 < 60) {
                                i11 = 100;
                            }
                            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i11, i11);
                            layoutParams5.leftMargin = (int) (f29 - (layoutParams5.width / 2));
                            layoutParams5.topMargin = (int) (f28 - (layoutParams5.height / 2));
                            decorateScreen5.selectedOverlay.setRotation(-decorateScreen5.detectedFace.angle);
                            decorateScreen5.selectedOverlay.setLayoutParams(layoutParams5);
                            decorateScreen5.binding.stickerLayer.addView(decorateScreen5.selectedOverlay);
                            decorateScreen5.selectedOverlay.showControls();
                            decorateScreen5.binding.controlPanel.setVisibility(0);
                        }
                        Bitmap decodeFile5 = BitmapFactory.decodeFile((String) arrayList.get(i));
                        for (int i12 = 0; i12 < decorateScreen5.binding.stickerLayer.getChildCount(); i12++) {
                            try {
                                StickerView stickerView5 = (StickerView) decorateScreen5.binding.stickerLayer.getChildAt(i12);
                                if (stickerView5.isColorSelected) {
                                    stickerView5.setImageBitmap(decodeFile5);
                                    stickerView5.setStickerColor(0);
                                    stickerView5.showControls();
                                }
                            } catch (Exception e5) {
                                e5.printStackTrace();
                            }
                        }
                        decorateScreen5.beardIndex = i;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (i2 == 6) {
                        decorateScreen5.finishOverlayEditing();
                        decorateScreen5.finishTextEditing();
                        if (!decorateScreen5.goggleAdded) {
                            // Both points come from anchor 6, so the perpendicular terms are zero:
                            // x is its x and y is 0.96 times its y.
                            PointF anchor11 = decorateScreen5.detectedFace.anchor(6).point;
                            PointF anchor12 = decorateScreen5.detectedFace.anchor(6).point;
                            float f30 = anchor11.x;
                            float f31 = anchor11.y;
                            float f32 = anchor12.x;
                            float f33 = anchor12.y;
                            float f34 = ((f30 + f32) * 0.5f) + ((f33 - f31) * 1.2f);
                            float f35 = ((f31 + f33) * 0.48f) + ((-(f32 - f30)) * 1.2f);
                            decorateScreen5.selectedOverlay = new StickerView(decorateScreen5, new EditorCallback(1, decorateScreen5));
                            decorateScreen5.selectedOverlay.isDuplicateSelected = true;
                            decorateScreen5.goggleAdded = true;
                            decorateScreen5.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) arrayList.get(i)));
                            int i13 = (int) ((decorateScreen5.lastTouchX - decorateScreen5.lastTouchY) * 1.35f);
                            if (i13 < 60) {
                                i13 = 200;
                            }
                            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(i13, i13);
                            layoutParams6.leftMargin = (int) (f34 - (layoutParams6.width / 2));
                            layoutParams6.topMargin = (int) (f35 - (layoutParams6.height / 2));
                            decorateScreen5.selectedOverlay.setRotation(-decorateScreen5.detectedFace.angle);
                            decorateScreen5.selectedOverlay.setLayoutParams(layoutParams6);
                            decorateScreen5.binding.stickerLayer.addView(decorateScreen5.selectedOverlay);
                            decorateScreen5.selectedOverlay.showControls();
                            decorateScreen5.binding.controlPanel.setVisibility(0);
                        }
                        Bitmap decodeFile6 = BitmapFactory.decodeFile((String) arrayList.get(i));
                        for (int i14 = 0; i14 < decorateScreen5.binding.stickerLayer.getChildCount(); i14++) {
                            try {
                                StickerView stickerView6 = (StickerView) decorateScreen5.binding.stickerLayer.getChildAt(i14);
                                if (stickerView6.isDuplicateSelected) {
                                    stickerView6.setImageBitmap(decodeFile6);
                                    stickerView6.setStickerColor(0);
                                    stickerView6.showControls();
                                }
                            } catch (Exception e6) {
                                e6.printStackTrace();
                            }
                        }
                        decorateScreen5.goggleIndex = i;
                        stickerAdapter.notifyDataSetChanged();
                        return;
                    } else if (i2 != 7) {
                        return;
                    } else {
                        try {
                            decorateScreen5.finishOverlayEditing();
                            decorateScreen5.finishTextEditing();
                            decorateScreen5.selectedOverlay = new StickerView(decorateScreen5, new EditorCallback(1, decorateScreen5));
                            decorateScreen5.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) arrayList.get(i)));
                            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(400, 400);
                            // Integer division. Example: stickerFrameWidth 1080 and
                            // stickerFrameHeight 1200 give left 340 and top 400.
                            layoutParams7.leftMargin = (decorateScreen5.stickerFrameWidth / 2) - (layoutParams7.width / 2);
                            layoutParams7.topMargin = (decorateScreen5.stickerFrameHeight - layoutParams7.height) / 2;
                            decorateScreen5.selectedOverlay.setLayoutParams(layoutParams7);
                            // This goes onto textLayer, not stickerLayer, so the flag loops above
                            // never touch it. bringToFront keeps it above earlier children of that
                            // layer.
                            decorateScreen5.binding.textLayer.addView(decorateScreen5.selectedOverlay);
                            decorateScreen5.selectedOverlay.bringToFront();
                            decorateScreen5.selectedOverlay.showControls();
                        } catch (Exception e7) {
                            // Any exception here is printed and the method returns, possibly after
                            // part of the steps ran.
                            e7.printStackTrace();
                        }
                        return;
                    }
                } else {
                    // Same as mode 7, used whenever the screen is not in edit mode.
                    try {
                        decorateScreen5.finishOverlayEditing();
                        decorateScreen5.finishTextEditing();
                        decorateScreen5.selectedOverlay = new StickerView(decorateScreen5, new EditorCallback(1, decorateScreen5));
                        decorateScreen5.selectedOverlay.setImageBitmap(BitmapFactory.decodeFile((String) arrayList.get(i)));
                        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(400, 400);
                        layoutParams8.leftMargin = (decorateScreen5.stickerFrameWidth / 2) - (layoutParams8.width / 2);
                        layoutParams8.topMargin = (decorateScreen5.stickerFrameHeight - layoutParams8.height) / 2;
                        decorateScreen5.selectedOverlay.setLayoutParams(layoutParams8);
                        decorateScreen5.binding.textLayer.addView(decorateScreen5.selectedOverlay);
                        decorateScreen5.selectedOverlay.bringToFront();
                        decorateScreen5.selectedOverlay.showControls();
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                    return;
                }
            case 3:
                PhotoListAdapter photoListAdapter = (PhotoListAdapter) baseAdapter;
                EditorScreen editorScreen = (EditorScreen) photoListAdapter.host;
                // The bikeList tag holds the shown photo index; tapping the photo already
                // shown does nothing.
                if (Integer.parseInt(editorScreen.binding.bikeList.getTag().toString()) != i) {
                    Bitmap decodeFile7 = BitmapFactory.decodeFile((String) editorScreen.photoPaths.get(i));
                    editorScreen.binding.bikeImage.setImageBitmap(decodeFile7);
                    editorScreen.binding.bikeList.setTag(i + "");
                    photoListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                PhotoListAdapter photoListAdapter2 = (PhotoListAdapter) baseAdapter;
                MyCreationScreen myCreationScreen = (MyCreationScreen) photoListAdapter2.host;
                ArrayList arrayList2 = myCreationScreen.selectedItems;
                // Flips the item's flag. The list must already hold a non-null Boolean at this
                // index, or get or unboxing throws.
                arrayList2.set(i, Boolean.valueOf(!((Boolean) arrayList2.get(i)).booleanValue()));
                if (((Boolean) myCreationScreen.selectedItems.get(i)).booleanValue()) {
                    // selectedCount rises and falls with each toggle, so it tracks the number of
                    // true entries as long as both start in step.
                    myCreationScreen.selectedCount++;
                } else {
                    myCreationScreen.selectedCount--;
                }
                // The views refresh after the count changes, so they read the new value.
                myCreationScreen.updateSelectedState();
                photoListAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
