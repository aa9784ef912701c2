/*
 * Middle layer of the template response. tplData holds the tag list and moreData holds the title,
 * category, product, object type and store. The getters forward to the right part and return null
 * or 0 when that part is missing, so the outer response needs only a null check on this object.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 评论模板内层信息Model
 * 
 * */
public class CommentTemplateResultModel implements BaseModel, Serializable {
    /**
     * These fields are package-private, with no modifier, and are only read through the getters.
     */
    CommentTemplateTplModel tplData;
    CommentTemplateMoreModel moreData;

    public CommentTemplateTplModel getTplData() {
        return tplData;
    }

    public CommentTemplateMoreModel getMoreData() {
        return moreData;
    }

    public List<CommentTagItemModel> getTagList() {
        return tplData == null ? null : tplData.getTagList();
    }

    public String getTitle() {
        return moreData == null ? null : moreData.getTitle();
    }

    public long getCategoryId() {
        return moreData == null ? 0 : moreData.getCategoryId();
    }

    public String getStoreId() {
        return moreData == null ? null : moreData.getStoreId();
    }

    public int getObjectTypeId() {
        return moreData == null ? 0 : moreData.getObjectTypeId();
    }

    public String getProductId() {
        return moreData == null ? null : moreData.getProductId();
    }

}
