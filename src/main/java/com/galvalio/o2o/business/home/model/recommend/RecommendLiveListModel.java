/*
 * Carries the title, picture, link, id and tag string for one live-list entry, all set once in the
 * constructor. It extends RecommendItemModel, implements BaseModel and Serializable, and reports
 * view type 11.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class RecommendLiveListModel extends RecommendItemModel implements BaseModel, Serializable {

    private String title;

    private String pic;

    private String id;

    private String url;

    private String liveTags;

    /**
     * Arguments arrive as title, pic, url, id, tags, which is not the field order. All five are
     * Strings, so a swapped call compiles without error.
     */
    public RecommendLiveListModel(String title, String pic,String url, String id,String livetags) {
        this.title = title;
        this.pic = pic;
        this.url  = url;
        this.id = id;
        this.liveTags = livetags;

    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getId() {
        return id;
    }

    public String getLiveTags() {
        return liveTags;
    }


    @Override
    public int getViewType() {
        return 11;
    }
}
