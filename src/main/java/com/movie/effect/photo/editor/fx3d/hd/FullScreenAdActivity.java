/*
 * Picks what to show from shared lists at one index. onCreate reads SharedData.pageCount, prefers
 * adModelHistory, falls back to photoFiles at the same index, and finishes when neither list is
 * long enough. Clicks then go through onClick: close finishes, and any other click opens the app
 * link only when an app was chosen. startAnimations must run after the views are found, because it
 * starts animations on those fields.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.model.AdModel;

/**
 * Full-screen page opened over the menu by the home's start button. It shows the entry at
 * SharedData.pageCount: the app of adModelHistory (full image, name, install opens its link), or
 * else the saved photo of photoFiles. Each view enters with a short animation whose listener then
 * plays the view's own animation.
 */
public class FullScreenAdActivity extends AppCompatActivity implements View.OnClickListener {
    View firstView;
    Animation firstAnimation;
    View secondView;
    Animation secondAnimation;
    View animatedView;
    Animation nextAnimation;
    private AdModel app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ad);
        ImageView imageView = (ImageView) findViewById(R.id.iv_full_ad);
        TextView nameText = (TextView) findViewById(R.id.tv_full_ad_name);
        animatedView = imageView;
        firstView = findViewById(R.id.btn_full_ad_install);
        secondView = findViewById(R.id.btn_full_ad_close);

        // The same index is checked against both lists without an offset. With pageCount 2, one
        // app and five photos, the app check fails, so photoFiles.get(2) is shown with the install
        // button and name hidden.
        int index = SharedData.pageCount;
        if (index < SharedData.adModelHistory.size()) {
            app = SharedData.adModelHistory.get(index);
            nameText.setText(app.getName());
            Glide.with(this).load(app.getFullImage()).dontAnimate().into(imageView);
        } else if (index < SharedData.photoFiles.size()) {
            nameText.setVisibility(View.GONE);
            firstView.setVisibility(View.GONE);
            Glide.with(this).load(SharedData.photoFiles.get(index)).dontAnimate().into(imageView);
        } else {
            // Returns before listeners and animations are set, so nothing is started on a page
            // that is closing.
            finish();
            return;
        }
        firstView.setOnClickListener(this);
        secondView.setOnClickListener(this);
        // The image is clickable too and acts like install, opening the link when app is set.
        animatedView.setOnClickListener(this);
        startAnimations();
    }

    /**
     * Each view first plays a short entrance; its listener then plays the view's own animation
     * once: the install button pulses, the close button blinks, the image breathes.
     */
    private void startAnimations() {
        // Every animation is built before any view starts, so these fields are set before an
        // entrance can end.
        firstAnimation = playedTwice(new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        Animation firstEntrance = entrance(new AlphaAnimation(0f, 1f), new FirstAnimationListener(this));
        secondAnimation = playedTwice(new AlphaAnimation(1f, 0.4f));
        Animation secondEntrance = entrance(new AlphaAnimation(0f, 1f), new SecondAnimationListener(this));
        nextAnimation = playedTwice(new ScaleAnimation(1f, 1.03f, 1f, 1.03f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        Animation zoomIn = entrance(new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f), new FullScreenAdListener(this));

        firstView.startAnimation(firstEntrance);
        secondView.startAnimation(secondEntrance);
        animatedView.startAnimation(zoomIn);
    }

    /**
     * Forward then back once, 400 ms each way.
     */
    private static Animation playedTwice(Animation animation) {
        animation.setDuration(400);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /**
     * Runs once for 300 ms and reports to the given listener.
     */
    private static Animation entrance(Animation animation, Animation.AnimationListener listener) {
        animation.setDuration(300);
        animation.setAnimationListener(listener);
        return animation;
    }

    @Override
    public void onClick(View view) {
        // Compared by identity with the stored close button, so the install button and the image
        // both fall to the app branch.
        if (view == secondView) {
            finish();
        } else if (app != null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppLink())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
