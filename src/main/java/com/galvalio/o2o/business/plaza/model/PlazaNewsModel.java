package com.galvalio.o2o.business.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the plaza home news card: a card title and its news items.
 */
public class PlazaNewsModel extends BaseErrorModel implements BaseModel, Serializable {

    private Model data;

    public Model getData() {
        return data;
    }

    public static class Model implements Serializable {

        private String title;
        private List<News> list;

        public String getTitle() {
            return title;
        }

        public List<News> getList() {
            return list;
        }
    }

    /**
     * One news item: title, first tag, page views and picture.
     */
    public static class News implements Serializable {

        private String title;
        private String tag1;
        private String pv;
        private String picName;

        public String getTitle() {
            return title;
        }

        public String getTag1() {
            return tag1;
        }

        public String getPv() {
            return pv;
        }

        public String getPicName() {
            return picName;
        }
    }
}
