/*
 * Calculates the parking fee for a car. Callers set the plate, parking record, discount mode and
 * coupons through chainable setters. setParams sends them as flat parameters with the user id, a
 * source tag and a client-info object, and the reply is read as the fee result model; the
 * constructor also turns on risk control.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.ParkingFeeResultModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.SystemUtil;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ParkingFeeRequest extends ApiRequest<ParkingFeeResultModel> {
    private String carLicense;       //车牌
    private String parkingSource; //停车记录id
    /**
     * Defaults to 2 here, while the create-order request leaves it at 0.
     */
    private int useDiscountWay = 2; // 0不使用优惠；1使用卡包优惠；2最大优惠
    private List<String> couponIds;

    public ParkingFeeRequest() {
        setMethod(1);
        setRiskControlStatus(true);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return String.format("%s/cloudparking/v8/cars/calPay", getServerApiUrl());
    }

    @Override
    protected Class<ParkingFeeResultModel> getResponseClass() {
        return ParkingFeeResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        params.put("memberId", getUid());
        // This is sent in lower case, while CreateParkingOrderRequest sends "galvaLio".
        params.put("src", "galvalio");
        params.put("carLicense", carLicense);
        // carLicense is put even when null, but parkingSource is put only when set.
        if (parkingSource != null) {
            params.put("parkingSource", parkingSource);
        }

        params.put("useDiscountWay", useDiscountWay);
        // Coupons are sent as the string form of a JSON array; for example, ids c1 and c2 give
        // ["c1","c2"]. A null or empty list leaves out the key.
        if (!CollectionUtils.isEmpty(couponIds)) {
            final JSONArray jsonArray = new JSONArray();
            try {
                for (String couponId : couponIds) {
                    jsonArray.put(couponId);
                }
            } catch (Exception ignore) {
            }
            params.put("couponIds", jsonArray.toString());
        }

        // clientInfo is put as a JSONObject, not a string. If building it throws, the key is left
        // out and the request still goes ahead.
        try {
            params.put("clientInfo", buildClientInfo());
        } catch (Exception e) {
        }
    }

    /**
     * Same fields as the create-order request's client info: a fixed type of 3, the library
     * version, and the version code as a string.
     */
    private JSONObject buildClientInfo() throws JSONException {
        JSONObject clientInfoObj = new JSONObject();
        clientInfoObj.put("clientType", 3);
        clientInfoObj.put("ipAddr", DeviceInfoProvider2.getLibVersion());
        clientInfoObj.put("clientVersion", String.valueOf(SystemUtil.getVersionCode(AppContextHolder.getContext())));

        return clientInfoObj;
    }

    public ParkingFeeRequest setUseDiscountWay(int useDiscountWay) {
        this.useDiscountWay = useDiscountWay;
        return this;
    }

    public ParkingFeeRequest setCarLicense(String carLicense) {
        this.carLicense = carLicense;
        return this;
    }

    public ParkingFeeRequest setParkingSource(String parkingSource) {
        this.parkingSource = parkingSource;
        return this;
    }

    public ParkingFeeRequest setCouponIds(List<String> couponIds) {
        this.couponIds = couponIds;
        return this;
    }
}
