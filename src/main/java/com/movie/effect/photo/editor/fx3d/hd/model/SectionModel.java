/*
 * A section with an id, title, description and a list of SectionItem entries. Callers fill the
 * list through getItems because there is no setter for it. The title and description accessors
 * only read and write their fields.
 */
package com.movie.effect.photo.editor.fx3d.hd.model;

import java.util.Vector;

public class SectionModel {

    private int id;
    private String title, description;
    private Vector<SectionItem> items;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Creates the Vector on the first call and returns that same instance afterwards, so entries
     * added through the returned list stay in the model.
     */
    public Vector<SectionItem> getItems() {

        if (items == null)
            items = new Vector<>();
        return items;
    }

}
