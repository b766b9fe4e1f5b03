package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that owns a single progress dialog. showProgress creates and shows it,
 * dismissProgress closes it and drops it, and onDestroy closes any dialog still showing.
 */
public class ProgressDialogActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    /**
     * The dialog is built only while the field is null. A second call while one exists does
     * nothing, and the new message is not applied.
     */
    public void showProgress(Activity ctx, String message) {
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(ctx);
                this.progressDialog.setMessage(message);
                this.progressDialog.setCancelable(false);
                // If ctx is finishing, the dialog is created but not shown.
                if (!ctx.isFinishing()) {
                    this.progressDialog.show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void dismissProgress() {
        // The field is nulled only after a showing dialog is dismissed, which allows the next
        // showProgress to build a new one.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from outliving the activity's window.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }
}
