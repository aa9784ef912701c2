package com.galvalio.o2o.business.shopping.model;

import com.mirero.image.picker.bean.ImageItem;
import com.mirero.mvc.BaseModel;

/**
 * 试用报告中的一张图片: a local picture (path) that is uploaded, or an uploaded one known by its
 * md5.
 */
public class TrialPictureItemModel extends ImageItem implements BaseModel {

    private String md5;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
