package com.jalvilin.foldcity.bean;

/**
 * One cell of the photo picker: the image's path, description and name; all null for the camera
 * cell.
 */
public class PhotoBean {
    private String photoData;
    private String photoDesc;
    private String photoName;

    public String getPhotoData() {
        return photoData;
    }

    public void setPhotoData(String photoData) {
        this.photoData = photoData;
    }

    public String getPhotoDesc() {
        return photoDesc;
    }

    public void setPhotoDesc(String photoDesc) {
        this.photoDesc = photoDesc;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }
}
