/*
 * A response envelope whose payload is a PlazaDetailFlashSaleModel. It is read-only here, and
 * getData returns null when nothing was loaded.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PlazaDetailFlashSaleDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private PlazaDetailFlashSaleModel data;

    public PlazaDetailFlashSaleModel getData() {
        return data;
    }
}
