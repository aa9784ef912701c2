/*
 * Result of a subscription status request: the fields inherited from BaseErrorModel plus one
 * status data object, which its getter and setter read and replace.
 */
package com.galvalio.brand.brand.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BrandSubScriptStatusRemoteModel extends BaseErrorModel implements Serializable{
    private BrandSubscriptStatusDataModel data;

    public BrandSubscriptStatusDataModel getData() {
        return data;
    }

    public void setData(BrandSubscriptStatusDataModel data) {
        this.data = data;
    }
}
