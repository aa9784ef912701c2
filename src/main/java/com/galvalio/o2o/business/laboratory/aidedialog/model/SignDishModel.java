/*
 * Response payload holding the dialog message records, on top of whatever BaseErrorModel carries.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class SignDishModel extends BaseErrorModel {

    private List<AideDialogModel> record;

    public List<AideDialogModel> getRecord() {
        return record;
    }


}
