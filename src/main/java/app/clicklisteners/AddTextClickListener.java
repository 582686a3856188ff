package app.clicklisteners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.R;
import com.galnobex.mansportsbikephotoeditor.pText.textlabel.AutoResizeTextView;
import com.galnobex.mansportsbikephotoeditor.pUtils.MyEditText;

import tasks.TaskExecutor;
import stickers.StickerListener;
import textsticker.CornerClickListener;
import textsticker.CornerTouchListener;
import textsticker.TextEditorActionListener;
import textsticker.TextStickerView;
import textsticker.TextTouchListener;
import util.MapUtils;

import java.util.HashMap;

/**
 * Handles the text dialog's confirm button. Empty text keeps the dialog open with an error and the
 * keyboard shown. Otherwise it adds a new text sticker or replaces the selected sticker's text.
 */
public final class AddTextClickListener implements View.OnClickListener {
    public final DecorateScreen screen;
    public final TaskExecutor holder;
    public final boolean addNew;
    public final Dialog dialog;

    public AddTextClickListener(DecorateScreen decorateScreen, TaskExecutor taskExecutor, boolean addNewText, Dialog dialog) {
        this.screen = decorateScreen;
        this.holder = taskExecutor;
        this.addNew = addNewText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Bitmap unusedBitmap = DecorateScreen.compositeBitmap;
        DecorateScreen decorateScreen = this.screen;
        MyEditText myEditText = (MyEditText) this.holder.target;
        if (TextUtils.isEmpty(myEditText.getText())) {
            myEditText.setError("Please enter text");
            myEditText.requestFocus();
            myEditText.requestFocus();
            ((InputMethodManager) decorateScreen.getSystemService("input_method")).showSoftInput(myEditText, 1);
            return;
        }
        ((InputMethodManager) decorateScreen.getSystemService("input_method")).hideSoftInputFromWindow(myEditText.getWindowToken(), 0);
        if (addNew) {
            StickerListener stickerListener = new StickerListener(4, decorateScreen);
            TextStickerView stickerView = new TextStickerView(decorateScreen);
            // Starting state: black text (-16777216 is 0xFF000000), transparent background, 5 px
            // padding, and zeroed touch, angle and move values.
            stickerView.isEditMode = false;
            stickerView.scale = 1.0f;
            stickerView.textColor = -16777216;
            stickerView.backgroundColor = 0;
            stickerView.backgroundAlpha = 0;
            stickerView.textPaddingX = 5;
            stickerView.textPaddingY = 5;
            stickerView.lastTouchX = 0;
            stickerView.lastTouchY = 0;
            stickerView.lastAngle = 0;
            stickerView.ownerContext = decorateScreen;
            stickerView.selfView = stickerView;
            stickerView.moveX = 0;
            stickerView.moveY = 0;
            stickerView.startWidth = 0;
            stickerView.startHeight = 0;
            ((LayoutInflater) decorateScreen.getSystemService("layout_inflater")).inflate(R.layout.text_item_holder, stickerView, true);
            // The sticker box is a fixed 490x300 px, and the centring below uses these sizes.
            stickerView.setLayoutParams(new RelativeLayout.LayoutParams(490, 300));
            AutoResizeTextView autoResizeTextView = (AutoResizeTextView) stickerView.findViewById(R.id.layout_content);
            stickerView.textView = autoResizeTextView;
            autoResizeTextView.setText("Double Tap To Write Text");
            stickerView.textView.setTextColor(stickerView.textColor);
            // Gravity 17 is Gravity.CENTER.
            stickerView.textView.setGravity(17);
            stickerView.textView.setEnableSizeCache(true);
            stickerView.textView.setTextSize(1200.0f);
            stickerView.topLeftButton = (ImageView) stickerView.findViewById(R.id.top_left_btn);
            stickerView.topRightButton = (ImageView) stickerView.findViewById(R.id.top_right_btn);
            stickerView.bottomLeftButton = (ImageView) stickerView.findViewById(R.id.bottom_left_btn);
            stickerView.bottomRightButton = (ImageView) stickerView.findViewById(R.id.bottom_right_btn);
            stickerView.contentImage = (ImageView) stickerView.findViewById(R.id.img_content);
            stickerView.textView.setOnEditorActionListener(new TextEditorActionListener());
            stickerView.textView.setOnTouchListener(new TextTouchListener(stickerView, stickerListener));
            stickerView.bottomRightButton.setOnTouchListener(new CornerTouchListener(stickerView, 0));
            stickerView.bottomLeftButton.setOnTouchListener(new CornerTouchListener(stickerView, 1));
            stickerView.topLeftButton.setOnClickListener(new CornerClickListener(stickerView, stickerListener, 0));
            stickerView.topRightButton.setOnClickListener(new CornerClickListener(stickerView, stickerListener, 1));
            decorateScreen.selectedTextView = stickerView;
            stickerView.textView.setText(myEditText.getText());
            decorateScreen.selectedTextView.setColorText(decorateScreen.binding.colorSeekBar.getColor());
            // Uses the first font path, so fontPaths must not be empty.
            decorateScreen.selectedTextView.setTypeface(Typeface.createFromFile((String) decorateScreen.fontPaths.get(0)));
            // The id equals the index the new map takes in textItems, which onColorPicked relies
            // on. No item may be added between setId and the add below.
            decorateScreen.selectedTextView.setId(decorateScreen.textItems.size());
            decorateScreen.binding.textContainer.addView(decorateScreen.selectedTextView);
            // Center the new text sticker on the screen
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) decorateScreen.selectedTextView.getLayoutParams();
            // Example: a 1920 screen height gives a topMargin of (1920-300)/2 = 810, and a 1080
            // width gives a leftMargin of (1080-490)/2 = 295.
            layoutParams.topMargin = (decorateScreen.frameHeight - layoutParams.height) / 2;
            layoutParams.leftMargin = (decorateScreen.frameWidth - layoutParams.width) / 2;
            HashMap hashMap = new HashMap();
            // The new item starts with 0 and 80 under font and color, and the colour bar and font
            // list are reset to 80 and 0 to match.
            MapUtils.putIntPair(0, hashMap, "font", 80, "color");
            decorateScreen.textItems.add(hashMap);
            decorateScreen.binding.colorSeekBar.setColorBarPosition(80);
            decorateScreen.textFontAdapter.notifyDataSetChanged();
            decorateScreen.binding.fontList.scrollToPosition(0);
            decorateScreen.binding.textDoneButton.setImageResource(R.drawable.tick_btn);
            decorateScreen.binding.textOptionsLayout.setVisibility(0);
        } else {
            // Edit mode replaces only the text; colour, font and position stay as they were.
            decorateScreen.selectedTextView.textView.setText(myEditText.getText().toString());
        }
        dialog.dismiss();
    }
}
