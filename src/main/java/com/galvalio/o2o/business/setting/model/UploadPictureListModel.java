/*
 * Wraps a list of UploadPictureItemModel and keeps the caller's list reference. Because items
 * compare by path, contains and indexOf on this list match by path.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class UploadPictureListModel implements BaseModel, Serializable {
  
    private List<UploadPictureItemModel> mPictureList;
    
    public List<UploadPictureItemModel> getPictureList() {
        return mPictureList;
    }
    
    public void setPictureList(List<UploadPictureItemModel> pictureList) {
        this.mPictureList = pictureList;
    }
}
