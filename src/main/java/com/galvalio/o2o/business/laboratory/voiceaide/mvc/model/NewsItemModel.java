package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;

import java.util.List;

/**
 * 新闻详情Model
 */
public class NewsItemModel extends ChildModel {
    /**
     * 版权所有
     */
    private String copyright;
    /**
     * 新闻id
     */
    private String id;
    /**
     * 新闻图片
     */
    private List<String> pic;
    /**
     * 新闻标签
     */
    private List<String> tag;
    /**
     * 新闻热度
     */
    private String pv;
    /**
     * 新闻标题
     */
    private String title;
    private String type;
    private String url;

    @Override
    public int getViewType() {
        return 0;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getId() {
        return id;
    }

    public String getPv() {
        return pv;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getPic() {
        return pic;
    }

    /**
     * Returns the tag field. This list and the one from getPic are returned as they are, so they
     * may be null, and changes made through them reach this model.
     */
    public List<String> getTags() {
        return tag;
    }
}
