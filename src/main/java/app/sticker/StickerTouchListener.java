package app.sticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;

/**
 * Handles dragging (mode 0), resizing (mode 1) and rotating (other modes) of a sticker view.
 */
public final class StickerTouchListener implements View.OnTouchListener {

    public final int mode;
    public final StickerView stickerView;

    public StickerTouchListener(StickerView sticker, int mode) {
        this.mode = mode;
        this.stickerView = sticker;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (this.mode) {
            case 0: {

                StickerTouchListener stickerTouch = this;
                StickerView sticker = stickerTouch.stickerView;
                RelativeLayout.LayoutParams lytParams = ((RelativeLayout.LayoutParams) sticker.selfView.getLayoutParams());
                int action = motionEvent.getAction();
                // Masking with 255 strips the pointer index, so 0 is DOWN, 1 is UP and 2 is MOVE
                // for any pointer.
                switch (action & 255) {
                    case 0:
                        // owner must be a DecorateScreen, or this cast throws.
                        DecorateScreen decorateScreen = (DecorateScreen) sticker.controller.owner;
                        decorateScreen.deselectTextViews();
                        decorateScreen.finishOverlayEditing();
                        decorateScreen.finishTextEditing();
                        // selectedOverlay is replaced only after the three finish calls; then this
                        // sticker is shown on top.
                        decorateScreen.selectedOverlay = sticker;
                        final StickerView selectOverlayView = sticker.selfView;
                        selectOverlayView.showControls();
                        decorateScreen.selectedOverlay.bringToFront();
                        // The flags are checked in the order flip, scale, rotate, duplicate, edit,
                        // colour, and only the first one set triggers its tool.
                        if (sticker.isFlipSelected) {
                            // 0 is VISIBLE and 8 is GONE. When either panel is VISIBLE, a back
                            // press closes it before the tool is shown.
                            if (decorateScreen.binding.menuPanel.getVisibility() == 0 || decorateScreen.binding.subMenuPanel.getVisibility() == 0) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }

                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == 8) {
                                decorateScreen.binding.toolsLayout.setVisibility(0);
                            }

                            if (decorateScreen.binding.adjustLayout.getVisibility() == 8) {
                                decorateScreen.binding.adjustLayout.setVisibility(0);
                            }

                            decorateScreen.binding.flipTool.callOnClick();
                        } else if (sticker.isScaleSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == 0 || decorateScreen.binding.subMenuPanel.getVisibility() == 0) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == 8) {
                                decorateScreen.binding.toolsLayout.setVisibility(0);
                            }
                            if (decorateScreen.binding.adjustLayout.getVisibility() == 8) {
                                decorateScreen.binding.adjustLayout.setVisibility(0);
                            }
                            decorateScreen.binding.scaleTool.callOnClick();
                        } else if (sticker.isRotateSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == 0 || decorateScreen.binding.subMenuPanel.getVisibility() == 0) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == 8) {
                                decorateScreen.binding.toolsLayout.setVisibility(0);
                            }
                            if (decorateScreen.binding.adjustLayout.getVisibility() == 8) {
                                decorateScreen.binding.adjustLayout.setVisibility(0);
                            }
                            decorateScreen.binding.rotateTool.callOnClick();
                        } else if (sticker.isDuplicateSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == 0 || decorateScreen.binding.subMenuPanel.getVisibility() == 0) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == 8) {
                                decorateScreen.binding.toolsLayout.setVisibility(0);
                            }
                            if (decorateScreen.binding.adjustLayout.getVisibility() == 8) {
                                decorateScreen.binding.adjustLayout.setVisibility(0);
                            }
                            decorateScreen.binding.duplicateTool.callOnClick();
                        } else if (sticker.isEditSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == 0 || decorateScreen.binding.subMenuPanel.getVisibility() == 0) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == 8) {
                                decorateScreen.binding.toolsLayout.setVisibility(0);
                            }
                            if (decorateScreen.binding.adjustLayout.getVisibility() == 8) {
                                decorateScreen.binding.adjustLayout.setVisibility(0);
                            }
                            decorateScreen.binding.editTool.callOnClick();
                        } else if (sticker.isColorSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == 0 || decorateScreen.binding.subMenuPanel.getVisibility() == 0) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            // Unlike the branches above, both layouts are made VISIBLE whatever
                            // their state, INVISIBLE included.
                            decorateScreen.binding.toolsLayout.setVisibility(0);
                            decorateScreen.binding.adjustLayout.setVisibility(0);
                            decorateScreen.binding.colorTool.callOnClick();
                        }
                        sticker.selfView.performClick();
                        sticker.selfView.showControls();
                        // Grab offset between the finger and the sticker corner, in screen pixels.
                        // A raw X of 500 with leftMargin 320 stores 180, so a later raw X of 600
                        // puts leftMargin at 420.
                        sticker.touchOffsetX = (int) (motionEvent.getRawX() - lytParams.leftMargin);
                        sticker.touchOffsetY = (int) (motionEvent.getRawY() - lytParams.topMargin);
                        break;

                    case 1:
                        break;

                    case 2:
                        int rawX = (int) motionEvent.getRawX();
                        int offsetY = (int) motionEvent.getRawY();
                        sticker.parentLayout = ((RelativeLayout) sticker.getParent());
                        try {
                            // Each axis moves only while at least a third of the sticker stays
                            // inside the parent. For width 300 the new left must lie in (-200,
                            // parentWidth - 100); an out-of-range axis keeps its old margin.
                            if (rawX - sticker.touchOffsetX > -(sticker.selfView.getWidth() * 2) / 3 && rawX - sticker.touchOffsetX < sticker.parentLayout.getWidth() - (sticker.selfView.getWidth() / 3)) {
                                lytParams.leftMargin = rawX - sticker.touchOffsetX;
                            }
                            if (offsetY - sticker.touchOffsetY > -(sticker.selfView.getHeight() * 2) / 3 && offsetY - sticker.touchOffsetY < sticker.parentLayout.getHeight() - (sticker.selfView.getHeight() / 3)) {
                                lytParams.topMargin = offsetY - sticker.touchOffsetY;
                            }
                            // Large negative right and bottom margins keep the fixed-size view
                            // from being squeezed when it is pushed past the parent's right or
                            // bottom edge.
                            lytParams.rightMargin = -1000;
                            lytParams.bottomMargin = -1000;
                            sticker.selfView.setLayoutParams(lytParams);
                            break;
                        } catch (Exception e) {
                            break;
                        }

                    default:
                        break;
                }
                sticker.selfView.invalidate();
                // Returning false lets the view's own onTouchEvent see each event as well.
                return false;
            }

            case 1: {

                int stObOfY1;
                int stObOfX1;
                StickerTouchListener stickerTouch = this;
                stObOfX1 = (int) motionEvent.getRawX();
                stObOfY1 = (int) motionEvent.getRawY();
                StickerView sv = stickerTouch.stickerView;
                RelativeLayout.LayoutParams lytParams = ((RelativeLayout.LayoutParams) sv.selfView.getLayoutParams());
                int action = motionEvent.getAction();
                switch (action & 255) {
                    case 0:
                        // selfView is the sticker itself, so initialWidth equals initialViewWidth
                        // and initialHeight equals initialViewHeight.
                        sv.touchOffsetX = stObOfX1;
                        sv.touchOffsetY = stObOfY1;
                        sv.initialWidth = sv.selfView.getWidth();
                        sv.initialHeight = sv.selfView.getHeight();
                        sv.initialViewWidth = sv.getWidth();
                        sv.initialViewHeight = sv.getHeight();
                        sv.selfView.getLocationOnScreen(new int[2]);
                        sv.initialLeftMargin = lytParams.leftMargin;
                        sv.initialTopMargin = lytParams.topMargin;
                        break;

                    case 1:
                        // Lifting the finger, or a second finger going down or up, fires a long
                        // click on the sticker.
                        sv.selfView.performLongClick();
                        break;

                    case 2: {
                        // Drag angle in degrees, folded into the range 0 to 360.
                        float fAtan2 = ((float) Math.toDegrees(Math.atan2((double) (stObOfY1 - sv.touchOffsetY), (double) (stObOfX1 - sv.touchOffsetX))));
                        if (fAtan2 < 0.0f) {
                            fAtan2 += 360.0f;
                        }
                        int iY = stObOfX1 - sv.touchOffsetX;
                        int iX = stObOfY1 - sv.touchOffsetY;
                        double dHypot = Math.sqrt((iY * iY) + (iX * iX));
                        // Projects the drag onto the sticker's own rotated axes. At rotation 0, a
                        // drag of 30 right and 40 down gives angle 53.13, length 50, iCos 30 and
                        // iSin 40.
                        int iCos = (int) (Math.cos(Math.toRadians((double) (fAtan2 - sv.selfView.getRotation()))) * dHypot);
                        int iSin = (int) (dHypot * Math.sin(Math.toRadians((double) (fAtan2 - sv.selfView.getRotation()))));
                        // Size grows by twice the drag, because the sticker grows on both sides
                        // about its centre.
                        int i5 = (iCos * 2) + sv.initialWidth;
                        int i6 = (iSin * 2) + sv.initialHeight;
                        float f = (float) i5;
                        float wScale = f / sv.initialViewWidth;
                        float f2 = (float) i6;
                        float hScale = f2 / sv.initialViewHeight;
                        double d = 0.5d;
                        float finalWidth;
                        float finalHeight;
                        // Keep the original aspect ratio, driven by the larger scale.
                        if (wScale > hScale) {
                            finalWidth = f;
                            finalHeight = wScale * sv.initialViewHeight;
                        } else {
                            finalHeight = f2;
                            finalWidth = hScale * sv.initialViewWidth;
                        }
                        // Margins shift by the drag plus half of any extra size from keeping the
                        // aspect ratio, so the centre stays put. Example: a 300x300 sticker at
                        // margins 100, dragged 30 right and 10 down, becomes 360x360 with i7 30,
                        // i8 30 and margins 70; its centre stays at 250.
                        int i7 = (int) (((float) iCos) + ((float) ((finalWidth - f) * d)));
                        int i8 = (int) (((float) iSin) + ((float) ((double) (finalHeight - f2) * d)));
                        int i9 = (int) finalWidth;
                        int i10 = (int) finalHeight;
                        // Below 110 px on an axis, that axis keeps its previous size and margin.
                        if (i9 > 109) {
                            lytParams.width = i9;
                            lytParams.leftMargin = (int) (sv.initialLeftMargin - ((float) i7));
                        }
                        if (i10 > 109) {
                            lytParams.height = i10;
                            lytParams.topMargin = (int) (sv.initialTopMargin - ((float) i8));
                        }
                        sv.selfView.setLayoutParams(lytParams);
                        sv.selfView.invalidate();
                        break;
                    }

                    case 5:
                    case 6:
                        sv.selfView.performLongClick();
                        break;
                }
                sv.selfView.invalidate();
                sv.invalidate();
                return true;
            }
            default: {

                StickerTouchListener stickerTouch = this;
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                StickerView sticker = stickerTouch.stickerView;
                RelativeLayout.LayoutParams lytParams = ((RelativeLayout.LayoutParams) sticker.selfView.getLayoutParams());
                sticker.parentLayout = ((RelativeLayout) sticker.getParent());
                int[] rlLocOnScreen = new int[2];
                sticker.parentLayout.getLocationOnScreen(rlLocOnScreen);
                // Raw screen coordinates are made parent-relative to match the layout margins.
                x -= rlLocOnScreen[0];
                y -= rlLocOnScreen[1];
                int action = motionEvent.getAction();
                // The action is unmasked, so pointer-indexed events match neither case.
                switch (action) {
                    case 0: {
                        sticker.initialRotation = sticker.selfView.getRotation();
                        // The pivot is the sticker centre in parent coordinates. The start vector
                        // is stored with y flipped, so up is positive for atan2.
                        sticker.pivotX = lytParams.leftMargin + (sticker.getWidth() / 2);
                        sticker.pivotY = lytParams.topMargin + (sticker.getHeight() / 2);
                        sticker.touchOffsetX = x - sticker.pivotX;
                        sticker.touchOffsetY = sticker.pivotY - y;
                        break;
                    }
                    case 2: {
                        // Start angle minus current angle gives clockwise degrees, as setRotation
                        // uses. Moving from right of the pivot to straight below gives 0 - (-90) =
                        // 90. The result is truncated to whole degrees.
                        int i = (int) (Math.toDegrees(Math.atan2(sticker.touchOffsetY, sticker.touchOffsetX)) - Math.toDegrees(Math.atan2(sticker.pivotY - y, x - sticker.pivotX)));
                        if (i < 0) {
                            i += 360;
                        }
                        // 2 is View.LAYER_TYPE_HARDWARE.
                        sticker.selfView.setLayerType(2, null);
                        // Adding the rotation saved at DOWN makes the turn relative; % 360 keeps
                        // the result below 360.
                        sticker.selfView.setRotation((i + sticker.initialRotation) % 360.0f);
                        break;
                    }
                }
                sticker.selfView.invalidate();
                return true;
            }
        }
    }
}
