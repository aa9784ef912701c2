/*
 * Response wrapper whose data field holds one ClssicCommonTransparentModel; a setter lets the
 * payload be replaced after parsing.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ClssicCommonTransparentResultModel extends BaseErrorModel implements Serializable {

    private ClssicCommonTransparentModel data;

    public ClssicCommonTransparentModel getData() {
        return data;
    }

    public void setData(ClssicCommonTransparentModel data) {
        this.data = data;
    }
}
