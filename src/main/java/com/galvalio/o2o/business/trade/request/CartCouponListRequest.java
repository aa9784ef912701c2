/*
 * Describes a call to the cart usableCoupons endpoint that lists coupons for a cart order. The
 * caller sets the order amount and product info strings. The overrides supply the address, the
 * response model class and the form fields. The member id is not stored on the request; it is read
 * from getUid when setParams runs.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.CartCouponListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CartCouponListRequest extends ApiRequest<CartCouponListModel> {

	private String orderAmt;
	private String productInfos;
	
	public CartCouponListRequest()
	{
	    // Selects method code 1, while the flash-pay requests in this package pass 0.
	    setMethod(1);
	}
	
	/**
	 * Returns this so it can be chained, but setProductInfos returns void and must be called as a
	 * separate statement.
	 */
	public CartCouponListRequest setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
		return this;
	}

	public void setProductInfos(String productInfos) {
	    this.productInfos = productInfos;
	}
	
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}
	@Override
	protected String getUrl() {
	    // The format string has no placeholders, so the path is appended exactly as written.
	    return getServerApiUrl() + String.format("/ffan/v3/cart/usableCoupons");
	}

	@Override
	protected Class<CartCouponListModel> getResponseClass() {
		return CartCouponListModel.class;
	}
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "orderAmt", orderAmt);
		checkNullAndSet(params, "productInfos", productInfos);
		checkNullAndSet(params, "memberId", getUid());
	}
	
	
}
