/*
 * Turns a plaza flash-sale response into the FlashBuyListModel shape used by the flash-buy
 * screens. convert checks the input, then builds the ad timing block through convertAdInfo and the
 * goods list through convertGoods. Both helpers assume a non-null argument, which convert
 * guarantees.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.o2o.business.flashbuy.model.FlashBuyListModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyTimeModel;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.model.PlazaFlashAdInfoModel;
import com.galvalio.o2o.business.flashbuy.model.PlazaFlashDataModel;
import com.galvalio.o2o.business.flashbuy.model.PlazaFlashGoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场闪购数据转换
 */
public class PlazaFlashModelConverter {

    public static FlashBuyListModel convert(PlazaFlashDataModel model) {
        // A missing model, ad info or goods list yields null for the whole result rather than a
        // partial model. Callers must handle a null return.
        if (model == null
                || model.getAdInfo() == null
                || model.getList() == null) {
            return null;
        }

        FlashBuyListModel result = new FlashBuyListModel();
        result.setAdInfo(convertAdInfo(model.getAdInfo()));
        // The plaza response carries no category data, so the category is cleared explicitly.
        result.setCat(null);
        result.setData(convertGoods(model.getList()));

        return result;
    }

    private static FlashBuyTimeModel convertAdInfo(PlazaFlashAdInfoModel model) {
        FlashBuyTimeModel timeModel = new FlashBuyTimeModel();
        timeModel.setAdId(model.getAdId());
        timeModel.setAdName(model.getAdName());
        // The times are copied as their String.valueOf text, so a time value of 1500 becomes
        // "1500". No formatting or time-zone conversion is applied.
        timeModel.setEndTime(String.valueOf(model.getEndTime()));
        timeModel.setStartTime(String.valueOf(model.getStartTime()));
        timeModel.setServerTime(String.valueOf(model.getServerTime()));
        return timeModel;
    }

    private static List<GoodsModel> convertGoods(List<PlazaFlashGoodsModel> list) {
        List<GoodsModel> result = new ArrayList<GoodsModel>();
        for (PlazaFlashGoodsModel model : list) {
            // Null entries are dropped, so the result can be shorter than the input. An input list
            // holding only nulls gives an empty, non-null list.
            if (model == null) continue;

            GoodsModel goodsModel = new GoodsModel();
            goodsModel.setId(model.getId());
            goodsModel.setGoodsName(model.getGoodsName());
            goodsModel.setGoodsDesc(model.getGoodsDesc());
            goodsModel.setGoodsPic(model.getGoodsPic());
            goodsModel.setOriPrice(model.getOriPrice());
            goodsModel.setStockNum(model.getStockNum());
            goodsModel.setTotalCutAmount(model.getTotalCutAmount());
            goodsModel.setFinalPrice(model.getFinalPrice());
            goodsModel.setDetailUrl(model.getDetailUrl());

            result.add(goodsModel);
        }
        return result;
    }

}
