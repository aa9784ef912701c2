package com.galvalio.brand.brand.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The flash sale sessions (topics) of the brand channel, one tab each.
 */
public class BrandFlashSaleTopicModel extends BaseErrorModel implements BaseModel, Serializable {

    private TopicDataModel data;

    public TopicDataModel getData() {
        return data;
    }

    public static class TopicDataModel implements BaseModel, Serializable {
        private List<ListItemModel> list;

        public List<ListItemModel> getList() {
            return list;
        }

        /**
         * One session. Times are in milliseconds; status 0 not started, 1 started, 2 over.
         * refreshFreq is how often, in seconds, its goods' stock is refreshed.
         */
        public static class ListItemModel implements BaseModel, Serializable {
            private String promotionId;
            private String brandId;
            private String storeId;
            private long startTime;
            private long endTime;
            private long serverTime;
            private int status;
            private int refreshFreq;
            private boolean needSetNotify;

            public String getPromotionId() {
                return promotionId;
            }

            public String getBrandId() {
                return brandId;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getServerTime() {
                return serverTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getRefreshFreq() {
                return refreshFreq;
            }

            public boolean isNeedSetNotify() {
                return needSetNotify;
            }
        }
    }
}
