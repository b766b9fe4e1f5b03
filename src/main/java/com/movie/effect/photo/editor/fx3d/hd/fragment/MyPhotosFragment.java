/*
 * Shows the photos saved in a fixed external-storage folder as a three-column grid, or an
 * empty-state layout when the folder is missing or holds no files that pass the filter.
 * onCreateView wires the delete-all button, which sits in the host activity's layout, to onClick.
 * onResume reloads the list every time the fragment comes back, but only when the
 * storage-permission check passes. loadPhotos fills both the fragment's own list and the shared
 * AppState.photoList, and the grid adapter is built over the shared list. selectedPosition must
 * hold the tapped index before openFullScreen runs, because that method copies it into
 * AppState.myPhotosPosition.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.FullScreenImageActivity;
import com.movie.effect.photo.editor.fx3d.hd.MainApplication;
import com.movie.effect.photo.editor.fx3d.hd.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyPhotosFragment extends androidx.fragment.app.Fragment implements View.OnClickListener
{

    private RecyclerView recyclerView;
    com.movie.effect.photo.editor.fx3d.hd.adapter.PhotoGridAdapter gridAdapter;
    private GridLayoutManager layoutManager;
    RelativeLayout photosLayout;
    LinearLayout noPhotosLayout;
    ImageView deleteAllButton;
    public int selectedPosition;
    boolean visible;
    com.movie.effect.photo.editor.fx3d.hd.database.DatabaseHelper dbHelper;
    ArrayList<File> photoFiles = new ArrayList<>();
    private File[] files;

@Override
public void onClick(View view) {
        // Only the delete-all button is handled. It opens a confirmation dialog, and any deletion
        // is left to DeleteConfirmListener on the positive button.
        if(view.getId()==R.id.iv_all_delete)
        {
            androidx.appcompat.app.AlertDialog.Builder builder=new androidx.appcompat.app.AlertDialog.Builder(getActivity(),R.style.MyAlertDialog);
            builder.setMessage("Are you sure want to delete all photos ?");
            builder.setPositiveButton(getResources().getString(R.string.yes),new DeleteConfirmListener(MyPhotosFragment.this));
            builder.setNegativeButton(getResources().getString(R.string.no),new CancelDialogListener(MyPhotosFragment.this));
            builder.show();
        }
}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_my_photo,container,false);
        dbHelper=new com.movie.effect.photo.editor.fx3d.hd.database.DatabaseHelper(getActivity());
        recyclerView=view.findViewById(R.id.rcv_images);
        // The 3 is the number of grid columns.
        layoutManager=new GridLayoutManager(getActivity(),3);
        photosLayout=view.findViewById(R.id.rl_my_photos);
        noPhotosLayout=view.findViewById(R.id.ll_no_photos);
        recyclerView.setLayoutManager(layoutManager);
        // The delete-all button lives in the hosting activity's layout
        deleteAllButton=getActivity().findViewById(R.id.iv_all_delete);
        deleteAllButton.setOnClickListener(this);
        // Records in shared state which screen is showing. onResume and openFullScreen set the
        // same value again.
        com.movie.effect.photo.editor.fx3d.hd.share.AppState.currentFragment="MyPhotosFragment";

        Log.e("fragment","oncreate");

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        com.movie.effect.photo.editor.fx3d.hd.share.AppState.currentFragment="MyPhotosFragment";
        // Becomes false in onStop, so it tracks the span between resume and stop.
        visible=true;

        // Starts ad loading again if it has not finished by the time the fragment resumes.
        if(!MainApplication.getInstance().isAdLoaded())
        {
            MainApplication.getInstance().initAds();
        }
        // Without permission the grid and the button are left in whatever state the last load set.
        if (com.movie.effect.photo.editor.fx3d.hd.share.AppState.hasStoragePermission(getActivity())) {
            loadPhotos();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        visible=false;
    }


    /**
     * Passes an empty arguments bundle, so the fragment reads nothing from its arguments.
     */
    public static MyPhotosFragment newInstance() {

        Bundle args = new Bundle();
        MyPhotosFragment fragment = new MyPhotosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    final void openFullScreen()
    {
        Intent intent=new Intent(getActivity(), FullScreenImageActivity.class);
        com.movie.effect.photo.editor.fx3d.hd.share.AppState.currentFragment="MyPhotosFragment";
        com.movie.effect.photo.editor.fx3d.hd.share.AppState.myPhotosPosition =selectedPosition;
        getActivity().startActivity(intent);
        // Called after startActivity so the slide animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }



    // Lists the saved photos newest first, or shows the empty state when there are none
    final void loadPhotos()
    {
        // The folder the editor saves to and the viewer reads (external storage root).
        // An empty child name leaves the path as the directory itself.
        File directory = new File(new File(Environment.getExternalStorageDirectory(), "MovieFxEffect/Images"), "");
        // Both lists are cleared before the folder is read, so repeated resumes rebuild them and
        // never append duplicates.
        photoFiles.clear();
        com.movie.effect.photo.editor.fx3d.hd.share.AppState.photoList.clear();
        this.files = null;

        if (directory.exists()) {
            Log.e("if1","if1");
            this.files = directory.listFiles(new PhotoFileFilter(MyPhotosFragment.this));
            Log.e("array_size",this.files.length+"");
            if (this.files.length > 0) {
                Log.e("if2","if2");
                photosLayout.setVisibility(View.VISIBLE);
                noPhotosLayout.setVisibility(View.GONE);

                // Delete-all is enabled at full opacity only on this branch. Both empty branches
                // dim it to half opacity and disable it.
                deleteAllButton.setAlpha(1f);
                deleteAllButton.setEnabled(true);
                for (int i = 0; i < this.files.length; i++) {
                    photoFiles.add(this.files[i]);

                }
                // The shared photo cache is emptied on every non-empty reload.
                com.movie.effect.photo.editor.fx3d.hd.share.AppState.photoCache.clear();
                // File.compareTo compares path names, so the reversed order is descending by name.
                // For example, img_2 comes before img_10 because '2' sorts after '1'.
                Collections.sort(photoFiles,
                        Collections.<File>reverseOrder());
                com.movie.effect.photo.editor.fx3d.hd.share.AppState.photoList.addAll(photoFiles);
                // A new adapter is built on each load and given the shared list, not the local
                // photoFiles.
                gridAdapter = new com.movie.effect.photo.editor.fx3d.hd.adapter.PhotoGridAdapter(getActivity(), com.movie.effect.photo.editor.fx3d.hd.share.AppState.photoList, new ItemClickHandler(MyPhotosFragment.this));
                recyclerView.setAdapter(gridAdapter);
            } else {
                Log.e("else2","else2");
                photoFiles.clear();
                deleteAllButton.setAlpha(0.5f);
                deleteAllButton.setEnabled(false);
                photosLayout.setVisibility(View.GONE);
                noPhotosLayout.setVisibility(View.VISIBLE);
            }
        } else {
            Log.e("else1","else1");
            photoFiles.clear();
            deleteAllButton.setAlpha(0.5f);
            deleteAllButton.setEnabled(false);
            photosLayout.setVisibility(View.GONE);
            noPhotosLayout.setVisibility(View.VISIBLE);
        }
    }

}
