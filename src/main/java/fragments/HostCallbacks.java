package fragments;

import android.app.Activity;
import android.content.Context;

/**
 * What an attached page reaches its host through.
 */
public final class HostCallbacks {
    public final Context context;
    public final Activity activity;

    public HostCallbacks(Activity activity) {
        this.context = activity;
        this.activity = activity;
    }
}
