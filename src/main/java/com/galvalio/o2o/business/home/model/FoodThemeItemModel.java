/*
 * Response wrapper for a page of theme items; getData unwraps the page and returns only its list.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FoodThemeItemModel extends BaseErrorModel {
    private DataBean data;

    /**
     * Returns null when data is missing; total and count in DataBean have no accessor on this
     * class.
     */
    public List<Item> getData() {
        return data == null ? null : data.list;
    }

    public class Item implements BaseModel,Serializable{
        private String type;
        private String id;
        private String title;
        private String subtitle;
        private int pv;
        private String detailUrl;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subtitle;
        }

        /**
         * Returns the pv field under the name getPartNum.
         */
        public int getPartNum() {
            return pv;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }

    public class DataBean implements BaseModel, Serializable {
        public int total;
        public int count;
        public List<Item> list;
    }
}
