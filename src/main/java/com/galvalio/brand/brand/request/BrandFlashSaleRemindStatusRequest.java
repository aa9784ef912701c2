/*
 * Queries the reminder status of goods in a brand flash sale promotion, parsed into
 * BrandFlashSaleRemindStatusModel. Callers pass the promotion and a list of goods ids. setParams
 * sends the current city, promotionId, the ids flattened into a single JSON array string, and the
 * uid only when signed in.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandFlashSaleRemindStatusModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

/**
 * Description:查询品牌闪购商品提醒状态
 *
 */

public class BrandFlashSaleRemindStatusRequest extends ApiRequest<BrandFlashSaleRemindStatusModel> {

    /**
     * The caller's list is kept by reference and read only when params are built, so changing it
     * afterwards changes what is sent.
     */
    private List<String> goodsIds;
    private String promotionId;

    public BrandFlashSaleRemindStatusRequest() {
        super();
        // Uses method code 1, like the stock and member-card requests, while the listing requests
        // use 0.
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/flashbuy/multiNotifications";
    }

    @Override
    protected Class<BrandFlashSaleRemindStatusModel> getResponseClass() {
        return BrandFlashSaleRemindStatusModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }
    
    public BrandFlashSaleRemindStatusRequest setResponseCallback(DataCallback<BrandFlashSaleRemindStatusModel> listener) {
        super.setDataCallback(listener);
        return this;
    }

    public BrandFlashSaleRemindStatusRequest setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
        return this;
    }

    public BrandFlashSaleRemindStatusRequest setPromotionId(String promotionId) {
        this.promotionId = promotionId;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "promotionId", promotionId);
        // All ids travel as one string parameter rather than as repeated keys.
        checkNullAndSet(params, "goodsIds", toJsonArray(goodsIds));
        // The uid is attached only for a logged-in account, matching the flash sale goods list
        // request.
        if(WandaAccountManager.getInstance().isLogin()) {
            checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        }
    }

    /**
     * Returns a compact JSON array of the ids. For example, ["12","34"] becomes the text
     * ["12","34"] with the quotes kept, because each id is added as a JSON string. When
     * CollectionUtils.isEmpty reports the list empty, the result is "[]".
     */
    private String toJsonArray(List<String> goodsIds) {
        JsonArray jsonArray = new JsonArray();
        if (CollectionUtils.isEmpty(goodsIds)) {
            return jsonArray.toString();
        }

        for (String goodsId : goodsIds) {
            JsonObject jsonObject = new JsonObject();
            // Ids are appended in list order, and Gson turns a null element into JSON null.
            jsonArray.add(goodsId);
        }
        return jsonArray.toString();
    }
}
