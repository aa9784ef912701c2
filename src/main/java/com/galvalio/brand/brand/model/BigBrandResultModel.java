/*
 * Describes the big-brand page response: one data object holding category, hot-brand and
 * newest-brand lists. Unlike the other types, each newest-brand entry also has setters for its own
 * category and hot-brand lists, an item type and a title flag. This lets one entry type carry
 * either a category/hot row or a newest row. All nested types are static, so they can be built
 * without an enclosing instance.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 大品牌返回结果数据model
 *
 */
public class BigBrandResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private BigBrandDataModel data; //数据实体

    public BigBrandDataModel getData() {
        return data;
    }

    /**
     * Each list defaults to null, and nothing here replaces a null with an empty list, so callers
     * must check before iterating.
     */
    public static class BigBrandDataModel implements BaseModel, Serializable {
        private List<BigBrandCategorysItemModel> categorys; //童装分类列表
        private List<BigBrandHotItemModel> hotBigBrands; //热门品牌列表
        private List<BigBrandNewestItemModel> newBigBrands; //最新上架列表

        public List<BigBrandCategorysItemModel> getCategorys() {
            return categorys;
        }

        public List<BigBrandHotItemModel> getHotBigBrands() {
            return hotBigBrands;
        }

        public List<BigBrandNewestItemModel> getNewBigBrands() {
            return newBigBrands;
        }

        /**
         * Category entry; the same type is reused inside BigBrandNewestItemModel as the element of
         * categorysList.
         */
        public static class BigBrandCategorysItemModel implements BaseModel, Serializable {
            private String categoryId; //分类ID
            private String cateName; //分类名称
            private String picture; //图片地址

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
         * Hot-brand entry, likewise reused as the element type of the newest entry's
         * hotBigBrandsList.
         */
        public static class BigBrandHotItemModel implements BaseModel, Serializable {
            private String brandId; //品牌ID
            private String brandLogo; //品牌logo
            private String brandName; //品牌名称
            private String brandPic; //品牌图片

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

        public static class BigBrandNewestItemModel implements BaseModel, Serializable {
            private String brandId; //品牌ID
            private String brandName; // 品牌名
            private String brandLogo; //品牌Logo
            private String brandPic; //品牌图片
            private List<NewestGoodsItemModel> goodsList;       //最新上新商品列表
            private List<BigBrandCategorysItemModel> categorysList;       //童装分类
            private List<BigBrandHotItemModel> hotBigBrandsList;       //热门商品列表
            /**
             * Kept as a String, so checks against the type must compare text such as "0" and "1"
             * rather than numbers.
             */
            private String itemType; //类型 0: 分类/热门（2个） 1：最新上架(3个) （全部都显示）
            /**
             * A primitive boolean, so it reads false until setShowNewestTitle(true) is called.
             */
            private boolean showNewestTitle; //是否显示最新上架标题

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

            /**
             * Only these four fields have setters, so category or hot-brand lists and layout flags
             * can be attached to an entry after it is created.
             */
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

            private String cateName; // 一级分类名称
            /**
             * Null-safe accessor: it returns the first-level category name, or an empty string
             * when cateName is null. For example, a null cateName gives "", so the result can be
             * shown or concatenated without a check. The getter name differs from the field name.
             */
            public String getBrandCate(){
                return cateName == null ? "" : cateName;
            }

            /**
             * Newest goods entry; goodsPrice stays a String as received.
             */
            public static class NewestGoodsItemModel implements BaseModel, Serializable {
                private String goodsName; //商品名称
                private String goodsPic; //商品图片
                private String goodsPrice; //商品价格

                public String getGoodsPic() {
                    return goodsPic;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public String getGoodsName() {
                    return goodsName;
                }

            }
        }
    }
}
