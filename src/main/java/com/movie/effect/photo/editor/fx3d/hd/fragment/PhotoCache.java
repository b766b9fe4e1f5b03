/*
 * Shows the favourite images recorded in the database as a three-column grid, or an empty-state
 * layout when there are none. The views and the database helper are bound once in onCreateView.
 * Every onResume rereads the database and builds a fresh adapter, so the grid matches the stored
 * rows each time the tab comes back. A tap stores the list name and position in AppState and then
 * starts the full-screen viewer, which reads them from there. Creating the view also dims and
 * disables the host activity's delete-all button.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.FullScreenImageActivity;
import com.movie.effect.photo.editor.fx3d.hd.R;
import com.movie.effect.photo.editor.fx3d.hd.adapter.PhotoGridAdapter;
import com.movie.effect.photo.editor.fx3d.hd.database.DatabaseHelper;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

import java.io.File;
import java.util.ArrayList;

/**
 * The "fav" tab: the favourites stored in the database, in the same grid as the saved photos and
 * in the viewer's order (newest entry first), so a grid position is the viewer's page.
 */
public class PhotoCache extends Fragment {

    private RecyclerView recyclerView;
    PhotoGridAdapter gridAdapter;
    RelativeLayout photosLayout;
    LinearLayout noPhotosLayout;
    DatabaseHelper dbHelper;
    /**
     * Cleared and refilled on each load rather than replaced, in reversed stored order; the grid
     * position of a tapped cell indexes this list.
     */
    ArrayList<File> favouriteFiles = new ArrayList<>();

    public static PhotoCache newInstance() {
        PhotoCache fragment = new PhotoCache();
        // An empty arguments bundle is attached even though nothing is read from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_photo, container, false);
        // loadFavourites runs from onResume and relies on this helper and the views below being
        // set, so it must not run before onCreateView.
        dbHelper = new DatabaseHelper(getActivity());
        recyclerView = view.findViewById(R.id.rcv_images);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        photosLayout = view.findViewById(R.id.rl_my_photos);
        noPhotosLayout = view.findViewById(R.id.ll_no_photos);
        // Delete-all belongs to the saved-photos tab; it stays dimmed and off here.
        ImageView deleteAllButton = getActivity().findViewById(R.id.iv_all_delete);
        deleteAllButton.setAlpha(0.5f);
        deleteAllButton.setEnabled(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView means favourites changed on another screen
        // show up as soon as this tab resumes.
        loadFavourites();
    }

    /**
     * Reads the stored paths and lists them newest entry first, or shows the empty state.
     */
    final void loadFavourites() {
        ArrayList<File> stored = new ArrayList<>();
        Cursor cursor = dbHelper.getImageCursor();
        // moveToFirst is false on an empty cursor, so no rows leaves stored empty and the empty
        // state is shown.
        if (cursor.moveToFirst()) {
            do {
                stored.add(new File(cursor.getString(cursor.getColumnIndex("image_path"))).getAbsoluteFile());
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the lists are touched, so it is released whether or not any
        // rows were read.
        cursor.close();
        favouriteFiles.clear();
        // Walking backwards reverses the cursor order: rows [a, b, c] become [c, b, a], so
        // position 0 is the last row the cursor returned.
        for (int i = stored.size() - 1; i >= 0; i--) {
            favouriteFiles.add(stored.get(i));
        }

        if (favouriteFiles.size() > 0) {
            photosLayout.setVisibility(View.VISIBLE);
            noPhotosLayout.setVisibility(View.GONE);
            // A new adapter on every load; the click position is passed straight on because grid
            // and list share the same order.
            gridAdapter = new PhotoGridAdapter(getActivity(), favouriteFiles, new PhotoGridAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    openFullScreen(position);
                }
            });
            recyclerView.setAdapter(gridAdapter);
        } else {
            // With no favourites the previous adapter is left on the hidden grid.
            photosLayout.setVisibility(View.GONE);
            noPhotosLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The viewer reads its list and page from AppState: the favourites, at this position.
     */
    final void openFullScreen(int position) {
        // Both values must be set before startActivity, since the viewer reads them when it
        // starts.
        AppState.currentFragment = "FavouriteFragment";
        AppState.favouritePosition = position;
        getActivity().startActivity(new Intent(getActivity(), FullScreenImageActivity.class));
        // Applied right after startActivity so the slide animation is used for this transition.
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
