package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The food video subjects (cate/news) shown as tiles on the food home, with the page's entrance
 * config.
 */
public class FoodVideSubjectModel extends BaseErrorModel {
    private DataBean data;

    public List<Item> getData() {
        return data == null ? null : data.list;
    }

    public Config getConfig() {
        return data == null ? null : data.config;
    }

    public static class DataBean implements Serializable {
        private List<Item> list;
        private Config config;
    }

    /**
     * Entrance picture and flags; isDish and isFFAN are 1 when set.
     */
    public static class Config implements Serializable {
        private String pic;
        private int isDish;
        private int isFFAN;

        public String getPic() {
            return pic;
        }

        public int getIsDish() {
            return isDish;
        }

        public int getIsFFAN() {
            return isFFAN;
        }
    }

    public static class Item implements BaseModel, Serializable {
        private String id;
        private String type;
        private String title;
        private String pic;
        private String detailUrl;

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

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
