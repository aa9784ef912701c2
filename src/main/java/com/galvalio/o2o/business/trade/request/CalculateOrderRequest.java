/*
 * Asks the server to price an order before it is created, using a CreateOrderInfo set with
 * setOrderInfo plus optional coupon ids, points and invoice. getUrl picks the endpoint by the
 * order's trade code and appends device ids and appId to the query string. setParams builds the
 * body: TradeBaseRequest's parameters first, then member, trade code, source, the product list,
 * coupons and the amount fields chosen by order type. orderInfo must be set before either method
 * runs, since both read it without a null check.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.InvoiceModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

import java.util.List;

import org.json.JSONArray;

@NBSInstrumented
public class CalculateOrderRequest extends TradeBaseRequest<CalculateOrderResultModel> {

    private CreateOrderInfo orderInfo;
    private List<String> couponIds;
    private String storeId;
    private double pointAmount;
    protected InvoiceModel invoiceInfo;

    protected CreateOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public CalculateOrderRequest() {
        this.setMethod(1);
    }

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}
    
    @Override
    protected String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getHttpsServerApiUrl());
        // Trade code 7113 uses the v6 path, 7160 and 7260 share the shtrade path, and every other
        // code uses v4.
        if(orderInfo.getTradeCode() == 7113){
            // Each branch adds the same query tail: ddId is the device UDID, wdId is the value
            // getInfoMD5 derives from it, and appId is ffan.
            sb.append("/ffan/v6/orderCalculate").append("?ddId=" + UDIDUtil.getUdid(AppContextHolder.getContext()))
            .append("&wdId="+UDIDUtil.getInfoMD5(AppContextHolder.getContext(), UDIDUtil.getUdid(AppContextHolder.getContext())))
            .append("&appId=ffan");
        }else if(orderInfo.getTradeCode() == 7160 || orderInfo.getTradeCode() == 7260){
            sb.append("/shtrade/v1/ffan/orders/calculate").append("?ddId=" + UDIDUtil.getUdid(AppContextHolder.getContext()))
            .append("&wdId="+UDIDUtil.getInfoMD5(AppContextHolder.getContext(), UDIDUtil.getUdid(AppContextHolder.getContext())))
            .append("&appId=ffan");
        }else{
            sb.append("/ffan/v4/orderCalculate").append("?ddId=" + UDIDUtil.getUdid(AppContextHolder.getContext()))
            .append("&wdId="+UDIDUtil.getInfoMD5(AppContextHolder.getContext(), UDIDUtil.getUdid(AppContextHolder.getContext())))
            .append("&appId=ffan");
            // Only the v4 branch carries the flash-sale flag and the ad id.
            if (orderInfo.getIsFlashSale()) {
                sb.append("&flashSale=1").append("&adId=" + orderInfo.getAdId());
            }
        }
        return sb.toString();
    }

    @Override
    protected Class<CalculateOrderResultModel> getResponseClass() {
        return CalculateOrderResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("memberId", getUid());
        params.put("tradeCode", orderInfo.getTradeCode());
        params.put("orderSrc", orderInfo.getOrderSource());

        List<CreateOrderProductInfo> products = orderInfo.getProducts();

        if (products != null) {
            JSONArray productInfosArray = new JSONArray();
            int length = products.size();
            CreateOrderProductInfo productInfo;
            for (int i = 0; i < length; i++) {
                productInfo = products.get(i);
                // The invoice and free-delivery values are written into the caller's own product
                // objects before each is turned into JSON.
                productInfo.setInvoiceInfo(invoiceInfo);
                productInfo.setFreeDelivery(orderInfo.getFreeDelivery());
                productInfosArray.put(productInfo.toJSON());
            }
            params.put("productInfos", productInfosArray.toString());
            
            // With an empty product list, productInfos is sent as [] and no storeId is added.
            if (length > 0) {
                // 取第一件商品的门店id
                this.storeId = products.get(0).getStoreId();
                // A product without a store id sends storeId as an empty string instead of null.
                if (this.storeId == null) {
                    this.storeId = "";
                }
                params.put("storeId", this.storeId);
            }
        }

        // Coupons are sent only when the list is non-empty, as a JSON array string such as
        // ["c1","c2"].
        if (couponIds != null && !couponIds.isEmpty()) {
            JSONArray array = new JSONArray();
            for (String temp : couponIds) {
                array.put(temp);
            }
            params.put("couponIds", array.toString());
        }

        // Order type picks the amounts. Type 0 sends "0" for both, 1 sends only orderAmt, 2 sends
        // the same value for both, and 3 sends orderAmt plus usePoint from pointAmount; any other
        // type sends neither.
        switch (orderInfo.getOrderType()) {
            case 0:
                params.put("orderAmt", "0"); 
                params.put("usePoint", "0");
                break;
            case 1:
                params.put("orderAmt", Double.toString(getPayAmount()));
                break;
            case 2:
                params.put("orderAmt", Double.toString(getPayAmount()));
                params.put("usePoint", Double.toString(getPayAmount()));
                break;
            case 3:
                params.put("orderAmt", Double.toString(getPayAmount()));
                // The 0.001 threshold treats tiny doubles as no points: a pointAmount of 0.0005
                // adds no usePoint, while 5.0 adds "5.0".
                if (pointAmount > 0.001) {
                    params.put("usePoint", Double.toString(pointAmount));
                }
                break;
        }
    }

    /**
     * 优先取原订单金额，为0时取订单金额
     *
     * @return
     */
    private double getPayAmount() {
        // An old amount of 120.0 with an order amount of 99.0 gives 120.0; an old amount of 0.0
        // gives 99.0.
        return orderInfo.getmOldOrderAmount() != 0.0d ? orderInfo.getmOldOrderAmount() : orderInfo.getOrderAmount();
    }

    public CalculateOrderRequest setOrderInfo(CreateOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }

    public CalculateOrderRequest setCouponIds(List<String> couponIds) {
        this.couponIds = couponIds;
        return this;
    }

    public CalculateOrderRequest setPointAmount(double pointAmount) {
        this.pointAmount = pointAmount;
        return this;
    }

    public CalculateOrderRequest setInvoiceInfo(InvoiceModel invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
        return this;
    }

}
