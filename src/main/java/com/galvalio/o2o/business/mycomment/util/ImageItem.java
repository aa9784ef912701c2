package com.galvalio.o2o.business.mycomment.util;

import java.io.Serializable;

/**
 * One picture of the album: its file path and whether the user has picked it.
 */
public class ImageItem implements Serializable {

    public String imagePath;
    public boolean isSelected;

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
