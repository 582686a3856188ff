package app.capture;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import app.clicklisteners.EraseView;
import androidx.arch.core.util.Function;

import com.galnobex.mansportsbikephotoeditor.HomeScreen;
import com.google.android.gms.internal.ads.Sb;

/**
 * One callback for several loaders, picked by kind: 1 EraseView's step bitmap, 2 Home's native
 * ad, 10 EditorScreen's camera provider.
 */
public final class AdLoadedListener implements Function {
    public final int kind;
    public final Object target;

    public AdLoadedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onLoaded(Object result) {
        switch (kind) {
            case 2: {
                // The native ad is kept so onDestroy can release it, and shown in the ad frame.
                HomeScreen home = (HomeScreen) target;
                home.nativeAd = (Sb) result;
                FrameLayout frame = home.findViewById(2131296496);
                frame.addView(home.nativeAd);
                return;
            }
            default:
                return;
        }
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        // Kind 1: a reloaded erase step becomes the edited bitmap.
        EraseView view = (EraseView) target;
        view.screen.editedBitmap = bitmap;
        view.maskCanvas.setBitmap(bitmap);
        view.invalidate();
    }

    @Override
    public final Object apply(Object input) {
        // Kind 10: the camera provider step of the editor's chain.
        return ((Function) target).apply(input);
    }
}
