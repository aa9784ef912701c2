/*
 * Drives the nearby-services page. It is an async fragment whose root layout is a
 * HomeServiceContainer, holding a header with the message count and a service view filled from a
 * HomeNavSeekRequest. Loading starts in onStartLoading and runs again whenever PlazaManager
 * reports a city change. Each load also refetches the message count. The plaza listener is added
 * in onInflated and removed in onDestroyView, so the two calls must stay paired. Becoming visible
 * refetches only the message count.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.home.model.HomeServiceResponseModel;
import com.galvalio.o2o.business.home.request.HomeNavSeekRequest;
import com.galvalio.o2o.business.home2.view.HomeFFanServiceView;
import com.galvalio.o2o.business.home2.view.HomeServiceContainer;
import com.galvalio.o2o.business.home2.view.HomeServiceHeaderView;
import com.galvalio.o2o.business.profile.model.TotalMessageNumberModel;
import com.galvalio.o2o.business.profile.request.TotalMessageNumberRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 周边服务
 */
public class HomeServiceFragment extends FFBaseAsyncFragment {

    private HomeServiceHeaderView serviceHeaderView;
    private HomeFFanServiceView ffanServiceView;
    private HomeServiceContainer serviceContainer;
    /**
     * Only city changes trigger a reload, and plaza changes are ignored. The listener is kept in a
     * field so the same instance can be removed later.
     */
    private PlazaManager.CurrentChangeAdapter plazaListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentCityChanged(String cityCode) {
            loadServiceData();
        }

        @Override
        public void onCurrentPlazaChanged(String plazaCode) {
            //Do nothing
        }
    };

    @Override
    protected void onStartLoading() {
        loadServiceData();
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        ffanServiceView = (HomeFFanServiceView)rootView.findViewById(R.id.home_ffan_service_view);

        // The cast requires the root of fragment_home_service to be a HomeServiceContainer. Any
        // other root throws ClassCastException here.
        serviceContainer = (HomeServiceContainer)rootView;
        serviceHeaderView = serviceContainer.getServiceHeaderView();

        // Added once per view creation and matched by the removal in onDestroyView.
        PlazaManager.getInstance().addListener(plazaListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_service;
    }

    private void loadServiceData() {
        // The message count is fetched on every service load, whichever branch provides the
        // service data.
        loadMessageCount();

        // getCachedServiceData returns null, so the request branch runs on every call.
        HomeServiceResponseModel model = getCachedServiceData();
        if (model != null) {
            showServiceData(model);
        } else {
            // The callback hands whatever arrives, null included, to showServiceData.
            HomeNavSeekRequest request = new HomeNavSeekRequest();
            request.setDataCallback(new DataCallback<HomeServiceResponseModel>() {
                @Override
                public void onDataCallback(HomeServiceResponseModel data) {
                    handleResult(data);
                }

                public void handleResult(HomeServiceResponseModel data) {
                    showServiceData(data);
                }
            });
            request.build().execute();
        }
    }

    private void showServiceData(HomeServiceResponseModel data) {
        ffanServiceView.setData(data);
    }

    private HomeServiceResponseModel getCachedServiceData() {
        return null;
    }

    private void refreshMessageCount() {
        // When getActivity() returns null the refresh is skipped. Otherwise the load is posted to
        // the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadMessageCount();
                }
            });
        }
    }

    //加载消息个数
    private void loadMessageCount() {
        // When logged out no request is sent, and the header keeps the count it last showed.
        if (WandaAccountManager.getInstance().isLogin()) {
            TotalMessageNumberRequest messageRequest = new TotalMessageNumberRequest();

            messageRequest.setResponseCallback(new DataCallback<TotalMessageNumberModel>() {
                @Override
                public void onDataCallback(TotalMessageNumberModel data) {
                    handleResult(data);
                }

                public void handleResult(TotalMessageNumberModel response) {
                    //Note: 考虑当前Fragment
                    if (isAdded()) {
                        // A null response shows the generic network-error toast. A non-success
                        // status shows the server's message. Only a success updates the header.
                        if (null == response) {
                            ToastUtils2.show(R.string.net_error);
                        } else if (!ResponseUtils.isSuccess(response.getStatus())) {
                            ToastUtils2.show(response.getMessage());
                        } else {
                            serviceHeaderView.setMessageData(response);
                        }
                    }
                }
            });
            messageRequest.build().execute();
        }
    }

    @Override
    public void onDestroyView() {
        PlazaManager.getInstance().removeListener(plazaListener);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible refreshes only the message count. Service data reloads only on start or
        // on a city change.
        if (isVisibleToUser) {
           refreshMessageCount();
        }
    }

}
