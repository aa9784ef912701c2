package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The user's starred dishes (dish collection list), one page.
 */
public class DishManifestResponseModel extends BaseErrorModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements BaseModel, Serializable {

            private int id;
            private String name;
            private String desc;
            private String coverImg;
            private String detailUrl;
            /** 1 when the user has starred the dish, 0 otherwise. */
            private int is_collected;
            /** Either is null when missing. */
            private List<String> cuisine, taste;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public int getIs_collected() {
                return is_collected;
            }

            public void setIs_collected(int is_collected) {
                this.is_collected = is_collected;
            }

            public List<String> getCuisine() {
                return cuisine;
            }

            public List<String> getTaste() {
                return taste;
            }
        }
    }
}
