package com.galvalio.o2o.business.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the plaza store list: the stores under data, each with a few of its products.
 */
public class PlazaStoreDataModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel, Serializable {

        private String title;
        private String storePicsrc;
        private float storeScore;
        private String businessTypeName;
        /** The floor the store is on. */
        private String storZ;
        private String detailUrl;
        private List<StoreProductBean> storeProduct;

        public String getTitle() {
            return title;
        }

        public String getStorePicsrc() {
            return storePicsrc;
        }

        public float getStoreScore() {
            return storeScore;
        }

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public String getStorZ() {
            return storZ;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public List<StoreProductBean> getStoreProduct() {
            return storeProduct;
        }

        public static class StoreProductBean implements BaseModel, Serializable {

            private String title;
            private String icon;

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
