/*
 * Setup callback for the billing helper that only logs the result as an error when setup does not
 * succeed; a successful setup needs no further action here.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;

import com.movie.effect.photo.editor.fx3d.hd.billing.BillingHelper;
import com.movie.effect.photo.editor.fx3d.hd.billing.BillingResult;

class BillingSetupListener implements BillingHelper.SetupFinishedListener {
    final MorePicsActivity activity;

    BillingSetupListener(MorePicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if(!result.isSuccess()) {
            Log.e("In App Purchase", "Problem setting up In-app Billing: " + result);
        }

    }
}
