/*
 * Response model that holds a full city list and a hot city list, both as Serializable inner
 * classes, and judges the inherited status through ResponseUtils in isSuccess.
 */
package com.galvalio.o2o.business.hotcity.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class HotCityModel extends BaseErrorModel implements BaseModel, Serializable {
    
    private Data data;
     
    public Data getData() {
        return data;
    }


    public class Data implements Serializable {
        public List<Item> cityList;
        public List<Item> hotCityList;
    }

    /**
     * Item is a non-static inner class, so it can only be created against an enclosing
     * HotCityModel; getItem supplies one bound to this instance, and serializing an Item also
     * serializes that model.
     */
    public class Item implements BaseModel, Serializable {
        public String cityName;
        public String cityId;
        public String cityPinYin;
    }

    //记录保存开始保存的时间戳
    public long saveTime;
    
    public boolean isSuccess() {
        return com.mirero.base.utils.ResponseUtils.isSuccess(status);
    }

    public Item getItem()
    {
        return new Item();
    }
    
}
