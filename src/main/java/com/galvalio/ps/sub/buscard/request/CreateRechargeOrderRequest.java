/*
 * Creates a recharge order for a card on the server and parses the reply into
 * RechargeOrderCreateModel. The constructor selects request method 1, and callers chain the
 * setters to fill in card, product, device and coupon data. setParams then sends each field along
 * with the user ids from the base class and the phone number from the account manager. A coupon is
 * not stored as passed: setCoupons converts it through toCouponJson into a JSON array string
 * before keeping it.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import org.json.JSONArray;

/**********************************
 * 北京卡充值创建订单接口 *
 **********************************/
@NBSInstrumented
public class CreateRechargeOrderRequest extends ApiRequest<RechargeOrderCreateModel> {

    /**
     * 商品价格
     */
    private String totalPrice;

    /**
     * 网点号
     */
    private String storeId;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 马甲类型
     */
    private String cardType;

    /**
     * 卡类型
     */
    private String cardCategory;
    /**
     * 商品名称
     */
    private String productName;

    /**
     * 商品图片地址
     */
    private String productPic;

    /**
     * 商品编码
     */
    private String goodsCode;

    /**
     * SKU编号
     */
    private String skuId;

    /**
     * 交易类型
     */
    private String transType;

    /**
     * IccId
     */
    private String iccId;

    /**
     * 手机型号
     */
    private String deviceName;

    /**
     * AID
     */
    private String aid;

    /**
     * app版本号
     */
    private String appVersion;

    /**
     * app版本标识
     */
    private String appVersionFlag;

    /**
     * 券号
     */
    private String coupons;

    /**
     * 取消机制
     */
    private int cancelMode;

    /**
     * Method 1 is set at construction, before any setter runs, so every instance starts with it.
     */
    public CreateRechargeOrderRequest() {
        setMethod(1);
    }

    /**
     * Returns only the path part of the endpoint; unlike the getUrl overrides in this package, no
     * server address is prefixed in this class.
     */
    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/puc/bizOrder";
    }

    @Override
    protected Class<RechargeOrderCreateModel> getResponseClass() {
        return RechargeOrderCreateModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters go in first, then the order fields in a fixed order.
        super.setParams(params);
        // The platform user id and uid come from base-class getters when the parameters are built;
        // callers never set them.
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "totalPrice", totalPrice);
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "cardCategory", cardCategory);
        checkNullAndSet(params, "productName", productName);
        checkNullAndSet(params, "productPic", productPic);
        checkNullAndSet(params, "goodsCode", goodsCode);
        checkNullAndSet(params, "skuId", skuId);
        checkNullAndSet(params, "transType", transType);
        checkNullAndSet(params, "iccId", iccId);
        checkNullAndSet(params, "deviceName", deviceName);
        // The phone number is read from the account manager singleton at build time, so it follows
        // the user logged in when the request is sent, not the one logged in when it was created.
        checkNullAndSet(params, "phoneNo", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, "aid", aid);
        checkNullAndSet(params, "appVersion", appVersion);
        checkNullAndSet(params, "appVersionFlag", appVersionFlag);
        // coupons already holds the JSON array text made by toCouponJson, or null if setCoupons
        // got null or was never called.
        checkNullAndSet(params, "coupons", coupons);
        // cancelMode is a primitive int, so if setCancelMode is never called the value handed over
        // here is 0.
        checkNullAndSet(params, "cancelMode", cancelMode);
    }

    /**
     * The price is a string passed through unchanged; no parsing or formatting happens in this
     * class.
     */
    public CreateRechargeOrderRequest setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public CreateRechargeOrderRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public CreateRechargeOrderRequest setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
        return this;
    }

    public CreateRechargeOrderRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public CreateRechargeOrderRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public CreateRechargeOrderRequest setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public CreateRechargeOrderRequest setProductPic(String productPic) {
        this.productPic = productPic;
        return this;
    }

    public CreateRechargeOrderRequest setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public CreateRechargeOrderRequest setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public CreateRechargeOrderRequest setTransType(String transType) {
        this.transType = transType;
        return this;
    }

    public CreateRechargeOrderRequest setIccId(String iccId) {
        this.iccId = iccId;
        return this;
    }

    public CreateRechargeOrderRequest setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public CreateRechargeOrderRequest setAid(String aid) {
        this.aid = aid;
        return this;
    }

    public CreateRechargeOrderRequest setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public CreateRechargeOrderRequest setAppVersionFlag(String appVersionFlag) {
        this.appVersionFlag = appVersionFlag;
        return this;
    }

    /**
     * Takes a coupon model rather than a string and keeps only its serialized coupon number;
     * passing null stores null.
     */
    public CreateRechargeOrderRequest setCoupons(MyCouponModel.Data coupons) {
        this.coupons = toCouponJson(coupons);
        return this;
    }

    public CreateRechargeOrderRequest setCancelMode(int cancelMode) {
        this.cancelMode = cancelMode;
        return this;
    }

    /**
     * Wraps a single coupon number in a one-element JSON array. For example, a coupon whose
     * getCouponNo returns "A1" yields the text ["A1"]. A null coupon yields null.
     */
    private String toCouponJson(MyCouponModel.Data coupon) {
        if (coupon != null) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(coupon.getCouponNo());
            // The array is turned into text through the instrumentation helper rather than by
            // calling toString on it directly.
            return NBSJSONArrayInstrumentation.toString(jsonArray);
        }
        return null;
    }
}
