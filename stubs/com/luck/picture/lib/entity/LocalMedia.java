// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    // Nothing is compressed or cropped here: both are the picked file itself.
    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }
}
