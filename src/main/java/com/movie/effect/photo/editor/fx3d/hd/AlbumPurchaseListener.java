package com.movie.effect.photo.editor.fx3d.hd;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;

class AlbumPurchaseListener implements DialogInterface.OnClickListener {
    final AlbumImagesActivity activity;

    AlbumPurchaseListener(AlbumImagesActivity activity) {
        this.activity = activity;
    }

    /**
     * The static AlbumImagesActivity.instance is the context here, not the stored activity. The
     * progress dialog closes as soon as billingProcessor.purchase returns.
     */
    public void onClick(DialogInterface dialog, int id) {
        this.activity.progressDialog = ProgressDialog.show(AlbumImagesActivity.instance, "Please wait", "", true);
        this.activity.billingProcessor.purchase(AlbumImagesActivity.instance, this.activity.adProductKey, "");
        Log.e("KEY", "onClick: " + this.activity.adProductKey);
        this.activity.progressDialog.dismiss();
    }
}
