/*
 * Runnable that closes MyPhotosActivity's loading dialog and then shows a new MyPhotosFragment,
 * unless dialogDismissed was set in the meantime.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import com.movie.effect.photo.editor.fx3d.hd.fragment.MyPhotosFragment;

class MyPhotosLoadTask implements Runnable {
    final MyPhotosActivity activity;

    MyPhotosLoadTask(MyPhotosActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.loadingDialog.dismiss();
        // The flag is consumed: it is reset to false, so only this one run is skipped and the next
        // run goes ahead.
        if (this.activity.dialogDismissed) {
            this.activity.dialogDismissed = false;
            return;
        }
        this.activity.currentFragment = MyPhotosFragment.newInstance();
        this.activity.showFragment(this.activity.currentFragment);
    }
}
