/*
 * Builds the album list of the picker from the MediaStore image table and shows it as a two-column
 * grid. loadAlbums reads every image path once, groups the paths by parent folder in the order
 * folders are first seen, and gives each album a cover and a list of items. The resulting vector
 * is handed to PhotoPagerAdapter, which draws the covers through the shared image loader. The
 * image loader is configured here before the adapter is built.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.movie.effect.photo.editor.fx3d.hd.adapter.PhotoPagerAdapter;
import com.movie.effect.photo.editor.fx3d.hd.model.SectionItem;
import com.movie.effect.photo.editor.fx3d.hd.model.SectionModel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Album list of PhotoPickupActivity: the device's images grouped by folder, one SectionModel per
 * album (title the bucket name, description the cover's path) with a SectionItem per image.
 */
public class PhotoPickupFragment extends Fragment {

    public static PhotoPickupFragment newInstance() {
        return new PhotoPickupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PhotoPagerAdapter shows the covers through the image loader, which must be set up once.
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Configured only when no earlier screen has done so, so recreating this view keeps the
        // existing configuration.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(requireContext()));
        }
        // The RecyclerView is the whole fragment view; no layout file is inflated.
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The albums are read synchronously here, so the grid is filled the moment the view is
        // created.
        recyclerView.setAdapter(new PhotoPagerAdapter(requireContext(), loadAlbums()));
        return recyclerView;
    }

    /** Albums in the order their first image comes from the MediaStore; that image is the cover. */
    private Vector<SectionModel> loadAlbums() {
        Vector<SectionModel> albums = new Vector<>();
        // Keyed by parent folder path for lookup, with the vector keeping the display order; both
        // always hold the same albums.
        Map<String, SectionModel> albumsByFolder = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // try-with-resources closes the cursor on every path, including the early return and a
        // thrown column lookup.
        try (Cursor cursor = requireContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            // A null cursor gives an empty album list rather than an error.
            if (cursor == null) {
                return albums;
            }
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                // Rows without a path cannot be placed in a folder and are dropped.
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                // Grouping is by directory, not by bucket name, so two folders that share a
                // display name stay separate albums.
                String folder = file.getParent();
                SectionModel album = albumsByFolder.get(folder);
                if (album == null) {
                    album = new SectionModel();
                    // The id is the album's index in the vector.
                    album.setId(albums.size());
                    String bucket = cursor.getString(bucketColumn);
                    // When the MediaStore gives no bucket name, the folder's own name is the
                    // title.
                    album.setTitle(bucket != null ? bucket : new File(folder).getName());
                    // The first path seen for a folder becomes the cover. Rows Holiday/a1,
                    // Pets/p1, Holiday/a2 give Holiday (id 0, cover a1, items a1 and a2) and then
                    // Pets (id 1, cover p1).
                    album.setDescription(path);
                    albumsByFolder.put(folder, album);
                    albums.add(album);
                }
                SectionItem item = new SectionItem();
                // Item ids count up from 0 within each album, in cursor order.
                item.setId(album.getItems().size());
                item.setName(file.getName());
                item.setValue(path);
                album.getItems().add(item);
            }
        }
        return albums;
    }
}
