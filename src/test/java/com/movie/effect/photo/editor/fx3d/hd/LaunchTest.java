/*
 * Builds the launcher screen from a MAIN/LAUNCHER intent after TestStore.register(). It checks
 * that, right after setup, the progress bar is visible and the dots and loading text are present.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherActivityStartsWithItsViews() {
        TestStore.register();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        assertNotNull(splash.findViewById(R.id.process_dots));
        assertNotNull(splash.findViewById(R.id.tv_loading));
    }
}
