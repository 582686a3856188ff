/*
 * Walks the app's launch path under Robolectric. The launcher activity is resolved through the
 * package manager and then built, and on each step its looper clock is advanced and its decor view
 * is rendered to a PNG through save(). After that, the next started intent that names a component
 * becomes the next screen. The loop ends when no such intent is left, or after five screens.
 */
package com.galnobex.mansportsbikephotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: builds the manifest's LAUNCHER activity under Robolectric, lets its looper run, follows each
 * activity it starts, prints each screen reached and saves a PNG of it under target/screens/.
 * Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if no LAUNCHER activity matches, and takes the first match if there are
        // several.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // setClassName changes main itself, so next is the same object, now explicit, and
        // getComponent() is no longer null.
        Intent next = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // A device creates the manifest's providers (ProcessLifecycleOwner's among them) at process start.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(launcher.activityInfo.packageName + ".lifecycle-process").close();
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int step = 1; next != null && step <= 5; step++) {
            // asSubclass throws ClassCastException if the started component is not an Activity,
            // which fails the test.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Moving the paused main looper 4 seconds ahead runs delayed posts, such as a timed
            // jump to the next screen, so they are recorded before the next step reads them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            File png = new File(dir, step + "-" + type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("Screen " + step + ": " + type.getSimpleName() + " -> " + png);
            // Started intents are popped in order. Those with no component, which are implicit
            // actions, cannot be built, so the inner loop prints their action and skips them.
            next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("  also sent: " + next.getAction());
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void save(View view, File png) throws Exception {
        // A view that has not been laid out has size 0, and createBitmap rejects that. For
        // example, width 1080 and height 0 give a 1080x800 bitmap.
        int w = view.getWidth() > 0 ? view.getWidth() : 480, h = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
