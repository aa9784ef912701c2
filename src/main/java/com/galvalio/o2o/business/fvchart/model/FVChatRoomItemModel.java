/*
 * One entry of a room list, holding room and anchor ids, the anchor's nickname and avatar, title,
 * location, cover, tag and tag type, count, IM group id, an up flag and an int type, all
 * read-only. It lacks the stream URLs, user type and start time that the room-info models carry.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FVChatRoomItemModel implements BaseModel, Serializable{
    private String roomId;
    private String nickname;
    private String avatar;
    private String anchorId;
    private String title;
    private String location;
    private boolean isUp;
    private String cover;
    private String tag;
    private long count;
    private String imGroupId;
    /**
     * type is an int here but a String in FVChatGetRoomInfoDataModel and
     * AudienceEnterRoomDataModel.
     */
    private int type;
    private int tagType;

    public String getRoomId() {
        return roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public boolean isUp() {
        return isUp;
    }

    public String getCover() {
        return cover;
    }

    public String getTag() {
        return tag;
    }

    public long getCount() {
        return count;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public int getType() {
        return type;
    }

    public int getTagType() {
        return tagType;
    }
}
