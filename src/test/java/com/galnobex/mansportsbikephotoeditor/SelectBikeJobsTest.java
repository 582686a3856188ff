/*
 * Job tests for the bike list screen. The first test unpacks the bike data, clicks from HomeScreen
 * to SelectBikeScreen to EditorScreen, and builds each screen from the intent TestSupport.next
 * pops. It checks that the shown page's grid matches files/Bike/Sports, then Racing after a swipe.
 * The second test checks that a click on one view and system back each finish the screen. Helpers
 * compare a grid's paths with a sorted folder listing, swipe with a dispatched touch stroke, and
 * find the page lined up with the pager's scroll offset.
 */
package com.galnobex.mansportsbikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.clicklisteners.ImageListFragment;
import app.clicklisteners.PhotoListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectBikeJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void j10_twoCategoriesShowTheirBikes_tapOnSecondBikeOpensEditorWithIt() {
        // The app unpacks Bike.zip itself, and this returns once the setAllAssetsSave flag is set,
        // so the category folders exist before the list screen reads them.
        File bike = TestSupport.unpackBikeData();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(2131296603).performClick();
        SelectBikeScreen select = TestSupport.next(home, SelectBikeScreen.class);
        // Runs the posts queued during setup so the pager's pages and their grids exist before
        // findViewById.
        TestSupport.idle();

        ViewPager pager = select.findViewById(2131296925);
        assertEquals(3, pager.getAdapter().getCount());
        assertShowsBikesOf(grid(pager), new File(bike, "Sports"));
        swipeToNextPage(pager);
        RecyclerView racing = grid(pager);
        assertShowsBikesOf(racing, new File(bike, "Racing"));

        // Position 1 is the second file in sorted name order, which the test expects to be
        // Racing/2.png.
        View open = racing.findViewHolderForAdapterPosition(1).itemView.findViewById(2131296562);
        // isShown needs this view and every ancestor to be visible, so a hidden button fails here
        // rather than taking the click.
        assertTrue(open.isShown());
        open.performClick();
        assertTrue(select.isFinishing());
        EditorScreen editor = TestSupport.next(select, EditorScreen.class);
        assertEquals("Racing", editor.getIntent().getStringExtra("catName"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.binding.bikeImage).getDrawable()).getBitmap();
        // sameAs compares size, config and every pixel with a direct decode of the file, so the
        // editor has to show the picture unscaled.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(new File(bike, "Racing/2.png").getPath())));
    }

    @Test
    public void j10_backButtonAndSystemBackCloseTheList() {
        TestSupport.unpackBikeData();
        SelectBikeScreen select = Robolectric.buildActivity(SelectBikeScreen.class).setup().get();
        select.findViewById(2131296569).performClick();
        assertTrue(select.isFinishing());
        // A new instance is needed because the first one is already finishing.
        SelectBikeScreen again = Robolectric.buildActivity(SelectBikeScreen.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /** Every bike of the folder has a card, in name order, and the cards' pictures load. */
    private static void assertShowsBikesOf(RecyclerView grid, File folder) {
        // The names are sorted as strings, so "10.png" comes before "2.png".
        String[] names = folder.list();
        Arrays.sort(names);
        ArrayList<String> expected = new ArrayList<>();
        for (String name : names) expected.add(new File(folder, name).getPath());
        // The list equality checks count and order element by element against the fragment's
        // imagePaths.
        assertEquals(expected, ((ImageListFragment) ((PhotoListAdapter) grid.getAdapter()).host).imagePaths);
        ImageView picture = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(2131296561);
        // The pictures are decoded off the main thread, so this runs the looper until the first
        // card has a drawable, with a 20 s limit.
        TestSupport.waitFor(() -> picture.getDrawable() != null);
    }

    /** A finger swipe from right to left, then the frames of the settling scroll. */
    private static void swipeToNextPage(ViewPager pager) {
        // With w = 1080, the stroke passes through x = 1070, 720, 360 and 10 at mid-height.
        int w = pager.getWidth(), y = pager.getHeight() / 2;
        TestSupport.drag(pager, w - 10, y, w * 2 / 3f, y, w / 3f, y, 10, y);
        View screen = pager.getRootView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The pager's settle scroll advances in computeScroll during draw, so each 16 ms step
            // is drawn, about 1 s in all.
            screen.draw(new Canvas(frame));
        }
    }

    /** The grid of the page the pager shows. */
    private static RecyclerView grid(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // With no page margin, a page's left edge is its position times the pager width. After
            // one swipe with width 1080, scrollX is 1080, which matches page 1.
            if (page.getLeft() - pager.getScrollX() == 0) return page.findViewById(R.id.recyclerView);
        }
        // Reached when no page lines up, for example while a scroll is still between pages.
        throw new AssertionError("no page on screen");
    }
}
