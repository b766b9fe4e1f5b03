/*
 * Connects the in-app billing service to Splash_screen. On connect it stores the service interface
 * in billingService and then runs checkAdsRemoval. On disconnect it logs, sets billingService to
 * null and calls scheduleLongNavigation, so startup moves on without billing.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

class BillingServiceConnection2 implements ServiceConnection {
    final Splash_screen activity;

    BillingServiceConnection2(Splash_screen activity) {
        this.activity = activity;
    }

    public void onServiceConnected(ComponentName name, IBinder b) {
        activity.billingService = IInAppBillingService.Stub.asInterface(b);
        activity.checkAdsRemoval();
    }

    public void onServiceDisconnected(ComponentName name) {

        Log.e("checkLoadAds:", "onServiceDisconnected");
        activity.billingService = null;
        activity.scheduleLongNavigation();
    }

}
