package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;

/**
 * A shortcut of the voice aide (photo search, star detection ...). type names the action.
 * Built-in shortcuts carry a bundled drawable (local); server ones an icon md5. The photograph
 * page keeps the crop width and, after shooting, the photo's path and orientation here.
 */
public class ShortCutItemModel extends ChildModel {

    private String title;
    private String type;
    private String iconMd5;
    private int width;

    private boolean local;
    private int imgRes;
    /** The question asked with the photo, for shortcuts that have one. */
    private String question;
    private String localPath;
    private boolean vertical;

    public ShortCutItemModel(String title, int imgRes, String type) {
        this.title = title;
        this.imgRes = imgRes;
        this.type = type;
        this.local = true;
    }

    public ShortCutItemModel(String title, int imgRes, String type, String question) {
        this(title, imgRes, type);
        this.question = question;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIconMd5() {
        return iconMd5;
    }

    public boolean isLocal() {
        return local;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getWidth() {
        return width;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    /**
     * Top shortcut view type 5.
     */
    @Override
    public int getViewType() {
        return 5;
    }
}
