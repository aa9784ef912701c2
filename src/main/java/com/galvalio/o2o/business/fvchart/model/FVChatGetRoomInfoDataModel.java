/*
 * Read-only room snapshot holding the user type, the room id, HLS, RTMP and FLV live URLs, the
 * anchor's nickname, avatar and id, title, location, an up flag, cover, tag and tag type, a count,
 * the IM group id, type and start time. It has the same fields as AudienceEnterRoomDataModel but
 * no config and no setter.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FVChatGetRoomInfoDataModel implements BaseModel, Serializable{
    private String userType;
    private String roomId;
    private String hlsLiveUrl;
    private String rtmpLiveUrl;
    private String flvLiveUrl;
    private String nickname;
    private String avatar;
    private String anchorId;
    private String title;
    private String location;
    /**
     * A primitive boolean, so it reads false when never assigned; its getter is named isUp.
     */
    private boolean isUp;
    private String cover;
    private String tag;
    /**
     * count and startTime are longs; the class fixes no unit for startTime.
     */
    private long count;
    private String imGroupId;
    private String type;
    private long startTime;
    private int tagType;

    public String getUserType() {
        return userType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getHlsLiveUrl() {
        return hlsLiveUrl;
    }

    public String getRtmpLiveUrl() {
        return rtmpLiveUrl;
    }

    public String getFlvLiveUrl() {
        return flvLiveUrl;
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

    public String getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTagType() {
        return tagType;
    }
}
