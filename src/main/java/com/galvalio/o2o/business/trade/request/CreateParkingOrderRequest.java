/*
 * Creates an order for a parking payment. Callers fill the plate, parking record, amounts,
 * merchant, discount mode and coupons through setters before the request is sent. setParams then
 * packs them, along with the user id, a fixed source tag and client details, into one JSON object
 * sent as the single data parameter.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.GetParkingOrderRequestModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.SystemUtil;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 停车缴费生成订单
 */
public class CreateParkingOrderRequest extends ApiRequest<GetParkingOrderRequestModel> {
    private String carLicense;//车牌号
    private String parkingSource;//停车记录id
    private String shouldPay;//应缴金额
    private String money;//支付金额
    private String merchantId;

    /**
     * Stays at the int default of 0 unless setUseDiscountWay is called; the fee request defaults
     * to 2 instead.
     */
    private int useDiscountWay;// 0不使用优惠；1使用卡包优惠；2最大优惠
    private List<String> couponIds;

    public CreateParkingOrderRequest() {
        setMethod(1);
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public void setParkingSource(String parkingSource) {
        this.parkingSource = parkingSource;
    }

    public void setShouldPay(String shouldPay) {
        this.shouldPay = shouldPay;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setUseDiscountWay(int useDiscountWay) {
        this.useDiscountWay = useDiscountWay;
    }

    public void setCouponIds(List<String> couponIds) {
        this.couponIds = couponIds;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/weborders";
    }

    @Override
    protected Class getResponseClass() {
        return GetParkingOrderRequestModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // org.json drops a key whose value is put as null, so string fields that were never set do
        // not appear in data.
        final JSONObject json = new JSONObject();
        try {
            json.put("carLicense", carLicense);
            json.put("parkingSource", parkingSource);
            json.put("memberId", getUid());
            json.put("shouldPay", shouldPay);
            json.put("money", money);

            json.put("useDiscountWay", useDiscountWay);
            json.put("merchantId", merchantId);

            // A null or empty coupon list leaves out couponIds entirely. Otherwise the ids become
            // a JSON array, for example ["c1","c2"].
            if (!CollectionUtils.isEmpty(couponIds)) {
                json.put("couponIds", new JSONArray(couponIds));
            }

            // This is spelled "galvaLio", while the fee request sends "galvalio". Each is sent as
            // written.
            json.put("src", "galvaLio");
            json.put("clientInfo", buildClientInfo());


            json.put("orderSrc", 2010);

        } catch (Exception ignore) {
        }

        // Runs even if a put above threw, because the exception is swallowed. In that case data
        // holds whatever keys were added before the failure.
        params.put("data", json);
    }

    /**
     * Builds the client description: a fixed client type of 3, a library version string from the
     * device info provider, and the app version code as a string.
     */
    private JSONObject buildClientInfo() throws JSONException {
        JSONObject clientInfoObj = new JSONObject();
        clientInfoObj.put("clientType", 3);
        clientInfoObj.put("ipAddr", DeviceInfoProvider2.getLibVersion());
        clientInfoObj.put("clientVersion", String.valueOf(SystemUtil.getVersionCode(AppContextHolder.getContext())));

        return clientInfoObj;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
