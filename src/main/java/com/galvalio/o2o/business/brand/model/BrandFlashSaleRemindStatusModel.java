package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Reminder status per goodsId, used to update ListItemModel.isnotified by matching goodsId.
 */
public class BrandFlashSaleRemindStatusModel implements b_2, Serializable {
    private RemindStatusModel data;

    public RemindStatusModel getData() {
        return data;
    }

    public static class RemindStatusModel implements b_2, Serializable {
        private List<ListItemModel> list;

        public List<ListItemModel> getList() {
            return list;
        }

        /**
         * goodsId plus its isnotified int code.
         */
        public static class ListItemModel implements b_2, Serializable {
            private String goodsId;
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
