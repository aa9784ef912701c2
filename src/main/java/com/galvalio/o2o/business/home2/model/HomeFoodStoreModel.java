package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A food store recommended near the user: picture, name, score, business categories,
 * distance and the page a tap opens.
 */
public class HomeFoodStoreModel implements BaseModel, Serializable {

    private String id;
    private String title;
    private String pic;
    private String storeScore;
    private List<Category> storeBizCategorys;
    private String distance;
    private String detailUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public List<Category> getStoreBizCategorys() {
        return storeBizCategorys;
    }

    public void setStoreBizCategorys(List<Category> storeBizCategorys) {
        this.storeBizCategorys = storeBizCategorys;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public static class Category implements BaseModel, Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
