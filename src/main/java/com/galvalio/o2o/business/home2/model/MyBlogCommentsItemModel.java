/*
 * Holds one comment entry: a user, an image, a blog id, time, content, tags and an integer type,
 * plus comment and reply ids, the replied-to text, a red-dot flag and a notice.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Because it extends ShowSoftKeyBoardModel, each entry also carries that base's public flag
 * string, which this class neither reads nor writes.
 */
public class MyBlogCommentsItemModel extends ShowSoftKeyBoardModel implements BaseModel, Serializable {
    private MyBlogUserModel user;
    private ImageInfoModel img;
    private String blogId;
    private String time;
    private String content;
    private List<String> tags;

    private int type;
    /**
     * commentId, replyId, repliedContent and notice have getters but no setters, so no method
     * shown here assigns them. A new instance returns null from each of them.
     */
    private String commentId;
    private String replyId;
    private String repliedContent;//被回复的内容
    /**
     * Reads false until setRedDotShow is called; the accessor names drop the field's "is" prefix
     * only in the setter.
     */
    private boolean isRedDotShow;
    private String notice;

    public MyBlogUserModel getUser() {
        return user;
    }

    public ImageInfoModel getImg() {
        return img;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public boolean isRedDotShow() {
        return isRedDotShow;
    }

    public void setRedDotShow(boolean redDotShow) {
        isRedDotShow = redDotShow;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setUser(MyBlogUserModel user) {
        this.user = user;
    }

    public void setImg(ImageInfoModel img) {
        this.img = img;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getRepliedContent() {
        return repliedContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getNotice() {
        return notice;
    }
}
