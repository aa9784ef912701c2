/*
 * Response wrapper for a list of activity articles; each Item exposes some fields under different
 * getter names.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class HomeGoshoppingActivityModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public class Item implements BaseModel,Serializable {
        private int id;
        private String img;
        private String title;
        /**
         * content, tag, themeType and weight have no getter, so code outside this class cannot
         * read them.
         */
        private String content;
        private String tag;
        private int themeType;
        private int weight;
        private int articleCount;
        private int readTimes;
        private String detailUrl;

        public int getId() {
            return id;
        }

        /**
         * Getter names differ from fields: getPic reads img, getTotal reads articleCount,
         * getReadnum reads readTimes and getUrl reads detailUrl.
         */
        public String getPic() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return articleCount;
        }

        public int getReadnum() {
            return readTimes;
        }

        public String getUrl() {
            return detailUrl;
        }
    }
}
