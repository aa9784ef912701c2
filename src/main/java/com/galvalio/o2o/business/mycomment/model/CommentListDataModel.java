/*
 * Inner payload of the comment list response: the server-side total, used for the header on the
 * first page, and that page's comments, which may be null.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的评论列表内层对应的model
 * 
 * */
public class CommentListDataModel implements BaseModel,Serializable {

    private int totalCount;//总个数

    private List<CommentItemModel> reviewList;//点评列表

    public List<CommentItemModel> getReviewList() {
        return reviewList;
    }

    public int getTotalCount(){
        return totalCount;
    }

}
