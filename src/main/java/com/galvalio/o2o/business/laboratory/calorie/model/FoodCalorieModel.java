/*
 * Response of the calorie recognition request, holding the shared error fields plus a
 * FoodCalorieData payload that may be null.
 */
package com.galvalio.o2o.business.laboratory.calorie.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 卡路里识别
 */
public class FoodCalorieModel extends BaseErrorModel {

    private FoodCalorieData data;

    public FoodCalorieData getData() {
        return data;
    }

    public void setData(FoodCalorieData data) {
        this.data = data;
    }

}
