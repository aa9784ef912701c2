package com.galvalio.o2o.business.laboratory.aidedialog.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * Outer response wrapper whose data field holds the SignDishModel with the message records.
 */
public class SignDishResultModel extends BaseErrorModel {
    private SignDishModel data;

    public SignDishModel getData() {
        return data;
    }

    
}
