/*
 * Walks the app from its launcher screen through the screens that open one after another with no
 * input, under Robolectric with native graphics so that views really draw. Each step loads the
 * activity class named by the last started intent, builds it and makes it visible. It then
 * advances the main looper one second at a time, for at most 30 seconds, and watches the
 * application for the next started activity. Each screen is rendered once, after its first second,
 * into a 480x800 bitmap. At most eight steps run.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import feed.MoreAppsFeedServer;

/**
 * Starts the app under Robolectric as a phone would (README: mvn -B test -Dtest=AppStart): the store's
 * billing stand-in and the more-apps feed stand-in are up, Splash_screen is launched with the launcher
 * intent, timers run, and each screen that opens on its own is started, printed and saved as a PNG under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // TestStore.register() is called before any activity is built. The feed server starts
        // before the try block, so the finally block only ever stops a server that has started.
        TestStore.register();
        MoreAppsFeedServer feed = new MoreAppsFeedServer(new File("src/test/resources/feed/apps.json"));
        feed.start();
        try {
            Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), Splash_screen.class.getName());
            // The walk ends when a screen opens nothing within its 30 seconds, or after step 8, so
            // screens that keep starting each other cannot loop forever.
            for (int step = 1; next != null && step <= 8; step++) {
                // The intent carries only a class name, so the class is loaded by that name.
                // asSubclass throws ClassCastException if the class is not an Activity.
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, next).setup().visible().get();
                System.out.println("screen " + step + ": " + screen.getName());
                // Cleared so that the inner loop can tell whether this screen has started
                // anything.
                next = null;
                // Up to 30 s of the main looper for the screen to move on by itself.
                for (int second = 0; second < 30 && next == null; second++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    // The shot is taken after the first idle second, so work posted during setup
                    // has run first. Later seconds are not shot, so each step writes one PNG.
                    if (second == 0) {
                        shoot(activity, step);
                    }
                    // getNextStartedActivity removes the intent it returns, so each started screen
                    // is seen only once.
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
        } finally {
            feed.stop();
        }
    }

    private static void shoot(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exactly 480 by 800 to match the
        // bitmap, so the picture does not depend on the emulated display size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names such as 1-Splash_screen.png put the step number first, so the files sort in the
        // order the screens opened.
        try (FileOutputStream out = new FileOutputStream(new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
