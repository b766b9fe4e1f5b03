/*
 * Opens AlbumImagesActivity for the tapped album section, passing its image paths as "image_list"
 * and its title as "album_name". It sets PhotoPickupActivity.isAdsVisible before starting the
 * activity.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.AlbumImagesActivity;
import com.movie.effect.photo.editor.fx3d.hd.PhotoPickupActivity;

class AlbumClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;
    final int position;

    AlbumClickListener(PhotoPagerAdapter photoPagerAdapter, int i) {
        this.adapter = photoPagerAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Every row's listener shares the adapter's path list, so the list is emptied first;
        // otherwise paths from a previously tapped album would be sent too.
        this.adapter.imagePaths.clear();
        Log.e("TAG", "Images====>" + this.adapter.sections.get(this.position).getItems().size());
        for (int i = 0; i < this.adapter.sections.get(this.position).getItems().size(); i++) {
            this.adapter.imagePaths.add(this.adapter.sections.get(this.position).getItems().get(i).getValue());
        }
        PhotoPickupActivity.isAdsVisible = true;
        Intent intent = new Intent(this.adapter.context, AlbumImagesActivity.class);
        intent.putStringArrayListExtra("image_list", this.adapter.imagePaths);
        intent.putExtra("album_name", this.adapter.sections.get(this.position).getTitle());
        this.adapter.context.startActivity(intent);
    }
}
