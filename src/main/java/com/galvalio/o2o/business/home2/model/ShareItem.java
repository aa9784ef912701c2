/*
 * Describes one shared feed item: status, content id, a Picture, an Author, preview text, publish
 * time, like count and like state, read count, title and a superscript int. Picture and Author are
 * non-static inner classes, so creating either needs an enclosing ShareItem instance.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

public class ShareItem implements Serializable {

    /**
     * status, readTotal and superscript have getters but no setters, so no method in this class
     * assigns them. status and superscript read 0 and readTotal reads null when they have never
     * been set.
     */
    private int status;
    private String contentId;
    private Picture pic;
    private Author  author;
    private String previewText;
    private String publishTime;
    private int likeTotal;
    private boolean likeStatus;
    /**
     * readTotal is kept as text while likeTotal is an int, and nothing here parses the read count
     * into a number.
     */
    private String readTotal;
    private String title;

    private int  superscript;

    public int getSuperscript() {
        return superscript;
    }
    public int getStatus() {
        return status;
    }

    public String getContentId() {
        return contentId;
    }

    public Picture getPic() {
        return pic;
    }

    public Author getAuthor() {
        return author;
    }

    public String getPreviewText() {
        return previewText;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    public String getPublishTime() {
        return publishTime;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPic(Picture pic) {
        this.pic = pic;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }


    /**
     * Picture keeps width and height as long, while TopicItem.Cover uses int, so moving sizes from
     * a Picture into a Cover's int fields needs an explicit narrowing cast.
     */
    public class Picture implements Serializable {
        private String name;
        private long width;
        private long height;

        public String getName() {
            return name;
        }

        public long getWidth() {
            return width;
        }

        public long getHeight() {
            return height;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWidth(long width) {
            this.width = width;
        }

        public void setHeight(long height) {
            this.height = height;
        }
    }

    public String getReadTotal() {
        return readTotal;
    }

    /**
     * Author repeats the id, nickname, avatar and gender values of MyBlogUserModel as a separate
     * type. Its gender is an int rather than a long, and nothing here converts between the two.
     */
    public class Author implements Serializable {
        private String puid;
        private String nickName;
        private String avatar;
        private int gender;

        public String getPuid() {
            return puid;
        }

        public String getNickName() {
            return nickName;
        }

        public int getGender() {
            return gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }
}
