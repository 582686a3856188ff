/*
 * Drives the bike photo editor under Robolectric with native graphics and checks its capture,
 * gallery, bike strip, gesture, erase, adjust, flip, change-photo, crop, next and back flows, plus
 * offline and unknown-category cases. Each test opens the screen with a category and position
 * intent, then feeds it synthetic photos built here: two-colour halves or one-pixel stripes. A
 * photo arrives either as a PNG named in the camera.frame system property, which the capture tap
 * picks up, or as a picked file whose orientation the content resolver reports through a one-row
 * cursor. Tests read the screen's own fields (originalBitmap, editedBitmap, frameWidth,
 * frameHeight, editorView) and compare pixels with a per-channel tolerance. The bike data is
 * unpacked again before every test, and the camera property is cleared after every test.
 */
package com.galnobex.mansportsbikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/** J11–J19: the editor, opened as SelectBikeScreen opens it (extras catName and pos over the unpacked files/Bike). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestSupport.RealMediaBitmap.class)
public class EditorJobsTest {
    /**
     * Application context that the helpers use for cache files and for the content resolver and
     * connectivity shadows.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Root of the unpacked bike data; j11 compares the shown bike against Sports/1.png and
     * Sports/2.png under it.
     */
    File bikes;

    /**
     * Runs before every test, so each editor opens over a freshly unpacked copy of the data.
     */
    @Before
    public void data() {
        bikes = TestSupport.unpackBikeData();
    }

    @After
    public void noCameraFrame() {
        // System properties live for the whole JVM, so without this a frame written by one test
        // would still be set when the next test opens the camera.
        System.clearProperty("camera.frame");
    }

    /**
     * The position is zero-based, so open("Sports", 1) shows Sports/2.png. setup() runs create,
     * start and resume, and the idle lets posted work finish before any assert.
     */
    EditorScreen open(String category, int pos) {
        Intent intent = new Intent(app, EditorScreen.class).putExtra("catName", category).putExtra("pos", pos);
        EditorScreen editor = Robolectric.buildActivity(EditorScreen.class, intent).setup().get();
        TestSupport.idle();
        return editor;
    }

    /** A photo whose left half is one colour and right half another. */
    static Bitmap halves(int width, int height, int left, int right) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with the right colour first, and the left half is then
        // painted over it; for a width of 60, columns 0 to 29 get the left colour and 30 to 59 the
        // right.
        photo.eraseColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        new Canvas(photo).drawRect(0, 0, width / 2f, height, paint);
        return photo;
    }

    /** A tap as the user makes it: after the screen's 500 ms click guard. */
    static void tap(Activity screen, int id) {
        // Moving the main looper clock on by 600 ms, more than the 500 ms guard, keeps consecutive
        // helper taps from being swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** The camera stand-in films this photo; the capture button takes it and the editor opens with it. */
    EditorScreen capture(EditorScreen editor, Bitmap photo) throws Exception {
        // The nanoTime suffix gives every capture its own file, even when one test captures twice,
        // as j11 does.
        File frame = TestSupport.writePng(new File(app.getCacheDir(), "frame-" + System.nanoTime() + ".png"), photo);
        System.setProperty("camera.frame", frame.getPath());
        tap(editor, R.id.imgCapture);
        // Polls until the title reads "Editor", because the capture finishes on the screen's own
        // schedule and not within the click.
        TestSupport.waitFor(() -> "Editor".equals(title(editor)));
        return editor;
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    static Bitmap bike(EditorScreen editor) {
        // Expects the bike image to hold a BitmapDrawable; any other drawable type makes the cast
        // throw.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgBike)).getDrawable()).getBitmap();
    }

    /** A finger stroke on the canvas, the screen drawing a frame after each move as a device does. */
    static void stroke(View canvas, float... xy) {
        // An offscreen bitmap the size of the canvas, so that draw() can run after each move and
        // whatever the view does in its draw pass happens between moves, as on a device.
        Bitmap screen = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            // Event times advance 16 ms per coordinate index; for three points the moves come at
            // 32 and 64 ms, and the up at 96 ms.
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 16L * i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
            canvas.draw(new Canvas(screen));
        }
        // The finger lifts at the last coordinate pair.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 16L * xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    static Intent pickResult(File image) {
        // A plain file URI with no cursor registered for it, so no orientation row is reported for
        // the picked file.
        return new Intent().setData(Uri.fromFile(image));
    }

    /** A picked photo that the media store lists with this orientation (the column it fills from the photo's EXIF tag). */
    Intent picked(Bitmap photo, int orientation) throws Exception {
        // Registers a one-column, one-row cursor for this URI, so a query for the file's
        // orientation returns the given value; j12 passes 90.
        Uri uri = Uri.fromFile(TestSupport.writePng(new File(app.getCacheDir(), "pick-" + System.nanoTime() + ".png"), photo));
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList("orientation"));
        row.setResults(new Object[][]{{orientation}});
        shadowOf(app.getContentResolver()).setCursor(uri, row);
        return new Intent().setData(uri);
    }

    /**
     * Passes when each RGB channel is within 15 of the expected value and alpha is exactly 255;
     * for blue, (10, 5, 243) passes, and any erased or half-transparent pixel fails.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 16 && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16 && Color.alpha(actual) == 255;
    }

    @Test
    public void j11_captureModeBikeStripSwitchCameraAndCapture() throws Exception {
        // Position 1 opens on the second Sports bike.
        EditorScreen editor = open("Sports", 1);
        assertEquals("Capture Photo", title(editor));
        assertEquals(View.VISIBLE, visibility(editor, R.id.cameraPreview));
        assertTrue(bike(editor).sameAs(BitmapFactory.decodeFile(new File(bikes, "Sports/2.png").getPath())));

        RecyclerView strip = editor.findViewById(R.id.rvBikes);
        // The strip lists 3 bikes for Sports.
        assertEquals(3, strip.getAdapter().getItemCount());
        // Measuring and laying out the strip at 320 by 60 makes it bind child views; before a
        // layout, findViewByPosition would return null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 320, 60);
        strip.getLayoutManager().findViewByPosition(0).performClick();
        assertTrue(bike(editor).sameAs(BitmapFactory.decodeFile(new File(bikes, "Sports/1.png").getPath())));

        // Portrait 60 by 100 photo, red on the left and blue on the right.
        Bitmap photo = halves(60, 100, Color.RED, Color.BLUE);
        capture(editor, photo);
        Bitmap held = editor.originalBitmap;
        // The held photo fills the frame in at least one dimension and keeps the 60:100 ratio
        // within rounding; for example 300 by 500 gives 60*500 = 100*300 = 30000.
        assertTrue(held.getWidth() == editor.frameWidth || held.getHeight() == editor.frameHeight);
        assertEquals(60 * held.getHeight(), 100 * held.getWidth(), 100);
        // After capture, blue sits at the left edge and red at the right, so the captured photo is
        // held mirrored left to right.
        assertTrue(near(Color.BLUE, held.getPixel(2, held.getHeight() / 2)));
        assertTrue(near(Color.RED, held.getPixel(held.getWidth() - 3, held.getHeight() / 2)));
        assertFalse(editor.progressDialog.isShowing());
        assertEquals(View.VISIBLE, visibility(editor, R.id.frameCanvas));
        assertEquals(View.GONE, visibility(editor, R.id.cameraPreview));

        // Back from the editor, confirmed with the positive button, returns to the camera so a
        // second capture can be made.
        editor.getOnBackPressedDispatcher().onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The tap moves lensFacing to 1; the second click comes without the clock moving on, and
        // lensFacing still reads 1 afterwards.
        tap(editor, R.id.imgSwitchCamera);
        editor.findViewById(R.id.imgSwitchCamera).performClick();
        assertEquals(1, editor.lensFacing);
        // A landscape 100 by 60 shot comes back portrait, with the red half on top and the blue
        // half below.
        held = capture(editor, halves(100, 60, Color.RED, Color.BLUE)).originalBitmap;
        assertTrue(held.getHeight() > held.getWidth());
        assertTrue(near(Color.RED, held.getPixel(held.getWidth() / 2, 2)));
        assertTrue(near(Color.BLUE, held.getPixel(held.getWidth() / 2, held.getHeight() - 3)));
    }

    @Test
    public void j12_galleryPhotoTurnedUprightOpensEditor() throws Exception {
        EditorScreen editor = open("Sports", 0);
        tap(editor, R.id.imgGallery);
        // The gallery tap starts an ACTION_PICK for images; the reply carries a landscape photo
        // that the cursor reports at orientation 90.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, picked(halves(80, 40, Color.RED, Color.BLUE), 90));
        TestSupport.idle();
        assertEquals("Editor", title(editor));
        Bitmap held = editor.originalBitmap;
        // Turned a quarter turn, the 80 by 40 photo is held at 40:80; for example 250 by 500 gives
        // 80*250 = 40*500 = 20000, within 80.
        assertEquals(80 * held.getWidth(), 40 * held.getHeight(), 80);
        assertTrue(held.getWidth() == editor.frameWidth || held.getHeight() == editor.frameHeight);
        // The left (red) half ends up on top, and it is not mirrored as camera shots are.
        assertTrue(near(Color.RED, held.getPixel(held.getWidth() / 2, 2)));
        assertTrue(near(Color.BLUE, held.getPixel(held.getWidth() / 2, held.getHeight() - 3)));
    }

    @Test
    public void j13_moveToggleDragsPinchesAndTurnsTheBike() {
        EditorScreen editor = open("Sports", 0);
        View bike = editor.findViewById(R.id.imgBike);
        // The move toggle must be on before the bike follows a finger.
        tap(editor, R.id.imgMove);
        // A drag from (10,10) to (30,40) shifts the bike by (20,30).
        TestSupport.drag(bike, 10, 10, 30, 40);
        assertEquals(20f, bike.getTranslationX(), 0.01);
        assertEquals(30f, bike.getTranslationY(), 0.01);

        // Two pointers with ids 0 and 1 for a pinch.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 10;
        at[0].y = 10;
        at[1].x = 50;
        at[1].y = 10;
        bike.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The (1 << 8) bits put pointer index 1 in the action, marking the second finger's down at
        // (50,10), 40 px to the right of the first.
        bike.dispatchTouchEvent(MotionEvent.obtain(0, 16, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[1].x = 10;
        at[1].y = 90;
        // The second finger moves to (10,90): the span grows from 40 to 80, giving scale 2, and
        // the line between the fingers turns from horizontal to vertical, giving 90 degrees.
        bike.dispatchTouchEvent(MotionEvent.obtain(0, 32, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(2f, bike.getScaleX(), 0.01);
        assertEquals(90f, bike.getRotation(), 0.5);

        // With the toggle off, a drag leaves the translation unchanged.
        tap(editor, R.id.imgMove);
        float x = bike.getTranslationX();
        TestSupport.drag(bike, 10, 10, 60, 60);
        assertEquals(x, bike.getTranslationX(), 0.01);
    }

    @Test
    public void j14_eraseStrokeUndoRedoAndSliders() throws Exception {
        // An all-green photo, so each alpha check depends only on the eraser and not on the
        // colour.
        EditorScreen editor = capture(open("Sports", 0), halves(60, 100, Color.GREEN, Color.GREEN));
        tap(editor, R.id.imgEraseToggle);
        assertEquals("Erase", title(editor));
        assertEquals(View.VISIBLE, visibility(editor, R.id.llEraser));
        ((SeekBar) editor.findViewById(R.id.sbBrushSize)).setProgress(60);
        ((SeekBar) editor.findViewById(R.id.sbOffset)).setProgress(10);
        // The stroke runs along cy+20 with brush 60 and offset 10; the asserts show pixels at cy
        // and cy-27 cleared while cy+35 stays opaque, so the erased band lies above the finger
        // line.
        int cx = editor.frameWidth / 2;
        int cy = editor.frameHeight / 2;
        stroke(editor.editorView, cx - 20, cy + 20, cx, cy + 20, cx + 20, cy + 20);
        assertEquals(0, Color.alpha(editor.editedBitmap.getPixel(cx - 10, cy)));
        assertEquals(0, Color.alpha(editor.editedBitmap.getPixel(cx - 10, cy - 27)));
        assertEquals(255, Color.alpha(editor.editedBitmap.getPixel(cx - 10, cy + 35)));

        // A single stroke means a single undo empties the history and disables the undo button.
        tap(editor, R.id.imgUndo);
        assertEquals(255, Color.alpha(editor.editedBitmap.getPixel(cx - 10, cy)));
        assertFalse(editor.findViewById(R.id.imgUndo).isEnabled());
        tap(editor, R.id.imgRedo);
        assertEquals(0, Color.alpha(editor.editedBitmap.getPixel(cx - 10, cy)));
        assertFalse(editor.findViewById(R.id.imgRedo).isEnabled());
        // Undo re-enables redo, and a new stroke (256) clears the redo stack again.
        tap(editor, R.id.imgUndo);
        assertTrue(editor.findViewById(R.id.imgRedo).isEnabled());
        stroke(editor.editorView, cx - 20, cy + 60, cx + 20, cy + 60);
        assertFalse(editor.findViewById(R.id.imgRedo).isEnabled());
        assertEquals(255, Color.alpha(editor.editedBitmap.getPixel(cx - 10, cy)));

        // Closing the eraser writes the kept stroke into originalBitmap: the second stroke ran at
        // cy+60, and the pixel 20 px above it at cy+40 is transparent.
        tap(editor, R.id.imgCloseEraser);
        assertEquals(View.GONE, visibility(editor, R.id.llEraser));
        assertEquals("Editor", title(editor));
        assertFalse(editor.editorView.isDrawing);
        assertEquals(0, Color.alpha(editor.originalBitmap.getPixel(cx - 10, cy + 40)));
    }

    @Test
    public void j15_adjustRecomputesThePhoto() throws Exception {
        // A single flat colour fills the photo, so the pixel at the frame centre stands for the
        // whole photo.
        EditorScreen editor = capture(open("Sports", 0), halves(60, 100, 0xFF643296, 0xFF643296));
        int cx = editor.frameWidth / 2;
        int cy = editor.frameHeight / 2;
        int before = editor.editedBitmap.getPixel(cx, cy);
        tap(editor, R.id.imgOpacity);
        assertEquals(View.VISIBLE, visibility(editor, R.id.llAdjust));
        ((SeekBar) editor.findViewById(R.id.sbBrightness)).setProgress(150);
        // Waits because the adjusted photo is recomputed after the slider moves, not within the
        // setProgress call.
        TestSupport.waitFor(() -> editor.editedBitmap.getPixel(cx, cy) != before);
        int bright = editor.editedBitmap.getPixel(cx, cy);
        // Brightness 150 is checked against (c*1.5+1)*0.9+1, capped at 255; a channel of 100 gives
        // 151*0.9+1 = 136.9, so 136 within 2.
        assertEquals(Math.min(255, (int) ((Color.red(before) * 1.5f + 1) * 0.9f + 1)), Color.red(bright), 2);
        assertEquals(Math.min(255, (int) ((Color.blue(before) * 1.5f + 1) * 0.9f + 1)), Color.blue(bright), 2);

        ((SeekBar) editor.findViewById(R.id.sbContrast)).setProgress(0);
        // Contrast 0 brings the red, green and blue channels within 1 of each other, a grey.
        TestSupport.waitFor(() -> editor.editedBitmap.getPixel(cx, cy) != bright);
        int grey = editor.editedBitmap.getPixel(cx, cy);
        assertEquals(Color.red(grey), Color.blue(grey), 1);
        assertEquals(Color.red(grey), Color.green(grey), 1);

        ((SeekBar) editor.findViewById(R.id.sbOpacity)).setProgress(0);
        // Opacity 0 lowers the red channel at the centre below the grey value.
        TestSupport.waitFor(() -> editor.editedBitmap.getPixel(cx, cy) != grey);
        assertTrue(Color.red(editor.editedBitmap.getPixel(cx, cy)) < Color.red(grey));
        tap(editor, R.id.imgCloseAdjust);
        assertEquals(View.GONE, visibility(editor, R.id.llAdjust));
    }

    @Test
    public void j16_flipMirrorsThePhoto() throws Exception {
        EditorScreen editor = capture(open("Sports", 0), halves(60, 100, Color.RED, Color.BLUE));
        Bitmap photo = editor.originalBitmap;
        int y = editor.frameHeight / 2;
        // The edited bitmap is frame-sized with the photo centred, so the photo's left edge sits
        // at (frameWidth - photoWidth)/2; the +3 keeps the sample inside the photo.
        int left = (editor.frameWidth - photo.getWidth()) / 2 + 3;
        assertTrue(near(Color.BLUE, editor.editedBitmap.getPixel(left, y)));
        // Flipping swaps the mirrored blue edge back to red in both the edited and the original
        // bitmap.
        tap(editor, R.id.imgFlipPhoto);
        assertTrue(near(Color.RED, editor.editedBitmap.getPixel(left, y)));
        assertTrue(near(Color.RED, editor.originalBitmap.getPixel(2, editor.originalBitmap.getHeight() / 2)));
    }

    @Test
    public void j17_changePhotoDialogGalleryOrCameraAfterConfirm() throws Exception {
        EditorScreen editor = capture(open("Sports", 0), halves(60, 100, Color.GREEN, Color.GREEN));
        tap(editor, R.id.imgChangePhoto);
        Dialog choose = ShadowDialog.getLatestDialog();
        // Choosing gallery closes the chooser and asks to confirm; only the positive button starts
        // the pick.
        choose.findViewById(R.id.imgDialogGallery).performClick();
        assertFalse(choose.isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to change photo without save?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // At orientation 0 the landscape photo stays landscape with red on the left, unlike a
        // camera shot.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, picked(halves(80, 40, Color.RED, Color.BLUE), 0));
        TestSupport.idle();
        Bitmap held = editor.originalBitmap;
        assertTrue(held.getWidth() > held.getHeight());
        assertTrue(near(Color.RED, held.getPixel(2, held.getHeight() / 2)));

        tap(editor, R.id.imgChangePhoto);
        // Choosing camera and confirming returns to capture mode with the capture controls shown
        // and the editor bar hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgDialogCamera).performClick();
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to open camera without save photo?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Capture Photo", title(editor));
        assertEquals(View.VISIBLE, visibility(editor, R.id.cameraPreview));
        assertEquals(View.VISIBLE, visibility(editor, R.id.clCapture));
        assertEquals(View.GONE, visibility(editor, R.id.llEditorBar));
    }

    @Test
    public void j18_cutOutThroughCropAndEraseComesBackInANewCanvas() throws Exception {
        // Network on, and a person photo, for the cut-out path through the crop screen.
        CropJobsTest.network(true);
        EditorScreen editor = capture(open("Sports", 0), CropJobsTest.person());
        tap(editor, R.id.imgEraseToggle);
        int cx = editor.frameWidth / 2;
        int cy = editor.frameHeight / 2;
        // The pixel at (cx-55, cy) starts opaque; after the stroke along cy+140 and the crop tap,
        // the bitmap handed to crop has it transparent, so the erase travels with it.
        assertEquals(255, Color.alpha(editor.editedBitmap.getPixel(cx - 55, cy)));
        stroke(editor.editorView, cx - 60, cy + 140, cx - 40, cy + 140);
        tap(editor, R.id.imgCrop);
        ShadowActivity.IntentForResult toCrop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropScreen.class.getName(), toCrop.intent.getComponent().getClassName());
        // The crop screen receives the very same edited bitmap object through its static field,
        // and the crop tap also closes the eraser panel.
        assertSame(editor.editedBitmap, CropScreen.sourceBitmap);
        assertEquals(0, Color.alpha(CropScreen.sourceBitmap.getPixel(cx - 55, cy)));
        assertEquals(View.GONE, visibility(editor, R.id.llEraser));

        // Drives the crop chain by hand: show the photo, save, wait for the erase screen to start,
        // finish it with Done, then hand its result back so crop finishes too.
        CropScreen crop = Robolectric.buildActivity(CropScreen.class, toCrop.intent).setup().get();
        tap(crop, R.id.show_photo);
        tap(crop, R.id.save_icon);
        TestSupport.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent toErase = shadowOf(crop).getNextStartedActivity();
        EraseScreen erase = Robolectric.buildActivity(EraseScreen.class, toErase).setup().get();
        TestSupport.idle();
        tap(erase, R.id.imgDone);
        assertTrue(erase.isFinishing());
        shadowOf(crop).receiveResult(toErase, Activity.RESULT_OK, null);
        assertTrue(crop.isFinishing());

        View oldCanvas = editor.editorView;
        // Passing crop's result code to the editor makes it adopt CropScreen.sourceBitmap as
        // originalBitmap and place a new editor view as the first child of frameCanvas.
        shadowOf(editor).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), null);
        TestSupport.idle();
        assertSame(CropScreen.sourceBitmap, editor.originalBitmap);
        assertTrue(editor.editorView != oldCanvas);
        assertSame(editor.editorView, ((ViewGroup) editor.findViewById(R.id.frameCanvas)).getChildAt(0));
        Bitmap cut = editor.originalBitmap;
        // The returned cut-out is transparent at its corner and keeps the person's colour at its
        // centre.
        assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
        assertTrue(near(CropJobsTest.PERSON, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
    }

    @Test
    public void j19_nextHandsDecorateTheFrameThenBackClosesPanelAsksAndLeaves() throws Exception {
        EditorScreen editor = capture(open("Sports", 0), halves(60, 100, Color.RED, Color.BLUE));
        tap(editor, R.id.imgDone);
        // Done starts the decorate screen, and an interstitial ad object exists while online.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(DecorateScreen.class.getName(), next.getComponent().getClassName());
        assertNotNull(editor.interstitialAd);
        View frame = editor.findViewById(R.id.frameMain);
        // The composite handed to decorate has the size of frameMain, and its pixel 3 px inside
        // the photo's left edge is blue, as in the mirrored capture.
        Bitmap snapshot = DecorateScreen.compositeBitmap;
        assertEquals(frame.getWidth(), snapshot.getWidth());
        assertEquals(frame.getHeight(), snapshot.getHeight());
        int photoLeft = (editor.frameWidth - editor.originalBitmap.getWidth()) / 2;
        assertTrue(near(Color.BLUE, snapshot.getPixel(photoLeft + 3, 10)));

        // With the tools panel open, back closes only the panel; the latest dialog is still the
        // same object, so no new prompt appeared.
        tap(editor, R.id.imgBrush);
        assertEquals(View.VISIBLE, visibility(editor, R.id.llTools));
        Dialog latest = ShadowDialog.getLatestDialog();
        editor.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, visibility(editor, R.id.llTools));
        assertSame(latest, ShadowDialog.getLatestDialog());
        // The back button asks before leaving; confirming returns to capture mode, and a further
        // back finishes the screen.
        tap(editor, R.id.imgBack);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to go back without save photo?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Capture Photo", title(editor));
        editor.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(editor.isFinishing());
    }

    /** Columns alternating red and blue, one pixel wide: a filtered shrink mixes them, a nearest-pixel halving does not. */
    File stripes(int width) throws Exception {
        // Even columns are red and odd ones blue; the file name depends only on the width, so a
        // second call with the same width overwrites the file.
        Bitmap photo = Bitmap.createBitmap(width, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) for (int y = 0; y < 100; y++) photo.setPixel(x, y, x % 2 == 0 ? Color.RED : Color.BLUE);
        return TestSupport.writePng(new File(app.getCacheDir(), "stripes-" + width + ".png"), photo);
    }

    /**
     * Taps gallery, answers the pending pick with the given code and data, and returns whatever
     * originalBitmap then holds, which stays null when no photo was loaded.
     */
    Bitmap pick(EditorScreen editor, int resultCode, Intent data) {
        tap(editor, R.id.imgGallery);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, resultCode, data);
        TestSupport.idle();
        return editor.originalBitmap;
    }

    @Test
    public void gallery_unreadableToasts_cancelStays_over2500HalvedBeforeFit() throws Exception {
        EditorScreen editor = open("Sports", 0);
        File text = new File(app.getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        // A text file yields no photo and a toast, and the screen stays in capture mode; a cancel
        // also leaves it unchanged.
        assertNull(pick(editor, Activity.RESULT_OK, pickResult(text)));
        assertEquals("Image not supported, select another image", ShadowToast.getTextOfLatestToast());
        assertEquals("Capture Photo", title(editor));
        assertNull(pick(editor, Activity.RESULT_CANCELED, null));
        assertEquals("Capture Photo", title(editor));

        // At 2400 px the shrink to the frame mixes neighbouring columns, so both red and blue
        // exceed 40 in the sampled pixel.
        int mixed = pick(editor, Activity.RESULT_OK, pickResult(stripes(2400))).getPixel(editor.frameWidth / 2, 2);
        assertTrue(Color.red(mixed) > 40 && Color.blue(mixed) > 40);
        // At 2600 px, over 2500, a nearest-pixel halving to 1300 keeps every other column, all of
        // one colour, so the pixel after fitting to frameWidth stays pure.
        Bitmap halved = pick(editor, Activity.RESULT_OK, pickResult(stripes(2600)));
        assertEquals(editor.frameWidth, halved.getWidth());
        int pure = halved.getPixel(editor.frameWidth / 2, 2);
        assertTrue(Color.red(pure) < 8 || Color.blue(pure) < 8);
    }

    @Test
    public void offline_onlyTheAdBarHides_nextStillOpensDecorate() throws Exception {
        // A null active network puts the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EditorScreen editor = capture(open("Sports", 0), halves(60, 100, Color.GREEN, Color.GREEN));
        // Offline, the ad bar is hidden while the frame stays visible, no interstitial is made,
        // and Done still opens the decorate screen.
        assertEquals(View.GONE, visibility(editor, R.id.adLayout));
        assertEquals(View.VISIBLE, visibility(editor, R.id.frameMain));
        assertNull(editor.interstitialAd);
        tap(editor, R.id.imgDone);
        assertEquals(DecorateScreen.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCategoryToastsAndCloses() {
        // A category with no bikes shows an error toast and finishes the screen.
        EditorScreen editor = open("NoSuchCategory", 0);
        assertEquals("Something went wrong try again", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }
}
