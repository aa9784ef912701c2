package com.galvalio.o2o.business.plaza.model;

import com.galvalio.o2o.business.home.model.StoreProductModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the plaza store search (找店), with the list's filter options.
 */
public class PlazaFindStoreModel extends AbstractPlazaUniversalModel {

    private PlazaFindStoreData data;

    @Override
    public PlazaFindStoreData getData() {
        return data;
    }

    public static class PlazaFindStoreData extends AbstractPlazaUniversalModel.AbstractData {

        private List<FindStoreItem> list;

        public List<FindStoreItem> getList() {
            return list;
        }

        /**
         * One store. storeScore and avgPrice are decimal strings; storeIcon holds the label icon
         * URLs. index (the row position as text) is set by the list.
         */
        public static class FindStoreItem implements BaseModel, Serializable {
            private String id;
            private String title;
            private String pic;
            private String[] storeIcon;
            private String storeScore;
            private String avgPrice;
            private String bizCategory;
            private String storeZ;
            private String detailUrl;
            private List<StoreProductModel> storeProduct;

            public String index;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String[] getStoreIcon() {
                return storeIcon;
            }

            public String getStoreScore() {
                return storeScore;
            }

            public String getAvgPrice() {
                return avgPrice;
            }

            public String getBizCategory() {
                return bizCategory;
            }

            public String getStoreZ() {
                return storeZ;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public List<StoreProductModel> getStoreProduct() {
                return storeProduct;
            }
        }
    }
}
