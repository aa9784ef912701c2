/*
 * Wraps one BrandRcmdListModel under data, with whatever BaseErrorModel carries; data is null when
 * absent.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BrandRcmdListDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private BrandRcmdListModel data;

    public BrandRcmdListModel getData() {
        return data;
    }
}
