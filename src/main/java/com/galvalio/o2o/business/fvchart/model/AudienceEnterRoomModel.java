/*
 * Response wrapper for entering a room. Its data carries the user type, the room id, HLS, RTMP and
 * FLV live URLs, anchor profile fields, tag, count, start time, IM group id and a shared
 * FVChatConfigDataModel. The fields mirror FVChatGetRoomInfoDataModel, with config added.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class AudienceEnterRoomModel extends BaseErrorModel implements BaseModel, Serializable{
    private AudienceEnterRoomDataModel data;

    public AudienceEnterRoomDataModel getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AudienceEnterRoomModel.
     */
    public class AudienceEnterRoomDataModel implements BaseModel, Serializable{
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
        private boolean isUp;
        private String cover;
        private String tag;
        /**
         * count is the only field with a setter, so it is the one value callers can update in
         * place; setCount accepts any long, negatives included.
         */
        private long count;
        private String imGroupId;
        /**
         * type is a String here while FVChatRoomItemModel holds type as an int, so values cannot
         * be copied between them without conversion.
         */
        private String type;
        private long startTime;
        private int tagType;
        private FVChatConfigDataModel config;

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

        /**
         * Follows the boolean naming pattern, so the accessor for the field isUp is isUp() rather
         * than getIsUp().
         */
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

        public void setCount(long count) {
            this.count = count;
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

        public FVChatConfigDataModel getConfig() {
            return config;
        }
    }
}
