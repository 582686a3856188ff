package app.clicklisteners;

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
import com.google.android.gms.internal.mlkit_vision_face_bundled.s5_2;

import java.util.HashMap;

/**
 * List adapter for one of three item kinds on a DecorateScreen. The type fixes the count source,
 * holder class and click target for the adapter's whole life.
 */
public final class DecorateAdapter extends RecyclerAdapter {
    // 0: backgrounds, 1: effects, otherwise: fonts
    public final int type;
    public final DecorateScreen screen;

    public DecorateAdapter(DecorateScreen decorateScreen, int i) {
        this.type = i;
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
    public final void onBindViewHolder(RecyclerViewHolder baseHolder, int i) {
        switch (this.type) {
            case 0:
                ThumbnailHolder thumbnailHolder = (ThumbnailHolder) baseHolder;
                DecorateScreen decorateScreen = this.screen;
                // The RequestManager comes from the screen, so Glide ties these loads to its
                // lifecycle.
                RequestManager requestManager = Glide.with(decorateScreen);
                String path = (String) decorateScreen.backgroundPaths.get(i);
                requestManager.load(path).into(thumbnailHolder.binding.leftImage);
                PhotoCardBinding photoCardBinding = thumbnailHolder.binding;
                FrameLayout frameLayout = photoCardBinding.container;
                // The card is highlighted when the tag string equals this position, so the tag
                // must be written as plain decimal text. -1 is opaque white.
                frameLayout.setBackgroundColor(decorateScreen.binding.backgroundView.getTag().toString().equals(i + "") ? decorateScreen.getResources().getColor(2131099698) : -1);
                // The tap target is rightImage, not the thumbnail in leftImage.
                photoCardBinding.rightImage.setOnClickListener(new ItemClickListener2(this, i, 0));
                return;
            case 1:
                EffectHolder effectHolder = (EffectHolder) baseHolder;
                effectHolder.binding.leftImage.setImageBitmap(((EffectItem) this.screen.effectItems.get(i)).bitmap);
                PhotoCardBinding photoCardBinding2 = effectHolder.binding;
                FrameLayout frameLayout2 = photoCardBinding2.container;
                DecorateScreen decorateScreen2 = this.screen;
                // The tag is parsed as an int here, so it must always hold a number.
                frameLayout2.setBackgroundColor(Integer.parseInt(decorateScreen2.binding.effectView.getTag().toString()) == i ? decorateScreen2.getResources().getColor(2131099698) : -1);
                photoCardBinding2.rightImage.setOnClickListener(new ItemClickListener2(this, i, 1));
                return;
            default:
                ImageItemHolder imageItemHolder = (ImageItemHolder) baseHolder;
                // A Typeface is loaded from its file on every bind.
                Typeface createFromFile = Typeface.createFromFile((String) this.screen.fontPaths.get(i));
                DecorateScreen decorateScreen3 = this.screen;
                ((TextView) imageItemHolder.binding.label).setTypeface(createFromFile);
                // Settings are looked up by the selected text view's id. The map's "font" entry is
                // the index of the font in use and must be present, or unboxing throws.
                HashMap map = (HashMap) decorateScreen3.textItems.get(decorateScreen3.selectedTextView.getId());
                FrameLayout frameLayout3 = (FrameLayout) imageItemHolder.binding.frame;
                frameLayout3.setBackgroundColor(((Integer) map.get("font")).intValue() == i ? decorateScreen3.getResources().getColor(2131099698) : -1);
                ((TextView) imageItemHolder.binding.label).setOnClickListener(new ItemClickListener(this, map, i, 0));
                return;
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.type) {
            case 0:
                // No parent is passed, so layout params from the root's XML are not applied.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492922, (ViewGroup) null, false);
                // This variable tracks the ID being looked up, so the exception names the first
                // missing child.
                int i = 2131296564;
                ImageView imageView = (ImageView) s5_2.a(inflate, 2131296564);
                if (imageView != null) {
                    i = 2131296568;
                    ImageView imageView2 = (ImageView) s5_2.a(inflate, 2131296568);
                    if (imageView2 != null) {
                        View view = inflate;
                        FrameLayout frameLayout = (FrameLayout) s5_2.a(inflate, 2131296631);
                        if (frameLayout != null) {
                            PhotoCardBinding photoCardBinding = new PhotoCardBinding((LinearLayout) view, imageView, imageView2, frameLayout);
                            ThumbnailHolder thumbnailHolder = new ThumbnailHolder((LinearLayout) view);
                            thumbnailHolder.binding = photoCardBinding;
                            return thumbnailHolder;
                        }
                        i = 2131296631;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 1:
                // The same three-child card as case 0, but from a different layout and wrapped in
                // an EffectHolder.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492924, (ViewGroup) null, false);
                int i2 = 2131296564;
                ImageView imageView3 = (ImageView) s5_2.a(inflate2, 2131296564);
                if (imageView3 != null) {
                    i2 = 2131296568;
                    ImageView imageView4 = (ImageView) s5_2.a(inflate2, 2131296568);
                    if (imageView4 != null) {
                        View view2 = inflate2;
                        FrameLayout frameLayout2 = (FrameLayout) s5_2.a(inflate2, 2131296631);
                        if (frameLayout2 != null) {
                            PhotoCardBinding photoCardBinding2 = new PhotoCardBinding((LinearLayout) view2, imageView3, imageView4, frameLayout2);
                            EffectHolder effectHolder = new EffectHolder((LinearLayout) view2);
                            effectHolder.binding = photoCardBinding2;
                            return effectHolder;
                        }
                        i2 = 2131296631;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            default:
                // Font rows need a frame and a label; if either is missing, this throws with its
                // resource name.
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492929, (ViewGroup) null, false);
                LinearLayout linearLayout3 = (LinearLayout) inflate3;
                int i3 = 2131296631;
                FrameLayout frameLayout4 = (FrameLayout) s5_2.a(inflate3, 2131296631);
                if (frameLayout4 != null) {
                    i3 = 2131296915;
                    TextView textView = (TextView) s5_2.a(inflate3, 2131296915);
                    if (textView != null) {
                        FontItemBinding fontItemBinding = new FontItemBinding(linearLayout3, frameLayout4, textView);
                        ImageItemHolder imageItemHolder = new ImageItemHolder(linearLayout3);
                        imageItemHolder.binding = fontItemBinding;
                        return imageItemHolder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i3)));
        }
    }
}
