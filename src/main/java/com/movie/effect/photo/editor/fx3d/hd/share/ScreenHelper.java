/*
 * Reports the screen's density bucket and width from the system-wide display metrics, which need
 * no Context.
 */
package com.movie.effect.photo.editor.fx3d.hd.share;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Facts about the device's screen, read from the system display metrics.
 */
public class ScreenHelper {

    /**
     * "MDPI" up to 160 dpi, "HDPI" up to 240, "XHDPI" up to 320, "XXHDPI" above.
     */
    public static String getDensity() {
        // The system metrics describe the whole display, not an activity's configuration. For
        // example, 213 dpi reads as "HDPI" and 480 dpi as "XXHDPI".
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "MDPI";
        }
        if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return "HDPI";
        }
        if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "XHDPI";
        }
        return "XXHDPI";
    }

    public static int getScreenWidth() {
        // Width in pixels from the system metrics.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
