/*
 * Mutable summary of a live room with room id, nickname, tag and tag type, count and avatar, each
 * with a getter and setter. Only setAvatar changes its input before storing it.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class LivingInfoModel implements BaseModel, Serializable{
    private String roomId;
    private String nickname;
    private int tagType;
    private String tag;
    private long count;
    private String avatar;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getTagType() {
        return tagType;
    }

    /**
     * Accepts any long without checks, negatives included.
     */
    public void setCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        // A null avatar is stored as an empty string, so after setAvatar(null), getAvatar returns
        // "" rather than null. Before any setAvatar call it still returns null.
        if(avatar==null){
            avatar="";
        }
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
