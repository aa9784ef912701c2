/*
 * Holds a caption and a list of image items. addImage creates the list on first use and appends
 * each path as an item marked selected. The count and index lookups read the list itself, so they
 * report 0 or null until an image is added.
 */
package com.galvalio.o2o.business.mycomment.util;

import java.util.ArrayList;
import java.util.List;

public class ImagePathList {
    public String caption;
    public List<ImageItem> images;
    public int count = 0;

    /**
     * Returns null instead of throwing when the list is absent or the index is outside 0 to
     * size-1.
     */
    public String getImagePath2(int index) {
        if (this.images != null && index >= 0 && index < this.images.size()) {
            return this.images.get(index).getImagePath();
        } else
            return null;
    }

    public String getImagePath(int index) {
        return getImagePath2(index);
    }

    public int getCount() {
        if (this.images == null)
            return 0;
        return this.images.size();
    }

    public String getCaption() { return this.caption; }

    public List<ImageItem> getImages() { return this.images; }

    public void addImage(String imagePath) {
        if (this.images == null) this.images = new ArrayList();

        ImageItem item = new ImageItem();
        item.imagePath = imagePath;
        item.isSelected = true;
        this.images.add(item);
    }
}
