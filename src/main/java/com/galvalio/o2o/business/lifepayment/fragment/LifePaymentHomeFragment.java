/*
 * Shows the life-payment landing screen. When loading starts, it asks the server which of water,
 * electricity and gas the current city supports, then sets each tile's icon and enabled state and
 * shows a reminder unless all three are supported. Tapping the city label opens the city search
 * screen and sets a flag, so the next onResume refreshes the label and repeats the request.
 * Tapping a tile opens the bill query screen at once when logged in; otherwise it registers a
 * login listener that opens it after a successful login. A missing network or a failed response
 * replaces the content with a retry view that runs the same request again.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotcity.activity.HotCitySearchActivity;
import com.galvalio.o2o.business.lifepayment.activity.QueryBillActivity;
import com.galvalio.o2o.business.lifepayment.request.CityBusinessSupportRequest;
import com.galvalio.o2o.business.lifepayment.model.CityBusinessSupportStatusData;
import com.galvalio.o2o.business.lifepayment.model.CityBusinessSupportStatusModel;
import com.galvalio.o2o.business.lifepayment.utils.ImageLayoutUtils;
import com.galvalio.o2o.business.lifepayment.views.ImageTextView;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * 生活缴费功能首页
 */
public class LifePaymentHomeFragment extends AsyncLoadFragment {

    private LinearLayout contentLayout;
    private ImageView topImage;
    private TextView cityText;
    private TextView remindText;

    private ImageTextView waterItem;
    private ImageTextView electricityItem;
    private ImageTextView gasItem;

    private LoginListener loginListener;

    /**
     * Set by the city label's click handler and consumed in onResume. It is set whether or not a
     * new city is picked, so any return from the search screen reloads once.
     */
    private boolean cityChanged = false;

