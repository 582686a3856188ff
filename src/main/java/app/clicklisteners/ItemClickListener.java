/*
 * Handles clicks on rows of two different lists, chosen by kind. Kind 0 belongs to a
 * DecorateAdapter font list and applies the clicked font to the selected text view. Any other kind
 * belongs to a PhotoListAdapter and opens the tapped creation in PreviewScreen, then closes the
 * list screen.
 */
package app.clicklisteners;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;
import com.galnobex.mansportsbikephotoeditor.PreviewScreen;

import java.util.HashMap;

import recyclerview.RecyclerAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerAdapter owner;
    public final Object data;
    public final int kind;

    public ItemClickListener(RecyclerAdapter owner, Object data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DecorateAdapter adapter = (DecorateAdapter) owner;
                HashMap fontData = (HashMap) data;
                // Nothing happens when the row's font is already the stored one, and the list
                // refresh is skipped as well.
                if ((Integer) fontData.get("font") != position) {
                    DecorateScreen screen = adapter.screen;
                    screen.selectedTextView.setTypeface(Typeface.createFromFile((String) screen.fontPaths.get(position)));
                    fontData.put("font", position);
                    // The selected view's ID is used as the index into textItems, so view IDs have
                    // to match positions in that list.
                    screen.textItems.set(screen.selectedTextView.getId(), fontData);
                    // The selector's tag holds the chosen position as a string, such as "3".
                    screen.binding.fontSelector.setTag("" + position);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                PhotoListAdapter adapter = (PhotoListAdapter) owner;
                ThumbnailViewHolder holder = (ThumbnailViewHolder) data;
                MyCreationScreen screen = (MyCreationScreen) adapter.host;
                // While the secondary button is visible, a row tap is passed to that button
                // instead of opening the preview.
                if (holder.item.secondaryButton.getVisibility() == View.VISIBLE) {
                    holder.item.secondaryButton.callOnClick();
                } else if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 500 || !screen.adLoaded) {
                    screen.lastClickTime = SystemClock.elapsedRealtime();
                    screen.adLoaded = true;
                    Intent intent = new Intent(screen, PreviewScreen.class);
                    intent.putExtra("imagePath", (String) screen.items.get(position));
                    intent.putExtra("isFromEditor", false);
                    screen.startActivity(intent);
                    screen.finish();
                }
            }
        }
    }
}
