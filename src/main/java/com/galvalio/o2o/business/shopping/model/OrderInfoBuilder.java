/*
 * Turns goods details and the user's choices into a CreateOrderInfo by filling one GoodsParams
 * object that the builder holds, then asking that object to generate the order. A missing price or
 * spec text is taken from the SKU whose id equals the product id. A missing store name is taken
 * from the scope whose outlet equals the stock id. If a required value is missing or a lookup
 * finds nothing, buildOrderInfo returns null instead of an order. The same GoodsParams instance is
 * refilled on each call, and getGoodsParams returns it.
 */
package com.galvalio.o2o.business.shopping.model;

import android.text.TextUtils;

import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.entity.GoodsParams;
import com.galvalio.o2o.business.shopping.entity.GoodsScopesObj;
import com.galvalio.o2o.business.shopping.entity.GoodsStockPriceSkuObjs;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

import java.util.List;

public class OrderInfoBuilder {
    private GoodsParams goodsParams = new GoodsParams();

    /**
     * Returns the params object filled by the last call, including the product image, which is set
     * even when that call returned null.
     */
    public GoodsParams getGoodsParams() {
        return goodsParams;
    }

    public CreateOrderInfo buildOrderInfo(Data goodsInfo, String phoneNumber, String productName, String productId, String productPrice, String specific,
            String stockId, String stockName, int productStatus, int productCount, String productImage) {
        if (goodsParams == null) {
            goodsParams = new GoodsParams();
        }
        goodsParams.buildProductImage(productImage);

        // Phone, product id, stock id and a positive count are all required; for example, a count
        // of 0 returns null.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(productId) || TextUtils.isEmpty(stockId) || productCount <= 0) {
            return null;
        } else {
            if (goodsInfo != null && goodsInfo.getGoods() != null) {
                goodsParams.buildFlashBuyId(goodsInfo.getGoods().getCode());
            }
            goodsParams.buildProductId(productId);
            goodsParams.buildTelePhone(phoneNumber);
            goodsParams.buildCount(productCount);
            goodsParams.buildStockId(stockId);
            // An empty productName falls back to the goods name only when goods data exist;
            // otherwise the given name is used, even if it is empty.
            if (TextUtils.isEmpty(productName) && goodsInfo != null && goodsInfo.getGoods() != null) {
                goodsParams.buildProductName(goodsInfo.getGoods().getName());
            } else {
                goodsParams.buildProductName(productName);
            }
            GoodsStockPriceSkuObjs goodsStockPriceSkuObjs = null;
            // The SKU is looked up only when the price or the spec text must come from it. For
            // example, price "12.5" with an empty specific still needs the SKU for its spec list,
            // and the call returns null if no SKU id matches productId.
            if (TextUtils.isEmpty(productPrice) || TextUtils.isEmpty(specific)) {
                List<GoodsStockPriceSkuObjs> objsList = goodsInfo == null ? null : goodsInfo.getGoodsStockpriceSkus();
                goodsStockPriceSkuObjs = findStockPriceSku(objsList, productId);
                if (goodsStockPriceSkuObjs == null) {
                    return null;
                }
            }
            if (TextUtils.isEmpty(productPrice)) {
                // goodsStockPriceSkuObjs cannot be null here, because an empty price forced the
                // lookup above; a non-numeric price string makes Double.valueOf throw
                // NumberFormatException.
                goodsParams.buildPrice(Double.valueOf(goodsStockPriceSkuObjs.getPrice()));
            } else {
                goodsParams.buildPrice(Double.valueOf(productPrice));
            }
            if (TextUtils.isEmpty(specific)) {
                goodsParams.buildSpecific(GoodsSpecHelper.formatSpecs(goodsStockPriceSkuObjs.getGoodsSkus()));
            } else {
                goodsParams.buildSpecific(specific);
            }
            if (TextUtils.isEmpty(stockName)) {
                List<GoodsScopesObj> goodsScopesObjs = goodsInfo == null ? null : goodsInfo.getGoodsScopes();
                if (goodsScopesObjs == null) {
                    return null;
                }
                GoodsScopesObj tempObj = null;
                // The first scope whose outlet equals stockId is used; if none matches, the call
                // returns null.
                for (GoodsScopesObj goodsScopesObj : goodsScopesObjs) {
                    if (TextUtils.equals(stockId, goodsScopesObj.getOutlet())) {
                        tempObj = goodsScopesObj;
                        break;
                    }
                }
                if (tempObj == null) {
                    return null;
                }
                goodsParams.buildStockName(tempObj.getStoreViewName());
            } else {
                goodsParams.buildStockName(stockName);
            }
            // productStatus is passed both to product generation and to order generation.
            return goodsParams.generateOrderInfo(goodsParams.generateProducts(productStatus), productStatus);
        }
    }

    /**
     * Searches the list in order and returns the first SKU whose id equals productId; a null or
     * empty list gives null.
     */
    private GoodsStockPriceSkuObjs findStockPriceSku(List<GoodsStockPriceSkuObjs> objsList, String productId) {
        if (objsList == null || objsList.size() == 0) {
            return null;
        }
        for (GoodsStockPriceSkuObjs temp : objsList) {
            if (TextUtils.equals(productId, temp.getId())) {
                return temp;
            }
        }
        return null;
    }
}
