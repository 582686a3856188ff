/*
 * Drives the erase screen under Robolectric with native graphics, opening it the way the crop
 * screen does: set EraseScreen.sourceBitmap, build the activity, then wait for editedBitmap. open
 * also stores the canvas view and the offsets ox and oy, which stroke, send, frame and at all use
 * afterwards, so every test calls open first. Touches are fed through dispatchTouchEvent, and a
 * frame is drawn after each one. Results are read either from editedBitmap, at a photo pixel
 * shifted by (ox, oy), or from a drawn frame of the canvas.
 */
package com.galnobex.mansportsbikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** J24–J30: the erase screen, opened as CropScreen opens it (EraseScreen.sourceBitmap, then the screen). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseJobsTest {
    /**
     * NEAR_BLUE differs from BLUE only in its red channel, which is 15 higher.
     */
    static final int BLUE = 0xFF2040C0;
    static final int RED = 0xFFC03020;
    static final int NEAR_BLUE = 0xFF2F40C0;

    /**
     * Set by open and replaced on every call, so a test can open a second screen and the helpers
     * follow it.
     */
    ActivityController<EraseScreen> screen;
    EraseScreen erase;
    View canvas;
    int ox;
    int oy;

    /** A w×h photo, blue on the left half and red on the right. */
    static Bitmap photo(int w, int h) {
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BLUE);
        Paint red = new Paint();
        red.setColor(RED);
        // The red rectangle starts at w / 2, so in a 200-wide photo columns 0 to 99 are blue and
        // 100 to 199 are red.
        new Canvas(photo).drawRect(w / 2, 0, w, h, red);
        return photo;
    }

    void open(Bitmap photo) {
        EraseScreen.sourceBitmap = photo;
        screen = Robolectric.buildActivity(EraseScreen.class, new Intent(RuntimeEnvironment.getApplication(), EraseScreen.class)).setup();
        erase = screen.get();
        // Polls the looper until editedBitmap is set, because it can still be null when setup
        // returns.
        TestSupport.waitFor(() -> erase.editedBitmap != null);
        canvas = ((ViewGroup) erase.findViewById(R.id.frameErase)).getChildAt(0);
        // Gives the centring offset of the photo on the canvas. For example, a 400-wide canvas and
        // a 200-wide photo give ox = 100. An odd difference rounds down.
        ox = (canvas.getWidth() - photo.getWidth()) / 2;
        oy = (canvas.getHeight() - photo.getHeight()) / 2;
    }

    /** A tap on a button, after the screen's 500 ms click guard. */
    void tap(int id) {
        // Moves the main looper clock forward 600 ms, past the 500 ms guard, so the click is not
        // dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        erase.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** What the screen shows: one frame of the erase canvas. */
    Bitmap frame() {
        // Drawing into an offscreen bitmap runs the view's onDraw, as a real frame would.
        Bitmap shot = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shot));
        return shot;
    }

    /** A finger stroke on the canvas with a frame drawn after each touch event, as on the phone. */
    void stroke(float... xy) {
        // All events share the down time t. Point k is sent at t + 16k and the up at t + 8 ·
        // xy.length. For three points that gives down at t, moves at t + 16 and t + 32, and up at
        // t + 48 on the last point.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            send(MotionEvent.obtain(t, t + i * 8, action, xy[i], xy[i + 1], 0));
        }
        send(MotionEvent.obtain(t, t + xy.length * 8, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    void send(MotionEvent event) {
        canvas.dispatchTouchEvent(event);
        // Advances 16 ms, about one display frame, before drawing the frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        frame();
    }

    int at(int x, int y) {
        return erase.editedBitmap.getPixel(ox + x, oy + y);
    }

    /**
     * Produces steps points 10 px apart on row y. For example, line(x0, y, 17) runs from x0 to x0
     * + 160.
     */
    static float[] line(float x0, float y, int steps) {
        float[] xy = new float[2 * steps];
        for (int i = 0; i < steps; i++) {
            xy[2 * i] = x0 + 10 * i;
            xy[2 * i + 1] = y;
        }
        return xy;
    }

    @Test
    public void j24_eraseAboveFingerThenRestore() {
        open(photo(200, 200));
        assertEquals("Erase", ((TextView) erase.findViewById(R.id.tvEraseTitle)).getText().toString());
        ((SeekBar) erase.findViewById(R.id.sbOffset)).setProgress(30);
        ((SeekBar) erase.findViewById(R.id.sbBrushSize)).setProgress(80);
        // The stroke runs 60 px below photo row 100 and spans columns 20 to 180. The asserts
        // expect row 100 cleared out to columns 25 and 178 and row 64, while rows 55, 140 and 160
        // are kept.
        float[] line = line(ox + 20, oy + 100 + 60, 17);
        stroke(line);
        assertEquals(0, at(100, 100));
        assertEquals(0, at(25, 100));
        assertEquals(0, at(178, 100));
        assertEquals(0, at(100, 64));
        assertEquals(RED, at(150, 55));
        assertEquals(BLUE, at(50, 160));
        assertEquals(RED, at(150, 140));
        tap(R.id.imgRestore);
        assertEquals("Restore", ((TextView) erase.findViewById(R.id.tvEraseTitle)).getText().toString());
        // Repeating the same stroke in restore mode brings back the source colours where it had
        // erased.
        stroke(line);
        assertEquals(BLUE, at(25, 100));
        assertEquals(RED, at(178, 100));
        assertEquals(RED, frame().getPixel(ox + 120, oy + 100));
    }

    @Test
    public void j25_autoBrushClearsTheTouchedColourWithinItsRadius() {
        Bitmap photo = photo(200, 200);
        // This pixel lies within the cleared span but survives, while the BLUE pixels around it
        // are cleared.
        photo.setPixel(64, 100, NEAR_BLUE); // 20 px from the brush centre: too far for a red 15 off
        open(photo);
        tap(R.id.imgAuto);
        assertEquals(View.VISIBLE, erase.findViewById(R.id.llAuto).getVisibility());
        // A short drag that ends at canvas x = ox + 84. The asserts check which pixels on photo
        // row 100 the auto brush clears.
        stroke(ox + 80, oy + 200, ox + 84, oy + 200);
        // The auto brush finishes after the touch returns, so the test polls for the cleared
        // pixel.
        TestSupport.waitFor(() -> at(84, 100) == 0);
        assertEquals(0, at(60, 100));
        assertEquals(0, at(99, 110));
        // The red pixel right next to the cleared blue is kept, because only the touched colour is
        // cleared.
        assertEquals(RED, at(101, 100));
        assertEquals(NEAR_BLUE, at(64, 100));
        assertEquals(BLUE, at(84, 140));
        assertEquals(BLUE, at(40, 100));
        assertTrue(erase.findViewById(R.id.imgUndo).isEnabled());
    }

    @Test
    public void j26_magicFillClearsConnectedColour_edgeTapDoesNotHang() {
        open(photo(200, 200));
        tap(R.id.imgWand);
        // One tap inside the blue half. The wand clears all of the connected blue and none of the
        // red, then closes its dialog.
        stroke(ox + 50, oy + 200);
        TestSupport.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, at(0, 0));
        assertEquals(0, at(99, 199));
        assertEquals(RED, at(100, 0));
        assertEquals(RED, at(199, 199));

        open(photo(800, 800));
        tap(R.id.imgWand);
        // Taps the canvas's far corner; the test only goes on if the fill there finishes.
        stroke(canvas.getWidth(), canvas.getHeight());
        TestSupport.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Bitmap shown = erase.editedBitmap;
        // The pixel at the right edge, 100 rows above the bottom, lies in the red half and is
        // cleared, while the blue corner is kept.
        assertEquals(0, shown.getPixel(shown.getWidth() - 1, shown.getHeight() - 101));
        assertEquals(BLUE, shown.getPixel(0, 0));
        // A second tap near the left edge clears the blue half as well.
        stroke(10, canvas.getHeight());
        TestSupport.waitFor(() -> erase.editedBitmap.getPixel(0, 0) == 0);
    }

    /**
     * Builds one event with n finger pointers, ids 0 to n - 1, at the given points. Pressure and
     * size are 1, and precision is 1 with all flags 0.
     */
    static MotionEvent fingers(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
            at[i].pressure = 1;
            at[i].size = 1;
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void j27_moveAndPinchZoomThenEraseWhereShown() {
        open(photo(200, 200));
        tap(R.id.imgZoom);
        assertEquals(View.GONE, erase.findViewById(R.id.llErase).getVisibility());
        // A one-finger drag of (30, 20) in zoom mode moves the shown photo by that much. Photo
        // pixel (5, 5) then appears at (ox + 35, oy + 25), and (ox + 5, oy + 5) is empty.
        stroke(100, 100, 115, 110, 130, 120);
        Bitmap shot = frame();
        assertEquals(0, shot.getPixel(ox + 5, oy + 5));
        assertEquals(BLUE, shot.getPixel(ox + 35, oy + 25));
        float cx = ox + 130, cy = oy + 120;
        // Two fingers 100 apart, centred on (cx, cy), spread to 200 apart. This doubles the scale
        // about a midpoint that does not move.
        send(fingers(MotionEvent.ACTION_DOWN, cx - 50, cy));
        send(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 50, cy, cx + 50, cy));
        send(fingers(MotionEvent.ACTION_MOVE, cx - 100, cy, cx + 100, cy));
        send(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 100, cy, cx + 100, cy));
        send(fingers(MotionEvent.ACTION_UP, cx - 100, cy));
        // Rebuilds the expected view transform: first the drag, then the 2× scale about (cx, cy).
        Matrix shown = new Matrix();
        shown.postTranslate(30, 20);
        shown.postScale(2, 2, cx, cy);
        // Photo points (95, 100) and (105, 100) sit on either side of the blue and red boundary,
        // so their screen positions show blue and red.
        float[] p = {ox + 95, oy + 100, ox + 105, oy + 100};
        shown.mapPoints(p);
        shot = frame();
        assertEquals(BLUE, shot.getPixel((int) p[0], (int) p[1]));
        assertEquals(RED, shot.getPixel((int) p[2], (int) p[3]));
        tap(R.id.imgErase);
        // The erase stroke is given in zoomed screen coordinates. The asserts check that it lands
        // on photo pixel 100 but not on 80 or 120.
        stroke(p[2] - 20, p[3] + 140, p[2] - 10, p[3] + 140, p[2], p[3] + 140);
        assertEquals(0, at(100, 100));
        assertEquals(BLUE, at(80, 100));
        assertEquals(RED, at(120, 100));
    }

    File step(int n) {
        // Each undo step is kept as a PNG named by its number in the step folder under filesDir.
        return new File(erase.getFilesDir(), "step/IMG_" + n + ".png");
    }

    /** Waits until the step file is written through the photo's last row (a half-written PNG decodes only its first rows). */
    void waitForStep(int n) {
        TestSupport.waitFor(() -> {
            Bitmap saved = BitmapFactory.decodeFile(step(n).getPath());
            // Checks the last corner of the saved image, at (ox + 199, oy + 199). A red pixel
            // there means every row was written.
            return saved != null && saved.getPixel(ox + 199, oy + 199) == RED;
        });
    }

    @Test
    public void j28_undoAndRedoThroughStepFiles() {
        open(photo(200, 200));
        // Two strokes, on photo rows 40 and 150, give step files 0 and 1.
        stroke(line(ox + 20, oy + 40 + 140, 17));
        waitForStep(0);
        stroke(line(ox + 20, oy + 150 + 140, 17));
        waitForStep(1);
        assertEquals(0, at(50, 40));
        assertEquals(0, at(50, 150));
        tap(R.id.imgUndo);
        TestSupport.waitFor(() -> at(50, 150) == BLUE);
        assertEquals(0, at(50, 40));
        assertTrue(erase.findViewById(R.id.imgRedo).isEnabled());
        tap(R.id.imgUndo);
        TestSupport.waitFor(() -> at(50, 40) == BLUE);
        // Undo turns off once both strokes are undone, and redo turns off once both are redone.
        assertFalse(erase.findViewById(R.id.imgUndo).isEnabled());
        tap(R.id.imgRedo);
        TestSupport.waitFor(() -> at(50, 40) == 0);
        assertEquals(BLUE, at(50, 150));
        tap(R.id.imgRedo);
        TestSupport.waitFor(() -> at(50, 150) == 0);
        assertFalse(erase.findViewById(R.id.imgRedo).isEnabled());
        // Destroying the screen deletes its step files.
        screen.pause().stop().destroy();
        assertFalse(step(0).exists());
        assertFalse(step(1).exists());
    }

    @Test
    public void j29_resetAsksThenBringsBackTheOriginal() {
        open(photo(200, 200));
        tap(R.id.imgReset);
        // With nothing erased, reset shows a toast and no dialog.
        assertEquals("No more reset", ShadowToast.getTextOfLatestToast());
        stroke(line(ox + 20, oy + 100 + 140, 17));
        assertEquals(0, at(50, 100));
        tap(R.id.imgReset);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to reset?", shadowOf(ask).getMessage().toString());
        // Confirming brings back the source photo and turns off undo.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(BLUE, at(50, 100));
        assertFalse(erase.findViewById(R.id.imgUndo).isEnabled());
    }

    @Test
    public void j30_saveGoesBackThroughCropWithTheErasedPhoto() {
        CropJobsTest.network(true);
        CropScreen crop = CropJobsTest.open(CropJobsTest.person());
        // Opening the crop screen and saving sets EraseScreen.sourceBitmap and starts the erase
        // screen. That started intent is kept so the result can be delivered back later.
        CropJobsTest.tap(crop, R.id.show_photo);
        CropJobsTest.tap(crop, R.id.save_icon);
        TestSupport.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent started = shadowOf(crop).getNextStartedActivity();
        Bitmap cut = EraseScreen.sourceBitmap;
        open(cut);
        stroke(line(ox, oy + 30 + 140, 10));
        assertEquals(0, at(40, 30));
        tap(R.id.imgDone);
        assertTrue(erase.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        // Done writes the erased photo to CropScreen.sourceBitmap: the row under the stroke is
        // cleared and the rest of the person is kept.
        Bitmap result = CropScreen.sourceBitmap;
        assertEquals(0, result.getPixel(ox + 40, oy + 30));
        assertEquals(CropJobsTest.PERSON, result.getPixel(ox + 40, oy + 150));
        // Handing the erase result back to the crop screen makes it finish with RESULT_OK too.
        shadowOf(crop).receiveResult(started, shadowOf(erase).getResultCode(), shadowOf(erase).getResultIntent());
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    @Test
    public void j30_backAsksFirst() {
        open(photo(200, 200));
        tap(R.id.imgBack);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to go back without erase photo?", shadowOf(ask).getMessage().toString());
        // Choosing the negative button keeps the screen open. The system back then asks the same
        // question, and the positive button leaves without RESULT_OK.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(erase.isFinishing());
        erase.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(erase.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
    }
}
