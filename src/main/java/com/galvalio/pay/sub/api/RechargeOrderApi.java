package com.galvalio.pay.sub.api;

import android.os.Build;

import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModel;
import com.galvalio.ps.sub.buscard.request.CreateRechargeOrderRequest;
import com.galvalio.ps.sub.buscard.request.RechargeSkuListRequest;
import com.galvalio.o2o.framework.util.CollectionUtils;

/**
 * Blocking calls of the bus card recharge, made with the public services module's requests.
 * They wait for the server, so call them off the main thread. Each returns null when there is no
 * response.
 */
public class RechargeOrderApi {

    private RechargeOrderApi() {
    }

    /**
     * The amounts that can be bought for the card's goods.
     */
    public static RechargeSKUModel queryRechargeSku(String goodsCode) {
        return new RechargeSkuListRequest().setGoodsCode(goodsCode).execute();
    }

    /**
     * Creates the recharge order of one amount for the card. Returns null when the SKU list lacks
     * the goods, its scope or its picture.
     */
    public static RechargeOrderCreateModel createOrder(BusCard busCard, RechargeSKUModel skuModel,
                                                       RechargeSKUModel.Data.GoodsStockpriceSku sku) {
        if (busCard == null || skuModel == null || skuModel.getData() == null || sku == null) {
            return null;
        }
        RechargeSKUModel.Data data = skuModel.getData();
        RechargeSKUModel.Data.GoodsScope scope = CollectionUtils.first(data.getGoodsScopes());
        RechargeSKUModel.Data.GoodsPic pic = CollectionUtils.first(data.getGoodsPics());
        RechargeSKUModel.Data.GoodsInfo goods = data.getGoods();
        if (scope == null || pic == null || goods == null) {
            return null;
        }
        return new CreateRechargeOrderRequest()
                .setGoodsCode(scope.getGoodsCode())
                .setStoreId(scope.getOutlet())
                .setProductName(goods.getName())
                .setProductPic(pic.getPic())
                .setCardNo(busCard.getCardNo())
                .setTotalPrice(sku.getPrice())
                .setSkuId(sku.getId())
                .setDeviceName(Build.MODEL)
                .execute();
    }
}
