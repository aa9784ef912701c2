/*
 * Builds a create-order call for coupons bought in the AR feature, sent with method code 1 to the
 * v4 order endpoint and parsed into CreateOrderResultModel. Callers add coupons one by one with
 * addProduct and set the total price, and the parameters are assembled only when setParams runs.
 * Products are kept in a lazily created list and sent as one JSON array string. The user ids come
 * from the account manager and getUid.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMCouponListItemModel;
import com.galvalio.o2o.business.arseekmonsters.model.CreateOrderResultModel;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CreateOrderRequest extends ArBaseRequest<CreateOrderResultModel> {

    /**
     * Holds one product entry per added coupon. It stays null until the first addProduct call.
     */
    private List<CreateOrderProductInfo> productInfos;
    /**
     * Sent as given. Nothing here sums the product prices, so the caller must keep it in line with
     * the added coupons.
     */
    private double totalPrice;


    /**
     * Routes the parent's data-callback setter through the typed setCallback, which calls
     * super.setDataCallback and so does not loop back here.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }


    /**
     * The list is created even when couponModel is null, so a later setParams sees an empty list
     * and leaves out productInfos. A null coupon adds nothing.
     */
    public void addProduct(ARSMCouponListItemModel couponModel) {
        if (productInfos == null){
            productInfos = new ArrayList<>();
        }
        if (couponModel != null){
            // Each coupon becomes one entry with quantity 1 that takes its number, title and
            // price. The last two constructor arguments are null.
            CreateOrderProductInfo info = new CreateOrderProductInfo(couponModel.getCouponNo(),
                    couponModel.getTitle(),1,couponModel.getPrice(),null,null);
            productInfos.add(info);
        }
    }

    public void setTotalPrice(double totalPrice){
        this.totalPrice = totalPrice;
    }

    public CreateOrderRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v4/order";
    }

    @Override
    protected Class<CreateOrderResultModel> getResponseClass() {
        return CreateOrderResultModel.class;
    }

    public CreateOrderRequest setCallback(DataCallback<CreateOrderResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // puid, memberId and tradeCode go in through params.put directly, not checkNullAndSet, so
        // they are sent for every order.
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        params.put("memberId", getUid());
        params.put("tradeCode",7010);
        // productInfos and storeId are added only when at least one product exists. With two
        // coupons added, the array string holds two toJSON objects.
        if (productInfos != null){
            int length = productInfos.size();
            if (length > 0){
                JSONArray infoArray = new JSONArray();
                for (int i = 0; i < length; i++){
                    infoArray.put(productInfos.get(i).toJSON());
                }
                params.put("productInfos",infoArray.toString());
                // The store id is read from the first product only, and only a non-empty one is
                // sent.
                String storeId = productInfos.get(0).getStoreId();
                if (!TextUtils.isEmpty(storeId)){
                    params.put("storeId",storeId);
                }
            }
        }
        // Always sent. It is 0.0 if setTotalPrice was never called.
        params.put("totalPrice",totalPrice);


    }
}
