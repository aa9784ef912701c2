/*
 * Response for setting a sale reminder: error fields come from BaseErrorModel, and data wraps an
 * isSuccess int. It is a non-static inner class, so it is tied to an outer instance.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * @desc 抢购设置提醒返回model
 */
public class FlashBuyAlarmStatusModel extends BaseErrorModel implements BaseModel, Serializable {

    private FlashBuyAlarmStatus data;

    public FlashBuyAlarmStatus getData() {
        return data;
    }

    public class FlashBuyAlarmStatus implements Serializable {
        private int isSuccess;

        public int getIsSuccess() {
            return isSuccess;
        }
    }
}
