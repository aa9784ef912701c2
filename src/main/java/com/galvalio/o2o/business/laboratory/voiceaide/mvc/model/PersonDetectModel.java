/*
 * Pairs a local image path and its upright flag, both settable, with the list of
 * PersonDetectFaceModel results found in that image. The list has only a getter and is null until
 * written; the view type is 8.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.util.List;

/**
 * 人脸识别model
 */
public class PersonDetectModel extends ParentModel {

    /**
     * 图片本地路径
     */
    private String localPath;

    /**
     * 图片是否为竖向
     */
    private boolean isVertical;


    /**
     * 检测到的结果
     */
    private List<PersonDetectFaceModel> list;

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

    public List<PersonDetectFaceModel> getList() {
        return list;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
