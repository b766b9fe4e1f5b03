/*
 * Receives the end of a purchase flow started on MorePicsActivity and logs the result. Unless the
 * activity's iabHelper is null, a failure closes the activity's progress dialog, and a purchase
 * with the remove-ads product id shows a success toast and closes that dialog.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;
import android.widget.Toast;

import com.movie.effect.photo.editor.fx3d.hd.billing.BillingHelper;
import com.movie.effect.photo.editor.fx3d.hd.billing.BillingResult;
import com.movie.effect.photo.editor.fx3d.hd.billing.Purchase;

class RemoveAdsPurchaseListener implements BillingHelper.PurchaseFinishedListener {
    final MorePicsActivity activity;

    RemoveAdsPurchaseListener(MorePicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase info) {
        Log.d("In App Purchase", "Purchase finished: " + result + ", purchase: " + info);
        if (this.activity.iabHelper == null) {
            Log.e("In App Purchase", "IabHelper is null");
        } else {
            Log.e("In App Purchase", "result: " + result);
            if (result.isFailure()) {
                Log.e("In App Purchase", "Error purchasing: " + result);
                this.activity.progressDialog.dismiss();
            } else if (info.getSku().equals("com.moviefxeffect.removeads")) {
                Log.e("In App Purchase", "info.getSku().equals: " + result);
                Toast.makeText(this.activity.getApplicationContext(), "Remove ads successfully.", Toast.LENGTH_SHORT).show();
                this.activity.progressDialog.dismiss();
            } else if (result.isSuccess()) {
                Log.e("In App Purchase", "Success purchasing: " + result);
                Toast.makeText(this.activity.getApplicationContext(), "Remove ads successfully.", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
