/*
 * Response wrapper whose data carries three lists of strings, head, leftLable and rightLabel;
 * getData and each list may be null.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FoodMapModel extends BaseErrorModel {
    private MapData data;

    public MapData getData() {
        return data;
    }

    public class MapData implements BaseModel, Serializable {
            public List<String> head;
            public List<String> leftLable;
            public List<String> rightLabel;
    }
}
