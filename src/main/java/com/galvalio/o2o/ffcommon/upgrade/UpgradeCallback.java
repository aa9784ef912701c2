/*
 * Supplies the upgrade SDK with what its provider contract asks for: the check URL with its query
 * parameters, an interceptor, a check strategy and the dialog. getUrl joins the base check path
 * with a parameter map gathered from device, app, location and account helpers. The interceptor
 * reads UpgradeListenerRegistry on every call and passes the before and after events to each
 * listener that is still reachable. The strategy fixes a one-day remind interval, and getDialog
 * hands back the shared UpgradeFragmentDialog.
 */
package com.galvalio.o2o.ffcommon.upgrade;

import android.text.TextUtils;
import android.util.Log;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.ffcommon.upgrade.UpgradeListenerRegistry.UpgradeListener;
import com.galvalio.o2o.ffcommon.upgrade.view.UpgradeFragmentDialog;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.NetworkUtil;
import com.mirero.base.utils.SystemUtil;
import com.mirero.base.utils.SystemUtil;
import com.mirero.base.utils.UrlParamBuilder;
import com.mirero.udid.UDIDUtil;
import com.mirero.upgradesdk.UpgradeInterceptor;
import com.mirero.upgradesdk.dialog.UpgradeDialog;
import com.mirero.upgradesdk.provider.AbstractUpgradeProvider;
import com.mirero.upgradesdk.strategy.AbstractUpgradeStrategy;
import com.mirero.upgradesdk.strategy.UpgradeStrategy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeCallback extends AbstractUpgradeProvider {

    /**
     * One interceptor per provider, returned by getStatReporter. Both hooks return false on every
     * path, whatever the listeners return.
     */
    private UpgradeInterceptor interceptor = new UpgradeInterceptor() {

        @Override
        public boolean beforeUpgrade() {
            Log.e("UpgradeConfig", "mUpgradeInterceptor beforeUpgrade");
            // The registry list is a CopyOnWriteArrayList, so the loop walks a snapshot, and a
            // listener may add or remove entries during its callback without a
            // ConcurrentModificationException.
            List<WeakReference<UpgradeListener>> listeners = UpgradeListenerRegistry.getInstance().getListeners();
            if (listeners != null && listeners.size() != 0) {
                for (WeakReference<UpgradeListener> listenerRef : listeners) {
                    // A reference whose listener has been collected gives null and is skipped, but
                    // it stays in the registry.
                    UpgradeListener listener = listenerRef.get();
                    if (listener != null) {
                        // The boolean that onBeforeUpgrade returns is ignored.
                        listener.onBeforeUpgrade();
                    }
                }
            }
            return false;
        }

        @Override
        public boolean afterUpgrade(int upgradeType, int upgradeState) {
            Log.e("UpgradeConfig", "mUpgradeInterceptor afterUpgrade");
            // Returns early, with no listener called, when either argument is 1. For example,
            // afterUpgrade(1, 0) and afterUpgrade(3, 1) notify nobody, while afterUpgrade(2, 0)
            // notifies every live listener.
            if (1 == upgradeState || 1 == upgradeType) {
                return false;
            }
            List<WeakReference<UpgradeListener>> listeners = UpgradeListenerRegistry.getInstance().getListeners();
            if (listeners != null && listeners.size() != 0) {
                for (WeakReference<UpgradeListener> listenerRef : listeners) {
                    UpgradeListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onAfterUpgrade();
                    }
                }
            }
            return false;
        }
    };


    @Override
    public String getUrl() {
        // The base URL already ends with "?", and UrlParamBuilder appends the entries of the map
        // built below.
        String url = buildCheckUrl();
        Map<String, Object> params = buildParams();
        return UrlParamBuilder.buildUrl(url, params);
    }

    @Override
    public UpgradeInterceptor getStatReporter() {
        return interceptor;
    }

    @Override
    public UpgradeStrategy getStrategy() {
        // A new strategy object on each call; it holds no state of its own here.
        return new CheckIntervalPolicy();
    }

    private String buildCheckUrl() {
        // The host part comes from ApiVersionProvider, so this follows whatever base URL that
        // provider gives at call time.
        return ApiVersionProvider.getBaseUrl() + "/xadmin/v1/upgrade/check?";
    }

    private Map<String, Object> buildParams() {

        // A HashMap, so the parameters have no fixed order in the URL.
        Map<String, Object> params = new HashMap<String, Object>();

        addParam(params, "package", SystemUtil.getPackageName());

        addParam(params, "AppId", "1");

        String channel = NetworkUtil.getChannel(AppContextHolder.getContext());
        // An empty or null channel from NetworkUtil is replaced by the fixed default channel
        // string.
        channel = TextUtils.isEmpty(channel) ? "channel_wanda_0" : channel;
        addParam(params, "channel", channel);

        addParam(params, "ddId", UDIDUtil.getUdid(AppContextHolder.getContext()));

        addParam(params, "ddId", UDIDUtil.getUdid(AppContextHolder.getContext()));

        addParam(params, "imei", UDIDUtil.getUdid(AppContextHolder.getContext()));

        // wdId is computed by UDIDUtil.getInfoMD5 from the same udid that fills ddId and imei.
        addParam(params, "wdId", UDIDUtil.getInfoMD5(AppContextHolder.getContext(), UDIDUtil.getUdid(AppContextHolder.getContext())));

        // Put directly rather than through addParam; the value is a constant and never empty.
        params.put("FFClientType", "2");

        // The long version code is sent as its decimal string.
        long clientVersion = SystemUtil.getVersionCode(AppContextHolder.getContext());
        addParam(params, "FFClientVersion", String.valueOf(clientVersion));
        String currentCityId = PlazaManager.getInstance().getCurrentCityId();
        // citycode and uid go through addParam, so each is left out of the URL when its value
        // comes back null or empty.
        addParam(params, "citycode", currentCityId);
        addParam(params, "uid", WandaAccountManager.getInstance().getUserId());
        return params;
    }

    /**
     * Adds the entry only when the map is non-null, the key is non-empty, and the value is
     * non-null with a non-empty toString(). For example, "" is dropped, but the Integer 0 is kept
     * because "0" is not empty. A later call with the same key overwrites the earlier value.
     */
    private void addParam(Map<String, Object> params, String key, Object value) {
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            if (!TextUtils.isEmpty(value.toString())) {
                params.put(key, value);
            }
        }
    }

    /**
     * A strategy that changes only the remind interval and inherits all other behaviour from
     * AbstractUpgradeStrategy.
     */
    private class CheckIntervalPolicy extends AbstractUpgradeStrategy {

        public CheckIntervalPolicy() {
            super();
        }

        @Override
        public long getRemindIntervalMillis() {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. It fits in an int before being widened
            // to long.
            return 24 * 60 * 60 * 1000;
        }
    }


    @Override
    public UpgradeDialog getDialog() {
        // Always the same lazily created dialog instance.
        return UpgradeFragmentDialog.getInstance();
    }

}
