/*
 * Keeps a private list of AdModel entries that can only be replaced as a whole.
 */
package com.movie.effect.photo.editor.fx3d.hd.model;

import java.util.ArrayList;

public class AdModelList {

    private ArrayList<AdModel> models = new ArrayList<>();

    public void setModels(ArrayList<AdModel> models) {
        // Stores the caller's list itself, so later changes to that list are visible here.
        this.models = models;
    }
}
