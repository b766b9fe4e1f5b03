/*
 * Holds a url, title and thumbnail, each null until set. The fields are package-private, so code
 * outside this package reaches them only through the getters and setters.
 */
package com.movie.effect.photo.editor.fx3d.hd.model;

public class LinkModel {

    String url;
    String title;
    String thumbnail;

    public LinkModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
