/*
 * Exercises the saved-pictures grid screen and its preview screen under Robolectric with native
 * graphics, against a folder that @Before fills with three small solid-colour PNGs and one .webp
 * file. Each grid test opens MyCreationScreen through open(), which waits until the loading dialog
 * is dismissed. It reaches grid cells through cell(), which idles the main looper first so the
 * adapter has bound a holder for the position. Header buttons are pressed through click(), which
 * lets 300 ms pass first so the press lands after the screen's tap guard. Positions are looked up
 * in screen.items by path rather than taken from file names.
 */
package com.galnobex.mansportsbikephotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;
    private File red, green, blue;

    /**
     * Runs before every test, so each starts with IMG-1 to IMG-3 in red, green and blue plus
     * notes.webp. j40 expects three items, so the .webp file is one the grid must not list, and
     * j42 expects it to survive a delete.
     */
    @Before
    public void saveThreeCreations() throws Exception {
        folder = TestSupport.creationsFolder();
        red = TestSupport.writePng(new File(folder, "IMG-1.png"), plain(Color.RED));
        green = TestSupport.writePng(new File(folder, "IMG-2.png"), plain(Color.GREEN));
        blue = TestSupport.writePng(new File(folder, "IMG-3.png"), plain(Color.BLUE));
        TestSupport.writePng(new File(folder, "notes.webp"), plain(Color.BLACK));
    }

    @Test
    public void j40_savedPicturesShowInTwoColumnGridWithBanner() {
        MyCreationScreen screen = open();
        RecyclerView grid = screen.findViewById(2131296772);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            ImageView picture = cell(grid, i).findViewById(2131296561);
            // The picture's drawable can arrive after the cell is bound, so each one is polled for
            // rather than read at once.
            TestSupport.waitFor(() -> picture.getDrawable() != null);
        }
        // These two checks are the banner part of the test name: the view must be visible and the
        // container must hold exactly one child.
        assertEquals(View.VISIBLE, screen.findViewById(2131296340).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(2131296336)).getChildCount());
    }

    @Test
    public void j40_emptyOrMissingFolderShowsEmptyGrid() {
        for (File f : folder.listFiles()) f.delete();
        // The assertion makes sure the folder itself is gone, so the screen is tried with no
        // folder at all and not just an empty one.
        assertTrue(folder.delete());
        RecyclerView grid = open().findViewById(2131296772);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void j41_tapOnPictureOpensPreviewOfIt() {
        MyCreationScreen screen = open();
        RecyclerView grid = screen.findViewById(2131296772);
        // The grid's order is the screen's own, so the green file's position is taken from
        // screen.items.
        int pos = screen.items.indexOf(green.getPath());
        cell(grid, pos).findViewById(2131296562).performClick();
        // The tap must finish the grid screen as well as start the preview.
        assertTrue(screen.isFinishing());
        PreviewScreen preview = TestSupport.next(screen, PreviewScreen.class);
        assertEquals(green.getPath(), preview.getIntent().getStringExtra("imagePath"));
        assertTrue(shownBitmap(preview).sameAs(BitmapFactory.decodeFile(green.getPath())));
    }

    @Test
    public void j42_selectTickSelectAllDeleteSelected_backLeavesSelectionFirst() throws Exception {
        MyCreationScreen screen = open();
        RecyclerView grid = screen.findViewById(2131296772);
        View selectionBar = screen.findViewById(2131296640);
        click(screen, 2131296600);
        assertEquals(View.VISIBLE, selectionBar.getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 0).findViewById(2131296607).getVisibility());

        // The same control toggles between all selected and none; selectedItems holds one boolean
        // per entry of items.
        click(screen, 2131296601);
        assertEquals(Arrays.asList(true, true, true), screen.selectedItems);
        click(screen, 2131296601);
        assertEquals(Arrays.asList(false, false, false), screen.selectedItems);
        // Delete with nothing selected must only show a toast.
        click(screen, 2131296582);
        assertEquals("Please select a photo", ShadowToast.getTextOfLatestToast());

        int r = screen.items.indexOf(red.getPath()), b = screen.items.indexOf(blue.getPath());
        cell(grid, r).findViewById(2131296607).performClick();
        TestSupport.idle();
        cell(grid, b).findViewById(2131296607).performClick();
        click(screen, 2131296582);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete all selected photos?", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener runs from a queued message. Run the queue only up to it, then let
        // the list finish rebuilding off the main thread before the next layout pass.
        for (int i = 0; i < 50 && !"Deleted".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // Blocks on a no-op task submitted to the screen's executor before polling for the rebuilt
        // list.
        screen.executor.submit(() -> null).get();
        // After red and blue are deleted only green remains, so the list must shrink to one item
        // and the progress dialog must be hidden again.
        TestSupport.waitFor(() -> screen.items.size() == 1 && !screen.progressDialog.isShowing());
        // File.list() gives no fixed order, so the names are sorted before comparing; the .webp
        // file is expected to remain.
        assertArrayEquals(new String[]{green.getName(), "notes.webp"}, sorted(folder.list()));
        assertEquals(View.GONE, selectionBar.getVisibility());

        // The first back press only leaves selection mode; the second one finishes the screen.
        click(screen, 2131296600);
        screen.onBackPressed();
        assertEquals(View.GONE, selectionBar.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void j43_previewShowsSharesDeletesAndGoesBack() {
        // Opened as from the grid, with isFromEditor false and imagePath pointing at the red file.
        PreviewScreen preview = Robolectric.buildActivity(PreviewScreen.class,
                new Intent(app, PreviewScreen.class).putExtra("imagePath", red.getPath()).putExtra("isFromEditor", false)).setup().get();
        TestSupport.idle();
        assertTrue(shownBitmap(preview).sameAs(BitmapFactory.decodeFile(red.getPath())));

        preview.findViewById(2131296602).performClick();
        // Share must start a chooser wrapping an ACTION_SEND whose stream is a content URI from
        // the app's ".provider" authority, naming the red file.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/" + red.getName()));

        preview.findViewById(2131296581).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the delete's follow-up work, after which the file is gone, the toast is
        // shown and the preview finishes back to the grid.
        TestSupport.idle();
        assertFalse(red.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
        TestSupport.next(preview, MyCreationScreen.class);

        // No isFromEditor extra this time; the preview still creates its interstitial ad, and back
        // finishes it without touching the file.
        PreviewScreen other = Robolectric.buildActivity(PreviewScreen.class,
                new Intent(app, PreviewScreen.class).putExtra("imagePath", blue.getPath())).setup().get();
        TestSupport.idle();
        assertNotNull(other.interstitialAd);
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertTrue(blue.exists());
        TestSupport.next(other, MyCreationScreen.class);
    }

    /**
     * Checks the progress dialog's text before waiting, so the loading dialog is known to have
     * been shown and then dismissed.
     */
    private static MyCreationScreen open() {
        MyCreationScreen screen = Robolectric.buildActivity(MyCreationScreen.class).setup().get();
        assertEquals("Please wait...", shadowOf(screen.progressDialog).getMessage());
        TestSupport.waitFor(() -> shadowOf(screen.progressDialog).hasBeenDismissed());
        return screen;
    }

    /** A click on a header button, after the screen's 300 ms tap guard. */
    private static void click(MyCreationScreen screen, int id) {
        // Advances the main looper clock so the press falls outside the guard, then idles so the
        // click's effects are visible to the caller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        screen.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static View cell(RecyclerView grid, int pos) {
        TestSupport.idle();
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so a
        // call before a layout pass would throw here.
        return grid.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static Bitmap shownBitmap(PreviewScreen preview) {
        // Casts straight to BitmapDrawable, so the preview must show a bitmap drawable for this to
        // work.
        return ((BitmapDrawable) ((ImageView) preview.findViewById(2131296561)).getDrawable()).getBitmap();
    }

    private static Bitmap plain(int color) {
        // 40 by 60 ARGB_8888 in one colour keeps the files small and lets sameAs compare exact
        // pixels after the PNG round trip.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static String[] sorted(String[] names) {
        // Sorts the array in place and returns that same array.
        Arrays.sort(names);
        return names;
    }
}
