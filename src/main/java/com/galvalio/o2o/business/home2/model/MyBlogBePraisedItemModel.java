/*
 * Holds one entry of a praise list: a user, an image, time and content strings, a blog id, an
 * integer type, a tag list and a red-dot flag. Each value is read and written through plain
 * accessors that store or return it with no checks or defaults.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MyBlogBePraisedItemModel implements BaseModel, Serializable {
    private MyBlogUserModel user;
    private ImageInfoModel img;
    private String time;
    private String content;
    private String blogId;
    private int type;
    private List<String> tags;
    /**
     * The getter and setter for this field are named isRedDotShow and setRedDotShow rather than
     * after the field itself. The field reads false until setRedDotShow is called.
     */
    private boolean isRedDotShow;

    public MyBlogUserModel getUser() {
        return user;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public ImageInfoModel getImg() {
        return img;
    }

    public String getBlogId() {
        return blogId;
    }

    public int getType() {
        return type;
    }

    public List<String> getTags() {
        return tags;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(ImageInfoModel img) {
        this.img = img;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
