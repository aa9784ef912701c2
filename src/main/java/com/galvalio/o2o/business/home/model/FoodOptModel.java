package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 美食精选专辑 (cate/selective): the albums, each with its selected items.
 */
public class FoodOptModel extends BaseErrorModel {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        List<OptFoodItemModel> list;

        public List<OptFoodItemModel> getList() {
            return list;
        }
    }
}
