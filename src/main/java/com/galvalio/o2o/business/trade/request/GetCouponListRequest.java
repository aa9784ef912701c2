/*
 * Requests the coupons usable for an order. The caller sets an amount, store, member and product
 * type, plus a list of CouponParam products. setParams writes the amount as text and serialises
 * the products into a JSON array string under productInfos. storeId is added only when it is
 * non-empty, while memberId and a fixed caller value are always put.
 */
package com.galvalio.o2o.business.trade.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.GetCouponListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCouponListRequest extends ApiRequest<GetCouponListModel> {

	private int productType;
	private String storeId;
	private String memberId;
	private double orderAmount;
	private List<CouponParam> products;
	
	public GetCouponListRequest()
	{
	    setMethod(0);
	}
	
	public GetCouponListRequest setProductType(int productType) {
		this.productType = productType;
		return this;
	}

	
	public GetCouponListRequest setStoreId(String storeId) {
		this.storeId = storeId;
		return this;
	}

	
	public GetCouponListRequest setMemberId(String memberId) {
		this.memberId = memberId;
		return this;
	}

	
	public GetCouponListRequest setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
		return this;
	}

	public GetCouponListRequest setProducts(List<CouponParam> products) {
		this.products = products;
		return this;
	}

	
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}
	@Override
	protected String getUrl() {
	    return getServerApiUrl() + String.format("/ffan/v1/usableCoupons");
	}

	@Override
	protected Class<GetCouponListModel> getResponseClass() {
		return GetCouponListModel.class;
	}
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		// Double.toString formats the amount, so 25 becomes "25.0" and 0.1 stays "0.1".
		params.put("orderAmt", Double.toString(orderAmount));
		
		// A null or empty list leaves productInfos out entirely.
		if (products != null && !products.isEmpty()) {
		    JSONArray productInfos = new JSONArray();
		    for (CouponParam product : products) {
		        JSONObject object = new JSONObject();
		        try {
                    object.put("productId", product.productId);
                    // productType comes from setProductType. With type 3 and ids a and b, the
                    // array is
                    // [{"productId":"a","productType":3},{"productId":"b","productType":3}].
                    object.put("productType", productType);
                } catch (JSONException e) {
                }
		        // The object is appended even if a put above threw, because the exception is
		        // ignored.
		        productInfos.put(object);
		    }
		    
            params.put("productInfos", productInfos.toString());
		}
		
		
		// storeId is omitted when null or empty, whereas memberId below is put regardless.
		if (!TextUtils.isEmpty(storeId))
		{
		    params.put("storeId", storeId);
		}

		params.put("memberId", memberId);
		params.put("caller", "film");
	}
	
	
	/**
	 * Holds one product for setProducts; setParams reads its productId.
	 */
	public static class CouponParam
	{
	    String productId;
        int productType;
	    public CouponParam(String productId, int productType) {
            super();
            this.productId = productId;
            this.productType = productType;
        }
	}
	
}
