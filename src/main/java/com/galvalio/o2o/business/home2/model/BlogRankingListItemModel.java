/*
 * One leaderboard row: the ranked user, the user's place, and a value. Plain getters and setters.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * desc  : 排行榜子数据
 */

public class BlogRankingListItemModel implements BaseModel, Serializable {
    private MyBlogUserModel user;
    /**
     * Kept as a String; no arithmetic is done on it here.
     */
    private String value;
    private int ranking;

    public MyBlogUserModel getUser() {
        return user;
    }

    public String getValue() {
        return value;
    }

    public int getRanking() {
        return ranking;
    }

    public void setUser(MyBlogUserModel user) {
        this.user = user;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
}
