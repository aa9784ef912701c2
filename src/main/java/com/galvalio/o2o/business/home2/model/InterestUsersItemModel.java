package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A user recommended for following, and whether the current user follows them already.
 */
public class InterestUsersItemModel implements BaseModel, Serializable {

    private UserBean user;
    private boolean followTo;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isFollowTo() {
        return followTo;
    }

    public void setFollowTo(boolean followTo) {
        this.followTo = followTo;
    }

    public static class UserBean implements BaseModel, Serializable {

        private String puid;
        private String nickName;
        private String avatar;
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
    }
}
