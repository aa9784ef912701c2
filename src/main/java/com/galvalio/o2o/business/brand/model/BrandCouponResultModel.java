/*
 * Holds a brand coupon response: a list of coupon entries plus the sort options and sale
 * categories that go with it, all as static nested classes. Each coupon entry keeps the values it
 * was read with as getter-only strings. The exceptions are brandId and lastItem, which have
 * setters so they can be changed after the entry is read; lastItem stays false until it is set.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌优惠券
 *
 */
public class BrandCouponResultModel extends BaseErrorModel implements DataModel, Serializable{
    
    private BrandCouponDataModel data;
    
    public BrandCouponDataModel getData() {
        return data;
    }

    public static class BrandCouponDataModel implements DataModel, Serializable{
        private List<ListItemModel> lists;
        private List<SortItemModel> sorts;
        private List<SaleCateItemModel> saleCates;
        
        public List<ListItemModel> getLists() {
            return lists;
        }
        public List<SortItemModel> getSorts() {
            return sorts;
        }
        public List<SaleCateItemModel> getSaleCates() {
            return saleCates;
        }
        
        public static class ListItemModel implements DataModel, Serializable{
            private String subTitle;
            private String brandLogoURL;
            private String detailURL;
            private String discountID;
            private String discountName;
            private String expiryDate;
            /**
             * Prices and the stock and used counts are strings. For example, comparing usedNum "9"
             * with totalStockNum "10" as text puts 9 after 10, so parse them before comparing.
             */
            private String finalPrice;
            private boolean lastItem;
            private String oriPrice;
            private String totalStockNum;
            private String usedNum;
            private String brandId;
            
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
            public String getTotalStockNum() {
                return totalStockNum;
            }
            public String getUsedNum() {
                return usedNum;
            }
            public String getBrandId() {
                return brandId;
            }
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
        
        /**
         * A sort option holds only an ID and a display name.
         */
        public static class SortItemModel implements DataModel, Serializable{
            private String sortID;
            private String sortName;
            public String getSortID() {
                return sortID;
            }
            public String getSortName() {
                return sortName;
            }
        }
        
        public static class SaleCateItemModel implements DataModel, Serializable{
            private String categoryID;
            /**
             * One sale category can list several system category IDs. getSysCategoryIDs returns
             * this array itself, not a copy, so writing into the returned array changes the model.
             */
            private String[] sysCategoryIDs;
            private String cateName;
            public String getCategoryID() {
                return categoryID;
            }
            public String getCateName() {
                return cateName;
            }
            public String[] getSysCategoryIDs() {
                return sysCategoryIDs;
            }
        }
    }
}
