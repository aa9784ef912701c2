/*
 * The extra part of a comment template: title, category, product, object type and store. All of it
 * is read-only. categoryId is a long and storeId a String here, unlike the int store id in
 * CommentItemModel.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 评论模板extra信息Model
 * 
 */
public class CommentTemplateMoreModel implements BaseModel, Serializable {
    private String title;
    private long categoryId;
    private String productId;
    private int objectTypeId;
    private String storeId;

    public long getCategoryId() {
        return categoryId;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public int getObjectTypeId() {
        return objectTypeId;
    }

    public String getStoreId() {
        return storeId;
    }

}
