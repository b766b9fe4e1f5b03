/*
 * register clears the static purchase list and maps the billing service intent to a fresh service
 * on the shadow application, so a later bind from any screen reaches it. Tests call it before
 * building an activity; the returned service lets a test work with it directly.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.android.vending.billing.StoreBillingService;
import com.movie.effect.photo.editor.fx3d.hd.billing.BillingIntents;

import org.robolectric.RuntimeEnvironment;

/** Registers the unpaid store billing stand-in for the billing intent, as a phone's store would answer it. */
public final class TestStore {
    private TestStore() {
    }

    public static StoreBillingService register() {
        StoreBillingService service = new StoreBillingService();
        StoreBillingService.clearPurchases();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                BillingIntents.createServiceIntent(), new ComponentName("com.android.vending", "InAppBillingService"), service);
        return service;
    }
}
