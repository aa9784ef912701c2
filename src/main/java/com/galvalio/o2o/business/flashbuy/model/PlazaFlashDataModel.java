/*
 * Plaza flash-sale data: a list of PlazaFlashGoodsModel, the base type that GoodsModel extends,
 * plus a PlazaFlashAdInfoModel.
 */
package com.galvalio.o2o.business.flashbuy.model;

import java.io.Serializable;
import java.util.List;

public class PlazaFlashDataModel implements Serializable {

    private List<PlazaFlashGoodsModel> list;
    private PlazaFlashAdInfoModel adInfo;

    public List<PlazaFlashGoodsModel> getList() {
        return list;
    }

    public void setList(List<PlazaFlashGoodsModel> list) {
        this.list = list;
    }

    public PlazaFlashAdInfoModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(PlazaFlashAdInfoModel adInfo) {
        this.adInfo = adInfo;
    }

}
