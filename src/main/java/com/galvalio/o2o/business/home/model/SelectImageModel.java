/*
 * Extends the picker's image item with an MD5 string and a deletable flag; it can be built empty,
 * from an MD5 and a flag, or by copying an existing ImageItem.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.image.picker.bean.ImageItem;

import java.io.Serializable;

public class SelectImageModel extends ImageItem implements Serializable {

    private String imgMD5;


    private boolean canDelete;

    public SelectImageModel() {
    }

    public SelectImageModel(String imgMd5, boolean canDelete) {
        this.imgMD5 = imgMd5;
        this.canDelete = canDelete;
    }


    /**
     * Copies seven ImageItem fields one by one and marks the copy deletable; the MD5 stays null
     * until setImgMd5 is called.
     */
    public SelectImageModel(ImageItem imageItem) {
        this.path = imageItem.path;
        this.mimeType = imageItem.mimeType;
        this.name = imageItem.name;
        this.addTime = imageItem.addTime;
        this.height = imageItem.height;
        this.size = imageItem.size;
        this.width = imageItem.width;
        canDelete = true;
    }


    public String getImgMd5() {
        return imgMD5;
    }

    public void setImgMd5(String imgMd5) {
        this.imgMD5 = imgMd5;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

}
