/*
 * Turns a click on a slider item into a view intent for that item's URL, with the adapter
 * supplying both the context and the item list.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a slider item's URL in whatever app handles ACTION_VIEW; with none, nothing opens.
 */
class UrlClickListener implements View.OnClickListener {
    final int position;
    final SliderView.SliderAdapter adapter;

    UrlClickListener(SliderView.SliderAdapter sliderAdapter, int i) {
        this.adapter = sliderAdapter;
        this.position = i;
    }


    @Override
    public void onClick(View v) {
        try {
            // The position is fixed at construction but looked up in the list only on click, so
            // the list must still hold that position then.
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).getUrl())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
