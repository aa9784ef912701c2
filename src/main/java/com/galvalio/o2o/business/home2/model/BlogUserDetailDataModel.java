package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Top of a user's blog page: the user's profile, follow/fan/like/comment counts, the unread
 * counters of the red dots and what sharing the page sends.
 */
public class BlogUserDetailDataModel implements BaseModel, Serializable {

    private String puid;
    private String nickName;
    private String avatar;
    private int gender;
    private int iconType;
    private String signature;
    private String backgroundImage;
    private String attention;
    private String fans;
    private String like;
    private String comment;
    private boolean attentionStatus;
    private int unReadFansNum;
    private int unReadLikedNum;
    private int unReadCommentNum;
    private ShareDataBean shareData;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getUnReadFansNum() {
        return unReadFansNum;
    }

    public void setUnReadFansNum(int unReadFansNum) {
        this.unReadFansNum = unReadFansNum;
    }

    public int getUnReadLikedNum() {
        return unReadLikedNum;
    }

    public void setUnReadLikedNum(int unReadLikedNum) {
        this.unReadLikedNum = unReadLikedNum;
    }

    public int getUnReadCommentNum() {
        return unReadCommentNum;
    }

    public void setUnReadCommentNum(int unReadCommentNum) {
        this.unReadCommentNum = unReadCommentNum;
    }

    public ShareDataBean getShareData() {
        return shareData;
    }

    public void setShareData(ShareDataBean shareData) {
        this.shareData = shareData;
    }

    public static class ShareDataBean implements BaseModel, Serializable {

        private String title;
        private String content;
        private String pic;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
