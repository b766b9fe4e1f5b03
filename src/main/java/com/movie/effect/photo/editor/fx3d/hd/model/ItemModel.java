/*
 * Plain data holder for one catalog entry: ten public String fields covering title, link, name,
 * images, package, category, subtitle and tag. Every field is null until set. The getters and
 * setters only read and write the fields, and title, link, name and subtitle have setters but no
 * getters, so callers read those through the public fields. Unlike AdModel, it does not implement
 * Serializable.
 */
package com.movie.effect.photo.editor.fx3d.hd.model;

public class ItemModel {

    public String title;
    public String link;
    public String name;
    public String thumbnail;
    public String packageName;
    public String fullImage;
    public String fullThumbnail;
    public String category;
    public String subtitle;
    public String tag;

    public void setLink(String link) {
        this.link = link;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFullThumbnail() {
        return fullThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFullThumbnail(String fullThumbnail) {
        this.fullThumbnail = fullThumbnail;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFullImage() {
        return fullImage;
    }
}
