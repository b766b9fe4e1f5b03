package com.movie.effect.photo.editor.fx3d.hd;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class RemoveAdsClickListener implements DialogInterface.OnClickListener {
    final MorePicsActivity activity;

    RemoveAdsClickListener(MorePicsActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a progress dialog and calls iabHelper.launchPurchaseFlow with the remove-ads id, code
     * 20 and purchaseListener. The dialog is dismissed as soon as that call returns.
     */
    public void onClick(DialogInterface dialog, int id) {
        this.activity.progressDialog = ProgressDialog.show(this.activity, "Please wait", "", true);
        this.activity.iabHelper.launchPurchaseFlow(this.activity, "com.moviefxeffect.removeads", 20, this.activity.purchaseListener, "");
        this.activity.progressDialog.dismiss();
    }
}
