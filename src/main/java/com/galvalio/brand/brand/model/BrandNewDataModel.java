/*
 * Wraps a single BrandNewModel under data, alongside whatever BaseErrorModel carries; data stays
 * null if absent.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BrandNewDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private BrandNewModel data;

    public BrandNewModel getData() {
        return data;
    }
}
