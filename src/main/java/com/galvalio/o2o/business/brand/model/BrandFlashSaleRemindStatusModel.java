/*
 * Models a reminder-status reply as a data node holding a list of items. Each item pairs a goods
 * id with an int isnotified flag. goodsId is the only key, so matching these entries to goods
 * items must compare by goods id.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandFlashSaleRemindStatusModel implements BaseModel, Serializable {
    private RemindStatusModel data;

    public RemindStatusModel getData() {
        return data;
    }

    public static class RemindStatusModel implements BaseModel, Serializable {
        private List<ListItemModel> list;

        public List<ListItemModel> getList() {
            return list;
        }

        public static class ListItemModel implements BaseModel, Serializable {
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
