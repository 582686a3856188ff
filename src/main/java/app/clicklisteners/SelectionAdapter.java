/*
 * Shows a list of image paths for the decorate screen, loading each one into a card's left image
 * with Glide. The mode given at construction decides which of the screen's selected indexes
 * highlights a card when it is bound. Holders are built by inflating the card layout and looking
 * up its three child views, failing with the name of the first view that is missing. Each bind
 * also attaches a new click listener to the card's right image.
 */
package app.clicklisteners;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.binding.PhotoCardBinding;
import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import java.util.ArrayList;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerViewHolder;
import com.bumptech.glide.util.Preconditions;

public final class SelectionAdapter extends RecyclerAdapter {
    /**
     * Chooses the highlight rule in onBindViewHolder.
     */
    public final int mode;
    /**
     * The caller's list is stored as it is, not copied, so its size and order are what the adapter
     * shows.
     */
    public final ArrayList items;
    public final DecorateScreen screen;

    public SelectionAdapter(DecorateScreen screen, ArrayList items, int mode) {
        this.screen = screen;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        OverlayHolder overlayHolder = (OverlayHolder)holder;
        DecorateScreen decorateScreen = this.screen;
        // Glide needs a non-null host, and this check throws with the message if the screen
        // reference is null.
        Preconditions.checkNotNull(decorateScreen, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.with(decorateScreen);
        // Each item has to be a String path, or the cast fails.
        String path = (String)this.items.get(position);
        // Glide loads the path into the left image in the background, replacing whatever a
        // recycled row showed before.
        requestManager.load(path).into(overlayHolder.binding.leftImage);
        PhotoCardBinding photoCardBinding = overlayHolder.binding;
        // Modes 1 to 6 each compare the row with their own selected index on the screen. The
        // matching row gets the highlight colour and every other row gets white. Rows are
        // recycled, so the white branch is what clears a highlight left from an earlier binding.
        // Mode 7 always paints white. Any other mode leaves the background as it was.
        if (this.mode == 1) {
            if (decorateScreen.hairIndex == position) {
                photoCardBinding.container.setBackgroundColor(decorateScreen.getResources().getColor(2131099698));
            } else {
                photoCardBinding.container.setBackgroundColor(Color.WHITE);
            }
        } else if (this.mode == 2) {
            if (decorateScreen.helmetIndex == position) {
                photoCardBinding.container.setBackgroundColor(decorateScreen.getResources().getColor(2131099698));
            } else {
                photoCardBinding.container.setBackgroundColor(Color.WHITE);
            }
        } else if (this.mode == 3) {
            if (decorateScreen.capIndex == position) {
                photoCardBinding.container.setBackgroundColor(decorateScreen.getResources().getColor(2131099698));
            } else {
                photoCardBinding.container.setBackgroundColor(Color.WHITE);
            }
        } else if (this.mode == 4) {
            if (decorateScreen.mustacheIndex == position) {
                photoCardBinding.container.setBackgroundColor(decorateScreen.getResources().getColor(2131099698));
            } else {
                photoCardBinding.container.setBackgroundColor(Color.WHITE);
            }
        } else if (this.mode == 5) {
            if (decorateScreen.beardIndex == position) {
                photoCardBinding.container.setBackgroundColor(decorateScreen.getResources().getColor(2131099698));
            } else {
                photoCardBinding.container.setBackgroundColor(Color.WHITE);
            }
        } else if (this.mode == 6) {
            if (decorateScreen.goggleIndex == position) {
                photoCardBinding.container.setBackgroundColor(decorateScreen.getResources().getColor(2131099698));
            } else {
                photoCardBinding.container.setBackgroundColor(Color.WHITE);
            }
        } else if (this.mode == 7) {
            photoCardBinding.container.setBackgroundColor(Color.WHITE);
        }
        // The listener captures this row's position, so it has to be set again on every bind.
        photoCardBinding.rightImage.setOnClickListener(new ItemClickListener2(this, position, 2));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The card layout is inflated with no parent, so at this point it gets no layout params
        // from the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492928, null, false);
        // missingId holds the ID being looked up, so the exception names the first view that is
        // missing. For example, a missing right_image is reported by its resource name.
        int missingId = R.id.left_image;
        ImageView leftImage = (ImageView)ViewBindings.findChildViewById(view, R.id.left_image);
        if (leftImage != null) {
            missingId = R.id.right_image;
            ImageView rightImage = (ImageView)ViewBindings.findChildViewById(view, R.id.right_image);
            if (rightImage != null) {
                // The layout root has to be a LinearLayout; it becomes the holder's item view.
                LinearLayout root = (LinearLayout)view;
                missingId = R.id.container;
                FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(view, R.id.container);
                if (container != null) {
                    PhotoCardBinding photoCardBinding = new PhotoCardBinding(root, leftImage, rightImage, container);
                    OverlayHolder overlayHolder = new OverlayHolder(root);
                    overlayHolder.binding = photoCardBinding;
                    return overlayHolder;
                }
            }
        }
        // This is reached only when a lookup returns null, and the message holds the resource name
        // of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
