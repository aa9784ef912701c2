package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 美食地图: the experiencers (达人) placed on the map (FoodMapTalentRequest). data may be null.
 */
public class FoodMapTalentResponseModel extends BaseErrorModel {
    private List<FoodMapBlogResponseModel.PersonBean> data;

    public List<FoodMapBlogResponseModel.PersonBean> getData() {
        return data;
    }
}
