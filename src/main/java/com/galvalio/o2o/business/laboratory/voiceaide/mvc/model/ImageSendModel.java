/*
 * Holds an image the user sends: its local file path and whether it is upright. Both are set in
 * the constructor and can be replaced through setters; getViewType returns 1.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

public class ImageSendModel extends ParentModel {
    private String localPath;
    private boolean isVertical;

    public ImageSendModel(String localPath, boolean isVertical) {
        this.localPath = localPath;
        this.isVertical = isVertical;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    /**
     * Same value as FilmItemModel, which is a child type.
     */
    @Override
    public int getViewType() {
        return 1;
    }
}
