/*
 * Handles a drag on a sticker's corner handle in raw screen coordinates, writing the result
 * straight into the sticker's layout params or rotation. The press stores the starting point in
 * fields on the sticker, and each move is measured against that start, not against the previous
 * move.
 */
package textsticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A text sticker's corner handle. Kind 0 resizes the sticker by the drag (at least 120 x 80 px),
 * any other kind turns it about its centre to follow the finger.
 */
public final class CornerTouchListener implements View.OnTouchListener {
    public final TextStickerView sticker;
    public final int kind;

    public CornerTouchListener(TextStickerView sticker, int kind) {
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        switch (this.kind) {
            case 0:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    sticker.lastTouchX = event.getRawX();
                    sticker.lastTouchY = event.getRawY();
                    sticker.startWidth = params.width;
                    sticker.startHeight = params.height;
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // Size follows the total finger travel since the press: a width of 300 with a
                    // 50 px move left gives 250, and a 250 px move left gives the floor of 120.
                    params.width = Math.max(120, sticker.startWidth + (int) (event.getRawX() - sticker.lastTouchX));
                    params.height = Math.max(80, sticker.startHeight + (int) (event.getRawY() - sticker.lastTouchY));
                    sticker.setLayoutParams(params);
                }
                return true;
            default:
                int[] location = new int[2];
                ((View) sticker.getParent()).getLocationOnScreen(location);
                // The centre does not move while the sticker turns about it.
                float centerX = location[0] + sticker.getLeft() + sticker.getWidth() / 2.0f;
                float centerY = location[1] + sticker.getTop() + sticker.getHeight() / 2.0f;
                // atan2 gives the finger's direction from the centre in degrees from -180 to 180;
                // 0 points right, and angles grow clockwise because y grows downward.
                float angle = (float) Math.toDegrees(Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX));
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Storing the gap keeps the sticker from jumping on the press: at rotation 30
                    // with the finger at 90, the gap is 60, and a move to 100 sets rotation 40.
                    sticker.lastAngle = angle - sticker.getRotation();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    sticker.setRotation(angle - sticker.lastAngle);
                }
                return true;
        }
    }
}
