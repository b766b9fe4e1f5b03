/*
 * Serializable category with a name, subtitle, thumbnail and its list of ItemModel entries. The
 * items list starts empty rather than null, so getItems returns a usable list unless setItems is
 * passed null. Name and subtitle are set through setters and read through the public fields.
 */
package com.movie.effect.photo.editor.fx3d.hd.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryModel implements Serializable {

    public String name;
    public String subtitle;
    public String thumbImage;
    public ArrayList<ItemModel> items = new ArrayList<>();

    public void setItems(ArrayList<ItemModel> items) {
        // Keeps the given list instance, not a copy.
        this.items = items;
    }

    public ArrayList<ItemModel> getItems() {
        return items;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setName(String name) {
        this.name = name;
    }
}
