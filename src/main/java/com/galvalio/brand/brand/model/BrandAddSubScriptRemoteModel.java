/*
 * Wraps a BrandSubscriptDataListModel payload beside what it inherits from BaseErrorModel; data is
 * null until set and can be replaced through its setter.
 */
package com.galvalio.brand.brand.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * ClassName BrandAddSubScriptRemoteModel
 *
 */
public class BrandAddSubScriptRemoteModel extends BaseErrorModel implements Serializable {

    private BrandSubscriptDataListModel data;

    public BrandSubscriptDataListModel getData() {
        return data;
    }

    public void setData(BrandSubscriptDataListModel data) {
        this.data = data;
    }
}
