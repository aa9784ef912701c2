/*
 * Holds a brand home response with three lists: categories, hot brands and newest brands. The
 * nested classes are static, so they can be built without an enclosing instance. Most fields have
 * getters only and are filled when the response is read. The newest-brand entry is the exception:
 * besides its own brand data and goods, it has setters for a category list, a hot-brand list, an
 * itemType string and a title flag, so one object of that type can also carry the other two kinds
 * of list.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class BigBrandResultModel extends BaseErrorModel implements DataModel, Serializable{
    
    private BigBrandDataModel data;
    
    public BigBrandDataModel getData() {
        return data;
    }

    public static class BigBrandDataModel implements DataModel, Serializable{
        private List<BigBrandCategorysItemModel> categorys;
        private List<BigBrandHotItemModel> hotBigBrands;
        private List<BigBrandNewestItemModel> newBigBrands;
        
        public List<BigBrandCategorysItemModel> getCategorys() {
            return categorys;
        }
        public List<BigBrandHotItemModel> getHotBigBrands() {
            return hotBigBrands;
        }
        public List<BigBrandNewestItemModel> getNewBigBrands() {
            return newBigBrands;
        }
        
        public static class BigBrandCategorysItemModel implements DataModel, Serializable{
            
            private String categoryId;
            /**
             * Read through getCateName, not getCategoryName as in the category model used by
             * TopicListFragment.
             */
            private String cateName;
            private String picture;
            
            public String getCategoryId() {
                return categoryId;
            }
            public String getCateName() {
                return cateName;
            }
            public String getPicture() {
                return picture;
            }
        }
        
        /**
         * Keeps brandLogo and brandPic as two separate strings, the same pair the newest-brand
         * entry holds.
         */
        public static class BigBrandHotItemModel implements DataModel, Serializable{
            
            private String brandId;
            private String brandName;
            private String brandLogo;
            private String brandPic;
            
            public String getBrandId() {
                return brandId;
            }
            public String getBrandLogo() {
                return brandLogo;
            }
            public String getBrandName() {
                return brandName;
            }
            public String getBrandPic() {
                return brandPic;
            }
            
        }
        public static class BigBrandNewestItemModel implements DataModel, Serializable{
            private String brandId;
            private String brandName;
            private String brandPic;
            private String brandLogo;
            private List<NewestGoodsItemModel> goodsList;
            
            /**
             * Unlike the fields above, these four have setters. Until they are assigned they read
             * as null, null, null and false.
             */
            private List<BigBrandCategorysItemModel> categorysList;
            private List<BigBrandHotItemModel> hotBigBrandsList;
            private String itemType;
            private boolean showNewestTitle;
            
            public String getBrandId() {
                return brandId;
            }
            public String getBrandName() {
                return brandName;
            }
            public String getBrandLogo() {
                return brandLogo;
            }
            public String getBrandPic() {
                return brandPic;
            }
            public List<NewestGoodsItemModel> getGoodsList() {
                return goodsList;
            }
            public List<BigBrandCategorysItemModel> getCategorysList() {
                return categorysList;
            }
            public void setCategorysList(List<BigBrandCategorysItemModel> categorysList) {
                this.categorysList = categorysList;
            }
            public List<BigBrandHotItemModel> getHotBigBrandsList() {
                return hotBigBrandsList;
            }
            public void setHotBigBrandsList(List<BigBrandHotItemModel> hotBigBrandsList) {
                this.hotBigBrandsList = hotBigBrandsList;
            }
            public String getItemType() {
                return itemType;
            }
            public void setItemType(String itemType) {
                this.itemType = itemType;
            }
            public boolean isShowNewestTitle() {
                return showNewestTitle;
            }
            public void setShowNewestTitle(boolean showNewestTitle) {
                this.showNewestTitle = showNewestTitle;
            }
            /**
             * Each goods entry holds only a picture and a price, with the price kept as a string.
             */
            public static class NewestGoodsItemModel implements DataModel, Serializable{
                private String goodsPic;
                private String goodsPrice;
                public String getGoodsPic() {
                    return goodsPic;
                }
                public String getGoodsPrice() {
                    return goodsPrice;
                }
            }
        }
        

    }
}
