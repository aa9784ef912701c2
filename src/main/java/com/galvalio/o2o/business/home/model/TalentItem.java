package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 达人文章
 */
public class TalentItem implements BaseModel, Serializable {

    private String id;
    private String type;
    private String title;
    private String pic;
    /** 浏览数 */
    private String pv;
    private String detailUrl;
    private List<String> tagList;
    /** 在列表中的位置，用于曝光统计 */
    public int index;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPv() {
        return pv;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
