package touch;

import android.view.View;

/**
 * Applies a pinch step to the view of its RotateTouchListener: scale (kept within 0.5 to 10),
 * rotation and the midpoint's move.
 */
public final class ScaleListener {
    public final RotateTouchListener owner;

    public ScaleListener(RotateTouchListener owner) {
        this.owner = owner;
    }

    public final void onScale(View view, float scaleFactor, float deltaAngle, float deltaX, float deltaY) {
        float scale = Math.max(0.5f, Math.min(10.0f, view.getScaleX() * scaleFactor));
        view.setScaleX(scale);
        view.setScaleY(scale);
        float angle = view.getRotation() + deltaAngle;
        if (angle > 180.0f) angle -= 360.0f;
        if (angle < -180.0f) angle += 360.0f;
        view.setRotation(angle);
        view.setTranslationX(view.getTranslationX() + deltaX);
        view.setTranslationY(view.getTranslationY() + deltaY);
    }
}
