package com.movie.effect.photo.editor.fx3d.hd;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

/**
 * Publishes the bound billing service on the activity and sets it back to null on disconnect.
 * Purchases are restored on connect only while ads are shown (AppState.shouldShowAds).
 */
class BillingServiceConnection implements ServiceConnection {
    final MorePicsActivity activity;

    BillingServiceConnection(MorePicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.activity.billingService = IInAppBillingService.Stub.asInterface(service);
        if(AppState.shouldShowAds(this.activity.getApplicationContext())) {
            this.activity.restorePurchases();
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.activity.billingService = null;
    }
}
