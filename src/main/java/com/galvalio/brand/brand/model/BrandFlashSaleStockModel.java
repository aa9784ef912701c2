/*
 * Models a flash-sale stock response: data holds a list of goods keyed by goodsSn, each with
 * current and total stock. Nothing can be changed after filling.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 快闪购商品信息（库存）
 */
public class BrandFlashSaleStockModel implements BaseModel,Serializable{
    private StockModel data;

    public StockModel getData() {
        return data;
    }

    public static class StockModel implements BaseModel,Serializable{
        private List<ListItemModel> list;

        public List<ListItemModel> getList() {
            return list;
        }
        public static class ListItemModel implements BaseModel,Serializable{
            private String goodsSn;
            /**
             * Both counts are strings here, while BrandFlashSaleGoodsListModel stores them as
             * ints. Anything copying them across must parse the text and deal with values that are
             * not numbers.
             */
            private String stockNum;
            private String totalStockNum;

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getStockNum() {
                return stockNum;
            }

            public String getTotalStockNum() {
                return totalStockNum;
            }
        }

    }




}
