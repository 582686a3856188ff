package app.clicklisteners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.galnobex.mansportsbikephotoeditor.EditorScreen;

import fragments.HostCallbacks;

/**
 * Opens the editor for one grid position. It reads and writes its debounce state on the hosting
 * ImageListFragment.
 */
public final class EditorLaunchListener implements View.OnClickListener {
    public final PhotoListAdapter fragment;
    public final int position;

    public EditorLaunchListener(PhotoListAdapter photoListAdapter, int position) {
        this.fragment = photoListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ignore repeated taps within 500 ms once navigation has started
        if (SystemClock.elapsedRealtime() - ((ImageListFragment) this.fragment.host).lastClickTime < 500) {
            // A tap within 500 ms still goes through when navigating is false. After 500 ms, every
            // tap goes through.
            if (((ImageListFragment) this.fragment.host).navigating) {
                return;
            }
        }
        ((ImageListFragment) this.fragment.host).lastClickTime = SystemClock.elapsedRealtime();
        ((ImageListFragment) this.fragment.host).navigating = true;
        Intent intent = new Intent(((ImageListFragment) this.fragment.host).hostActivity, (Class<?>) EditorScreen.class);
        intent.putExtra("catName", ((ImageListFragment) this.fragment.host).categoryName);
        intent.putExtra("pos", this.position);
        HostCallbacks callbacks = ((ImageListFragment) this.fragment.host).callbacks;
        // The editor gets the category name and position. The host activity then finishes, so it
        // is not left under the editor.
        if (callbacks != null) {
            callbacks.context.startActivity(intent, null);
            ((ImageListFragment) this.fragment.host).callbacks.activity.finish();
            return;
        }
        // No callbacks means the fragment is detached. This throws after navigating has already
        // been set to true.
        throw new IllegalStateException("Fragment " + ((ImageListFragment) this.fragment.host) + " not attached to Activity");
    }
}
