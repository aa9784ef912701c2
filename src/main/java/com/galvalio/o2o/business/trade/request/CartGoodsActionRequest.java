/*
 * Sends one cart action for a set of goods, with cartAct and checkType as caller-supplied strings.
 * The goods arrive either as a CartProductData list or as a CartProduct list. Each list type is
 * converted by its own TradeViewHelper method into CartRequestItemModel items, which Gson
 * serializes into the "items" parameter. The member id comes from getUid, and the reply is read as
 * CartActionModel with caching and error toasts off.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.model.CartActionModel;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.model.CartRequestItemModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

public class CartGoodsActionRequest extends ApiRequest<CartActionModel> {
    private String cartAct;
    private String checkType;
    private List<CartProductData> productData;
    private List<CartProduct> products;

    public CartGoodsActionRequest() {
        setMethod(1);
        setIsNeedToastError(false);
        setNeedCache(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cart/good";
    }

    @Override
    protected Class<CartActionModel> getResponseClass() {
        return CartActionModel.class;
    }

    /**
     * Only delegates to the base class; the override narrows the accepted callback to
     * CartActionModel.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<CartActionModel> callback) {
        return super.setDataCallback(callback);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // productData wins whenever it is non-empty, and products is consulted only when
        // productData is null or empty. If both are set, only the productData items are sent.
        List<CartRequestItemModel> items = null;
        if (productData != null && !productData.isEmpty()) {
            items = TradeViewHelper.getInstance().buildRequestItems(productData);
        } else if (products != null && !products.isEmpty()) {
            items = TradeViewHelper.getInstance().convertToRequestItems(products);
        }
        // An empty conversion result leaves "items" out instead of sending an empty JSON array.
        if (items != null && !items.isEmpty()) {
            checkNullAndSet(params, "items", GsonProvider.getGson().toJson(items));
        }
        // These three go through checkNullAndSet, so the action and check type are passed exactly
        // as the caller set them.
        checkNullAndSet(params, "checkType", checkType);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "cartAct", cartAct);
    }

    public CartGoodsActionRequest setProducts(List<CartProduct> products) {
        this.products = products;
        return this;
    }

    public CartGoodsActionRequest setProductData(List<CartProductData> productData) {
        this.productData = productData;
        return this;
    }

    public CartGoodsActionRequest setCartAct(String cartAct) {
        this.cartAct = cartAct;
        return this;
    }

    public CartGoodsActionRequest setCheckType(String checkType) {
        this.checkType = checkType;
        return this;
    }
}
