/*
 * Serializable response on BaseErrorModel whose data field is a list of StoreItem entries, each a
 * read-only bundle of storeId, storeName, actId, two double coordinates x and y, and pic.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 周边门店列表
 */
public class ARStoreInfoModel extends BaseErrorModel implements Serializable {

    private List<StoreItem> data;

    public List<StoreItem> getData() {
        return data;
    }

    /**
     * StoreItem is a non-static inner class, so each instance holds a reference to an enclosing
     * ARStoreInfoModel.
     */
    public class StoreItem implements Serializable {
        private String storeId;
        private String storeName;
        private String actId;
        private double x;
        private double y;
        private String pic;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public String getActId() {
            return actId;
        }

        public String getPic() {
            return pic;
        }
    }
}
