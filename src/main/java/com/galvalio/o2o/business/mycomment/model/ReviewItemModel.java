/*
 * One tag value inside a listed comment's reviewTagValueList; it is read-only. It shares the tag
 * id, name, alias, value type and value with CommentTagItemModel, and adds the comment id and an
 * update time.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 评论标签项
 * 
 * */
public class ReviewItemModel implements BaseModel, Serializable{

    private long updateTime ; //评价时间

    private String tagName; // 标签名称

    private String reviewId; // 点评ID

    private long tagId ; // 标签ID

    private String tagAlias; // 标签别名

    private String tagValue; // 标签评价值

    private int tagValueType; // 标签值类型

    public long getUpdateTime(){
        return updateTime;
    }

    public String getTagName(){
        return tagName;
    }

    public String getReviewId(){
        return reviewId;
    }

    public long getTagId(){
        return tagId;
    }

    public String getTagAlias(){
        return tagAlias;
    }

    public String getTagValue(){
        return tagValue;
    }

    /**
     * The value type goes with tagValue; CommentTagItemModel defines a composite type constant of
     * 2.
     */
    public int getTagValueType(){return tagValueType;}
}
