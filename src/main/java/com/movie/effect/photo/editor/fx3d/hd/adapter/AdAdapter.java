/*
 * Shows a list of ads, each row with the app name and a Glide-loaded thumbnail that opens the ad's
 * app link when tapped. A row's image area is hidden at bind time and revealed by AdImageTarget
 * once the bitmap arrives. The square image size is static and shared by every AdAdapter instance:
 * while it is 0, AdLayoutListener measures a row and stores it, and later binds call resizeViews
 * directly.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.R;
import com.movie.effect.photo.editor.fx3d.hd.model.AdModel;

import java.util.ArrayList;
import java.util.List;

public class AdAdapter extends RecyclerView.Adapter<AdAdapter.AdViewHolder> {
    /**
     * Side of the square ad image in pixels, where 0 means not yet measured. While it stays 0,
     * each bound row registers its own listener, and each listener overwrites this value with its
     * own row's width.
     */
    public static int imageSize;
    List<AdModel> ads = new ArrayList<>();
    Context context;

    public class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView adImage;
        RelativeLayout adImageLayout;
        ImageView cornerImage;
        ProgressBar progressBar;
        TextView appName;
        LinearLayout mainLayout;
        RelativeLayout imageLayout;

        public AdViewHolder(View view) {
            super(view);
            this.adImage = (ImageView) view.findViewById(R.id.iv_ad_image);
            this.adImageLayout = (RelativeLayout) view.findViewById(R.id.fl_ad_image);
            this.cornerImage = (ImageView) view.findViewById(R.id.iv_corner_ad);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.appName = (TextView) view.findViewById(R.id.tv_app_name);
            this.mainLayout = (LinearLayout) view.findViewById(R.id.sfl_main);
            this.imageLayout = (RelativeLayout) view.findViewById(R.id.rll_ad_image);
        }
    }

    public AdAdapter(Context context, List<AdModel> list) {
        this.context = context;
        this.ads = list;
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.splash_row_ad_data, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AdViewHolder adViewHolder, int i) {
        // Holders are kept out of the recycled pool, so a late Glide callback or layout listener
        // that still holds this holder never draws into a row rebound to another position.
        adViewHolder.setIsRecyclable(false);
        adViewHolder.adImageLayout.setVisibility(View.INVISIBLE);
        adViewHolder.appName.setText(this.ads.get(i).getName());
        // the image size is measured once from the first laid-out row
        if (imageSize == 0) {
            adViewHolder.imageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, adViewHolder));
        } else {
            resizeViews(adViewHolder);
        }
        com.bumptech.glide.Glide.with(this.context).load(this.ads.get(i).getThumbImage()).asBitmap().into(new AdImageTarget(this, adViewHolder));
        adViewHolder.adImage.setOnClickListener(new AdClickListener(this, i));
    }

    /**
     * Makes the image area a square of imageSize and sizes the corner badge from it, truncating
     * each double to int. For imageSize 360 the badge is 100 wide and 360 / 3.6 * 90 / 87 = 103.4,
     * so 103 high.
     */
    final void resizeViews(AdViewHolder adViewHolder) {
        adViewHolder.adImageLayout.getLayoutParams().height = imageSize;
        adViewHolder.adImageLayout.getLayoutParams().width = imageSize;
        adViewHolder.cornerImage.getLayoutParams().height = (int) (imageSize / 3.6d * 90.0d / 87.0d);
        adViewHolder.cornerImage.getLayoutParams().width = (int) (imageSize / 3.6d);
    }

    @Override
    public int getItemCount() {
        return this.ads.size();
    }
}
