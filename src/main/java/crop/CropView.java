package crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The free-hand lasso over the crop container. The finger draws a path with CropOverlayView.paint;
 * lifting it closes the path into CropPaths. While the finger is down, the zoom view shows the
 * container around it magnified twice.
 */
public final class CropView extends View {
    public static final int ZOOM = 2;
    public final Path path = new Path();
    public ImageView zoom;
    public RelativeLayout main;

    public CropView(Context context) {
        super(context);
        CropPaths.clear();
    }

    public final void setZoom(ImageView zoom) {
        this.zoom = zoom;
        zoom.setVisibility(View.GONE);
    }

    public final void setMain(RelativeLayout main) {
        this.main = main;
    }

    public final void clear() {
        CropPaths.clear();
        path.reset();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Pair pair : CropPaths.paths) {
            canvas.drawPath((Path) pair.first, CropOverlayView.paint);
        }
        canvas.drawPath(path, CropOverlayView.paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        CropTouchState.offsetX = (int) x;
        CropTouchState.offsetY = (int) y;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                magnify();
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                magnify();
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                path.close();
                CropPaths.add(new Path(path));
                path.reset();
                zoom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** Draws the container around the finger, magnified, into the zoom view. */
    public final void magnify() {
        int size = zoom.getLayoutParams().width;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.scale(ZOOM, ZOOM);
        canvas.translate(size / (2.0f * ZOOM) - CropTouchState.offsetX, size / (2.0f * ZOOM) - CropTouchState.offsetY);
        // The container draws this view too, so the path in progress shows in the zoom.
        main.draw(canvas);
        zoom.setImageBitmap(bitmap);
        zoom.setVisibility(View.VISIBLE);
    }
}
