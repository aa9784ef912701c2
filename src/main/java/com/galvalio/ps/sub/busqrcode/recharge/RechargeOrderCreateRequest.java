/*
 * Collects recharge order fields through chained setters and sends them as request parameters,
 * parsing the reply into RechargeOrderCreateModel. setParams runs the base class's parameter setup
 * first, then fills in the user's phone number and device name itself. It then adds the user id
 * and the current time in milliseconds and writes each field under its key. Coupons are kept
 * already serialized, so setCoupons converts its input when it is called rather than when the
 * request is sent.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import org.json.JSONArray;

/**
 * 充值订单创建请求
 */
@NBSInstrumented
public class RechargeOrderCreateRequest extends VersionedRequest<RechargeOrderCreateModel> {

    //卡类型
    private String cardType;
    private String cardNo;
    //卡品种
    private String cardCategory;
    private String cityCode;
    //门店id
    private String storeId;
    private String totalPrice;
    private String realPay;
    private String number;
    private String coupons;
    /**
     * Has no setter; setParams overwrites it with the signed-in user's phone each time parameters
     * are built.
     */
    private String phoneNo;
    //付款标志
    private String paymentFlag = "0";
    private String productName;
    //商品号
    private String goodsCode;
    //商品图片
    private String productPic;
    //订单交易类型
    private String transType = "10";
    //账户类型
    private String acctType;
    private String extra;
    //手机型号
    private String deviceName;
    //是否支持取消订单
    private int cancelMode;

    /**
     * The request method is fixed in the constructor, so every instance uses the same one whatever
     * setters are called.
     */
    public RechargeOrderCreateRequest() {
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "";
    }

    @Override
    protected Class<RechargeOrderCreateModel> getResponseClass() {
        return RechargeOrderCreateModel.class;
    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        // super.setParams runs first so the base parameters are in place before the order fields
        // are added.
        super.setParams(params);
        // Phone and device name are refreshed on every call, so any earlier value in these fields
        // is discarded.
        phoneNo = WandaAccountManager.getInstance().getUserPhone();
        deviceName = DeviceIdProvider.getDeviceName(AppContextHolder.getContext());
        checkNullAndSet(params, "uid", getUid());
        // reqtime is taken when the parameters are built, not when the object was created.
        checkNullAndSet(params, "reqtime", System.currentTimeMillis());
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "cardCategory", cardCategory);
        checkNullAndSet(params, "cityCode", cityCode);
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "totalPrice", totalPrice);
        checkNullAndSet(params, "realPay", realPay);
        checkNullAndSet(params, "number", number);
        checkNullAndSet(params, "coupons", coupons);
        checkNullAndSet(params, "phoneNo", phoneNo);
        checkNullAndSet(params, "paymentFlag", paymentFlag);
        checkNullAndSet(params, "productName", productName);
        checkNullAndSet(params, "goodsCode", goodsCode);
        checkNullAndSet(params, "productPic", productPic);
        checkNullAndSet(params, "", extra);
        checkNullAndSet(params, "transType", transType);
        checkNullAndSet(params, "acctType", acctType);
        checkNullAndSet(params, "deviceName", deviceName);
        // cancelMode is a primitive int, so it never holds null and is 0 when setCancelMode was
        // not called.
        checkNullAndSet(params, "cancelMode", cancelMode);
    }

    public RechargeOrderCreateRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public RechargeOrderCreateRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public RechargeOrderCreateRequest setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
        return this;
    }

    public RechargeOrderCreateRequest setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public RechargeOrderCreateRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public RechargeOrderCreateRequest setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public RechargeOrderCreateRequest setRealPay(String realPay) {
        this.realPay = realPay;
        return this;
    }

    public RechargeOrderCreateRequest setNumber(String number) {
        this.number = number;
        return this;
    }

    /**
     * Takes a single coupon model and keeps only its coupon number, as a JSON array string; a null
     * model leaves coupons null.
     */
    public RechargeOrderCreateRequest setCoupons(MyCouponModel.Data coupons) {
        this.coupons = couponsToJson(coupons);
        return this;
    }

    public RechargeOrderCreateRequest setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public RechargeOrderCreateRequest setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public RechargeOrderCreateRequest setProductPic(String productPic) {
        this.productPic = productPic;
        return this;
    }

    public RechargeOrderCreateRequest setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public RechargeOrderCreateRequest setAcctType(String acctType) {
        this.acctType = acctType;
        return this;
    }

    public RechargeOrderCreateRequest setCancelMode(int cancelMode) {
        this.cancelMode = cancelMode;
        return this;
    }

    /**
     * A coupon number C1 becomes the text ["C1"]. The array is rendered through the
     * instrumentation wrapper's toString rather than by calling JSONArray.toString directly.
     */
    private String couponsToJson(MyCouponModel.Data data) {
        if (data == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        array.put(data.getCouponNo());
        return NBSJSONArrayInstrumentation.toString(array);
    }
}
