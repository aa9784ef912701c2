/*
 * Holds a list of shops for a take-a-number list, on top of the status and error data of
 * BaseErrorModel. Each entry is a Queue with shop identity, logo, rating, floor, distance and
 * queue details, read only through getters. Queue is a non-static inner class, so each Queue
 * instance belongs to an enclosing QueueForNumListModel.
 */
package com.galvalio.o2o.business.queue.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class QueueForNumListModel extends BaseErrorModel implements Serializable{

    /**
     * Null until filled from outside this class, since there is no setter.
     */
    private List<Queue> data ;

    public List<Queue> getData() {
        return data;
    }

    /**
     * Its getters hand values through unchanged, so null fields reach the caller as null.
     */
    public class Queue implements BaseModel,Serializable{
        
        private String groupid;
        private String shopnumber;
        private String num;
        private String qname;
        private String shopstatus;
        private String shopid;
        private String shopname;
        private String shoplogo;
        /**
         * Kept as a String, unlike the int waitcount in MyQueueModel, so callers display or parse
         * it as given.
         */
        private String waitcount;
        /**
         * iconflag and starlevel are the only int fields here; a value that is never set stays 0.
         */
        private int iconflag;
        private int starlevel;
        private String userid;
        private String type;
        private String shopdetailurl;
        private String multiUrls;
        private String distance;
        private String floor;
        /**
         * A String here, whereas MyQueueModel holds status as an int ordinal.
         */
        private String status;
        private String url;
        public String getGroupid() {
            return groupid;
        }
        public String getShopnumber() {
            return shopnumber;
        }
        public String getNum() {
            return num;
        }
        public String getQname() {
            return qname;
        }
        public String getShopstatus() {
            return shopstatus;
        }
        public String getShopid() {
            return shopid;
        }
        public String getShopname() {
            return shopname;
        }
        public String getShoplogo() {
            return shoplogo;
        }
        public String getWaitcount() {
            return waitcount;
        }
        public int getIconflag() {
            return iconflag;
        }
        public int getStarlevel() {
            return starlevel;
        }
        public String getUserid() {
            return userid;
        }
        public String getType() {
            return type;
        }
        public String getFloor() {
            return floor;
        }
        public String getStatus() {
            return status;
        }
        public String getUrl() {
            return url;
        }
        
        public String getShopdetailurl() {
            return shopdetailurl;
        }

        public String getMultiUrls() {
            return multiUrls;
        }
        public String getDistance() {
            return distance;
        }
    }
}