    @Override
    protected void onStartLoading() {
        // The base class decides when loading starts, and the first status request for the city is
        // sent here.
        loadCityBusinessStatus();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The views must be bound first, because the click listeners are attached to the fields
        // that bindViews assigns.
        bindViews(contentView);
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so later resumes with no city tap in between send
        // no request.
        if (cityChanged) {
            cityChanged = false;
            // 若切换了城市则重新请求数据
            cityText.setText(PlazaManager.getInstance().getCurrentCityName());
            loadCityBusinessStatus();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_home_fragment;
    }

    private void bindViews(View contentView) {
        contentLayout = (LinearLayout) contentView.findViewById(R.id.lL_content);
        topImage = (ImageView) contentView.findViewById(R.id.image_top);
        cityText = (TextView) contentView.findViewById(R.id.tv_city);
        remindText = (TextView) contentView.findViewById(R.id.tv_remind_message);
        waterItem = (ImageTextView) contentView.findViewById(R.id.itv_water);
        electricityItem = (ImageTextView) contentView.findViewById(R.id.itv_electricity);
        gasItem = (ImageTextView) contentView.findViewById(R.id.itv_gas);
        ImageLayoutUtils.applyAspectRatio(getContext(), topImage, 1.0, 0.615625);
        // Initial city label. onResume sets it again after a switch, because the city is read only
        // at these two points.
        cityText.setText(PlazaManager.getInstance().getCurrentCityName());
    }

    private void bindClickListeners() {
        cityText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 切换城市
                HotCitySearchActivity.start(v.getContext());
                // The flag is set after the search screen is launched and takes effect when this
                // fragment resumes.
                cityChanged = true;
            }
        });

        waterItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 查询水费账单
                if (GalvalioAccountManager.getInstance().isLogin()) {
                    queryWaterBill();
                } else {
                    loginForWaterBill();
                }
            }
        });

        electricityItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 查询电费账单
                if (GalvalioAccountManager.getInstance().isLogin()) {
                    queryElectricityBill();
                } else {
                    loginForElectricityBill();
                }
            }
        });

        gasItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 查询燃气费账单
                if (GalvalioAccountManager.getInstance().isLogin()) {
                    queryGasBill();
                } else {
                    loginForGasBill();
                }
            }
        });
    }

    /**
     * 加载城市对应的业务开通状态
     */
    private void loadCityBusinessStatus() {

        // A loading tip covers the whole fragment content while the request is in flight.
        TipsHelper.showTips(mContentView, TipsType.LOADING);
        CityBusinessSupportRequest request = new CityBusinessSupportRequest();
        request.setResponseCallback(new ResponseCallback<CityBusinessSupportStatusModel>() {

            @Override
            public void onResponse(CityBusinessSupportStatusModel model) {

                // Called with no tip types once a response arrives, which replaces the loading
                // tip.
                TipsHelper.showTips(mContentView, new TipsType[]{});
                // Any earlier retry view is removed, so a retry that succeeds does not leave the
                // old error view on screen.
                EmptyTipsHelper.hideEmptyTips(mContentView);
                // The network is checked only after the callback fires, so an offline device gets
                // the no-network view instead of the generic empty view.
                if (!NetworkUtils.isNetworkAvailable()) {
                    showNoNetwork();
                    return;
                }

                // A null model, a non-success status or missing data all lead to the same retry
                // view, and the content layout's visibility is left unchanged.
                if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null) {
                    showEmptyState();
                    return;
                }

                // The content layout is made visible only on this success path, after which the
                // three tiles are filled in.
                contentLayout.setVisibility(View.VISIBLE);
                CityBusinessSupportStatusData data = model.getData();
                updateServiceStatus(data);
            }
        });
        // The request runs in the background, and onResponse above handles every outcome.
        request.getHttpRequest().execute();
    }

    /**
     * For each service, only the string "1" counts as supported; any other value, including null,
     * disables the tile and uses the grey icon. For example, water "1", electricity "0" and gas
     * null enable only the water tile and show the partial-support reminder.
     */
    private void updateServiceStatus(CityBusinessSupportStatusData data) {
        // 水费
        boolean waterSupport = false;
        // The tile label is set every time, whether or not the service is supported, so a tile
        // always shows its name.
        waterItem.setNameContent(getString(R.string.life_payment_fee_water));
        if ("1".equals(data.getWater())) {
            waterSupport = true;
            waterItem.setImgRes(R.drawable.icon_life_payment_water_big_sel);
            waterItem.setEnabled(true);
        } else {
            waterItem.setImgRes(R.drawable.icon_life_payment_water_big_nor);
            waterItem.setEnabled(false);
        }
        // 电费
        boolean elecSupport = false;
        electricityItem.setNameContent(getString(R.string.life_payment_fee_electricity));
        if ("1".equals(data.getElectricity())) {
            elecSupport = true;
            electricityItem.setImgRes(R.drawable.icon_life_payment_elec_big_sel);
            electricityItem.setEnabled(true);
        } else {
            electricityItem.setImgRes(R.drawable.icon_life_payment_elec_big_nor);
            electricityItem.setEnabled(false);
        }
        // 燃气费
        boolean gasSupport = false;
        gasItem.setNameContent(getString(R.string.life_payment_fee_gas));
        if ("1".equals(data.getGas())) {
            gasSupport = true;
            gasItem.setImgRes(R.drawable.icon_life_payment_gas_big_sel);
            gasItem.setEnabled(true);
        } else {
            gasItem.setImgRes(R.drawable.icon_life_payment_gas_big_nor);
            gasItem.setEnabled(false);
        }

        // 更新提示消息
        if (waterSupport && elecSupport && gasSupport) {
            // 三种类型均支持则隐藏“信息”
            remindText.setVisibility(View.GONE);
        } else if (waterSupport || elecSupport || gasSupport) {
            // 部分支持
            remindText.setText(getContext().getString(R.string.life_payment_not_support_part));
            // Reached when one or two of the three flags are true.
            remindText.setVisibility(View.VISIBLE);
        } else {
            // 都不支持
            remindText.setText(getContext().getString(R.string.life_payment_not_support_all));
            // Reached when none of the three flags is true, so every tile is disabled.
            remindText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询水费账单
     */
    private void queryWaterBill() {
        // The three query methods differ only in the third argument: 1 for water, 2 for
        // electricity and 3 for gas.
        QueryBillActivity.start(getContext(), 102, 1, null);
    }

    /**
     * 查询电费账单
     */
    private void queryElectricityBill() {
        QueryBillActivity.start(getContext(), 102, 2, null);
    }

    /**
     * 查询燃气费账单
     */
    private void queryGasBill() {
        QueryBillActivity.start(getContext(), 102, 3, null);
    }

    /**
     * 查询水费账单时的未登录处理
     */
    private void loginForWaterBill() {

        // The field keeps only the most recently created listener. Each tap while logged out
        // creates a new listener and registers it with the account manager.
        loginListener = new LoginListener() {

            @Override
            public void onLoginSuccess(WandaAccountModel data) {
                // isAdded stops the query screen from being started from a fragment that has been
                // detached while the user was logging in.
                if (isAdded()) {
                    queryWaterBill();
                }
            }

            @Override
            public void onLoginFailure(String errorDesc) {}

            @Override
            public void onLoginCancel() {}
        };
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        // Opening the login screen from the host activity; the listener above reacts to the
        // result.
        LoginActivity.start(getActivity());
    }

    /**
     * 查询电费账单时的未登录处理
     */
    private void loginForElectricityBill() {

        loginListener = new LoginListener() {

            @Override
            public void onLoginSuccess(WandaAccountModel data) {
                if (isAdded()) {
                    queryElectricityBill();
                }
            }

            @Override
            public void onLoginFailure(String errorDesc) {}

            @Override
            public void onLoginCancel() {}
        };
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        LoginActivity.start(getActivity());
    }

    /**
     * 查询燃气费账单时的未登录处理
     */
    private void loginForGasBill() {

        loginListener = new LoginListener() {

            @Override
            public void onLoginSuccess(WandaAccountModel data) {
                if (isAdded()) {
                    queryGasBill();
                }
            }

            @Override
            public void onLoginFailure(String errorDesc) {}

            @Override
            public void onLoginCancel() {}
        };
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        LoginActivity.start(getActivity());
    }

    @Override
    public void onDestroyView() {
        // The field is cleared before the base class tears down the view.
        loginListener = null;
        super.onDestroyView();
    }

    /**
     * 显示无网络状态
     */
    private void showNoNetwork() {
        // This variant shows the no-network message, and its retry reruns only the city status
        // request.
        EmptyTipsHelper.showEmptyTips(mContentView, getString(R.string.base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                loadCityBusinessStatus();
            }
        });
    }

    /**
     * 重新加载的View
     */
    private void showEmptyState() {

        // This variant uses the default empty-view text and is used for a null model, a failed
        // status or missing data.
        EmptyTipsHelper.showEmptyTips(mContentView, new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                loadCityBusinessStatus();
            }
        });
    }
}
