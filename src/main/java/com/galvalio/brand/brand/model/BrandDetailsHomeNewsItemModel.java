/*
 * Carries one brand news entry: brand id, news id, title and image, all strings. They can only be
 * read through getters and are null for any value never filled.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌详情动态Item模型
 */
public class BrandDetailsHomeNewsItemModel implements BaseModel,Serializable {

    private String brandId;
    private String newsId;
    private String title;
    private String img;

    public String getBrandId() {
        return brandId;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

}
