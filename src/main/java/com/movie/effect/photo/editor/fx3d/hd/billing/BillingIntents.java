/*
 * Builds the explicit bind intent for the billing service, pinned to the store's package so that
 * bindService does not resolve it to another app.
 */
package com.movie.effect.photo.editor.fx3d.hd.billing;

import android.content.Intent;

/**
 * The intent that binds the store's in-app billing service.
 */
public class BillingIntents {

    public static Intent createServiceIntent() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        return intent;
    }
}
