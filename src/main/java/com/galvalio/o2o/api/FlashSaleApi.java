package com.galvalio.o2o.api;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.api.request.ModelRequest;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleGoodsListModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleRemindStatusModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleStockModel;
import com.google.gson.JsonArray;
import com.mirero.account.WandaAccountManager;

import java.util.List;

/**
 * Blocking calls to the brand flash sale endpoints. Each one sends its request on the calling
 * thread and returns the parsed answer, or null when there is none, so none may run on the main
 * thread.
 */
public class FlashSaleApi {

    /**
     * The goods of one flash sale activity, from offset on; brandId and storeId narrow the list
     * when given.
     */
    public static BrandFlashSaleGoodsListModel getGoodsList(String promotionId, String brandId, String storeId,
            int offset, int limit) {
        ApiClient.assertNotOnMainThread();
        ModelRequest<BrandFlashSaleGoodsListModel> request = new ModelRequest<>(ModelRequest.GET,
                "/brand/v1/flashbuy/activityGoods", BrandFlashSaleGoodsListModel.class);
        request.param("promotionId", promotionId);
        request.param("cityId", PlazaManager.getInstance().getCurrentCityId());
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            request.param("longitude", location.getLongitude());
            request.param("latitude", location.getLatitude());
        }
        request.param("offset", String.valueOf(offset));
        request.param("limit", String.valueOf(limit));
        if (WandaAccountManager.getInstance().isLogin()) {
            request.param("uid", WandaAccountManager.getInstance().getUserId());
        }
        request.param("brandId", brandId);
        request.param("storeId", storeId);
        return request.fetch();
    }

    /**
     * Stock of the given goods (by goods sn) in one flash sale activity.
     */
    public static BrandFlashSaleStockModel getStock(String promotionId, List<String> goodsSns) {
        ApiClient.assertNotOnMainThread();
        ModelRequest<BrandFlashSaleStockModel> request = new ModelRequest<>(ModelRequest.POST,
                "/brand/v1/flashbuy/stock", BrandFlashSaleStockModel.class);
        request.param("cityId", PlazaManager.getInstance().getCurrentCityId());
        request.param("promotionId", promotionId);
        request.param("goodsSn", toJsonArray(goodsSns));
        return request.fetch();
    }

    /**
     * Turns the start reminder of one goods item on (option 1) or off (option 0) for the user.
     */
    public static BrandFlashBuyNotificationResponseModel subscribeRemind(String promotionId, String goodsId,
            String userId, int option) {
        ApiClient.assertNotOnMainThread();
        ModelRequest<BrandFlashBuyNotificationResponseModel> request = new ModelRequest<>(ModelRequest.GET,
                "/brand/v1/flashbuy/goodsNotification", BrandFlashBuyNotificationResponseModel.class);
        request.param("promotionId", promotionId);
        request.param("goodsId", goodsId);
        request.param("uid", userId);
        request.param("option", option);
        return request.fetch();
    }

    /**
     * Whether the user has a start reminder set for each of the given goods.
     */
    public static BrandFlashSaleRemindStatusModel getRemindStatus(String promotionId, List<String> goodsIds) {
        ApiClient.assertNotOnMainThread();
        ModelRequest<BrandFlashSaleRemindStatusModel> request = new ModelRequest<>(ModelRequest.POST,
                "/brand/v1/flashbuy/multiNotifications", BrandFlashSaleRemindStatusModel.class);
        request.param("cityId", PlazaManager.getInstance().getCurrentCityId());
        request.param("promotionId", promotionId);
        request.param("goodsIds", toJsonArray(goodsIds));
        if (WandaAccountManager.getInstance().isLogin()) {
            request.param("uid", WandaAccountManager.getInstance().getUserId());
        }
        return request.fetch();
    }

    /**
     * The ids as a JSON array of strings; "[]" for none.
     */
    static String toJsonArray(List<String> ids) {
        JsonArray jsonArray = new JsonArray();
        if (ids != null) {
            for (String id : ids) {
                jsonArray.add(id);
            }
        }
        return jsonArray.toString();
    }
}
