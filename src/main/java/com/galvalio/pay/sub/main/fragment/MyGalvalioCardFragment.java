/*
 * Screen for the user's card that loads one card-data response and fills a function header, a
 * life-service grid and an all-services button from it. bindViews, run after inflation, finds the
 * views, creates both adapters, wires refresh, the settings and all buttons and a plaza listener,
 * then starts the first load. loadCardData sends the request and its callback switches initView
 * between loading, empty and content. A city change or a refresh reloads. Visibility hints drive
 * enter tracking and a bus subscription for poster clicks, which onDestroy unregisters.
 */
package com.galvalio.pay.sub.main.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.o2o.framework.util.PermissionUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.FfpayClassicModel;
import com.galvalio.pay.sub.main.model.FfpayFunctionModel;
import com.galvalio.pay.sub.main.model.FfpayServiceModel;
import com.galvalio.pay.sub.main.mvc.adapter.FunctionAdapter;
import com.galvalio.pay.sub.main.mvc.adapter.ServiceAdapter;
import com.galvalio.pay.sub.main.mvc.view.MyGalvalioCardHeadView;
import com.galvalio.pay.sub.main.request.CardDataRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.thememanager.ThemeManager;
import com.mirero.volley.TimeoutRetryPolicy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

public class MyGalvalioCardFragment extends FFBaseAsyncFragment {
    private MyGalvalioCardHeadView headView; //功能列表
    private GridView lifeServiceGrid;    //生活服务Grid
    private ImageView settingIcon;       //设置图标
    private InitView initView;
    private ScrollView scrollView;
    private LinearLayout lifeServiceLayout;
    private RelativeLayout allServiceButton;
    /**
     * Bus stream saved so it can be unregistered when the page is hidden and again in onDestroy.
     */
    private Observable<View> clickObservable;
    /**
     * Latest visibility hint; trackCardEnter logs only while it is true.
     */
    private boolean userVisible;

    private ServiceAdapter gridAdapter;
    private FunctionAdapter functionAdapter;

    /**
     * Reloads on a city change only; plaza changes are ignored. Added in bindViews and removed in
     * onDestroyView.
     */
    private PlazaManager.CurrentChangeAdapter plazaListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentPlazaChanged(String plazaId) {

        }

