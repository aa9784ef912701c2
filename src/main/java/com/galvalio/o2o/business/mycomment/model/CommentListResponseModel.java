/*
 * Outer comment list response. It adds the data payload to BaseErrorModel's status and message.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的评论列表返回Model
 * 
 * */
public class CommentListResponseModel extends BaseErrorModel implements BaseModel,Serializable {

    private CommentListDataModel data ;//点评列表内层Model

    public CommentListDataModel getData() {
        return data;
    }

    /**
     * Returns null when data is missing as well as when the list itself is absent, so callers need
     * only one null check.
     */
    public List<CommentItemModel> getReviewList(){
        return data==null?null:data.getReviewList();
    }

}
