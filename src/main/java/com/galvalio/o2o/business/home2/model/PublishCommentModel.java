package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Answer of publishing a comment from the note detail page.
 */
public class PublishCommentModel extends BaseErrorModel implements BaseModel, Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The comment as the server stored it, with its author.
     */
    public static class DataBean implements BaseModel, Serializable {

        private String ID;
        private String content;
        private String createTime;
        private int replyTotal;
        private int likeTotal;
        private UserBean user;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getReplyTotal() {
            return replyTotal;
        }

        public void setReplyTotal(int replyTotal) {
            this.replyTotal = replyTotal;
        }

        public int getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(int likeTotal) {
            this.likeTotal = likeTotal;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean implements BaseModel, Serializable {

            private String puid;
            private String nickName;
            private int gender;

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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }
        }
    }
}
