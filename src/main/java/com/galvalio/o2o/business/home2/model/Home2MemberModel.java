/*
 * Holds one member entry: a user model, a city string and two separate follow flags. Each field
 * has its own getter and setter, with no checks. Defaults are Java's null for the objects and
 * false for both flags, and nothing here links followMe to followTo.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 首页关注 会员 model
 *
 */
public class Home2MemberModel implements BaseModel,Serializable {
    private MyBlogUserModel user;
    private String city;
    private boolean followMe;
    private boolean followTo;


    public String getCity() {
        return city;
    }


    public MyBlogUserModel getUser() {
        return user;
    }


    public boolean isFollowMe() {
        return followMe;
    }

    public boolean isFollowTo() {
        return followTo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUser(MyBlogUserModel user) {
        this.user = user;
    }


    public void setFollowMe(boolean followMe) {
        this.followMe = followMe;
    }

    public void setFollowTo(boolean followTo) {
        this.followTo = followTo;
    }
}
