/*
 * Response wrapper that pairs the error fields inherited from BaseErrorModel with one
 * OrderlistMoreinfoModel payload, readable only through getData.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class OrderlistMoreinfoResultModel extends BaseErrorModel implements BaseModel, Serializable{

	private OrderlistMoreinfoModel data;

    public OrderlistMoreinfoModel getData() {
        return data;
    }
}
