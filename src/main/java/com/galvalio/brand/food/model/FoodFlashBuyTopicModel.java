/*
 * Holds a flash-buy topic response, in which data wraps an info object and a list of timed
 * promotion sessions. Each list item carries its start, end and server times, a status, a refresh
 * frequency and a notified value. status is the only item field with a setter, so it is the one
 * value a caller can change after loading.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FoodFlashBuyTopicModel implements BaseModel, Serializable {
    private TopicDataModel data;

    public TopicDataModel getData() {
        return data;
    }

    public static class TopicDataModel implements BaseModel, Serializable {
        private InfoModel info;
        private List<ListItemModel> list;

        public InfoModel getInfo() {
            return info;
        }

        public List<ListItemModel> getList() {
            return list;
        }

        public static class ListItemModel implements BaseModel, Serializable {
            private String promotionId;
            /**
             * startTime, endTime and serverTime are raw longs with no conversion here, so any
             * difference taken between them is in whatever unit they arrived in.
             */
            private long startTime;
            private long endTime;
            private int status;
            private int refreshFreq;
            private long serverTime;
            /**
             * isNotified is an int, so callers compare it against a code rather than testing it as
             * a boolean.
             */
            private int isNotified;

            public String getPromotionId() {
                return promotionId;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {this.status = status;}

            public int getRefreshFreq() {
                return refreshFreq;
            }

            public long getServerTime() {
                return serverTime;
            }

            public int getIsNotified() {return isNotified;}
        }

        /**
         * InfoModel declares no fields, so it carries no values beyond being present or null.
         */
        public static class InfoModel implements BaseModel, Serializable {

        }
    }
}
