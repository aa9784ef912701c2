/*
 * Serializable, read-only holder of a movie list entry's title, picture, id and label, with view
 * type 15.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class RecommendMovieListModel extends RecommendItemModel implements BaseModel, Serializable {

    private String title;

    private String pic;

    private String id;

    private String label;

    /**
     * Arguments map to fields in declaration order with no checks, so null values pass straight
     * through to the getters.
     */
    public RecommendMovieListModel(String title, String pic, String id, String label) {
        this.title = title;
        this.pic = pic;
        this.id = id;
        this.label = label;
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

    public String getLabel() {
        return label;
    }

    @Override
    public int getViewType() {
        return 15;
    }
}
