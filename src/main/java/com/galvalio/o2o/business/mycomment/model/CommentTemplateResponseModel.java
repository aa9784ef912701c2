/*
 * Outer response for a comment template. Each getter reaches through data into its tag or extra
 * part. For example, getTagList follows data, then tplData, then tagGroup, then tagList. A missing
 * layer anywhere gives null for objects and 0 for numbers, so a 0 cannot be told apart from a real
 * zero.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 评论模板信息返回Model
 * 
 * */
public class CommentTemplateResponseModel extends BaseErrorModel implements
        BaseModel, Serializable {
    /**
     * This is null when the server omits the payload; every getter below checks for that.
     */
    private CommentTemplateResultModel data;

    public CommentTemplateResultModel getData() {
        return data;
    }

    public List<CommentTagItemModel> getTagList() {
        return data == null ? null : data.getTagList();
    }

    public String getTitle() {
        return data == null ? null : data.getTitle();
    }

    public long getCategoryId() {
        return data == null ? 0 : data.getCategoryId();
    }

    public String getStoreId() {
        return data == null ? null : data.getStoreId();
    }

    public int getObjectTypeId() {
        return data == null ? 0 : data.getObjectTypeId();
    }

    public String getProductId() {
        return data == null ? null : data.getProductId();
    }
}
