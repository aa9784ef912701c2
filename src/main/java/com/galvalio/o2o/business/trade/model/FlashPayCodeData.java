/*
 * Plain serializable holder for recommendation details attached to a flash-pay code; every field
 * is a public String, so callers read and write them directly, with no getters or checks.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

public class FlashPayCodeData implements Serializable {

    public RecommendInfo recommendInfo;

    public static class RecommendInfo implements Serializable {

        public String recruitingActivityId;

        public String recruitingActivityType;

        public String promotionType;

        public String employeeId;

        public String employeeSource;

        public String taskId;

        public String storeName;

        public String storeId;

        public String cityId;

        public String plazaId;

        public String sceneId;
    }
}
