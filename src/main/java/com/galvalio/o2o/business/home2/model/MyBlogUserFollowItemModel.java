/*
 * Carries a user, a fans count and two follow flags, the same values as MyBlogFansItemModel but
 * without a red-dot flag. It extends BaseGroupHeaderItemMode rather than declaring BaseModel and
 * Serializable itself.
 */
package com.galvalio.o2o.business.home2.model;

public class MyBlogUserFollowItemModel extends BaseGroupHeaderItemMode {
    private MyBlogUserModel user;
    private long fans;
    private boolean followMe;
    private boolean followTo;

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
