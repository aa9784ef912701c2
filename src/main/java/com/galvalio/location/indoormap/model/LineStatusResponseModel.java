package com.galvalio.location.indoormap.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Queue status of the restaurants of a plaza.
 */
public class LineStatusResponseModel extends BaseErrorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<LineEntity> data;

    public List<LineEntity> getData() {
        return data;
    }

    public static class LineEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String shopId;
        private int shopStatus;
        private int waitCount;

        public String getShopId() {
            return shopId;
        }

        public int getShopStatus() {
            return shopStatus;
        }

        public int getWaitCount() {
            return waitCount;
        }
    }
}
