/*
 * Response model whose only field, data, holds one AutoScrollContentModel; it extends
 * BaseErrorModel and is Serializable.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class WinningListRemoteModel extends BaseErrorModel implements BaseModel, Serializable {

    private AutoScrollContentModel data;

    public AutoScrollContentModel getData() {
        return data;
    }

    public void setData(AutoScrollContentModel data) {
        this.data = data;
    }
}
