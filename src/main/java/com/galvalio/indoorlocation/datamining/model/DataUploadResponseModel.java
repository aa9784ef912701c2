/*
 * Holds the server response to a data upload; it counts as a success only when the inherited
 * status equals ResponseUtils.STATUS_SUCCESS.
 */
package com.galvalio.indoorlocation.datamining.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;

public class DataUploadResponseModel extends BaseErrorModel {
    private String macid;

    public boolean isSuccess() {
        return this.getStatus() == ResponseUtils.STATUS_SUCCESS;
    }
}
