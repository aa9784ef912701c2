/*
 * Recommend-feed entry for an activity, with view type 2. Its values are set once through the
 * constructor and read through getters.
 */
package com.galvalio.o2o.business.home.model.recommend;

public class RecommendActivityModel extends RecommendItemModel {
    private String endTime;
    private String pic;
    /**
     * Start and end times are strings; nothing here parses or compares them.
     */
    private String startTime;
    private String subtitle;
    private String title;
    private String detailUrl;
    private String id;


    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }


    /**
     * The parameter order differs from the field order: pic, startTime, endTime, title, subtitle,
     * detailUrl, id. All seven parameters are strings, so swapping two arguments still compiles
     * and stores the values in the wrong fields.
     */
    public RecommendActivityModel(String pic, String startTime, String endTime, String title, String subtitle, String detailUrl, String id) {
        this.endTime = endTime;
        this.pic = pic;
        this.startTime = startTime;
        this.subtitle = subtitle;
        this.title = title;
        this.detailUrl = detailUrl;
        this.id = id;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
