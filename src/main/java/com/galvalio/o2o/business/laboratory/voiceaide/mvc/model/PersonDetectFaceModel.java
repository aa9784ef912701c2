/*
 * Describes one detected face box inside an uploaded image, together with the image size and a
 * name. The box is given by its left and top point, its width and its height. getRight and
 * getBottom derive the far edges by adding the size to the origin.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

/**
 * 人脸检测Model
 */
public class PersonDetectFaceModel extends ParentModel {

    /**
     * 人脸框长
     */
    private int height;
    /**
     * 用户上传图片的长
     */
    private int imgHeight;
    /**
     * 用户上传图片的宽
     */
    private int imgWidth;
    /**
     * 名字
     */
    private String name;
    /**
     * 人脸框点左
     */
    private int orgx;
    /**
     * 人脸框点上
     */
    private int orgy;
    /**
     * 人脸框宽
     */
    private int width;

    public int getHeight() {
        return height;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public String getName() {
        return name;
    }

    public int getOrgx() {
        return orgx;
    }

    /**
     * For example, orgx 40 and width 120 give a right edge of 160; getBottom works the same way
     * with orgy and height.
     */
    public int getRight() {
        return orgx + width;
    }

    public int getBottom() {
        return orgy + height;
    }

    public int getOrgy() {
        return orgy;
    }

    public int getWidth() {
        return width;
    }


    @Override
    public int getViewType() {
        return 0;
    }
}
