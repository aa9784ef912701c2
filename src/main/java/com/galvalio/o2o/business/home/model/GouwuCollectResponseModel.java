package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the collected (followed) brands and stores request.
 */
public class GouwuCollectResponseModel extends BaseErrorModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<BrandBean> brand;
        private List<StoreBean> store;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public List<StoreBean> getStore() {
            return store;
        }

        public static class BrandBean implements BaseModel, Serializable {
            private String id;
            private String title;
            private String logo;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class StoreBean implements BaseModel, Serializable {
            private String id;
            private String title;
            private String logo;
            private String detailUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLogo() {
                return logo;
            }

            public String getDetailUrl() {
                return detailUrl;
            }
        }
    }
}
