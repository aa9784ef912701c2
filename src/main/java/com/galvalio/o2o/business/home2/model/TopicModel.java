/*
 * Describes a response that lists topics together with their feed entries. Each Data entry links
 * one Topic to its list of Feeds, and both Topic and Feeds use Cover for an image name and size.
 * Feeds also carries its Author. Every type is Serializable, and error fields come from
 * BaseErrorModel. Counts such as readTotal or followTotal are kept as strings. The only fields
 * with setters are a feed's like total and like status.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class TopicModel extends BaseErrorModel implements BaseModel ,Serializable{
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing TopicModel
     * instance; the same holds for Topic, Cover, Feeds and Author.
     */
    public class Data implements BaseModel,Serializable{
        private Topic topic;
        private List<Feeds> feeds;

        public Topic getTopic() {
            return topic;
        }

        public List<Feeds> getFeeds() {
            return feeds;
        }

    }

    /**
     * Has no setters, so the follow state and counts stay as they were when the object was filled.
     */
    public class Topic implements BaseModel,Serializable {
        private String ID;// 话题id
        private String title; // 话题名称
        /**
         * memberTotal, followTotal and blogTotal are strings and must be parsed before any
         * arithmetic.
         */
        private String memberTotal; // 话题用户
        private String followTotal; // 话题关注数量
        private String blogTotal; // 话题动态数量
        private String content; // 话题介绍
        private boolean isFollow; // 是否关注此话题
        private Cover cover; // 话题封面
        private boolean hasNew; // （是否）更新话题标记
        private int status; // 话题状态

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }

        public String getMemberTotal() {
            return memberTotal;
        }

        public String getFollowTotal() {
            return followTotal;
        }

        public String getBlogTotal() {
            return blogTotal;
        }

        public String getContent() {
            return content;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public Cover getCover() {
            return cover;
        }

        public boolean isHasNew() {
            return hasNew;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Image reference shared by Topic.cover and Feeds.pic: a name plus its width and height.
     */
    public class Cover implements BaseModel,Serializable{
        private String name; // 封面名称
        private int width; // 封面宽度
        private int height; // 封面高度

        public String getName() {
            return name;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

    }

    public class Feeds implements BaseModel,Serializable{
        private String contentId;
        private String title;
        /**
         * readTotal, commentTotal, collectNum and likeTotal are all strings rather than numbers.
         */
        private String readTotal;
        private String commentTotal;
        private int read;// 是否已阅读(0:未阅读，1:已阅读）
        private String collectNum;
        private String likeTotal;
        private boolean likeStatus;
        private String distance;
        private String publishTime;
        private String feedId;
        private String feedType;
        private List<String> feedCategory;
        private List<String> feedContentTags;
        private String previewText; //列表摘要内容
        private int status;// 此话题下所有动态信息阅读状态(0:未阅读,1:已阅读）
        private int iconType;//0；互分享，1：全返；
        private int superscript;//左上角的角标，0：热门，1：新
        private String tabType;// 此话题下所有动态详情传tabType=topic
        private boolean isChosen;
        /**
         * Uses the same Cover type as Topic, so feed and topic images expose the same name, width
         * and height.
         */
        private Cover pic; // 封面
        private Author author;//用户

        public String getContentId() {
            return contentId;
        }

        public Cover getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public Author getAuthor() {
            return author;
        }

        public String getPreviewText() {
            return previewText;
        }

        public String getReadTotal() {
            return readTotal;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public int getRead() {
            return read;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getLikeTotal() {
            return likeTotal;
        }
        public boolean isLikeStatus() {
            return likeStatus;
        }

        public String getDistance() {
            return distance;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getFeedType() {
            return feedType;
        }

        public List<String> getFeedCategory() {
            return feedCategory;
        }

        public List<String> getFeedContentTags() {
            return feedContentTags;
        }

        public int getStatus() {
            return status;
        }

        public int getIconType() {
            return iconType;
        }

        public int getSuperscript() {
            return superscript;
        }

        public String getTabType() {
            return tabType;
        }

        public boolean isChosen() {
            return isChosen;
        }
        /**
         * Replaces the stored like-count text as given. It has no link to likeStatus, so a caller
         * changing one must update the other itself.
         */
        public void setLikeTotal(String likeTotal){
            this.likeTotal = likeTotal;
        }
        public void setLikeStatus(boolean likeStatus){
            this.likeStatus = likeStatus;
        }

    }

    /**
     * Author of a feed: a puid, a display name, an avatar reference, a free-text remark, and
     * integer gender and icon-type codes.
     */
    public class Author implements BaseModel,Serializable{
        private String puid;
        private String remark;
        private String nickName;
        private String avatar;
        private int gender;
        private int iconType;

        public String getPuid() {
            return puid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRemark() {
            return remark;
        }

        public int getGender() {
            return gender;
        }

        public int getIconType() {
            return iconType;
        }
    }
}
