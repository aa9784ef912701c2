/*
 * One contact entry for the find-more-friends module. It pairs a phone contact's name and number
 * with the matching app user's id, avatar, nickname and gender, plus a follow value. It has plain
 * getters and setters and no logic.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * desc  : 「发现更多好友」模块数据
 */

public class AddressBookFollowItemModel implements BaseModel, Serializable {

    private String avatar;
    private String contactName;
    private String contactNo;
    private String contactUserId;
    /**
     * Kept as a long rather than a boolean; this class does not define what its values mean.
     */
    private long followed;
    private String nickname;
    /**
     * The default 0 is neither of the two listed codes, so an unfilled entry has no gender.
     */
    private int gender; //1：男 2：女

    public String getAvatar() {
        return avatar;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getContactUserId() {
        return contactUserId;
    }

    public long getFollowed() {
        return followed;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContactUserId(String contactUserId) {
        this.contactUserId = contactUserId;
    }

    public void setFollowed(long followed) {
        this.followed = followed;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
