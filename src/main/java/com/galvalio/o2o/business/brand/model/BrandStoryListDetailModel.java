/*
 * Read-only item in a brand story list: story id, owning brand id, title, image and a start time
 * used for ordering, all kept as Strings and exposed only through getters whose names are camel
 * case while the fields use underscores.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌故事列表详情对象模型
 * 
 */
public class BrandStoryListDetailModel implements BaseModel, Serializable {

    /**
     * 故事id
     */
    private String id;

    /**
     * 从属品牌id
     */
    private String brand_id;

    /**
     * 标题
     */
    private String title;

    /**
     * 图片
     */
    private String img;

    /**
     * 排序时间
     */
    private String start_time;

    public String getId() {
        return id;
    }

    public String getBrandId() {
        return brand_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getStartTime() {
        return start_time;
    }
}
