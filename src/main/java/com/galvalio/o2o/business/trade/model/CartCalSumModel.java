/*
 * BaseErrorModel response carrying a CartCalSumData; check getData() for null before calling
 * getTotal() on it.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

// 计算总价
public class CartCalSumModel extends BaseErrorModel implements BaseModel, Serializable {

    private CartCalSumData data;

    public CartCalSumData getData() {
        return data;
    }
}
