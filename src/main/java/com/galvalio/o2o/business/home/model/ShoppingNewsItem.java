package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 逛街资讯文章
 */
public class ShoppingNewsItem implements BaseModel, Serializable {

    private String id;
    private String title;
    private String pic;
    /** 文章分类标签 */
    private String tag1;
    /** 浏览数 */
    private String pv;
    /** 点击打开的地址 */
    public String httpUrl;
    /** 在列表中的位置，用于统计 */
    public int index;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getTag1() {
        return tag1;
    }

    public String getPv() {
        return pv;
    }
}
