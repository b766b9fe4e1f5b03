// Stand-in for Firebase Analytics (an analytics service that is not rebuilt here).
package com.google.firebase.analytics;

import android.content.Context;

/**
 * One instance per process; it records nothing.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * Only getInstance exists here; the SDK class also offers logEvent and setUserProperty.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }
}
