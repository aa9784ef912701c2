/*
 * Tag entry for comment submission. The constructor copies the id, value type and value from a
 * CommentTagItemModel, so later changes to that model do not reach this object.
 */
package com.galvalio.o2o.business.mycomment.model;

import java.io.Serializable;

/**
 * 点评提交json对应的javabean
 * 
 */
public class CommentJson implements Serializable {
    private static final long serialVersionUID = 1L;

    private long tagId;
    private int tagValueType;
    private String tagValue;

    /**
     * A null model throws NullPointerException. The tag name and alias are not copied.
     */
    public CommentJson(CommentTagItemModel model) {
        tagId = model.getId();
        tagValueType = model.getTagValueType();
        tagValue = model.getTagValue();
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public int getTagValueType() {
        return tagValueType;
    }

    public void setTagValueType(int tagValueType) {
        this.tagValueType = tagValueType;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }
}
