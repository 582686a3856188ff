/*
 * Exercises the decorate screen on a 480 by 800 dp configuration, feeding it a drawn composite
 * through the static DecorateScreen.compositeBitmap before each build. composite(face) paints a
 * body block plus an oval in skin colour, or in body colour so that no face is found. This lets
 * tests check face-based placement and read known pixels back. open() unpacks the bike data, sets
 * the composite, builds the activity and settles until the progress dialog is gone. Interaction
 * goes through helpers: click() waits past the 500 ms tap guard, touch() and touchAt() send
 * strokes to the decor view in window coordinates, and shot() draws a view into a bitmap for pixel
 * checks.
 */
package com.galnobex.mansportsbikephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.StickerView;
import textsticker.TextStickerView;

import com.galnobex.mansportsbikephotoeditor.pCrop.CropPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

/** J31–J39: the decorate screen, opened as the editor's Next opens it (compositeBitmap set, no extras). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class DecorateJobsTest {
    /**
     * Width and height of the frame as laid out under the configured qualifiers; j31 and j39 check
     * both.
     */
    static final int W = 480, H = 692; // the frame on this screen
    /**
     * This makes the composite 480 by 628, smaller than this screen's frame.
     */
    static final int EDITOR_H = H - 64; // the editor's frame, whose bottom bar is 64 dp taller
    static final int SKIN = Color.rgb(224, 172, 140), BODY = Color.rgb(40, 60, 160);
    /**
     * A 120 by 150 face whose centre column is x 240; j31 accepts a detected box within 3 px of it
     * on every side.
     */
    static final Rect FACE = new Rect(180, 159, 300, 309);

    @Test
    public void j31_openShowsCompositeAndFindsFace() {
        DecorateScreen s = open(true);
        // Face detection at open must end with the dialog closed and no "Face Not Detected" toast.
        assertFalse(s.progressDialog.isShowing());
        assertNotEquals("Face Not Detected", ShadowToast.getTextOfLatestToast());
        Rect f = s.detectedFace.bounds;
        assertTrue(f.toShortString(), Math.abs(f.left - FACE.left) <= 3 && Math.abs(f.top - FACE.top) <= 3
                && Math.abs(f.right - FACE.right) <= 3 && Math.abs(f.bottom - FACE.bottom) <= 3);
        // The frame must render at the expected size, with skin in the face and body colour below
        // it.
        Bitmap frame = shot(s.findViewById(R.id.frameEditor));
        assertEquals(W, frame.getWidth());
        assertEquals(H, frame.getHeight());
        assertEquals(SKIN, frame.getPixel(240, 250));
        assertEquals(BODY, frame.getPixel(240, 500));
        // Three helmets must be read from the data and listed as three rows.
        assertEquals(3, s.helmetPaths.size());
        assertEquals(3, ((RecyclerView) s.findViewById(R.id.rvItem)).getAdapter().getItemCount());
    }

    @Test
    public void j32_backgroundFromListShowsBehindThePhoto() throws Exception {
        // Builds the real editor chain first, so the composite comes out of the editor's Done with
        // a cut-out hole rather than being drawn by hand.
        EditorJobsTest editorJobs = new EditorJobsTest();
        editorJobs.data();
        EditorScreen editor = editorJobs.capture(editorJobs.open("Sports", 0), CropJobsTest.person());
        editorJobs.noCameraFrame();
        EditorJobsTest.tap(editor, R.id.imgEraseToggle);
        // cy sits 150 px above the frame centre, inside the head and above the bike.
        int cx = editor.frameWidth / 2, cy = editor.frameHeight / 2 - 150; // in the head, above the bike
        ((SeekBar) editor.findViewById(R.id.sbBrushSize)).setProgress(60);
        ((SeekBar) editor.findViewById(R.id.sbOffset)).setProgress(10);
        EditorJobsTest.stroke(editor.editorView, cx - 60, cy + 20, cx - 40, cy + 20, cx - 20, cy + 20); // cuts out (cx - 50, cy)
        EditorJobsTest.tap(editor, R.id.imgDone);
        // The decorate screen is built from the intent the editor started.
        DecorateScreen s = Robolectric.buildActivity(DecorateScreen.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        settle(() -> !s.progressDialog.isShowing());
        View frame = s.findViewById(R.id.frameEditor);
        // The pixel inside the erased hole, read before any background is chosen.
        int before = shot(frame).getPixel(cx - 50, cy);
        click(s.findViewById(R.id.imgAdjust));
        assertEquals(View.VISIBLE, s.findViewById(R.id.llBackground).getVisibility());
        // Row 1 of the background list must set the background view's tag to "1" and show that
        // file's decoded bitmap at its full width.
        click(row(s, R.id.rvBackground, 1).findViewById(R.id.imgTap));
        ImageView bg = s.findViewById(R.id.imgBackground);
        assertEquals("1", bg.getTag());
        assertEquals(BitmapFactory.decodeFile((String) s.backgroundPaths.get(1)).getWidth(), bitmapOf(bg).getWidth());
        Bitmap after = shot(frame);
        // The hole must now show the background's own pixel, while a point 20 px above cy stays
        // close to the person colour.
        assertNotEquals(before, after.getPixel(cx - 50, cy));
        assertEquals(shot(bg).getPixel(cx - 50, cy), after.getPixel(cx - 50, cy));
        assertTrue(EditorJobsTest.near(CropJobsTest.PERSON, after.getPixel(cx, cy - 20)));
    }

    @Test
    @Config(shadows = TestSupport.RealMediaBitmap.class)
    public void j33_galleryBackgroundThroughCropPhotoScreen() throws Exception {
        DecorateScreen s = open(false);
        click(s.findViewById(R.id.imgAdjust));
        click(s.findViewById(R.id.imgGallery));
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Red on the left half and green on the right, so a flip can be seen at x 5.
        Bitmap photo = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(photo).drawRect(300, 0, 600, 300, green);
        File png = TestSupport.writePng(new File(s.getCacheDir(), "pick.png"), photo);
        // A picked image must open CropPhotoScreen with the frame's size as "wd" and "ht".
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowActivity.IntentForResult cropStart = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(CropPhotoScreen.class.getName(), cropStart.intent.getComponent().getClassName());
        assertEquals(W, cropStart.intent.getIntExtra("wd", 0));
        assertEquals(H, cropStart.intent.getIntExtra("ht", 0));

        CropPhotoScreen c = Robolectric.buildActivity(CropPhotoScreen.class, cropStart.intent).setup().get();
        TestSupport.idle();
        CropPhoto crop = c.findViewById(R.id.cropPhoto);
        // The crop box takes the frame's H / W shape.
        assertEquals((float) H / W, crop.cropRect.height() / crop.cropRect.width(), 0.01f);
        c.findViewById(R.id.imgFlip).performClick();
        // After the flip the green half is on the left.
        assertEquals(Color.GREEN, CropPhotoScreen.sourceBitmap.getPixel(5, CropPhotoScreen.sourceBitmap.getHeight() / 2));
        int w = CropPhotoScreen.sourceBitmap.getWidth(), h = CropPhotoScreen.sourceBitmap.getHeight();
        c.findViewById(R.id.imgRotate).performClick();
        // A turn swaps width and height.
        assertEquals(h, CropPhotoScreen.sourceBitmap.getWidth());
        assertEquals(w, CropPhotoScreen.sourceBitmap.getHeight());
        TestSupport.idle();
        c.findViewById(R.id.imgBack).performClick();
        // Back asks first, and the negative answer keeps the crop screen open.
        assertEquals("Do you want to go back without cropping this photo?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(c.isFinishing());
        c.findViewById(R.id.imgDone).performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        Bitmap cropped = CropPhotoScreen.sourceBitmap;
        // Done finishes with RESULT_OK and leaves a bitmap in CropPhotoScreen.sourceBitmap with
        // the frame's shape, within 0.02.
        assertEquals((float) H / W, (float) cropped.getHeight() / cropped.getWidth(), 0.02f);

        shadowOf(s).receiveResult(cropStart.intent, Activity.RESULT_OK, null);
        ImageView bg = s.findViewById(R.id.imgBackground);
        // The returned crop is shown as the background with tag "-1", as the very same bitmap
        // object.
        assertEquals("-1", bg.getTag());
        assertSame(cropped, bitmapOf(bg));
        int corner = shot(s.findViewById(R.id.frameEditor)).getPixel(10, 10);
        // Whichever half the crop kept, the corner shows red or green.
        assertTrue(corner == Color.RED || corner == Color.GREEN);
    }

    @Test
    public void j34_faceStickersArePlacedFromTheFace() {
        DecorateScreen s = open(true);
        Rect f = s.detectedFace.bounds;
        View frame = s.findViewById(R.id.frameEditor);
        RelativeLayout faceLayer = s.findViewById(R.id.rlSticker);
        Bitmap before = shot(frame);
        // f is in composite pixels, so the loop scans down the face's centre column to find where
        // skin starts on screen.
        int top = 0; // the face's top on screen
        while (before.getPixel(f.centerX(), top) != SKIN) top++;
        click(s.findViewById(R.id.imgDecor));
        click(row(s, R.id.rvItem, 0).findViewById(R.id.right_image)); // helmet, preselected
        RelativeLayout.LayoutParams helmet = params(faceLayer.getChildAt(0));
        float eyesY = f.top + 0.40f * f.height();
        // The helmet is 1.7 face widths, 204 px for a 120 px face, and is centred on the face
        // within 2 px.
        assertEquals((int) (1.7f * f.width()), helmet.width);
        assertEquals(f.centerX(), helmet.leftMargin + helmet.width / 2f, 2);
        // Its centre lies above the eye line at 40 % of the face height, y 219 for a face spanning
        // 159 to 309.
        assertTrue(helmet.topMargin + helmet.height / 2f < eyesY);
        Bitmap after = shot(frame);
        // More than 500 pixels between the helmet's top and the eye line must change, so the
        // helmet is actually drawn there.
        assertTrue(changed(before, after, new Rect(f.left, helmet.topMargin, f.right, (int) eyesY)) > 500);
        // A second helmet replaces the first instead of being added, and its row index is kept in
        // helmetIndex.
        click(row(s, R.id.rvItem, 1).findViewById(R.id.right_image));
        assertEquals(1, faceLayer.getChildCount());
        assertEquals(1, s.helmetIndex);

        click(s.findViewById(R.id.imgMustache));
        click(row(s, R.id.rvItem, 0).findViewById(R.id.right_image));
        RelativeLayout.LayoutParams mustache = params(faceLayer.getChildAt(1));
        float cy = mustache.topMargin + mustache.height / 2f;
        // Anchors 5 and 11 are taken as the mouth's left and right points.
        PointF mouthLeft = s.detectedFace.anchor(5).point, mouthRight = s.detectedFace.anchor(11).point;
        assertEquals(f.centerX(), mustache.leftMargin + mustache.width / 2f, 2);
        // The mustache's centre must match this expression of those two points within 2 px and sit
        // on the face's centre column.
        assertEquals(0.49f * (mouthLeft.y + mouthRight.y) - 1.2f * (mouthLeft.x - mouthRight.x), cy, 2);

        click(s.findViewById(R.id.imgGoggle));
        click(row(s, R.id.rvItem, 0).findViewById(R.id.right_image));
        RelativeLayout.LayoutParams goggle = params(faceLayer.getChildAt(2));
        cy = goggle.topMargin + goggle.height / 2f;
        assertEquals(f.centerX(), goggle.leftMargin + goggle.width / 2f, 2);
        // The goggle's centre must fall between 40 % and 62 % of the face height below the
        // on-screen face top.
        assertTrue(cy > top + 0.40f * f.height() && cy < top + 0.62f * f.height()); // eyes .. nose base, on screen

        click(s.findViewById(R.id.imgSticker));
        click(row(s, R.id.rvItem, 0).findViewById(R.id.right_image));
        // A free sticker goes to the text layer, not the face layer, and is 400 px wide with left
        // margin 480 / 2 - 200 = 40.
        RelativeLayout.LayoutParams free = params(((RelativeLayout) s.findViewById(R.id.rlText)).getChildAt(0));
        assertEquals(3, faceLayer.getChildCount());
        assertEquals(400, free.width);
        assertEquals(W / 2 - 200, free.leftMargin);
    }

    @Test
    public void j34_withoutFaceStickerIsCentred400() {
        DecorateScreen s = open(false);
        // Without a face the screen shows a toast, and a decor item goes to the text layer as a
        // 400 by 400 sticker centred in the frame: left margin 40, top margin 692 / 2 - 200 = 146.
        assertEquals("Face Not Detected", ShadowToast.getTextOfLatestToast());
        click(s.findViewById(R.id.imgDecor));
        click(row(s, R.id.rvItem, 1).findViewById(R.id.right_image));
        assertEquals(0, ((RelativeLayout) s.findViewById(R.id.rlSticker)).getChildCount());
        RelativeLayout.LayoutParams lp = params(((RelativeLayout) s.findViewById(R.id.rlText)).getChildAt(0));
        assertEquals(400, lp.width);
        assertEquals(400, lp.height);
        assertEquals(W / 2, lp.leftMargin + 200);
        assertEquals(H / 2, lp.topMargin + 200);
    }

    @Test
    public void j35_stickerMoveScaleRotateFlipDelete() {
        DecorateScreen s = open(false);
        click(s.findViewById(R.id.imgDecor));
        click(s.findViewById(R.id.imgSticker));
        click(row(s, R.id.rvItem, 0).findViewById(R.id.right_image));
        click(s.findViewById(R.id.imgCloseDecor));
        RelativeLayout layer = s.findViewById(R.id.rlText);
        StickerView st = (StickerView) layer.getChildAt(0);
        int left = params(st).leftMargin, top = params(st).topMargin;
        // Dragging the image 30 px right and down moves the sticker's margins by the same 30.
        touch(s, st.stickerImage, 200, 200, 220, 215, 230, 230);
        assertEquals(left + 30, params(st).leftMargin);
        assertEquals(top + 30, params(st).topMargin);
        assertEquals(View.VISIBLE, st.scaleButton.getVisibility());

        layout(s);
        // Dragging the scale button 20 px right and down grows 400 to 440 and moves the left
        // margin back by 20, so the sticker grows 20 px on each side.
        touch(s, st.scaleButton, 12, 12, 32, 32);
        assertEquals(440, params(st).width);
        assertEquals(440, params(st).height);
        assertEquals(left + 30 - 20, params(st).leftMargin);

        layout(s);
        int[] c = centre(s, st);
        int[] r = centre(s, st.rotateButton);
        // Dragging the rotate button to a point 150 px left of the sticker centre turns it by 45
        // degrees, within 1.
        touchAt(s, r[0], r[1], c[0] - 150, c[1]);
        assertEquals(45f, st.getRotation(), 1f);
        // Straight down is along the turned sticker's diagonal: 28 px on each of its own axes.
        layout(s);
        int[] b = new int[2];
        st.scaleButton.getLocationInWindow(b);
        // Starts from the scale button's window location, moved down by 0.707 of the button's
        // width.
        float bx = b[0], by = b[1] + st.scaleButton.getWidth() * 0.707f;
        touchAt(s, bx, by, bx, by + 40);
        // Growing on both sides doubles that, about 440 + 56 = 496 within 2 px, and the sticker
        // stays square.
        assertEquals(496, params(st).width, 2);
        assertEquals(params(st).width, params(st).height);

        st.flipButton.performClick();
        // Flip mirrors only the image, through scaleX -1, and a second flip restores 1.
        assertEquals(-1f, st.stickerImage.getScaleX(), 0f);
        st.flipButton.performClick();
        assertEquals(1f, st.stickerImage.getScaleX(), 0f);

        st.deleteButton.performClick();
        assertEquals(0, layer.getChildCount());
    }

    @Test
    public void j35_touchingAFaceStickerReopensItsCategoryToDeleteIt() {
        DecorateScreen s = open(true);
        click(s.findViewById(R.id.imgDecor));
        click(s.findViewById(R.id.imgCap));
        // The cap and then the third helmet are added, so the helmet is the second child.
        click(row(s, R.id.rvItem, 0).findViewById(R.id.right_image));
        click(s.findViewById(R.id.imgHelmet));
        click(row(s, R.id.rvItem, 2).findViewById(R.id.right_image));
        click(s.findViewById(R.id.imgCloseDecor));
        View panel = s.findViewById(R.id.llDecor);
        assertEquals(View.GONE, panel.getVisibility());
        RelativeLayout faceLayer = s.findViewById(R.id.rlSticker);
        assertEquals(2, faceLayer.getChildCount());
        StickerView helmet = (StickerView) faceLayer.getChildAt(1);
        assertTrue(helmet.isFlipSelected);

        // Waits so that the tap on the helmet is not taken as part of the previous press.
        pause();
        int[] at = centre(s, helmet);
        touchAt(s, at[0], at[1]);
        // Touching a face sticker reopens the panel on that sticker's own category with delete
        // shown.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Helmet", ((TextView) s.findViewById(R.id.tvCategory)).getText().toString());
        View delete = s.findViewById(R.id.imgDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        // Deleting the helmet leaves the cap selected and resets helmetAdded and helmetIndex.
        assertEquals(1, faceLayer.getChildCount());
        assertTrue(((StickerView) faceLayer.getChildAt(0)).isEditSelected);
        assertFalse(s.helmetAdded);
        assertEquals(-1, s.helmetIndex);
    }

    @Test
    public void j36_textAddEditFontColour() throws Exception {
        DecorateScreen s = open(false);
        click(s.findViewById(R.id.imgText));
        assertEquals(View.VISIBLE, s.findViewById(R.id.llTextPanel).getVisibility());
        click(s.findViewById(R.id.imgDone));
        Dialog d = ShadowDialog.getLatestDialog();
        EditText et = d.findViewById(R.id.etText);
        // Done with empty text sets an error on the field and keeps the dialog open.
        d.findViewById(R.id.tvTextDone).performClick();
        assertEquals("Please enter text", String.valueOf(et.getError()));
        assertTrue(d.isShowing());
        et.setText("Ride On");
        d.findViewById(R.id.tvTextDone).performClick();
        assertFalse(d.isShowing());
        RelativeLayout layer = s.findViewById(R.id.rlText);
        TextStickerView t = (TextStickerView) layer.getChildAt(0);
        assertEquals("Ride On", t.textView.getText().toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.llFontPanel).getVisibility());

        layout(s);
        int[] p = centre(s, t.textView);
        // Two taps at the same point open a second dialog titled "Update Text", filled with the
        // current text.
        touchAt(s, p[0], p[1]);
        touchAt(s, p[0], p[1]);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertNotSame(d, edit);
        assertEquals("Update Text", ((TextView) edit.findViewById(R.id.tvDialogTitle)).getText().toString());
        EditText et2 = edit.findViewById(R.id.etText);
        assertEquals("Ride On", et2.getText().toString());
        et2.setText("Ride Far");
        edit.findViewById(R.id.tvTextDone).performClick();
        // Editing changes the same label rather than adding another.
        assertEquals("Ride Far", t.textView.getText().toString());
        assertEquals(1, layer.getChildCount());

        layout(s);
        float width = t.textView.getPaint().measureText("Ride Far");
        // Font row 1 must change the measured width of the same text and record font 1 in the
        // label's textItems entry, which is keyed by the label's id.
        row(s, R.id.rvFont, 1).findViewById(R.id.tvFont).performClick();
        assertNotEquals(width, t.textView.getPaint().measureText("Ride Far"), 1f);
        HashMap item = (HashMap) s.textItems.get(t.getId());
        assertEquals(1, item.get("font"));

        View bar = s.findViewById(R.id.colorSeekBar);
        // Taps the colour bar at 5/9 of its width, and the label must take the bar's chosen
        // colour.
        touchAt(s, centre(s, bar)[0] - bar.getWidth() / 2 + bar.getWidth() * 5 / 9, centre(s, bar)[1]);
        assertEquals(s.binding.colorSeekBar.getColor(), t.textView.getCurrentTextColor());
        assertNotEquals(80, item.get("color"));
        Bitmap shown = shot(s.findViewById(R.id.frameEditor));
        int inColour = 0;
        // Counts frame pixels in exactly the text colour; more than 50 shows the text is drawn
        // with it.
        for (int y = 0; y < H; y++) for (int x = 0; x < W; x++) if (shown.getPixel(x, y) == t.textView.getCurrentTextColor()) inColour++;
        assertTrue(inColour > 50);
    }

    @Test
    public void j37_filterChangesTheCompositePixels() {
        DecorateScreen s = open(false);
        View frame = s.findViewById(R.id.frameEditor);
        click(s.findViewById(R.id.filter_button));
        assertEquals(View.VISIBLE, s.findViewById(R.id.frameFilter).getVisibility());
        RecyclerView effects = s.findViewById(R.id.rvEffect);
        // Eight effects are listed.
        assertEquals(8, effects.getAdapter().getItemCount());
        click(row(s, R.id.rvEffect, 3).findViewById(R.id.imgTap)); // Mono
        // The filtered result replaces the shown bitmap later, so the test waits until it is no
        // longer the static composite.
        settle(() -> bitmapOf(s.findViewById(R.id.imgComposite)) != DecorateScreen.compositeBitmap);
        int body = shot(frame).getPixel(240, 500);
        assertNotEquals(BODY, body);
        // A mono result has red and blue within 2 of each other.
        assertEquals(Color.red(body), Color.blue(body), 2);
        Bitmap mono = bitmapOf(s.findViewById(R.id.imgComposite));
        click(row(s, R.id.rvEffect, 0).findViewById(R.id.imgTap)); // Original: filters do not stack
        // Waits for the shown bitmap to change again before checking that the body colour is
        // exact.
        settle(() -> bitmapOf(s.findViewById(R.id.imgComposite)) != mono);
        assertEquals(BODY, shot(frame).getPixel(240, 500));
    }

    @Test
    public void j38_moveTogglesMoveOneLayer() {
        DecorateScreen s = open(false);
        View photo = s.findViewById(R.id.imgComposite);
        View stickers = s.findViewById(R.id.rlSticker);
        View photoMove = s.findViewById(R.id.imgMovePhoto);
        View stickerMove = s.findViewById(R.id.imgMove);
        touch(s, photo, 240, 400, 260, 420, 280, 440);
        // While move is off, dragging the photo leaves it in place.
        assertEquals(0f, photo.getTranslationX(), 0f);

        click(photoMove);
        // Once photo move is turned on, its tag reads "0" and a 40 px drag moves the photo by 40
        // in each direction.
        assertEquals("0", photoMove.getTag());
        touch(s, photo, 240, 400, 260, 420, 280, 440);
        assertEquals(40f, photo.getTranslationX(), 0.5f);
        assertEquals(40f, photo.getTranslationY(), 0.5f);
        Bitmap moved = shot(s.findViewById(R.id.frameEditor));
        // The body's left edge has moved right, so (150, 330) is no longer body but (190, 370) is.
        assertNotEquals(BODY, moved.getPixel(150, 330));
        assertEquals(BODY, moved.getPixel(190, 370));

        click(stickerMove);
        // Turning sticker move on sets both tags to "1". After that only the sticker layer follows
        // a 30 px drag, and the photo stays at 40.
        assertEquals("1", stickerMove.getTag());
        assertEquals("1", photoMove.getTag());
        touch(s, stickers, 100, 100, 130, 110);
        assertEquals(30f, stickers.getTranslationX(), 0.5f);
        assertEquals(40f, photo.getTranslationX(), 0.5f);
        click(stickerMove);
        // A second press sets the sticker tag to "0", and the layer no longer moves.
        assertEquals("0", stickerMove.getTag());
        touch(s, stickers, 100, 100, 130, 110);
        assertEquals(30f, stickers.getTranslationX(), 0.5f);
    }

    @Test
    public void j39_saveWritesPngAndOpensPreview() {
        // Adds an external storage directory so that the save has somewhere to write.
        ShadowEnvironment.addExternalDir("sdcard");
        DecorateScreen s = open(true);
        click(s.findViewById(R.id.imgSave));
        settle(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(PreviewScreen.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("imagePath"));
        // The file goes in a folder named after the app inside the first external media directory,
        // with a name of IMG- plus digits and .png.
        assertEquals(new File(s.getExternalMediaDirs()[0], s.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.getName().matches("IMG-\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The saved PNG has the frame's size and the face pixel.
        assertEquals(W, png.getWidth());
        assertEquals(H, png.getHeight());
        assertEquals(SKIN, png.getPixel(240, 250));
        // The preview must also open from the same intent.
        Robolectric.buildActivity(PreviewScreen.class, next).setup();
    }

    @Test
    public void j37_j39_failedSaveOrFilterClosesItsDialog() {
        DecorateScreen s = open(false);
        // With storage removed the save must fail, close its dialog and start nothing.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
        click(s.findViewById(R.id.imgSave));
        ProgressDialog saving = (ProgressDialog) ShadowDialog.getLatestDialog();
        settle(() -> !saving.isShowing());
        assertNull(shadowOf(s).peekNextStartedActivity());

        ProgressDialog filtering = new ProgressDialog(s);
        filtering.show();
        // A failed future given to FutureResultRunnable must still close the dialog it was handed.
        new app.clicklisteners.FutureResultRunnable(s, CompletableFuture.failedFuture(new OutOfMemoryError()), filtering, 1).run();
        settle(() -> !filtering.isShowing());
    }

    @Test
    public void j39_backClosesPanelThenAsks() {
        DecorateScreen s = open(false);
        click(s.findViewById(R.id.imgDecor));
        View decor = s.findViewById(R.id.llDecor);
        assertEquals(View.VISIBLE, decor.getVisibility());
        s.onBackPressed();
        // The first back press only closes the open panel; the second asks before leaving.
        assertEquals(View.GONE, decor.getVisibility());
        assertFalse(s.isFinishing());
        s.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to go back without saving this photo?", shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(s.isFinishing());
    }

    @Test
    @Config(shadows = TestSupport.RealMediaBitmap.class)
    public void galleryPickOfANonImageSaysNotSupported() throws Exception {
        DecorateScreen s = open(false);
        click(s.findViewById(R.id.imgAdjust));
        click(s.findViewById(R.id.imgGallery));
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        File notImage = new File(s.getCacheDir(), "note.png");
        // A file with a .png name but text content.
        Files.write(notImage.toPath(), "not a picture".getBytes());
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notImage)));
        // The pick is refused with a toast, and no crop screen starts.
        assertEquals("Image not supported, select another image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivityForResult());
    }

    @Test
    public void saveDropsAnEmptiedTextAndKeepsTheOthers() {
        ShadowEnvironment.addExternalDir("sdcard");
        DecorateScreen s = open(false);
        addText(s, "Keep");
        addText(s, "Gone");
        RelativeLayout layer = s.findViewById(R.id.rlText);
        ((TextStickerView) layer.getChildAt(1)).textView.setText(""); // cleared in place on the label
        // Saving must remove the emptied label and keep the other.
        click(s.findViewById(R.id.imgSave));
        settle(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEquals(1, layer.getChildCount());
        assertEquals("Keep", ((TextStickerView) layer.getChildAt(0)).textView.getText().toString());
    }

    // ---- helpers ----

    static Bitmap composite(boolean face) {
        // Transparent everywhere except the body block from y 320 to the bottom and the face oval.
        Bitmap b = Bitmap.createBitmap(W, EDITOR_H, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        p.setColor(BODY);
        c.drawRect(140, 320, 340, EDITOR_H, p);
        p.setColor(face ? SKIN : BODY);
        c.drawOval(new RectF(FACE), p);
        return b;
    }

    static DecorateScreen open(boolean face) {
        // Unpacks the bike data before the screen is built; j31 expects three helmet paths once it
        // opens.
        TestSupport.unpackBikeData();
        DecorateScreen.compositeBitmap = composite(face);
        DecorateScreen s = Robolectric.buildActivity(DecorateScreen.class).setup().get();
        settle(() -> !s.progressDialog.isShowing());
        return s;
    }

    /** Runs the main looper with its clock moving until the condition holds. */
    static void settle(BooleanSupplier condition) {
        // A 20 s wall-clock deadline stops an endless wait. idleFor moves the looper's fake clock
        // 50 ms, and the short real sleep gives background threads time to post their results.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap: the screen's buttons ignore taps closer than 500 ms together. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The assertion also checks that the view had a click listener to call; 50 ms more lets
        // posted follow-ups run.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The user's pace between two presses. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void addText(DecorateScreen s, String text) {
        // Opens the text panel only when it isn't showing yet.
        if (s.findViewById(R.id.llTextPanel).getVisibility() != View.VISIBLE) click(s.findViewById(R.id.imgText));
        click(s.findViewById(R.id.imgDone));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etText)).setText(text);
        d.findViewById(R.id.tvTextDone).performClick();
        TestSupport.idle();
    }

    /**
     * The activity argument is not used; this only idles the looper 50 ms so a pending layout pass
     * can run.
     */
    static void layout(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static View row(Activity a, int listId, int position) {
        layout(a);
        RecyclerView list = a.findViewById(listId);
        // Returns the row's item view and throws if the position has no bound holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static RelativeLayout.LayoutParams params(View v) {
        return (RelativeLayout.LayoutParams) v.getLayoutParams();
    }

    static Bitmap bitmapOf(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static Bitmap shot(View v) {
        // Draws the view at its laid-out size into a new bitmap; a view with zero width or height
        // makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static int changed(Bitmap a, Bitmap b, Rect r) {
        int n = 0;
        // Bounds are clipped to bitmap a, so b must be at least as large; an r starting at -5 is
        // read from 0.
        for (int y = Math.max(0, r.top); y < Math.min(a.getHeight(), r.bottom); y++) {
            for (int x = Math.max(0, r.left); x < Math.min(a.getWidth(), r.right); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) n++;
            }
        }
        return n;
    }

    /** The centre of a view in window coordinates. */
    static int[] centre(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Integer division rounds each half size down.
        return new int[]{at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    /** A finger stroke given in the view's own coordinates, dispatched to the window as a user's touch is. */
    static void touch(Activity a, View v, float... xy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Copies the array so the caller's is not changed while offsets are added pair by pair.
        float[] w = xy.clone();
        for (int i = 0; i < w.length; i += 2) {
            w[i] += at[0];
            w[i + 1] += at[1];
        }
        touchAt(a, w);
    }

    /** A finger stroke in window coordinates; a single point is a tap. */
    static void touchAt(Activity a, float... xy) {
        View root = a.getWindow().getDecorView();
        // Every event shares down time t, move i is stamped t + 8·i, and up is stamped t +
        // 8·length. A three-point stroke thus gives moves at t + 16 and t + 32 and up at t + 48.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 8L * i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        // A single point sends down and up at the same place, which is a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 8L * xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        // 100 ms of idle lets handlers that the touch posted run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * These int overloads only pack their arguments into the float form.
     */
    static void touchAt(Activity a, int x, int y, int x2, int y2) {
        touchAt(a, new float[]{x, y, x2, y2});
    }

    static void touchAt(Activity a, int x, int y) {
        touchAt(a, new float[]{x, y});
    }
}
