/*
 * One section entry: an int id that defaults to 0, plus name and value strings that start null.
 * Name can be set but has no getter.
 */
package com.movie.effect.photo.editor.fx3d.hd.model;

public class SectionItem {

    private int id;
    private String name, value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
