/*
 * Carries one PlazaFlashDataModel payload along with the BaseErrorModel fields; getData and
 * setData work on the same reference without copying it.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.Identifiable;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 获取纵向Plaza广场列表
 *
 */
public class PlazaFlashListModel extends BaseErrorModel implements Identifiable,Serializable {
    private PlazaFlashDataModel data;

    public PlazaFlashDataModel getData() {
        return data;
    }

    public void setData(PlazaFlashDataModel data) {
        this.data = data;
    }
}
