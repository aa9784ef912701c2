/*
 * Models the brand coupon response: one data object with the coupon list, sale-category filters
 * and sort options. Coupon entries keep every count and price as a String. Only brandId and
 * lastItem can be set, so an entry's brand can be stamped and the final entry of a list marked
 * after loading. Category entries carry an array of filter identifiers.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌超惠返回结果数据model
 *
 */
public class BrandCouponResultModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Null until assigned; only a getter is exposed.
     */
    private BrandCouponDataModel data; //数据实体

    public BrandCouponDataModel getData() {
        return data;
    }

    /**
     * The three lists are independent, and none defaults to an empty list, so each must be
     * null-checked.
     */
    public static class BrandCouponDataModel implements BaseModel, Serializable {
        private List<ListItemModel> lists; //品牌超惠列表
        private List<SaleCateItemModel> saleCates; //分类列表
        private List<SortItemModel> sorts; //排序列表

        public List<ListItemModel> getLists() {
            return lists;
        }

        public List<SortItemModel> getSorts() {
            return sorts;
        }

        public List<SaleCateItemModel> getSaleCates() {
            return saleCates;
        }

        /**
         * Numbers such as stock, totalNum and usedNum arrive as Strings, so compare or add them
         * only after parsing; as text, "10" sorts before "9".
         */
        public static class ListItemModel implements BaseModel, Serializable {
            private String discountID; //优惠券ID
            private String brandLogoURL; //品牌Logo
            private String detailURL; //详细页链接
            private String discountName; //优惠券名称
            private String expiryDate; //到期时间
            private String finalPrice; //终价
            private String oriPrice; //优惠券原价（Label）
            private String lockedNum; // 可用个数
            private String stock; //库存数
            private String totalNum; //总发行数
            private String totalStockNum; //总库存数
            private String usedNum; //已使用个数
            private String subTitle; // 副标题
            private String brandId; //品牌ID
            /**
             * Primitive flag, false by default. Only setLastItem changes it, so an entry counts as
             * last only after it is marked explicitly.
             */
            private boolean lastItem; //是否是最后一个Item项

            public String getSubTitle() {
                return subTitle;
            }

            public String getBrandLogoURL() {
                return brandLogoURL;
            }

            public String getDetailURL() {
                return detailURL;
            }

            public String getDiscountID() {
                return discountID;
            }

            public String getDiscountName() {
                return discountName;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public String getLockedNum() {
                return lockedNum;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public String getTotalStockNum() {
                return totalStockNum;
            }

            public String getStock() {
                return stock;
            }

            public String getUsedNum() {
                return usedNum;
            }

            public String getBrandId() {
                return brandId;
            }

            /**
             * Unlike the other coupon values, brandId has a setter, so it can be assigned to
             * entries after they are loaded.
             */
            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public boolean isLastItem() {
                return lastItem;
            }

            public void setLastItem(boolean lastItem) {
                this.lastItem = lastItem;
            }
        }

        public static class SortItemModel implements BaseModel, Serializable {
            private String sortID; // 排序ID
            private String sortName; // 排序名称

            public String getSortID() {
                return sortID;
            }

            public String getSortName() {
                return sortName;
            }
        }

        /**
         * Pairs a category ID and name with an array of filter identifiers.
         */
        public static class SaleCateItemModel implements BaseModel, Serializable {
            /** 分类ID */
            private String categoryID;
            /** 分类名称 */
            private String cateName;
            /** 筛选标识 */
            private String[] sysCategoryIDs;

            public String getCategoryID() {
                return categoryID;
            }

            public String getCateName() {
                return cateName;
            }

            /**
             * Returns the stored array itself, not a copy, so writes to it change this model.
             */
            public String[] getSysCategoryIDs() {
                return sysCategoryIDs;
            }
        }
    }
}
