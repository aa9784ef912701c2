/*
 * Recommend-feed entry that holds an icon, a title and a plaza id in public fields, with
 * getViewType returning 6.
 */
package com.galvalio.o2o.business.home.model.recommend;

public class RecommendARModel extends RecommendItemModel{
    //图标
    public String pic;
    //标题
    public String title;
    //广场id
    public String plaza;

    public RecommendARModel(String pic, String title, String plaza) {
        this.pic = pic;
        this.title = title;
        this.plaza = plaza;
    };

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPlaza() {
        return plaza;
    }

    @Override
    public int getViewType() {
        // Each RecommendItemModel subclass in this package returns a different number: 1, 2, 3, 6,
        // 12 or 13.
        return 6;
    }
}
