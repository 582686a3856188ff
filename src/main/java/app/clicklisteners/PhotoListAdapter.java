/*
 * RecyclerView adapter that serves three lists, picked by viewType: 0 for the editor's photo
 * strip, 1 for the MyCreationScreen grid, and any other value for the ImageListFragment grid. host
 * must be the object that matches viewType, since every method casts it by viewType and a mismatch
 * throws ClassCastException. onCreateViewHolder inflates the layout, checks its required children
 * and sizes grid cells from the screen width. onBindViewHolder loads the row's path with Glide and
 * wires click listeners that receive this adapter and the position.
 */
package app.clicklisteners;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.capture.HomeScreenBinding;
import app.ui.binding.PhotoCardBinding;
import base.ScreenHost;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;
import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerViewHolder;
import com.bumptech.glide.util.Preconditions;
import bindings.DialogBinding;

public final class PhotoListAdapter extends RecyclerAdapter {
   /**
    * Selects the branch in each of the three overridden methods; values other than 0 and 1 all
    * fall to the ImageListFragment case.
    */
   public final int viewType;
   /**
    * Held as Object and cast to EditorScreen, MyCreationScreen or ImageListFragment where used,
    * according to viewType.
    */
   public final Object host;

   public PhotoListAdapter(int viewType, Object host) {
      super();
      this.viewType = viewType;
      this.host = host;
   }

   @Override
   public final int getItemCount() {
      // The count is the size of the same host list that onBindViewHolder indexes, so bound
      // positions stay in range while that list is unchanged.
      switch(this.viewType) {
         case 0:
            return ((EditorScreen)this.host).photoPaths.size();
         case 1:
            return ((MyCreationScreen)this.host).items.size();
         default:
            return ((ImageListFragment)this.host).imagePaths.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
      RequestManager requestManager;
      String path;
      switch(this.viewType) {
         case 0:
            ToolItemHolder toolHolder = (ToolItemHolder)holder;
            EditorScreen editor = (EditorScreen)this.host;
            // Glide is bound to the editor, so the load follows that screen's lifecycle.
            requestManager = Glide.with(editor);
            path = (String)editor.photoPaths.get(position);
            requestManager.load(path).into((ImageView)toolHolder.binding.imageView);
            View highlightView = toolHolder.binding.highlightView;
            // the selected position is kept as the tag of a view in the editor
            String selectedTag = editor.binding.bikeList.getTag().toString();
            int backgroundColor;
            if (selectedTag.equals(position + "")) {
               backgroundColor = editor.getResources().getColor(2131099698);
            } else {
               // Unselected rows get a white background.
               backgroundColor = Color.WHITE;
            }

            highlightView.setBackgroundColor(backgroundColor);
            ItemClickListener2 toolClickListener = new ItemClickListener2(this, position, 3);
            toolHolder.binding.container.setOnClickListener(toolClickListener);
            break;
         case 1:
            ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder)holder;
            RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams)thumbnailHolder.item.contentView.getLayoutParams();
            MyCreationScreen creationScreen = (MyCreationScreen)this.host;
            int bottomMargin = 0;
            // Only the last cell gets a 4 dp bottom margin: density 2.75 gives 11 px after
            // truncation.
            if (position == creationScreen.items.size() - 1) {
               bottomMargin = (int)(Resources.getSystem().getDisplayMetrics().density * 4.0F);
            }

            // Set to 0 on other rows because holders are recycled and may still carry the last
            // row's margin.
            frameParams.bottomMargin = bottomMargin;
            requestManager = Glide.with(creationScreen);
            path = (String)creationScreen.items.get(position);
            requestManager.load(path).into((ImageView)thumbnailHolder.item.backButton);
            ImageView selectionOverlay = (ImageView)thumbnailHolder.item.primaryButton;
            ImageView checkIcon = (ImageView)thumbnailHolder.item.secondaryButton;
            // selection controls are only shown while the selection bar is visible
            if (creationScreen.viewBinding.selectionLayout.getVisibility() == View.VISIBLE) {
               checkIcon.setVisibility(View.VISIBLE);
               selectionOverlay.setVisibility(View.VISIBLE);
               creationScreen.viewBinding.imgShare.setVisibility(View.GONE);
            } else {
               checkIcon.setVisibility(View.GONE);
               selectionOverlay.setVisibility(View.GONE);
               creationScreen.viewBinding.imgShare.setVisibility(View.VISIBLE);
            }

            int checkResource;
            // selectedItems needs an entry for every position; a null entry fails when unboxed.
            if ((Boolean)creationScreen.selectedItems.get(position)) {
               checkResource = 2131231053;
            } else {
               checkResource = 2131231087;
            }

            checkIcon.setImageResource(checkResource);
            // Row clicks and check-icon clicks use separate listeners, and both receive the
            // position bound now.
            ItemClickListener itemClickListener = new ItemClickListener(this, thumbnailHolder, position, 1);
            thumbnailHolder.item.actionButton.setOnClickListener(itemClickListener);
            ItemClickListener2 checkClickListener = new ItemClickListener2(this, position, 4);
            checkIcon.setOnClickListener(checkClickListener);
            break;
         default:
            FilterViewHolder filterHolder = (FilterViewHolder)holder;
            ImageListFragment fragment = (ImageListFragment)this.host;
            ScreenHost hostActivity = fragment.hostActivity;
            // Stops with Glide's message when the fragment's hostActivity is null, before
            // Glide.with receives it.
            Preconditions.checkNotNull(hostActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            requestManager = Glide.with(hostActivity);
            path = (String)fragment.imagePaths.get(position);
            requestManager.load(path).into(filterHolder.item.leftImage);
            // Only rightImage gets a click listener; it receives this adapter and the position.
            filterHolder.item.rightImage.setOnClickListener(new EditorLaunchListener(this, position));
      }

   }

