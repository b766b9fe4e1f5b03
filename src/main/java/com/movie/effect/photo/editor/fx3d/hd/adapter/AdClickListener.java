package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the ad's app link with a VIEW intent. When no installed app handles the link, nothing
 * opens.
 */
class AdClickListener implements View.OnClickListener {
    final AdAdapter adapter;
    final int position;

    AdClickListener(AdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adapter.ads.get(this.position).getAppLink())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
