package com.galvalio.o2o.business.home2.config;

import java.io.Serializable;

/**
 * Options of the album picker: several pictures, at most 9 (the grid adapter's own limit), with
 * the camera entry shown first.
 */
public class PhotoPickConfig implements Serializable {

    private int maxImage = 9;
    private boolean singleMode;
    private boolean showCamera = true;

    public int getMaxImage() {
        return maxImage;
    }

    public boolean isSingleMode() {
        return singleMode;
    }

    public boolean isShowCamera() {
        return showCamera;
    }
}
