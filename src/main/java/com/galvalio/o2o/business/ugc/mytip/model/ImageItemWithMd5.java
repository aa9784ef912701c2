/*
 * A picked image item that also carries an md5 string, which TipsDetailModel later collects in
 * place of the image itself.
 */
package com.galvalio.o2o.business.ugc.mytip.model;

import com.mirero.image.picker.bean.ImageItem;

import java.io.Serializable;

public class ImageItemWithMd5 extends ImageItem implements Serializable {
    private String md5;

    public ImageItemWithMd5() {
    }

    /**
     * Copies path, type, name, add time, size and dimensions from the picker item; md5 stays null
     * until setMd5 is called.
     */
    public ImageItemWithMd5(ImageItem item) {
        this.path = item.path;
        this.mimeType = item.mimeType;
        this.name = item.name;
        this.addTime = item.addTime;
        this.height = item.height;
        this.size = item.size;
        this.width = item.width;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
