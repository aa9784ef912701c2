/*
 * Wraps a list of FoodMyQueueModel entries in a BaseErrorModel response so error details and data
 * travel together; the list has a setter, so it can be replaced after loading.
 */
package com.galvalio.brand.food.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的排队列表model
 */
public class FoodMyQueueDataModel extends BaseErrorModel implements Serializable {

    private List<FoodMyQueueModel> data;

    public List<FoodMyQueueModel> getData() {
        return data;
    }

    public void setData(List<FoodMyQueueModel> data) {
        this.data = data;
    }

}