        @Override
        public void onCurrentCityChanged(String cityName) {
            loadCardData();
        }
    };

    /**
     * Left empty because loading starts from bindViews and from refresh or city-change events.
     */
    @Override
    protected void onStartLoading() {

    }

    /**
     * Can run several times (first bind, refresh, city change); each call shows loading and sends
     * a new request.
     */
    private void loadCardData() {
        initView.showLoading();
        CardDataRequest request = new CardDataRequest();
        request.setIsNeedToastError(false);
        // NFC support is reported as "1" only when all three checks in hasRequiredPermissions
        // pass, otherwise "0".
        if (hasRequiredPermissions()) {
            request.setSupportNfc("1");
        } else {
            request.setSupportNfc("0");
        }
        request.setDataCallback(new DataCallback<FfpayClassicModel>() {
                    @Override
                    public void onDataCallback(FfpayClassicModel data) {
                        handleResponse(data);
                    }

                    private void handleResponse(FfpayClassicModel model) {
                        // The reply can arrive after the fragment is detached; a detached fragment
                        // or a null model both end in the empty state.
                        if (!isAdded() || model == null) {
                            initView.showEmpty();
                            return;
                        }

                        // A success status with null data is treated like a failure and falls to
                        // the empty state.
                        if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                            initView.showContent();
                            List<FfpayServiceModel> grid = model.getData().getGrid();

                            // The all-services button follows the server flag: false hides it,
                            // true shows it.
                            if (!model.getData().isIsShowAll()) {
                                allServiceButton.setVisibility(View.GONE);
                            } else {
                                allServiceButton.setVisibility(View.VISIBLE);
                            }

                            // An empty or null grid hides the whole life-service section rather
                            // than showing an empty grid.
                            if (!CollectionUtils.isEmpty(grid)) {
                                lifeServiceLayout.setVisibility(View.VISIBLE);
                                gridAdapter.setItems(grid);
                                lifeServiceGrid.setAdapter(gridAdapter);
                            } else {
                                lifeServiceLayout.setVisibility(View.GONE);
                            }

                            // The function list goes to the adapter as returned, with no empty
                            // check, unlike the grid.
                            List<FfpayFunctionModel> list = model.getData().getFfan();
                            functionAdapter.setItems(list);
                            headView.setAdapter(functionAdapter);
                        } else {
                            initView.showEmpty();
                        }
                    }
                });
        RpcRequest<FfpayClassicModel> rpc = request.build();
        rpc.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0F));
        rpc.send();
    }

    /**
     * Short-circuits left to right: with the phone-state permission and NFC support but no HCE the
     * result is false, so the request sends "0".
     */
    private boolean hasRequiredPermissions() {
        return PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_PHONE_STATE) && NfcUtils.isSupported(getContext())
                && NfcUtils.supportsHce(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs only if the page is also marked visible, so a resume on a hidden page is not
        // counted.
        trackCardEnter();
    }

    private void trackCardEnter() {
        if (userVisible) {
            StatHelper.trackEvent("ffan_card_enter");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stored before tracking so trackCardEnter reads the new value.
        this.userVisible = isVisibleToUser;
        trackCardEnter();

        if (isVisibleToUser) {
            // Each visible hint opens a fresh stream and overwrites clickObservable, so unregister
            // acts on the latest one.
            clickObservable = EventBus.getDefault().observe("onClickTag", View.class);
            clickObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<View>() {
                @Override
                public void accept(View event) throws Exception {
                    handleClick(event);
                }

                private void handleClick(View view) {
                    // Only clicks on views with the poster id are tracked; every other view id is
                    // ignored.
                    if (R.id.film_gallery_item_poster == view.getId()) {
                        StatHelper.trackEvent("ffan_card_zbbr");
                    }
                }
            });
        } else {
            // Hiding unregisters the stored stream but leaves clickObservable set, so onDestroy
            // unregisters it again.
            EventBus.getDefault().unregister("onClickTag", clickObservable);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_galvalio_card;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }

    @Override
    public void onDestroyView() {
        // Pairs with addListener in bindViews so a city change after the views are gone does not
        // call loadCardData.
        PlazaManager.getInstance().removeListener(plazaListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips a fragment that was never visible; clearing the field stops a
        // second unregister.
        if (null != clickObservable) {
            EventBus.getDefault().unregister("onClickTag", clickObservable);
            clickObservable = null;
        }
    }

    /**
     * Needs mContentView, so it runs from onInflated; views and adapters are bound before
     * loadCardData because its callback uses them.
     */
    private void bindViews() {

        headView = (MyGalvalioCardHeadView) mContentView.findViewById(R.id.my_galvalio_head_view);
        lifeServiceGrid = (GridView) mContentView.findViewById(R.id.grid_life_service);
        settingIcon = (ImageView) mContentView.findViewById(R.id.tv_setting);
        initView = (InitView) mContentView.findViewById(R.id.init_view);
        scrollView = (ScrollView) mContentView.findViewById(R.id.full_view);
        lifeServiceLayout = (LinearLayout) mContentView.findViewById(R.id.ll_life_service);
        allServiceButton = (RelativeLayout) mContentView.findViewById(R.id.rl_service_all_btn);

        gridAdapter = new ServiceAdapter();
        functionAdapter = new FunctionAdapter();

        initView.setContentView(scrollView);
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCardData();
            }
        });

        settingIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.ffpay_more));
        settingIcon.setOnClickListener(new MyGalvalioCardFragment$4(this));

        allServiceButton.setOnClickListener(new MyGalvalioCardFragment$5(this));
        // The plaza listener is added before the first load, so a city change from here on
        // reloads.
        PlazaManager.getInstance().addListener(plazaListener);
        loadCardData();
    }
}
