/*
 * Adds one ThirdStatusDataModel payload to the BaseErrorModel fields; getData is null until
 * setData runs or the field is filled.
 */
package com.galvalio.account.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ThirdStatusModel extends BaseErrorModel implements Serializable {
    private ThirdStatusDataModel data;

    public ThirdStatusDataModel getData() {
        return data;
    }

    public void setData(ThirdStatusDataModel data) {
        this.data = data;
    }
}
