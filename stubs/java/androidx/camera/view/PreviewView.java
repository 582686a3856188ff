// Stand-in for CameraX's PreviewView: a plain FrameLayout (no live camera picture); its own size is the
// frame size the stand-in camera.ImageCapture writes.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    // Declaration only: the implementation field CaptureTask's dead kind 25 names; no job reaches it.
    public display.PreviewImplementation z;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The view itself stands for the surface provider the Preview use case draws into.
    public PreviewView getSurfaceProvider() {
        return this;
    }
}
