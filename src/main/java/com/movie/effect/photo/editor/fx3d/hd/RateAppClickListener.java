/*
 * Sends the user from the editor's exit dialog to this app's store listing.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The rate button of the editor's exit dialog: closes the dialog and opens this app's store page,
 * in the browser when no store app handles market: links.
 */
class RateAppClickListener implements View.OnClickListener {
    final DrawActivity activity;
    final Dialog dialog;

    RateAppClickListener(DrawActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before leaving, so the dialog is gone when the user comes back from the store
        // page.
        this.dialog.dismiss();
        try {
            // Both links use this app's own package name as the id; only the scheme differs.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
