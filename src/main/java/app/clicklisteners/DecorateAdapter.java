/*
 * Feeds one of three DecorateScreen lists into a RecyclerView, chosen by type: 0 shows background
 * images, 1 shows effect previews, and any other value shows font samples. onCreateViewHolder
 * inflates the row layout for that type, looks up its child views and wraps them in a binding held
 * by the matching holder class. onBindViewHolder then fills the row and tints it when it matches
 * the screen's current choice. That choice lives on the screen, in the tags of backgroundView and
 * effectView or in the "font" entry of the selected text's map, so clicks change that state and
 * call notifyDataSetChanged to repaint the highlight. The three switch statements must agree on
 * the type mapping, because the holder casts in onBindViewHolder depend on it.
 */
package app.clicklisteners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.capture.FontItemBinding;
import app.effect.EffectItem;
import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerViewHolder;
import app.ui.binding.PhotoCardBinding;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import java.util.HashMap;

public final class DecorateAdapter extends RecyclerAdapter {
    // 0: backgrounds, 1: effects, otherwise: fonts
    public final int type;
    /**
     * Source of every list and selection value this adapter reads; it is also the Glide context
     * and the source of resources.
     */
    public final DecorateScreen screen;

    public DecorateAdapter(DecorateScreen decorateScreen, int type) {
        this.type = type;
        this.screen = decorateScreen;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.screen.backgroundPaths.size();
            case 1:
                return this.screen.effectItems.size();
            default:
                return this.screen.fontPaths.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder baseHolder, int position) {
        DecorateScreen decorateScreen = this.screen;
        switch (this.type) {
            case 0: {
                ThumbnailHolder thumbnailHolder = (ThumbnailHolder) baseHolder;
                // Glide loads the file path asynchronously into leftImage, with the request tied
                // to the screen's lifecycle.
                RequestManager requestManager = Glide.with(decorateScreen);
                String path = (String) decorateScreen.backgroundPaths.get(position);
                requestManager.load(path).into(thumbnailHolder.binding.leftImage);
                PhotoCardBinding photoCardBinding = thumbnailHolder.binding;
                // The card is highlighted when the tag string equals this position, so the tag
                // must be written as plain decimal text.
                photoCardBinding.container.setBackgroundColor(decorateScreen.binding.backgroundView.getTag().toString().equals(position + "") ? decorateScreen.getResources().getColor(2131099698) : Color.WHITE);
                // Only rightImage receives the click; ItemClickListener2 with type 0 handles
                // background selection for this position.
                photoCardBinding.rightImage.setOnClickListener(new ItemClickListener2(this, position, 0));
                return;
            }
            case 1: {
                EffectHolder effectHolder = (EffectHolder) baseHolder;
                effectHolder.binding.leftImage.setImageBitmap(((EffectItem) decorateScreen.effectItems.get(position)).bitmap);
                PhotoCardBinding photoCardBinding = effectHolder.binding;
                // Here the tag is parsed as an integer, so it must hold plain decimal digits or
                // parsing throws NumberFormatException.
                photoCardBinding.container.setBackgroundColor(Integer.parseInt(decorateScreen.binding.effectView.getTag().toString()) == position ? decorateScreen.getResources().getColor(2131099698) : Color.WHITE);
                // ItemClickListener2 with type 1 applies the effect for this position.
                photoCardBinding.rightImage.setOnClickListener(new ItemClickListener2(this, position, 1));
                return;
            }
            default: {
                ImageItemHolder imageItemHolder = (ImageItemHolder) baseHolder;
                // A Typeface is built from the font file on every bind, so each row shows its
                // label in its own font.
                Typeface typeface = Typeface.createFromFile((String) decorateScreen.fontPaths.get(position));
                ((TextView) imageItemHolder.binding.label).setTypeface(typeface);
                // Requires a selected text view whose id has an entry in textItems; that entry's
                // "font" value must be an Integer index into fontPaths for the highlight test
                // below.
                HashMap map = (HashMap) decorateScreen.textItems.get(decorateScreen.selectedTextView.getId());
                imageItemHolder.binding.frame.setBackgroundColor(((Integer) map.get("font")).intValue() == position ? decorateScreen.getResources().getColor(2131099698) : Color.WHITE);
                // The click handler is given the same map together with this position.
                imageItemHolder.binding.label.setOnClickListener(new ItemClickListener(this, map, position, 0));
                return;
            }
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.type) {
            case 0: {
                // Inflated with no parent, so the root gets no parent layout params; the root must
                // be a LinearLayout for the casts below.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492922, null, false);
                // missingId is moved to each id just before that id is looked up, so the exception
                // names the first required child that was not found.
                int missingId = 2131296564;
                ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, 2131296564);
                if (leftImage != null) {
                    missingId = 2131296568;
                    ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, 2131296568);
                    if (rightImage != null) {
                        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, 2131296631);
                        if (container != null) {
                            PhotoCardBinding photoCardBinding = new PhotoCardBinding((LinearLayout) view, leftImage, rightImage, container);
                            ThumbnailHolder thumbnailHolder = new ThumbnailHolder((LinearLayout) view);
                            thumbnailHolder.binding = photoCardBinding;
                            return thumbnailHolder;
                        }
                        missingId = 2131296631;
                    }
                }
                // A missing child ends row creation with a NullPointerException carrying the
                // resource name of that id.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                // Effect rows use their own layout but the same child ids and the same
                // PhotoCardBinding shape as background rows.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492924, null, false);
                int missingId = 2131296564;
                ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, 2131296564);
                if (leftImage != null) {
                    missingId = 2131296568;
                    ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, 2131296568);
                    if (rightImage != null) {
                        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, 2131296631);
                        if (container != null) {
                            PhotoCardBinding photoCardBinding = new PhotoCardBinding((LinearLayout) view, leftImage, rightImage, container);
                            EffectHolder effectHolder = new EffectHolder((LinearLayout) view);
                            effectHolder.binding = photoCardBinding;
                            return effectHolder;
                        }
                        missingId = 2131296631;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Font rows need only a frame and a label, which are wrapped in FontItemBinding.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492929, null, false);
                LinearLayout root = (LinearLayout) view;
                int missingId = 2131296631;
                FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, 2131296631);
                if (frame != null) {
                    missingId = 2131296915;
                    TextView label = (TextView) ViewBindings.findChildViewById(view, 2131296915);
                    if (label != null) {
                        FontItemBinding fontItemBinding = new FontItemBinding(root, frame, label);
                        ImageItemHolder imageItemHolder = new ImageItemHolder(root);
                        imageItemHolder.binding = fontItemBinding;
                        return imageItemHolder;
                    }
                }
                // If the frame is missing, missingId still holds the frame id set before its
                // lookup.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }
}
