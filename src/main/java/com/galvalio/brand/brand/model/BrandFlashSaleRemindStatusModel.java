/*
 * Models a flash-sale reminder status response: data holds a list pairing each goodsId with an int
 * isnotified value. There are no setters, and data or list may be null when nothing was filled.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 快闪购商品提醒设置状态model
 */
public class BrandFlashSaleRemindStatusModel implements BaseModel,Serializable{

    private RemindStatusModel data;

    public RemindStatusModel getData() {
        return data;
    }

    public static class RemindStatusModel implements BaseModel,Serializable{
        private List<ListItemModel> list;

        public List<ListItemModel> getList() {
            return list;
        }

        public static class ListItemModel implements BaseModel,Serializable{
            private String goodsId;
            /**
             * This has the same int type as isnotified on BrandFlashSaleGoodsListModel items, so
             * it can be passed to setIsnotified unchanged.
             */
            private int isnotified;

            public String getGoodsId() {
                return goodsId;
            }

            public int getIsnotified() {
                return isnotified;
            }
        }
    }
}