   @Override
   public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
      switch(this.viewType) {
         case 0:
            LayoutInflater toolInflater = LayoutInflater.from(parent.getContext());
            View toolView = toolInflater.inflate(2131492923, null, false);
            // Holds the id being looked up, so the exception below names the first child that was
            // missing.
            int toolMissingId = 2131296564;
            ImageView toolImage = (ImageView)ViewBindings.findChildViewById(toolView, 2131296564);
            if (toolImage != null) {
               LinearLayout toolRoot = (LinearLayout)toolView;
               toolMissingId = 2131296631;
               LinearLayout toolHighlight = (LinearLayout)ViewBindings.findChildViewById(toolView, 2131296631);
               if (toolHighlight != null) {
                  DialogBinding toolBinding = new DialogBinding(toolRoot, toolImage, toolRoot, toolHighlight, 7);
                  ToolItemHolder toolHolder = new ToolItemHolder(toolRoot);
                  toolHolder.binding = toolBinding;
                  return toolHolder;
               }
            }

            // Reached only when a lookup returned null; getResourceName turns the id into its
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(toolView.getResources().getResourceName(toolMissingId)));
         case 1:
            LayoutInflater thumbnailInflater = LayoutInflater.from(parent.getContext());
            View thumbnailView = thumbnailInflater.inflate(2131492926, null, false);
            int thumbnailMissingId = 2131296490;
            View frame = (FrameLayout)ViewBindings.findChildViewById(thumbnailView, 2131296490);
            if (frame != null) {
               thumbnailMissingId = 2131296561;
               ImageView firstImage = (ImageView)ViewBindings.findChildViewById(thumbnailView, 2131296561);
               if (firstImage != null) {
                  thumbnailMissingId = 2131296562;
                  ImageView secondImage = (ImageView)ViewBindings.findChildViewById(thumbnailView, 2131296562);
                  if (secondImage != null) {
                     thumbnailMissingId = 2131296563;
                     ImageView thirdImage = (ImageView)ViewBindings.findChildViewById(thumbnailView, 2131296563);
                     if (thirdImage != null) {
                        thumbnailMissingId = 2131296607;
                        ImageView fourthImage = (ImageView)ViewBindings.findChildViewById(thumbnailView, 2131296607);
                        if (fourthImage != null) {
                           HomeScreenBinding thumbnailBinding = new HomeScreenBinding((RelativeLayout)thumbnailView, frame, firstImage, secondImage, thirdImage, fourthImage, 5);
                           ThumbnailViewHolder thumbnailHolder = new ThumbnailViewHolder((RelativeLayout)thumbnailView);
                           thumbnailHolder.item = thumbnailBinding;
                           // two columns; the frame is 1.5 times as high as it is wide
                           int itemWidth = ((MyCreationScreen)this.host).getResources().getDisplayMetrics().widthPixels / 2 - (int)(Resources.getSystem().getDisplayMetrics().density * 8.0F);
                           frame.getLayoutParams().height = (int)(itemWidth * 1.5);
                           return thumbnailHolder;
                        }
                     }
                  }
               }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(thumbnailView.getResources().getResourceName(thumbnailMissingId)));
         default:
            LayoutInflater cardInflater = LayoutInflater.from(parent.getContext());
            View cardView = cardInflater.inflate(2131492927, null, false);
            int cardMissingId = 2131296387;
            CardView card = (CardView)ViewBindings.findChildViewById(cardView, 2131296387);
            if (card != null) {
               cardMissingId = 2131296490;
               FrameLayout cardFrame = (FrameLayout)ViewBindings.findChildViewById(cardView, 2131296490);
               if (cardFrame != null) {
                  cardMissingId = 2131296561;
                  ImageView cardFirstImage = (ImageView)ViewBindings.findChildViewById(cardView, 2131296561);
                  if (cardFirstImage != null) {
                     cardMissingId = 2131296562;
                     ImageView cardSecondImage = (ImageView)ViewBindings.findChildViewById(cardView, 2131296562);
                     if (cardSecondImage != null) {
                        LinearLayout cardRoot = (LinearLayout)cardView;
                        PhotoCardBinding cardBinding = new PhotoCardBinding(cardRoot, card, cardFrame, cardFirstImage, cardSecondImage);
                        FilterViewHolder filterHolder = new FilterViewHolder(cardRoot);
                        filterHolder.item = cardBinding;
                        // Half the screen width minus 16 dp, and the card height is 1.3 times
                        // that, truncated: 1080 px at density 3 gives 492 and a height of 639.
                        int cardWidth = ((ImageListFragment)this.host).requireContext().getResources().getDisplayMetrics().widthPixels / 2 - (int)(Resources.getSystem().getDisplayMetrics().density * 16.0F);
                        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
                        cardParams.height = (int)(cardWidth + cardWidth * 0.3F);
                        return filterHolder;
                     }
                  }
               }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(cardView.getResources().getResourceName(cardMissingId)));
      }
   }
}
