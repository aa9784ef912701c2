package com.galvalio.o2o.business.home.model.recommend;

import java.util.List;

/**
 * Shake card of the recommend feed (最新发现): a title and pictures; only the first picture shows.
 */
public class RecommendShakeModel extends RecommendItemModel {

    private String id;

    private String title;

    private List<String> piclist;

    public RecommendShakeModel(String id, String title, List<String> piclist) {
        this.id = id;
        this.title = title;
        this.piclist = piclist;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
