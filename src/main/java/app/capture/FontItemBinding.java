package app.capture;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ScreenHost;
import contracts.ActivityResultContract;
import results.ResultCallback;
import results.ResultLauncher;

/**
 * Merged class. As a results helper it registers one launcher on its host and hands each result
 * to the callback given with the launch. As a font row binding it holds the row's frame and its
 * label. liveData is the holder CaptureTask kind 8 reads.
 */
public final class FontItemBinding implements ResultCallback {
    public ResultLauncher launcher;
    public ResultCallback callback;
    public View frame;
    public View label;
    public Object liveData;

    public FontItemBinding(ScreenHost host, ActivityResultContract contract) {
        this.launcher = host.registerForResult(contract, this);
    }

    public FontItemBinding(LinearLayout root, FrameLayout frame, TextView label) {
        this.frame = frame;
        this.label = label;
    }

    public final void launch(Intent intent, ResultCallback callback) {
        this.callback = callback;
        this.launcher.launch(intent);
    }

    @Override
    public final void onResult(Object result) {
        this.callback.onResult(result);
    }
}
