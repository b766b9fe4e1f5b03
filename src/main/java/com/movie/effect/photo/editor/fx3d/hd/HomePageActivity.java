/*
 * Builds the more-apps page from the lists that LoadMoreAppsTask fills. If the feed has not
 * arrived yet, both the slider and the grid start empty.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.adapter.AdAdapter;
import com.movie.effect.photo.editor.fx3d.hd.custom.SliderLayout;
import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

/**
 * The menu's more entry: the featured slider over SharedData.featuredApps (a slide opens its app
 * link) above the grid of AppState.moreApps (a tile opens its app link).
 */
public class HomePageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        SliderLayout slider = (SliderLayout) findViewById(R.id.slider_featured);
        // The slider receives the featured list built from the same feed, with one slide per app.
        slider.setItems(SharedData.featuredApps);

        RecyclerView appList = (RecyclerView) findViewById(R.id.rv_more_apps);
        // Three tiles per row.
        appList.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets AppState.moreApps itself, the same list the feed task clears and
        // refills.
        appList.setAdapter(new AdAdapter(this, AppState.moreApps));
    }
}
