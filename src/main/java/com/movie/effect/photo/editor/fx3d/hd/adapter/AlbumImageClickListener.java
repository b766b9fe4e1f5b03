/*
 * Handles a tap on an album image: rows the load listener tagged "failed" show an error dialog,
 * and any other row opens CropActivity. The chosen image is handed over through the static
 * AppState.selectedImageUri rather than intent extras, and AlbumImagesActivity.isAdsEnabled is set
 * before the activity starts.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.movie.effect.photo.editor.fx3d.hd.AlbumImagesActivity;
import com.movie.effect.photo.editor.fx3d.hd.CropActivity;
import com.movie.effect.photo.editor.fx3d.hd.R;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class AlbumImageClickListener implements View.OnClickListener {
    final AlbumImageAdapter adapter;
    final int position;

    AlbumImageClickListener(AlbumImageAdapter albumImageAdapter, int i) {
        this.adapter = albumImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Log.e("PhoneAlbumImagesAdapter", "startResultActivity has activity --> " + this.adapter.activity.getIntent().hasExtra("activity"));
        // The clicked view is the row's itemView, which is what the load listener tags. The cast
        // requires the row's root to be a RelativeLayout, and a missing tag becomes an empty
        // string.
        String tag = ((RelativeLayout) view).getTag() != null ? ((RelativeLayout) view).getTag().toString() : "";
        if (tag == null || tag.equals("")) {
            openCropActivity();
            return;
        }
        Log.e("onClick: ", "getTag ==> " + ((RelativeLayout) view).getTag());
        // Only the exact tag "failed" blocks cropping, and any other tag value leads to the crop
        // screen.
        if (tag.equals("failed")) {
            AppState.showMessage(this.adapter.activity, this.adapter.activity.getString(R.string.app_name), this.adapter.activity.getString(R.string.image_failed_error));
        } else {
            openCropActivity();
        }
    }

    private void openCropActivity() {
        AlbumImagesActivity.isAdsEnabled = true;
        Intent intent = new Intent(this.adapter.activity, CropActivity.class);
        Log.e("TAG", "al_album.get(position) :" + this.adapter.imagePaths.get(this.position));
        AppState.selectedImageUri = Uri.parse("file:///" + this.adapter.imagePaths.get(this.position));
        this.adapter.activity.startActivity(intent);
    }
}
