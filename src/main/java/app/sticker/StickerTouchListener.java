/*
 * Moves, resizes and rotates a StickerView from raw touch events, with the behaviour fixed by the
 * mode given at construction. On ACTION_DOWN each mode records its starting state in the sticker's
 * shared public fields, such as touchOffsetX and touchOffsetY, and ACTION_MOVE reads them back, so
 * each move is measured from the last down event. Position and size change through the sticker's
 * RelativeLayout.LayoutParams margins, width and height, and rotation changes through
 * View.setRotation. In drag mode a down also selects the sticker on DecorateScreen and may open
 * one of its tools.
 */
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
    /**
     * The sticker whose layout params, rotation and shared gesture fields every mode reads and
     * writes.
     */
    public final StickerView stickerView;

    public StickerTouchListener(StickerView sticker, int mode) {
        this.mode = mode;
        this.stickerView = sticker;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (this.mode) {
            case 0: {

                StickerView sticker = this.stickerView;
                // The sticker's constructor sets these as RelativeLayout.LayoutParams. Their
                // margins place it within its parent, and this code edits them in place.
                RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) sticker.selfView.getLayoutParams());
                int action = motionEvent.getAction();
                // Masking strips the pointer index, so DOWN, UP and MOVE match for any pointer.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Text selection and any open overlay or text editing end first.
                        // selectedOverlay is set before any tool below is clicked, so a tool
                        // handler that reads it sees this sticker.
                        DecorateScreen decorateScreen = (DecorateScreen) sticker.controller.owner;
                        decorateScreen.deselectTextViews();
                        decorateScreen.finishOverlayEditing();
                        decorateScreen.finishTextEditing();
                        decorateScreen.selectedOverlay = sticker;
                        sticker.selfView.showControls();
                        decorateScreen.selectedOverlay.bringToFront();
                        // Only the first set flag, in the order flip, scale, rotate, duplicate,
                        // edit, color, picks a tool; with none set, the touch just selects the
                        // sticker.
                        if (sticker.isFlipSelected) {
                            // When either panel is VISIBLE, a back press closes it before the tool
                            // is shown.
                            if (decorateScreen.binding.menuPanel.getVisibility() == View.VISIBLE || decorateScreen.binding.subMenuPanel.getVisibility() == View.VISIBLE) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }

                            // Each tool branch shows the same tool icon, makes the tools and
                            // adjust layouts visible if they are GONE, then runs the tool's click
                            // handler as if its button were tapped.
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.toolsLayout.setVisibility(View.VISIBLE);
                            }

                            if (decorateScreen.binding.adjustLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.adjustLayout.setVisibility(View.VISIBLE);
                            }

                            decorateScreen.binding.flipTool.callOnClick();
                        } else if (sticker.isScaleSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == View.VISIBLE || decorateScreen.binding.subMenuPanel.getVisibility() == View.VISIBLE) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.toolsLayout.setVisibility(View.VISIBLE);
                            }
                            if (decorateScreen.binding.adjustLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.adjustLayout.setVisibility(View.VISIBLE);
                            }
                            decorateScreen.binding.scaleTool.callOnClick();
                        } else if (sticker.isRotateSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == View.VISIBLE || decorateScreen.binding.subMenuPanel.getVisibility() == View.VISIBLE) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.toolsLayout.setVisibility(View.VISIBLE);
                            }
                            if (decorateScreen.binding.adjustLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.adjustLayout.setVisibility(View.VISIBLE);
                            }
                            decorateScreen.binding.rotateTool.callOnClick();
                        } else if (sticker.isDuplicateSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == View.VISIBLE || decorateScreen.binding.subMenuPanel.getVisibility() == View.VISIBLE) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.toolsLayout.setVisibility(View.VISIBLE);
                            }
                            if (decorateScreen.binding.adjustLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.adjustLayout.setVisibility(View.VISIBLE);
                            }
                            decorateScreen.binding.duplicateTool.callOnClick();
                        } else if (sticker.isEditSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == View.VISIBLE || decorateScreen.binding.subMenuPanel.getVisibility() == View.VISIBLE) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            if (decorateScreen.binding.toolsLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.toolsLayout.setVisibility(View.VISIBLE);
                            }
                            if (decorateScreen.binding.adjustLayout.getVisibility() == View.GONE) {
                                decorateScreen.binding.adjustLayout.setVisibility(View.VISIBLE);
                            }
                            decorateScreen.binding.editTool.callOnClick();
                        } else if (sticker.isColorSelected) {
                            if (decorateScreen.binding.menuPanel.getVisibility() == View.VISIBLE || decorateScreen.binding.subMenuPanel.getVisibility() == View.VISIBLE) {
                                decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                            }
                            decorateScreen.binding.toolIcon.setImageResource(2131230839);
                            // Unlike the other branches, the color branch sets both layouts
                            // VISIBLE without checking, so an INVISIBLE layout is shown too.
                            decorateScreen.binding.toolsLayout.setVisibility(View.VISIBLE);
                            decorateScreen.binding.adjustLayout.setVisibility(View.VISIBLE);
                            decorateScreen.binding.colorTool.callOnClick();
                        }
                        sticker.selfView.performClick();
                        sticker.selfView.showControls();
                        // Stores the pointer's distance from the sticker's top-left margin so that
                        // a move keeps that grip point under the finger. Example: leftMargin 100
                        // and raw x 250 give an offset of 150, and a later raw x of 300 gives
                        // leftMargin 150.
                        sticker.touchOffsetX = (int) (motionEvent.getRawX() - layoutParams.leftMargin);
                        sticker.touchOffsetY = (int) (motionEvent.getRawY() - layoutParams.topMargin);
                        break;

                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int rawX = (int) motionEvent.getRawX();
                        int rawY = (int) motionEvent.getRawY();
                        // The parent is read again on every move, because its size limits where
                        // the sticker may go.
                        sticker.parentLayout = ((RelativeLayout) sticker.getParent());
                        try {
                            // A new margin on each axis is accepted only while at least a third of
                            // the sticker stays inside the parent; otherwise that axis keeps its
                            // old margin while the other axis can still move. Example: a 300-wide
                            // sticker in a 1080-wide parent accepts left margins from -199 to 979.
                            if (rawX - sticker.touchOffsetX > -(sticker.selfView.getWidth() * 2) / 3 && rawX - sticker.touchOffsetX < sticker.parentLayout.getWidth() - (sticker.selfView.getWidth() / 3)) {
                                layoutParams.leftMargin = rawX - sticker.touchOffsetX;
                            }
                            if (rawY - sticker.touchOffsetY > -(sticker.selfView.getHeight() * 2) / 3 && rawY - sticker.touchOffsetY < sticker.parentLayout.getHeight() - (sticker.selfView.getHeight() / 3)) {
                                layoutParams.topMargin = rawY - sticker.touchOffsetY;
                            }
                            layoutParams.rightMargin = -1000;
                            layoutParams.bottomMargin = -1000;
                            sticker.selfView.setLayoutParams(layoutParams);
                            break;
                        } catch (Exception e) {
                            break;
                        }

                    default:
                        break;
                }
                sticker.selfView.invalidate();
                // Returning false lets the event also reach the touched view's own onTouchEvent.
                return false;
            }

            case 1: {

                int rawY;
                int rawX;
                rawX = (int) motionEvent.getRawX();
                rawY = (int) motionEvent.getRawY();
                StickerView sticker = this.stickerView;
                RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) sticker.selfView.getLayoutParams());
                int action = motionEvent.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // In this mode, touchOffsetX and touchOffsetY hold the raw start point of
                        // the resize drag rather than an offset.
                        sticker.touchOffsetX = rawX;
                        sticker.touchOffsetY = rawY;
                        // selfView is this sticker, so initialWidth and initialViewWidth hold the
                        // same starting size: the int is used for the size sums and the float as
                        // the scale divisor. The height pair works the same way.
                        sticker.initialWidth = sticker.selfView.getWidth();
                        sticker.initialHeight = sticker.selfView.getHeight();
                        sticker.initialViewWidth = sticker.getWidth();
                        sticker.initialViewHeight = sticker.getHeight();
                        sticker.selfView.getLocationOnScreen(new int[2]);
                        // The start margins are kept so that each move resizes from the down state
                        // instead of building on earlier moves.
                        sticker.initialLeftMargin = layoutParams.leftMargin;
                        sticker.initialTopMargin = layoutParams.topMargin;
                        break;

                    case MotionEvent.ACTION_UP:
                        sticker.selfView.performLongClick();
                        break;

                    case MotionEvent.ACTION_MOVE: {
                        // atan2 on screen coordinates, where y grows downward, measures the drag
                        // direction clockwise in degrees. That is the same sense as
                        // View.getRotation, so subtracting the rotation gives the direction in the
                        // sticker's own frame.
                        float angle = ((float) Math.toDegrees(Math.atan2(rawY - sticker.touchOffsetY, rawX - sticker.touchOffsetX)));
                        if (angle < 0.0f) {
                            angle += 360.0f;
                        }
                        int dx = rawX - sticker.touchOffsetX;
                        int dy = rawY - sticker.touchOffsetY;
                        double distance = Math.sqrt((dx * dx) + (dy * dy));
                        // Projects the drag onto the sticker's own rotated axes. At rotation 0, a
                        // drag of 30 right and 40 down gives angle 53.13, length 50, projectedX 30
                        // and projectedY 40.
                        int projectedX = (int) (Math.cos(Math.toRadians(angle - sticker.selfView.getRotation())) * distance);
                        int projectedY = (int) (distance * Math.sin(Math.toRadians(angle - sticker.selfView.getRotation())));
                        // Width grows by twice the projected drag because the sticker widens on
                        // both sides of its centre. Example at rotation 90: a drag of 50 straight
                        // down projects to 50 on the sticker's x axis, so a 300-wide sticker asks
                        // for 400.
                        int newWidth = (projectedX * 2) + sticker.initialWidth;
                        int newHeight = (projectedY * 2) + sticker.initialHeight;
                        float requestedWidth = (float) newWidth;
                        float wScale = requestedWidth / sticker.initialViewWidth;
                        float requestedHeight = (float) newHeight;
                        float hScale = requestedHeight / sticker.initialViewHeight;
                        float finalWidth;
                        float finalHeight;
                        // Keep the original aspect ratio, driven by the larger scale.
                        if (wScale > hScale) {
                            finalWidth = requestedWidth;
                            finalHeight = wScale * sticker.initialViewHeight;
                        } else {
                            finalHeight = requestedHeight;
                            finalWidth = hScale * sticker.initialViewWidth;
                        }
                        // Margins shift by the drag plus half of any extra size from keeping the
                        // aspect ratio, so the centre stays put. Example: a 300x300 sticker at
                        // margins 100, dragged 30 right and 10 down, becomes 360x360 with shiftX
                        // 30, shiftY 30 and margins 70; its centre stays at 250.
                        int shiftX = (int) (((float) projectedX) + ((float) ((finalWidth - requestedWidth) * 0.5d)));
                        int shiftY = (int) (((float) projectedY) + ((float) ((double) (finalHeight - requestedHeight) * 0.5d)));
                        int width = (int) finalWidth;
                        int height = (int) finalHeight;
                        // Each axis is applied only when its new size is above 109 pixels. A
                        // smaller result leaves that axis's size and margin as they were, so this
                        // handle never sets a width or height of 109 or less.
                        if (width > 109) {
                            layoutParams.width = width;
                            layoutParams.leftMargin = (int) (sticker.initialLeftMargin - ((float) shiftX));
                        }
                        if (height > 109) {
                            layoutParams.height = height;
                            layoutParams.topMargin = (int) (sticker.initialTopMargin - ((float) shiftY));
                        }
                        sticker.selfView.setLayoutParams(layoutParams);
                        sticker.selfView.invalidate();
                        break;
                    }

                    // A second finger going down or up triggers a long click on the sticker, just
                    // as lifting the last finger does.
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_POINTER_UP:
                        sticker.selfView.performLongClick();
                        break;
                }
                sticker.selfView.invalidate();
                sticker.invalidate();
                // Returning true consumes the event, so the rest of the resize gesture keeps
                // arriving here.
                return true;
            }
            default: {

                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                StickerView sticker = this.stickerView;
                RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) sticker.selfView.getLayoutParams());
                sticker.parentLayout = ((RelativeLayout) sticker.getParent());
                int[] parentLocation = new int[2];
                sticker.parentLayout.getLocationOnScreen(parentLocation);
                // Margins are relative to the parent, so the raw pointer is moved into parent
                // coordinates before it is compared with the pivot.
                x -= parentLocation[0];
                y -= parentLocation[1];
                int action = motionEvent.getAction();
                // Only ACTION_DOWN and ACTION_MOVE are handled; every other action just leads to
                // the redraw below.
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // The start rotation is kept so that a move adds to it rather than
                        // replacing it, and a touch with no motion leaves the sticker where it
                        // was.
                        sticker.initialRotation = sticker.selfView.getRotation();
                        // The pivot is the sticker's centre in parent coordinates: its top-left
                        // margin plus half its width and height.
                        sticker.pivotX = layoutParams.leftMargin + (sticker.getWidth() / 2);
                        sticker.pivotY = layoutParams.topMargin + (sticker.getHeight() / 2);
                        sticker.touchOffsetX = x - sticker.pivotX;
                        // The y difference is flipped so that up is positive, matching the usual
                        // axes for atan2.
                        sticker.touchOffsetY = sticker.pivotY - y;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // The angle is the start direction minus the current one, both measured
                        // from the pivot and truncated to whole degrees; it is positive for a
                        // clockwise drag on screen. Example: with pivot (500,500), a down at
                        // (600,500) gives 0 degrees, and moving to (500,600) gives -90, so the
                        // angle is 90 and the sticker turns a quarter clockwise.
                        int angle = (int) (Math.toDegrees(Math.atan2(sticker.touchOffsetY, sticker.touchOffsetX)) - Math.toDegrees(Math.atan2(sticker.pivotY - y, x - sticker.pivotX)));
                        // Negative results are shifted by 360 before the start rotation is added.
                        if (angle < 0) {
                            angle += 360;
                        }
                        sticker.selfView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        // The sum wraps at 360, so a start of 300 plus an angle of 90 yields 30.
                        sticker.selfView.setRotation((angle + sticker.initialRotation) % 360.0f);
                        break;
                    }
                }
                sticker.selfView.invalidate();
                return true;
            }
        }
    }
}
