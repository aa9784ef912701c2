/*
 * A coupon-activity response built on AbstractPlazaUniversalModel. Its data is a PlazaActivityData
 * that extends AbstractPlazaUniversalModel.AbstractData and adds a list of ActivityItem entries.
 * Each entry describes one activity with store, plaza, time and link fields. Of an entry's fields,
 * only index can be changed after loading.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PlazaCouponActivityModel extends AbstractPlazaUniversalModel {

    private PlazaActivityData data;
    
    /**
     * Overrides the base getData with the narrower return type PlazaActivityData, so callers get
     * the list without a cast. It returns null until data is assigned.
     */
    @Override
    public PlazaActivityData getData() {
        return data;
    }


    /**
     * Static nested class, so it can be created and serialized without an enclosing
     * PlazaCouponActivityModel.
     */
    public static class PlazaActivityData extends AbstractPlazaUniversalModel.AbstractData {

        private List<ActivityItem> list;

        public List<ActivityItem> getList() {
            return list;
        }

        /**
         * Replaces the whole list reference. The caller's list is stored as given.
         */
        public void setList(List<ActivityItem> list) {
            this.list = list;
        }


        /**
         * Implements Serializable, so every field type must stay serializable when fields are
         * added.
         */
        public static class ActivityItem implements BaseModel, Serializable{

            private String cityId;
            
            /**
             * Held as text. No arithmetic on distance happens in this class.
             */
            private String distance;
            
            private String endTime;
            
            private String id;
            
            private String pic;
            
            /**
             * A boxed Long, so it can be null, unlike the two primitive timestamps below.
             */
            private Long storeId;
            
            private String storeName;
            
            private String plazaId;
            
            private String plazaName;
            
            private String startTime;
            
            private String subtitle;
            
            private String title;
            
            private String type;
            
            /**
             * Primitive long, so it stays 0 if never assigned. The text form endTime is kept
             * alongside it, and nothing here keeps the two consistent.
             */
            private long endTimeStamp;
            
            private long startTimeStamp;
            
            private String detailUrl;
            /**
             * The only field with a setter, so callers can stamp a position onto an item after it
             * is loaded.
             */
            private String index;

            public String getCityId() {
                return cityId;
            }

            public String getDistance() {
                return distance;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public Long getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getPlazaId() {
                return plazaId;
            }

            public String getPlazaName() {
                return plazaName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public long getEndTimeStamp() {
                return endTimeStamp;
            }

            public long getStartTimeStamp() {
                return startTimeStamp;
            }

            public String getDetailUrl() {
                return detailUrl;
            }
            
            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }
        }
    }
}
