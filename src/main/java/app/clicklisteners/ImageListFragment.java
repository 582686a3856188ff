/*
 * Fragment that lists the image files of one category folder in a two-column grid. Creating its
 * content view inflates the layout, collects every path in the category's folder, sorts them
 * ignoring case and hands the fragment to a PhotoListAdapter. It also keeps the attached host,
 * plus lastClickTime and navigating, which EditorLaunchListener uses to debounce taps.
 */
package app.clicklisteners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.mansportsbikephotoeditor.R;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BitmapUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import base.ScreenHost;

public class ImageListFragment extends fragments.ScreenFragment {
    public RelativeLayout rootLayout;
    public ScreenHost hostActivity;
    public ArrayList imagePaths;
    public String categoryName;
    /**
     * lastClickTime and navigating are read and written by EditorLaunchListener. navigating starts
     * false and is set by each tap that passes the debounce.
     */
    public long lastClickTime = 0;
    public boolean navigating = false;

    public ImageListFragment() {
    }

    public ImageListFragment(int i) {
    }

    @Override
    public final void onAttachHost(ScreenHost screenHost) {
        super.onAttachHost(screenHost);
        this.hostActivity = screenHost;
    }

    @Override
    public final View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492919, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            this.rootLayout = (RelativeLayout) view;
            recyclerView.setLayoutManager(new GridLayoutManager(viewGroup.getContext(), 2));
            // imagePaths is rebuilt from scratch each time the content view is created.
            this.imagePaths = new ArrayList();
            // categoryName must be set before this runs. A folder that does not exist simply
            // yields an empty grid.
            File file = new File(BitmapUtils.bikeFolder + "/" + this.categoryName);
            if (file.exists()) {
                for (String name : file.list()) {
                    File child = new File(file.getPath() + "/" + name);
                    this.imagePaths.add(child.getPath());
                }
            }
            // Every path shares the same folder prefix, so the case-insensitive sort orders by
            // file name: a.png, then B.png, then c.png.
            Collections.sort(this.imagePaths, new SortComparator(0));
            recyclerView.setAdapter(new PhotoListAdapter(2, this));
            return this.rootLayout;
        }
        // A layout without the recyclerView child fails at once, with the resource name in the
        // message.
        String resourceName = view.getResources().getResourceName(R.id.recyclerView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
