/*
 * Click listener for the photo at a fixed position. It debounces through fields on the adapter's
 * host fragment, then starts EditorScreen with the category name and position, and finishes the
 * current activity.
 */
package app.clicklisteners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.galnobex.mansportsbikephotoeditor.EditorScreen;

import fragments.HostCallbacks;

public final class EditorLaunchListener implements View.OnClickListener {
    public final PhotoListAdapter adapter;
    public final int position;

    public EditorLaunchListener(PhotoListAdapter photoListAdapter, int position) {
        this.adapter = photoListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // adapter.host must be an ImageListFragment or the cast throws.
        ImageListFragment fragment = (ImageListFragment) adapter.host;
        // Ignore repeated taps within 500 ms once navigation has started
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 500) {
            if (fragment.navigating) {
                return;
            }
        }
        fragment.lastClickTime = SystemClock.elapsedRealtime();
        fragment.navigating = true;
        Intent intent = new Intent(fragment.hostActivity, EditorScreen.class);
        intent.putExtra("catName", fragment.categoryName);
        intent.putExtra("pos", this.position);
        HostCallbacks callbacks = fragment.callbacks;
        // callbacks is null when the fragment is detached. Then the click throws, after
        // lastClickTime and navigating have already been updated.
        if (callbacks != null) {
            callbacks.context.startActivity(intent, null);
            fragment.callbacks.activity.finish();
            return;
        }
        throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
    }
}
