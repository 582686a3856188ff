/*
 * Exercises the cut-out screen with drawn photos. Each photo is handed in through the static
 * CropScreen.sourceBitmap before the activity is built, so sourceBitmap must be set before every
 * open(). person() draws a dark head and body on a light background whose extent is known exactly,
 * which lets the tests check transparency at the background and the exact sizes of trimmed
 * results. Every test starts online through @Before, and network(false) switches both fake
 * networks off. Button presses go through tap(), which waits past the 500 ms click guard, and
 * results passed to the erase screen are read from the static EraseScreen.sourceBitmap.
 */
package com.galnobex.mansportsbikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** J20–J23: the cut-out screen, opened as the editor's cut-out button does (CropScreen.sourceBitmap, then the screen). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropJobsTest {
    /**
     * Both colours are opaque, so pixel checks can use exact equality, and 0 in a result means a
     * fully transparent pixel.
     */
    static final int BACKGROUND = 0xFFDDDDDD;
    static final int PERSON = 0xFF203080;

    /** A 200×300 photo: a dark person (head and body) on a plain light background. */
    static Bitmap person() {
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(BACKGROUND);
        Paint paint = new Paint();
        paint.setColor(PERSON);
        // The head spans x 70 to 130 and y 50 to 110, the body x 60 to 140 and y 115 to 270. The
        // person's bounds are therefore 80 wide and 220 tall, from y 50 to 270, which is the
        // trimmed size j23 expects.
        canvas.drawCircle(100, 80, 30, paint);
        canvas.drawRect(60, 115, 140, 270, paint);
        return photo;
    }

    static CropScreen open(Bitmap photo) {
        CropScreen.sourceBitmap = photo;
        Context app = RuntimeEnvironment.getApplication();
        CropScreen crop = Robolectric.buildActivity(CropScreen.class, new Intent(app, CropScreen.class)).setup().get();
        // Moves the looper clock 400 ms past setup so work the screen posts with a delay while
        // starting has run before the test looks at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return crop;
    }

    /** A tap as the user makes it: after the screen's 500 ms click guard. */
    static void tap(Activity screen, int id) {
        // 600 ms is more than the 500 ms guard, so no tap is dropped for coming too soon after the
        // previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.findViewById(id).performClick();
        TestSupport.idle();
    }

    static Bitmap shown(Activity screen) {
        // Casts to BitmapDrawable, so it only works while point1 shows a bitmap.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.point1)).getDrawable()).getBitmap();
    }

    /** The phone's networks as a device reports them (type names "WIFI" and "MOBILE"), both up or both down. */
    static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Existing networks are cleared first so only the two defined here can answer a
        // connectivity query.
        shadowOf(cm).clearAllNetworks();
        String[] names = {"MOBILE", "WIFI"};
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            // ConnectivityManager.TYPE_MOBILE is 0 and TYPE_WIFI is 1, so names[type] gives each
            // info its matching type name. The name is set by reflection because newInstance takes
            // none.
            ReflectionHelpers.setField(info, "mTypeName", names[type]);
            shadowOf(cm).setNetworkInfo(type, info);
        }
    }

    static View lassoView(CropScreen crop) {
        ViewGroup container = crop.findViewById(R.id.cropView);
        // The last child of the container is the view that takes lasso touches; it changes when
        // lasso mode starts, so it is fetched again each time rather than kept.
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Before
    public void online() {
        network(true);
    }

    @Test
    public void j20_autoCropRemovesPlainBackground() {
        CropScreen crop = open(person());
        tap(crop, R.id.show_photo);
        Bitmap cut = shown(crop);
        // The photo's corners are background, so after auto crop they must be fully transparent
        // while the head and body keep their colour.
        assertEquals(0, cut.getPixel(5, 5));
        assertEquals(0, cut.getPixel(190, 290));
        assertEquals(PERSON, cut.getPixel(100, 80));
        assertEquals(PERSON, cut.getPixel(100, 200));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        Bitmap fitted = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888); // fitted in the editor's frame: bands above and below
        new Canvas(fitted).drawBitmap(person(), 0, 50, null);
        CropScreen second = open(fitted);
        tap(second, R.id.show_photo);
        cut = shown(second);
        // The photo was drawn at y 50 into a 400-high transparent bitmap, so it covers y 50 to
        // 350. That makes (5, 60) and (190, 340) its background and (100, 130) the head centre
        // moved down by 50.
        assertEquals(0, cut.getPixel(5, 60));
        assertEquals(0, cut.getPixel(190, 340));
        assertEquals(PERSON, cut.getPixel(100, 130));
    }

    @Test
    public void j20_offlineAsksForInternet() {
        network(false);
        CropScreen crop = open(person());
        tap(crop, R.id.show_photo);
        // Offline, the screen must show a toast, close its dialog and leave the background pixel
        // unchanged.
        assertEquals("Turn on internet to auto crop photo", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(BACKGROUND, shown(crop).getPixel(5, 5));
    }

    @Test
    public void j20_nothingFoundOrAnalysisFailedClosesDialog() {
        // A plain background has nothing to keep, so auto crop must report failure.
        Bitmap plain = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        plain.eraseColor(BACKGROUND);
        CropScreen crop = open(plain);
        tap(crop, R.id.show_photo);
        assertEquals("Failed to crop, try another photo", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        CropScreen unreadable = open(person());
        unreadable.originalBitmap = null; // the analyzer fails on a frame without a picture
        tap(unreadable, R.id.show_photo);
        // Even when the analyzer fails, the wait dialog must not stay open.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void j21_j23_lassoCutsOutWhatItEncloses() {
        CropScreen crop = open(person());
        tap(crop, R.id.whiteBlack);
        View hint = crop.findViewById(R.id.mainLayout);
        // The hint appears on entering lasso mode and a click dismisses it.
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        assertEquals(View.GONE, hint.getVisibility());
        // A single touch-down inside the head must show the magnifier with the person's colour
        // near its centre.
        lassoView(crop).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 80, 0));
        ImageView zoom = crop.findViewById(R.id.point2);
        Bitmap magnified = ((BitmapDrawable) zoom.getDrawable()).getBitmap();
        assertEquals(View.VISIBLE, zoom.getVisibility());
        assertEquals(PERSON, magnified.getPixel(magnified.getWidth() / 2 + 40, magnified.getHeight() / 2));
        // A diamond around the head: its corners are outside the lasso.
        TestSupport.drag(lassoView(crop), 100, 40, 140, 80, 100, 120, 60, 80, 100, 40);
        TestSupport.idle();
        tap(crop, R.id.save_icon);
        // The cut is not produced inside the tap, so the test polls until the next activity has
        // been started.
        TestSupport.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(EraseScreen.class.getName(), next.getComponent().getClassName());
        Bitmap cut = EraseScreen.sourceBitmap;
        // The diamond's corners at (100, 40), (140, 80), (100, 120) and (60, 80) give an 80 by 80
        // box, allowed 2 px either way. Its centre (100, 80) is the head, and the box corners fall
        // outside the diamond, so they must be transparent.
        assertEquals(80, cut.getWidth(), 2);
        assertEquals(80, cut.getHeight(), 2);
        assertEquals(PERSON, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, cut.getPixel(2, 2));
        assertEquals(0, cut.getPixel(cut.getWidth() - 3, cut.getHeight() - 3));
    }

    @Test
    public void j21_failedCutClosesItsDialog() {
        CropScreen crop = open(person());
        tap(crop, R.id.whiteBlack);
        TestSupport.drag(lassoView(crop), 100, 40, 140, 80, 100, 120, 60, 80, 100, 40);
        crop.imageWidth = 0; // the snapshot of the container can't be taken
        tap(crop, R.id.save_icon);
        // The wait dialog must close and no next screen may start.
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        TestSupport.waitFor(() -> !wait.isShowing());
        assertNull(shadowOf(crop).peekNextStartedActivity());
    }

    @Test
    public void j21_keepAutoCropOrStartFromOriginal() {
        CropScreen crop = open(person());
        tap(crop, R.id.show_photo);
        tap(crop, R.id.whiteBlack);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to keep auto crop photo?", shadowOf(ask).getMessage().toString());
        // Keeping the auto crop leaves the background transparent in lasso mode; refusing it, in
        // the second half, brings back the original background.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(0, shown(crop).getPixel(5, 5));
        assertTrue(lassoView(crop) instanceof crop.CropView);

        CropScreen other = open(person());
        tap(other, R.id.show_photo);
        tap(other, R.id.whiteBlack);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertEquals(BACKGROUND, shown(other).getPixel(5, 5));
        assertTrue(lassoView(other) instanceof crop.CropView);
    }

    @Test
    public void j22_flipAndRotateThenLasso() {
        Bitmap photo = person();
        Paint red = new Paint();
        red.setColor(Color.RED);
        // A red 20 px square at x 10 to 30, y 10 to 30 marks the top-left corner so that flips and
        // turns can be traced.
        new Canvas(photo).drawRect(10, 10, 30, 30, red);
        CropScreen crop = open(photo);
        tap(crop, R.id.whiteBlack);
        crop.findViewById(R.id.mainLayout).performClick();
        tap(crop, R.id.point4);
        // The point4 button must mirror left to right: x 10 to 30 becomes 170 to 190, so red is
        // found at (180, 20) and background at (20, 20).
        assertEquals(Color.RED, shown(crop).getPixel(180, 20));
        assertEquals(BACKGROUND, shown(crop).getPixel(20, 20));
        tap(crop, R.id.share_icon);
        Bitmap turned = shown(crop);
        // The share_icon button must turn the picture a quarter turn clockwise, sending a pixel at
        // (x, y) in the 200 by 300 picture to (299 - y, x). The square at x 170 to 190, y 10 to 30
        // therefore lands at x 269 to 289, y 170 to 190, around (280, 180).
        assertEquals(300, turned.getWidth());
        assertEquals(200, turned.getHeight());
        assertEquals(Color.RED, turned.getPixel(280, 180));
        View container = crop.findViewById(R.id.cropView);
        View frame = (View) container.getParent();
        // The container must take the turned picture's 3:2 shape, within 3 px, and fill its frame
        // along at least one side.
        assertEquals(container.getWidth() * 2, container.getHeight() * 3, 3);
        assertTrue(container.getWidth() == frame.getWidth() || container.getHeight() == frame.getHeight());
        // k converts picture pixels to container pixels, so the drawn square 272 to 288 by 172 to
        // 188 lies inside the red square.
        float k = container.getWidth() / 300f;
        TestSupport.drag(lassoView(crop), 272 * k, 172 * k, 288 * k, 172 * k, 288 * k, 188 * k, 272 * k, 188 * k, 272 * k, 172 * k);
        tap(crop, R.id.save_icon);
        TestSupport.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Bitmap cut = EraseScreen.sourceBitmap;
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
    }

    @Test
    public void j23_doneOpensEraseWithTrimmedCutOut_okFinishesCrop() {
        CropScreen crop = open(person());
        tap(crop, R.id.show_photo);
        tap(crop, R.id.save_icon);
        TestSupport.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent erase = shadowOf(crop).getNextStartedActivity();
        assertEquals(EraseScreen.class.getName(), erase.getComponent().getClassName());
        Bitmap cut = EraseScreen.sourceBitmap;
        // Auto crop then done must pass on the person trimmed to its 80 by 220 bounds. The
        // bottom-left pixel is body, while the top-left pixel lies beside the head and is
        // transparent.
        assertEquals(80, cut.getWidth());
        assertEquals(220, cut.getHeight(), 1);
        assertEquals(PERSON, cut.getPixel(0, cut.getHeight() - 1));
        assertEquals(0, cut.getPixel(0, 0));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A cancelled result from the erase screen leaves the crop screen open; only RESULT_OK
        // finishes it, and RESULT_OK is passed on.
        shadowOf(crop).receiveResult(erase, Activity.RESULT_CANCELED, null);
        assertFalse(crop.isFinishing());
        shadowOf(crop).receiveResult(erase, Activity.RESULT_OK, null);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    @Test
    public void j23_nothingLeftAsksToTryAgain() {
        // A fully transparent picture leaves nothing to cut, so done must warn instead of opening
        // the erase screen.
        Bitmap empty = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        CropScreen crop = open(empty);
        tap(crop, R.id.save_icon);
        TestSupport.waitFor(() -> "Photo is not properly cropped, Try again".equals(ShadowToast.getTextOfLatestToast()));
        CropScreen manual = open(person());
        tap(manual, R.id.whiteBlack);
        // Cleared so that the toast being waited for must come from the second screen, not the
        // first.
        ShadowToast.reset();
        tap(manual, R.id.save_icon);
        TestSupport.waitFor(() -> "Photo is not properly cropped, Try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertNull(shadowOf(manual).getNextStartedActivity());
    }

    @Test
    public void j23_backAsksFirst() {
        CropScreen crop = open(person());
        // The point3 button and the system back both ask the same question; the negative answer
        // keeps the screen and the positive one finishes it.
        tap(crop, R.id.point3);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to go back without cropping this photo?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(crop.isFinishing());
        crop.onBackPressed();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to go back without cropping this photo?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(crop.isFinishing());
    }
}
