/*
 * Runnable that closes MyPhotosActivity's loading dialog and then shows a new PhotoCache fragment,
 * unless dialogDismissed is set.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import com.movie.effect.photo.editor.fx3d.hd.fragment.PhotoCache;

class MyPhotosReloadTask implements Runnable {
    final MyPhotosActivity activity;

    MyPhotosReloadTask(MyPhotosActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.loadingDialog.dismiss();
        // A set flag is cleared before returning, so it cancels only this one run.
        if (this.activity.dialogDismissed) {
            this.activity.dialogDismissed = false;
            return;
        }
        this.activity.currentFragment = PhotoCache.newInstance();
        this.activity.showFragment(this.activity.currentFragment);
    }
}
