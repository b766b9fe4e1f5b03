/*
 * Serializable data holder for one listed entry: its thumbnail and full images, app link, display
 * name and package name. Every field is public and starts as null. The getters and setters only
 * read and write those fields, and toString prints all six for logging.
 */
package com.movie.effect.photo.editor.fx3d.hd.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields makes instances serialized earlier unreadable.
 */
public class AdModel implements Serializable {

    public String thumbImage;
    public String appLink;
    public String name;
    public String fullImage;
    public String fullThumbImage;
    public String packageName;

    public AdModel() {
    }

    public String getAppLink() {
        return appLink;
    }

    public String getFullImage() {
        return fullImage;
    }

    public String getFullThumbImage() {
        return fullThumbImage;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    @Override
    public String toString() {
        // The labels use snake_case keys and put the full image last. Null fields print as the
        // text null.
        return "AdModel{" +
                "thumb_image='" + thumbImage + '\'' +
                ", app_link='" + appLink + '\'' +
                ", name='" + name + '\'' +
                ", full_thumb_image='" + fullThumbImage + '\'' +
                ", package_name='" + packageName + '\'' +
                ", full_img='" + fullImage + '\'' +
                '}';
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public void setFullThumbImage(String fullThumbImage) {
        this.fullThumbImage = fullThumbImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }
}
