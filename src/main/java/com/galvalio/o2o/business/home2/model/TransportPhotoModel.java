/*
 * Serializable holder for a photo selection: the folder's images as ImageInfoModel entries, the
 * selected image paths, and an int position, all with getters and setters.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;
import java.util.List;

public class TransportPhotoModel implements Serializable{
    private List<ImageInfoModel> selectedFolderImgs;

    private List<String> selectedImgsPath;

    /**
     * Nothing here checks this position against the size of either list, so readers must bound it
     * themselves.
     */
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<String> getSelectedImgsPath() {
        return selectedImgsPath;
    }

    public void setSelectedImgsPath(List<String> selectedImgsPath) {
        this.selectedImgsPath = selectedImgsPath;
    }

    public List<ImageInfoModel> getSelectedFolderImgs() {
        return selectedFolderImgs;
    }

    public void setSelectedFolderImgs(List<ImageInfoModel> selectedFolderImgs) {
        this.selectedFolderImgs = selectedFolderImgs;
    }
}
