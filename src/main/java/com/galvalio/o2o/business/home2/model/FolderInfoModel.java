/*
 * Album folder with its image list, cover image, name and path.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;
import java.util.List;

/**
 * desc  : 相册文件夹数据model
 */
public class FolderInfoModel implements Serializable {
    public List<ImageInfoModel> imageInfos;
    public ImageInfoModel cover;
    public String name;
    public String path;

    /**
     * Folders are equal when their paths match ignoring case, or both are null. A null argument
     * gives false, because casting null succeeds. Any other type prints the cast error and falls
     * back to identity.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret;
        try {
            FolderInfoModel other = (FolderInfoModel) o;
            ret = other != null && (this.path == null ? other.path == null : this.path.equalsIgnoreCase(other.path));
        } catch (ClassCastException e) {
            e.printStackTrace();
            ret = super.equals(o);
        }

        return ret;
    }
}
