/*
 * Grid item tap handler for MyPhotosFragment that opens the tapped photo full screen, deferring
 * this behind an interstitial ad when online and showAd() returns true.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.MainApplication;
import com.movie.effect.photo.editor.fx3d.hd.adapter.PhotoGridAdapter;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class ItemClickHandler implements PhotoGridAdapter.ItemClickListener {


    final MyPhotosFragment listFragment;

    ItemClickHandler(MyPhotosFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        if (AppState.isOnline(listFragment.getActivity())) {

            // When showAd() returns true, selectedPosition is not set here; InterstitialAdListener
            // sets it and opens the photo in onAdClosed, so nothing opens until the ad is
            // dismissed.
            if (!MainApplication.getInstance().showAd()) {
                listFragment.selectedPosition = position;
                listFragment.openFullScreen();
            } else {

                MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialAdListener(ItemClickHandler.this, position));
            }
        }

        else {
            listFragment.selectedPosition = position;
            listFragment.openFullScreen();
        }
    }

}
