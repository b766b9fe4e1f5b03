/*
 * Dialog click handler that cancels the clicked dialog whichever button was pressed, doing nothing
 * else with the fragment it holds.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MyPhotosFragment listFragment;

    CancelDialogListener(MyPhotosFragment listFragment) {
        this.listFragment = listFragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
