/*
 * Submits an order refund. Callers fill the refund details through the setters, and setParams
 * passes each through checkNullAndSet after the TradeBaseRequest parameters. It also adds the
 * operator details and a timestamp taken when the parameters are built. Some setters return the
 * request for chaining and the rest return void, so calls to the void setters cannot be chained.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.trade.mvc.model.RefundTwoRefundOrderResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 退款退货请求（订单退款）
 */
public class RefundSubmitRequest extends TradeBaseRequest<RefundTwoRefundOrderResultModel> {
    private String orderNo;
    private String productList;
    private String logInfo;
    private String refundDesc;
    private String contactor;//联系人
    private String contactMobile;//联系号码
    /**
     * An int, so it is 0 when setTradeCode is not called, and orderExt is then never sent.
     */
    private int tradeCode;
    private String orderExt; // 交易扩展信息
    private String productId; // 商品id
    /**
     * A String rather than a boolean, passed on as given.
     */
    private String isShoppingCart; //是否是购物车直接支付的单
    
    public RefundSubmitRequest() {
        this.setMethod(1);
    }
    
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v4/refund";
    }

    @Override
    protected Class<RefundTwoRefundOrderResultModel> getResponseClass() {
        return RefundTwoRefundOrderResultModel.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Each value is handed to checkNullAndSet instead of being put directly, so the handling
        // there decides which keys are sent.
        checkNullAndSet(params, "orderNo", orderNo);
        checkNullAndSet(params, "productList", productList);
        checkNullAndSet(params, "logInfo", logInfo);
        checkNullAndSet(params, "refundDesc", refundDesc);
        checkNullAndSet(params, "contactMobile",contactMobile);
        checkNullAndSet(params, "contactor",contactor);
        //用户操作
        checkNullAndSet(params, "logTime", new SimpleDateFormat("yyyy/MM/dd/ HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis())));
        // The operator type is the fixed text FFAN, and the operator id is the current uid from
        // the parent.
        checkNullAndSet(params, "operatorType", "FFAN");
        checkNullAndSet(params, "operatorId", getUid());
        // User info from GalvalioAccountManager is read directly, so building params requires a
        // logged-in user info object.
        checkNullAndSet(params, "operator", GalvalioAccountManager.getInstance().getUserInfo().getNickName());
        checkNullAndSet(params, "isShoppingCart", isShoppingCart);
        checkNullAndSet(params, "productId", productId);
        checkNullAndSet(params, "tradeCode", tradeCode);
        // orderExt is sent only for trade code 7013; for any other code, a value set through
        // setOrderExt is ignored.
        if (7013 == tradeCode) {
            checkNullAndSet(params, "orderExt", orderExt);
        }
    }
    
    public RefundSubmitRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public RefundSubmitRequest setProductList(String productList) {
        this.productList = productList;
        return this;
    }

    public RefundSubmitRequest setLogInfo(String logInfo) {
        this.logInfo = logInfo;
        return this;
    }

    public RefundSubmitRequest setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
        return this;
    }
    
    public RefundSubmitRequest setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
        return this;
    }

    public RefundSubmitRequest setContactor(String contactor) {
        this.contactor = contactor;
        return this;
    }
    
    public RefundSubmitRequest setTradeCode(int tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    public void setOrderExt(String orderExt) {
        this.orderExt = orderExt;
    }
    
    
    public void setProductId(String productId) {
        this.productId = productId;
    }
    
    public void setIsShoppingCart(String isShoppingCart){
        this.isShoppingCart = isShoppingCart;
    }
}
