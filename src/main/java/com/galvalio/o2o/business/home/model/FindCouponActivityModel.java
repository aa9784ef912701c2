/*
 * Home-list model for coupon activities: the base list model hands each JSON object to parseItem,
 * which turns it into an Item through the shared Gson from GsonProvider. Item is a read-only bean
 * of activity fields such as place, store, title, start and end times and a detail URL, filled
 * only by Gson since it has no setters.
 */
package com.galvalio.o2o.business.home.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;

@NBSInstrumented
public class FindCouponActivityModel extends AbstractHomeListModel<FindCouponActivityModel.Item> {
    
    public class Item extends IndexModel {

        private String cityId;

        /** 活动URL */
        private String detailUrl;

        private String distance;

        private String endTime;

        /**
         * Each time is held twice, as a formatted string and as a long timestamp; both are read as
         * sent and nothing here keeps them in step.
         */
        private long endTimeStamp;

        private String id;

        private String pic;

        private String plazaId;

        private String plazaName;
        
        private String startTime;
        
        private long startTimeStamp;
        
        /**
         * storeId is a boxed Long, so it is null when the key is missing, unlike the primitive
         * timestamps which default to 0.
         */
        private Long storeId;

        private String storeName;

        private String subtitle;

        private String title;

        private String type;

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
        
        
    }

    @Override
    public Item parseItem(JsonObject jsonObject) {
        Gson gson = GsonProvider.getGson();
        // gson is declared as Gson, so the instanceof test holds for any non-null instance and
        // parsing goes through NBSGsonInstrumentation.fromJson with the same arguments.
        return (!(gson instanceof Gson) ? gson.fromJson(jsonObject, Item.class)
                : NBSGsonInstrumentation.fromJson(gson, jsonObject, Item.class));
    }
}
