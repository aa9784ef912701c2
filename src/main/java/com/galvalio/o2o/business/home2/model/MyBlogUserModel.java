/*
 * Describes a user as an id string, nickname, avatar, gender, remark and icon type, each with a
 * getter and a setter that does no validation.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MyBlogUserModel implements BaseModel, Serializable {

    private String puid;
    private String nickName;
    private String avatar;
    /**
     * gender is a long here, while ShareItem.Author stores gender as an int, so copying a value
     * from this model into an Author needs an explicit narrowing cast.
     */
    private long gender;
    private String remark;
    /**
     * Reads 0 until setIconType is called.
     */
    private int iconType;

    public String getPuid() {
        return puid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getGender() {
        return gender;
    }

    public String getRemark() {
        return remark;
    }

    public int getIconType() {
        return iconType;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public void setGender(long gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }
}
