/*
 * Response wrapper that adds a FanfanBubbleModel payload to BaseErrorModel. The data field has a
 * getter but no setter in this class.
 */
package com.galvalio.o2o.business.home.model.fanfanrecommend;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 弹窗数据
 * 
 */
public class FanfanBubbleResultModel extends BaseErrorModel implements BaseModel,Serializable {

    private FanfanBubbleModel data;

    public FanfanBubbleModel getData() {
        return data;
    }

}
