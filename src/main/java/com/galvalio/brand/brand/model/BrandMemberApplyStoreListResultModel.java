/*
 * Holds a store list response as a chain: this result's data holds a model whose datas list holds
 * one item per store with id, name, address, distance, score and two URLs.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandMemberApplyStoreListResultModel extends BaseErrorModel implements BaseModel, Serializable {
    /**
     * Either link of the chain, data or datas, can be null when the source omits it, so callers
     * should reach an item through getData().getDatas() only after checking both.
     */
    private BrandMemberApplyStoreModel data;

    public BrandMemberApplyStoreModel getData() {
        return data;
    }

    public static class BrandMemberApplyStoreModel implements BaseModel, Serializable {
        private List<BrandMemberApplyStoreListItemModel> datas;

        public List<BrandMemberApplyStoreListItemModel> getDatas() {
            return datas;
        }

        public static class BrandMemberApplyStoreListItemModel implements BaseModel, Serializable {
            private String storeId;
            private String storeName;
            private String address;
            /**
             * distance is kept as a String and score as a double, so any formatting or unit of
             * distance is passed through as received; score defaults to 0 when absent.
             */
            private String distance;
            private double score;
            private String url;
            /**
             * appurl and url are separate fields with separate getters, and neither falls back to
             * the other.
             */
            private String appurl;

            public String getAppurl() {
                return appurl;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public double getScore() {
                return score;
            }

            public String getUrl() {
                return url;
            }
        }
    }

}
