/*
 * Groups the follow section's content: followed feeds, mixed recommend-and-follow pairs,
 * interesting and followed topics, interesting users, a login flag and an int list type. Feeds,
 * login, list type and interest users have setters. interestTopic, followTopic and moreFeeds have
 * getters only.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 关注model
 */
public class HomeFollowModel implements BaseModel, Serializable {
    private List<HomeFeedsItemModel> feeds;
    private boolean isLogin;
    /**
     * An unconstrained int; this class defines and checks no values for it, and it defaults to 0.
     */
    private int listType;
    private List<MixtureFeedsItemModel> moreFeeds;

    private List<TopicItemModel> interestTopic;
    private List<TopicItemModel> followTopic; //关注话题列表
    /**
     * 有趣的人 字段名称 interestUsers
     */
    private List<InterestUsersItemModel> interestUsers;


    /**
     * 获取有趣的人列表
     */
    public List<InterestUsersItemModel> getInterestUsers() {
        return interestUsers;
    }

    public void setInterestUsers(List<InterestUsersItemModel> interestUsers) {
        this.interestUsers = interestUsers;
    }

    public List<HomeFeedsItemModel> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<HomeFeedsItemModel> feeds) {
        this.feeds = feeds;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Although named setLogin, it writes the isLogin field, pairing with the isLogin() getter.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public List<TopicItemModel> getInterestTopic() {
        return interestTopic;
    }


    public List<TopicItemModel> getFollowTopic() {
        return followTopic;
    }

    public List<MixtureFeedsItemModel> getMoreFeeds() {
        return moreFeeds;
    }

}
