/*
 * H5 page for the credit-doctor entry that reacts to login changes and to a refresh broadcast.
 * Before the base H5Fragment inflates, it puts its own AccountChangeListener into the inherited
 * accountListener2 field. When login starts, that listener loads the URL with a login flag; on
 * failure it reports a login error over the JS bridge. On success it syncs session cookies, sends
 * user info to the bridge and asks CreditDoctorH5Activity to swap in a new instance of this
 * fragment. A BroadcastReceiver registered on attach and unregistered on destroy reloads the
 * WebView when an action_notice_refresh intent arrives.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.h5.H5Fragment;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.jsbridge.BridgeCallbackManager;
import com.galvalio.pay.sub.finance.creditdoctor.activity.CreditDoctorH5Activity;
import com.mirero.account.model.WandaAccountModel;

/**
 *
 * 信用诊疗的1H5页面展示
 */
public class CreditDoctorH5Fragment extends H5Fragment {
    protected AccountChangeListener accountListener = new AccountChangeListener() {


        @Override
        public void onSuccess(WandaAccountModel account) {

            H5Loader.syncSessionCookies();
            // Past the cookie sync, nothing else runs once the WebView is gone.
            if (webView != null) {
                H5Loader.syncSessionCookies();

                // The cast requires the host to be CreditDoctorH5Activity; the replacement is a
                // new fragment, so this one's page state is dropped.
                BridgeCallbackManager.getInstance().sendUserInfo(bridgeMessage, bridgeCallback2);
                ((CreditDoctorH5Activity)CreditDoctorH5Fragment.this.getActivity()).showH5Fragment();
            }
        }

        @Override
        public void onFailure(String error) {
            BridgeCallbackManager.getInstance().sendLoginError(bridgeMessage, bridgeCallback2);
        }

        @Override
        public void onStart() {
            H5Loader.loadUrlWithLoginFlag(webView, url, fspmId, withRiskParams);
        }
    };

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // Set before super.onInflated, so the listener is already in place when the base inflation
        // step runs.
        accountListener2 = accountListener ;
        super.onInflated(rootView, savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        // Registration is skipped when getActivity() returns null.
        registerRefreshReceiver();
        super.onAttach(context);
    }

    /**
     * 注册刷新广播
     */
    private void registerRefreshReceiver() {
        if (getActivity() == null)
            return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_notice_refresh");
        getActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isAdded stops a reload after the fragment has left its activity; webView may also
            // still be null.
            if ("action_notice_refresh".equals(intent.getAction()) && isAdded()) {
               if(webView != null)
                    webView.reload();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver must be unregistered from the same activity it was registered with.
        if (getActivity() == null)
            return;
        getActivity().unregisterReceiver(refreshReceiver);
    }
}
