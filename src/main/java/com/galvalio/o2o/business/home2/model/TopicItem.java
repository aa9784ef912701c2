/*
 * Describes a topic with an id, title, cover, follower and member counts, follow state and
 * content, all exposed through getters with no setters.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

public class TopicItem implements Serializable {

    private String ID;
    private String title;
    private Cover cover;
    private int followTotal;
    private boolean isFollow;
    private int memberTotal;

    private String content;


    public int getFollowTotal() {
        return followTotal;
    }

    public String getContent() {
        return content;
    }

    public Cover getCover() {
        return cover;
    }

    public String getID() {
        return ID;
    }


    public boolean isFollow() {
        return isFollow;
    }

    public int getMemberTotal() {
        return memberTotal;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike the Cover classes in TopicItemModel and SearchTopicItemModel.TopicItem, this Cover is
     * a static nested class, so it can be created without a TopicItem instance.
     */
    public static class Cover implements Serializable {
        private String name;
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public String getName() {
            return name;
        }

        public int getHeight() {
            return height;
        }
    }
}
