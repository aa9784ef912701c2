/*
 * Keeps one edited image's state: a data string, tag pins, the source and cropped images, crop
 * parameters as a string, a filter index, a sticker index and five adjustment progress values. All
 * accessors pass values straight through. resetTagsInfo is the one method that changes several
 * fields at once, restoring the filter and the adjustments to their starting values.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ImageWithTagsModel implements BaseModel, Serializable {
    private String data;
    private List<ImageTagModel> pins;

    /**
     * 原始图片
     */
    private Img img;
    /**
     * 倾斜后的图片
     */
    private Img cropImg;
    /**
     * { "left":0, "top":0, "right":0.5, "bottom":0.5, "angle":-15}
     */
    private String cropData;
    /**
     * 滤镜的index
     */
    private int filterIndex = 0;
    /**
     * 贴纸的index
     */
    private int stickerIndex = -1;


    /**
     * Each adjustment progress starts at -1, the same value resetTagsInfo writes back, so a fresh
     * model and a reset one read the same.
     */
    private int brightnessProgress = -1;
    private int contrastProgress = -1;
    private int saturationProgress = -1;
    private int sharpenProgress = -1;
    private int whiteBalanceProgress = -1;

    public String getCropData() {
        return cropData;
    }

    public void setCropData(String cropData) {
        this.cropData = cropData;
    }

    public int getWhiteBalanceProgress() {
        return whiteBalanceProgress;
    }

    public void setWhiteBalanceProgress(int whiteBalanceProgress) {
        this.whiteBalanceProgress = whiteBalanceProgress;
    }

    public int getSharpenProgress() {
        return sharpenProgress;
    }

    public void setSharpenProgress(int sharpenProgress) {
        this.sharpenProgress = sharpenProgress;
    }

    public int getBrightnessProgress() {
        return brightnessProgress;
    }

    public void setBrightnessProgress(int brightnessProgress) {
        this.brightnessProgress = brightnessProgress;
    }

    public int getContrastProgress() {
        return contrastProgress;
    }

    public void setContrastProgress(int contrastProgress) {
        this.contrastProgress = contrastProgress;
    }

    public int getSaturationProgress() {
        return saturationProgress;
    }

    public void setSaturationProgress(int saturationProgress) {
        this.saturationProgress = saturationProgress;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<ImageTagModel> getPins() {
        return pins;
    }

    public void setPins(List<ImageTagModel> pins) {
        this.pins = pins;
    }

    public Img getImg() {
        return img;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    public Img getCropImg() {
        return cropImg;
    }

    /**
     * Takes a parameter named img but writes cropImg, leaving the img field untouched.
     */
    public void setCropImg(Img img) {
        this.cropImg = img;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public int getStickerIndex() {
        return stickerIndex;
    }

    public void setStickerIndex(int stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    /**
     * Restores filterIndex to 0 and the five progress values to -1, matching their field
     * initializers. stickerIndex, cropData, data, pins, img and cropImg keep their current values,
     * so a reset neither clears a sticker nor undoes a crop.
     */
    public void resetTagsInfo() {
        setFilterIndex(0);
        setBrightnessProgress(-1);
        setContrastProgress(-1);
        setSaturationProgress(-1);
        setSharpenProgress(-1);
        setWhiteBalanceProgress(-1);
    }

}
