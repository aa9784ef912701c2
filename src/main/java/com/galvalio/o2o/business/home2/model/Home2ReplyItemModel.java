/*
 * Holds one reply: its own id, the feed and comment ids it belongs to, two user snapshots, the
 * send time and text, a like flag and an integer status. Every accessor reads or writes its field
 * directly, with no validation. Ids and the time stay as strings in whatever format they were
 * stored.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 回复详情 item
 *
 */
public class Home2ReplyItemModel implements BaseModel,Serializable {
    private String ID; //回复主键ID
    private String blogId; //feed id
    private String commentId; //评论id
    /**
     * Both user and replyUser use the nested User type and are set independently of each other.
     */
    private User user;
    private User replyUser;
    /**
     * Kept as a raw String; nothing in this class parses or formats the time.
     */
    private String replyTime; // 发送回复时时间
    private String content; // 回复内容
    private boolean likeStatus;
    /**
     * An unconstrained int; no values are defined or checked here, and it defaults to 0.
     */
    private int status;

    /**
     * A private, non-static inner class: each instance holds an implicit reference to an enclosing
     * reply item, and code outside this file cannot name the type even though the public getters
     * return it.
     */
    private class User implements BaseModel,Serializable{
        private String puid;
        private String nickName;
        private String avatar;
        /**
         * A plain int with no mapping of its values defined in this class.
         */
        private int gender;

        public String getPuid() {
            return puid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }

    public String getID() {
        return ID;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getCommentId() {
        return commentId;
    }

    public User getUser() {
        return user;
    }

    public User getReplyUser() {
        return replyUser;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getContent() {
        return content;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setReplyUser(User replyUser) {
        this.replyUser = replyUser;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
