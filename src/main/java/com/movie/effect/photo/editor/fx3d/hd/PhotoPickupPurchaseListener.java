package com.movie.effect.photo.editor.fx3d.hd;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;

class PhotoPickupPurchaseListener implements DialogInterface.OnClickListener {
    final PhotoPickupActivity activity;

    PhotoPickupPurchaseListener(PhotoPickupActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a progress dialog on selfRef, calls billingHelper.purchase with adsProductKey and logs the
     * key. The dialog is dismissed right after that call returns.
     */
    public void onClick(DialogInterface dialog, int id) {
        this.activity.loadingDialog = ProgressDialog.show(this.activity.selfRef, "Please wait", "", true);
        this.activity.billingHelper.purchase(this.activity.selfRef, this.activity.adsProductKey, "");
        Log.e("KEY", "onClick: " + this.activity.adsProductKey);
        this.activity.loadingDialog.dismiss();
    }
}
