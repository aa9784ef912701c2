/*
 * Picture entry with a path and an md5 string. Its identity is the path, so List.contains,
 * List.remove and HashSet treat two items with the same non-empty path as one.
 */
package com.galvalio.o2o.business.setting.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class UploadPictureItemModel implements BaseModel, Serializable {

    private String mPath;
    private String mMd5;

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }
    
    public String getMd5() {
        return mMd5;
    }

    public void setMd5(String md5) {
        this.mMd5 = md5;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }



        UploadPictureItemModel imageItem = (UploadPictureItemModel) o;
        // Only a non-empty path makes two distinct items equal, and md5 is ignored. For example,
        // two items with path "/a.jpg" and different md5 values are equal. Two items whose paths
        // are both null or empty are never equal.
        if (!TextUtils.isEmpty(mPath)) {
            return mPath.equals(imageItem.mPath);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses the path alone (0 when it is null), so items that are equal always hash
        // alike.
        return mPath == null ? 0 : mPath.hashCode();
    }
}
