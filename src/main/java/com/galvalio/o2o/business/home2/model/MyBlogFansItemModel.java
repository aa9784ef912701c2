/*
 * Holds one fans-list entry: a user, a long fans count, two follow flags and a red-dot flag, each
 * with a plain getter and setter.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MyBlogFansItemModel implements BaseModel, Serializable {
    private MyBlogUserModel user;
    private long fans;
    /**
     * followMe and followTo are independent flags that both default to false. Their getters use a
     * get prefix, while the red-dot getter uses is.
     */
    private boolean followMe;
    private boolean followTo;
    private boolean isRedDotShow;

    public MyBlogUserModel getUser() {
        return user;
    }

    public long getFans() {
        return fans;
    }

    public boolean getFollowMe() {
        return followMe;
    }

    public boolean getFollowTo() {
        return followTo;
    }

    public boolean isRedDotShow() {
        return isRedDotShow;
    }

    public void setRedDotShow(boolean redDotShow) {
        isRedDotShow = redDotShow;
    }

    public void setUser(MyBlogUserModel user) {
        this.user = user;
    }

    public void setFans(long fans) {
        this.fans = fans;
    }

    public void setFollowMe(boolean followMe) {
        this.followMe = followMe;
    }

    public void setFollowTo(boolean followTo) {
        this.followTo = followTo;
    }
}
