/*
 * Serializable record of a food popup, keyed by delicacyType, with a time string and an int
 * popupFlag. Apart from sharing the delicacyType name, no model shown here refers to it.
 */
package com.galvalio.o2o.business.home.model.fanfanrecommend;

import java.io.Serializable;

/**
 * 保存的美食弹窗记录
 * 
 */
public class SaveDelicacyItemModel implements Serializable {
    private String delicacyType;
    private String time;
    private int popupFlag;

    public String getDelicacyType() {
        return delicacyType;
    }

    public void setDelicacyType(String delicacyType) {
        this.delicacyType = delicacyType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPopupFlag() {
        return popupFlag;
    }

    public void setPopupFlag(int popupFlag) {
        this.popupFlag = popupFlag;
    }


}
