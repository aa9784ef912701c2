/*
 * Wraps the reply to a flash-buy notification request. It extends BaseErrorModel and adds data,
 * which holds info, whose success code and desc carry the outcome. Any level may be null, so
 * callers should check getData() and then getInfo() before reading them.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FoodFlashBuyNotificationResponseModel extends BaseErrorModel implements BaseModel, Serializable{
    private FoodFlashBuyNotificationResponseDataModel data;

    public FoodFlashBuyNotificationResponseDataModel getData() {
        return data;
    }

    public static class FoodFlashBuyNotificationResponseDataModel implements BaseModel,Serializable{
        private FoodFlashBuyNotificationResponseDataInfoModel info;
        public FoodFlashBuyNotificationResponseDataInfoModel getInfo() {
            return info;
        }
    }

    public static class FoodFlashBuyNotificationResponseDataInfoModel implements BaseModel,Serializable{
        /**
         * success is an int code, not a boolean, and it reads 0 until something fills it.
         */
        private int success;
        private String desc;

        public int getSuccess() {
            return success;
        }

        public String getDesc() {
            return desc;
        }
    }
}
