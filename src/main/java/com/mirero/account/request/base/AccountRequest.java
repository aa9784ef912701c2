/*
 * Base for the account requests. It supplies the API host that subclasses append their paths to,
 * the shared request config, the device and client fields that each request sends, and a separate
 * map of exposed params. Each subclass calls super.setParams first and then adds its own fields,
 * mostly through putIfPresent.
 */
package com.mirero.account.request.base;

import android.text.TextUtils;

import com.mirero.account.WandaAccountManager;
import com.mirero.account.cache.ApiContextHolder;
import com.mirero.account.config.AccountConfig;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.rpc.http.request.RequestConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求基础类
 */
public abstract class AccountRequest<T> extends AbstractGsonRequest<T> {

    @Override
    protected  String getUrl() {
        return AccountConfig.getApiHost();
    }

    protected String getServerUrl() {
        return AccountConfig.getEnvironmentApiHost();
    }

    @Override
    protected RequestConfig getApiContext() {
        return ApiContextHolder.getInstance().getApiContext();
    }
    
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        putIfPresent(params, "ddId", DeviceInfoProvider.getUdid());
        putIfPresent(params, "imei", DeviceInfoProvider.getImei());
        putIfPresent(params, "wdId", DeviceInfoProvider.getWdid());
        // FFClientType and appid are constants and are always put; the device values beside them
        // are skipped when null or empty.
        params.put("FFClientType", "2");
        putIfPresent(params, "FFClientVersion", DeviceInfoProvider.getClientVersion());
        params.put("appid", "demoapp");
        putIfPresent(params, "siedc", DeviceInfoProvider.getFingerprint());
    }

    @Override
    protected Map<String, Object> getExposedParams() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("__uni_source", "1.2");

        // puid is added only while WandaAccountManager holds an account with a non-empty platform
        // user id.
        String puid = getCurrentPuid();
        if (!TextUtils.isEmpty(puid)) {
            map.put("puid", puid);
        }
        if (includeDevInfo) {
            map.put("devInfo", DeviceInfoProvider.getDeviceInfo());
        }
        return map;
    }

    protected void putIfPresent(Params params, String key, Object object) {
        // Null is skipped, and any other value is skipped only when its String form is empty: ""
        // is dropped, but " " and the int 0 are put.
        if (object != null && !TextUtils.isEmpty(String.valueOf(object))) {
            params.put(key, object);
        }
    }

    private boolean includeDevInfo = true;

    protected final AccountRequest setIncludeDevInfo(boolean includeDevInfo) {
        this.includeDevInfo = includeDevInfo;
        return this;
    }

    private String getCurrentPuid() {
        WandaAccountModel accountModel = WandaAccountManager.getInstance().getAccount();
        return accountModel == null ? null : accountModel.getPlatformUserId();
    }
}
