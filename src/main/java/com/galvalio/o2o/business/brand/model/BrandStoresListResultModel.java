/*
 * Response model for a brand's store list: it extends BaseErrorModel and carries the rows in data,
 * each a nested BrandStoresListItemModel with coordinates, distance, name, logo, icons and a
 * nested storeProduct. None of the three classes declares a setter, so their own code never
 * changes a field after construction and values are only read back through getters. Distance and
 * coordinates are BigDecimal, so they keep exact decimal values instead of the rounding a float
 * would bring.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 品牌店铺列表网络返回结果对象模型
 * 
 */
public class BrandStoresListResultModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Returned by getData as this same list, not a copy, and null until filled, so callers must
     * check it before iterating.
     */
    private List<BrandStoresListItemModel> data;

    public List<BrandStoresListItemModel> getData() {
        return data;
    }

    /**
     * 品牌店铺列表对象模型
     */
    public static class BrandStoresListItemModel implements BaseModel, Serializable {

        private BigDecimal distance;
        private BigDecimal latitude;
        private String logo;
        private BigDecimal longitude;
        /**
         * Returned as the same array reference, so edits to the array from getStoreIcon change
         * this row.
         */
        private String[] storeIcon;
        private String storeId;
        private String storeName;
        /**
         * Null unless filled, so callers of getStoreProduct must check it before reading icon or
         * title.
         */
        private storeProductModel storeProduct;

        /**
         * @return the distance
         */
        public BigDecimal getDistance() {
            return distance;
        }

        /**
         * @return the latitude
         */
        public BigDecimal getLatitude() {
            return latitude;
        }

        /**
         * @return the logo
         */
        public String getLogo() {
            return logo;
        }

        /**
         * @return the longitude
         */
        public BigDecimal getLongitude() {
            return longitude;
        }

        /**
         * @return the storeIcon
         */
        public String[] getStoreIcon() {
            return storeIcon;
        }

        /**
         * @return the storeId
         */
        public String getStoreId() {
            return storeId;
        }

        /**
         * @return the storeName
         */
        public String getStoreName() {
            return storeName;
        }

        /**
         * @return the storeProduct
         */
        public storeProductModel getStoreProduct() {
            return storeProduct;
        }

        /**
         * 店铺商品对象模型
         */
        public static class storeProductModel implements BaseModel, Serializable {

            /**
             * 图标
             */
            private String icon;

            /**
             * 标题
             */
            private String title;

            /**
             * @return the icon
             */
            public String getIcon() {
                return icon;
            }

            /**
             * @return the title
             */
            public String getTitle() {
                return title;
            }
        }
    }
}
