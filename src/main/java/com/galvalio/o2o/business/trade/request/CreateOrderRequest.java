/*
 * Builds the order-submission call from a CreateOrderInfo and a points amount, both fixed at
 * construction. Optional coupons, phone, pay password and invoice are set afterwards. getUrl picks
 * the v4 or v6 order path by trade code. setParams writes the member, trade and source fields,
 * turns each product into JSON, and fills totalPrice and usePoint according to the order type.
 * Subclasses reach the order info through getOrderInfo.
 */
package com.galvalio.o2o.business.trade.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderRequestModel;
import com.galvalio.o2o.business.trade.model.InvoiceModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;

public class CreateOrderRequest extends TradeBaseRequest<CreateOrderRequestModel> {

    private final CreateOrderInfo orderInfo;
    private final double usePoint;
    private List<String> coupons;
    private String phoneNo;
    private String payPwd;

    /**
     * Protected so subclasses can read it. It only reaches the products if set before setParams
     * runs, because it is handed to each product there.
     */
    protected InvoiceModel invoiceInfo;

    public CreateOrderRequest(CreateOrderInfo orderInfo, double usePoint) {
        this.orderInfo = orderInfo;
        this.usePoint = usePoint;
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // Trade codes 7113, 7160 and 7260 go to v6, and every other code goes to v4; both use the
        // HTTPS base URL.
        if (orderInfo.getTradeCode() == 7113) {
            return getHttpsServerApiUrl() + "/ffan/v6/order";
        } else if ((orderInfo.getTradeCode() == 7160) || (orderInfo.getTradeCode() == 7260)) {
            return getHttpsServerApiUrl() + "/ffan/v6/order";
        } else {
            return getHttpsServerApiUrl() + "/ffan/v4/order";
        }
    }

    @Override
    protected Class<CreateOrderRequestModel> getResponseClass() {
        return CreateOrderRequestModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("memberId", getUid());
        params.put("tradeCode", orderInfo.getTradeCode());
        params.put("orderSrc", orderInfo.getOrderSource());
        checkNullAndSet(params, "promotionType", orderInfo.getPromotionType());
        // Empty phone numbers and pay passwords are left out rather than sent blank.
        if (!TextUtils.isEmpty(phoneNo)) {
            params.put("phoneNo", phoneNo);
        }
        if (!TextUtils.isEmpty(payPwd)) {
            params.put("payPwd", payPwd);
        }
        final List<CreateOrderProductInfo> products = orderInfo.getProducts();
        if (products != null) {
            final int count = products.size();
            if (count > 0) {
                final JSONArray productArray = new JSONArray();
                for (int i = 0; i < count; i++) {
                    // Each product is given the invoice and free-delivery values before toJSON, so
                    // they appear in its JSON.
                    final CreateOrderProductInfo product = products.get(i);
                    product.setInvoiceInfo(invoiceInfo);
                    product.setFreeDelivery(orderInfo.getFreeDelivery());
                    productArray.put(product.toJSON());
                }
                params.put("productInfos", productArray.toString());
                // The store id comes from the first product only, and is omitted when that product
                // has none.
                final String storeId = products.get(0).getStoreId();
                if (!TextUtils.isEmpty(storeId)) {
                    params.put("storeId", storeId);
                }
            }
        }
        if (!CollectionUtils.isEmpty(coupons)) {
            final JSONArray couponArray = new JSONArray();
            for (String coupon : coupons) {
                couponArray.put(coupon);
            }
            params.put("coupons", couponArray.toString());
        }
        // The order type picks the amount fields. Type 0 sends "0" for both fields, and type 1
        // sends only the total. Type 2 adds the real pay amount as usePoint. Type 3 sends a
        // two-decimal total, plus usePoint only when the constructor's value is above zero. Any
        // other type sends neither field.
        switch (orderInfo.getOrderType()) {
            case 0:
                params.put("totalPrice", "0");
                params.put("usePoint", "0");
                break;
            case 1:
                params.put("totalPrice", Double.toString(getTotalAmount()));
                break;
            case 2:
                params.put("totalPrice", Double.toString(getTotalAmount()));
                params.put("usePoint", Double.toString(orderInfo.getRealPayAmount()));
                break;
            case 3:
                // Rounds to two places and keeps trailing zeros, so 12.5 becomes "12.50". Cases 1
                // and 2 use Double.toString and would send "12.5".
                params.put("totalPrice", new DecimalFormat("######0.00").format(getTotalAmount()));
                if (usePoint > 0) {
                    params.put("usePoint", Double.toString(usePoint));
                }
                break;
        }
    }

    /**
     * A non-zero old order amount takes precedence. With an old amount of 120.5 and an order
     * amount of 100 it gives 120.5; an old amount of 0 falls back to 100.
     */
    private double getTotalAmount() {
        return orderInfo.getmOldOrderAmount() != 0 ? orderInfo.getmOldOrderAmount() : orderInfo.getOrderAmount();
    }

    protected CreateOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public CreateOrderRequest setCoupons(List<String> coupons) {
        this.coupons = coupons;
        return this;
    }

    public CreateOrderRequest setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
        return this;
    }

    public CreateOrderRequest setPayPwd(String payPwd) {
        this.payPwd = payPwd;
        return this;
    }

    public CreateOrderRequest setInvoiceInfo(final InvoiceModel invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
        return this;
    }

}
