package com.galvalio.account.h;

import com.galvalio.network.request.ApiRequest;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.HashMap;
import java.util.Map;

/***
 * 会员接口基类：附加 appid 及风控设备信息
 *
 * @param <T>
 */
public abstract class BaseMemberRequest<T> extends ApiRequest<T> {

    /**
     * Every member request gets appid "galvalio" on top of whatever the superclass puts.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("appid", "galvalio");
    }

    /**
     * A new map is built on each call. __uni_source is always "1.2". devInfo is added only when
     * isNeedRiskControlParams() is true; in this package, ChangePasswordRequest, VerifyCodeRequest
     * and ResetPwdRequest turn risk control on in their constructors.
     */
    @Override
    protected Map<String, Object> getExposedParams() {
        Map<String, Object> ret = new HashMap<>();
        ret.put("__uni_source", "1.2");
        if (isNeedRiskControlParams()) {
            ret.put("devInfo", DeviceInfoProvider.getDeviceInfo());
        }
        return ret;
    }
}
