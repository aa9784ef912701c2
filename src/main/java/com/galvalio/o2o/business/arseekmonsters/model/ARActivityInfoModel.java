/*
 * Response body for AR activity info: the error fields inherited from BaseErrorModel plus a list
 * of activities, each exposing a store id and name, an x/y position and an activity id through
 * read-only getters.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * AR活动信息
 *
 */
public class ARActivityInfoModel  extends BaseErrorModel implements Serializable{

    /**
     * Non-static, so each item holds a reference to its enclosing model and cannot be created
     * without one.
     */
    public class ActivityItem implements Serializable{
        private String storeId;
        private String storeName;
        private double x;
        private double y;
        private String actId;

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
    }

    private List<ActivityItem> data;

    public List<ActivityItem> getData() {
        return data;
    }
}
