/*
 * Shows the life-payment entry screen for a city. After the layout is inflated and bound,
 * onStartLoading asks which of water, electricity and gas the chosen city supports, then enables
 * or greys out each entry. The city starts as the plaza manager's current city and changes through
 * the picker opened from the city label; the picker's result arrives in onActivityResult and
 * triggers a new request. Tapping a fee entry while logged out starts login. Once the user is
 * logged in, onResume or the login callback asks the parent LifePaymentMainFragment to switch to
 * the pay-account page. A failed load shows an empty view whose retry repeats the request.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.model.AdvertiseDocModel;
import com.galvalio.ps.sub.lifepayment.model.CityBusinessSupportStatusModel;
import com.galvalio.ps.sub.lifepayment.request.CitySupportStatusRequest;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.galvalio.ps.sub.lifepayment.views.AutoScrollAdvertiseView;
import com.galvalio.ps.sub.lifepayment.views.ImageTextView;
import com.galvalio.ps.sub.lifepayment.views.LifePaymentRightTitleView;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;

import io.reactivex.annotations.NonNull;

public class LifePaymentHomeFragment extends FFBaseAsyncFragment {

    private AutoScrollAdvertiseView noticeView;
    private LinearLayout contentLayout;
    private TextView cityView, remindMessageView;
    private ImageTextView waterView, electricityView, gasView;

    /**
     * City sent with each support-status request; it is set in bindViews and replaced by the
     * picker's result.
     */
    private String cityId, cityName;
    private AccountChangeListener accountListener;
    private LifePaymentRightTitleView rightTitleView;

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_home_fragment;
    }

    @Override
    protected void onStartLoading() {
        loadSupportStatus();
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        // Views must be bound before bindListeners attaches listeners to them.
        bindViews(inflatedView);
        initRightTitle();
        bindListeners();
    }

    private void initRightTitle() {
        rightTitleView = LifePaymentRightTitleView.inflate(getActivity());
        rightTitleView.showRecordButton();
        setRightTitleView(rightTitleView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When already logged in, the parent is asked to show the pay-account page instead of this
        // one.
        if (WandaAccountManager.getInstance().isLogin())
            reloadParentData();
    }

    private void bindViews(View mainView) {
        noticeView = (AutoScrollAdvertiseView) mainView.findViewById(R.id.astv_notice);
        contentLayout = (LinearLayout) mainView.findViewById(R.id.lL_content);
        cityView = (TextView) mainView.findViewById(R.id.tv_city);
        remindMessageView = (TextView) mainView.findViewById(R.id.tv_remind_message);
        waterView = (ImageTextView) mainView.findViewById(R.id.itv_water);
        electricityView = (ImageTextView) mainView.findViewById(R.id.itv_electricity);
        gasView = (ImageTextView)mainView.findViewById(R.id.itv_gas);
        // update text style
        float imgSize = 16;
        waterView.updateGapSize(imgSize, imgSize);
        waterView.setTextSize(15);
        waterView.setTextColor(R.color.life_payment_color23);
        electricityView.updateGapSize(imgSize, imgSize);
        electricityView.setTextSize(15);
        electricityView.setTextColor(R.color.life_payment_color23);
        gasView.updateGapSize(imgSize, imgSize);
        gasView.setTextSize(15);
        gasView.setTextColor(R.color.life_payment_color23);
        
        // The city fields are set here, so the first support request in onStartLoading uses the
        // plaza manager's current city.
        cityView.setText(PlazaManager.getInstance().getCurrentCityName());
        cityId = PlazaManager.getInstance().getCurrentCityId();
        cityName = PlazaManager.getInstance().getCurrentCityName();
    }

    private void bindListeners() {
        // This listener opens the picker with request code 1000, the code onActivityResult checks
        // for.
        cityView.setOnClickListener(new LifePaymentHomeFragment$1(this));

        waterView.setOnClickListener(clickListener);
        electricityView.setOnClickListener(clickListener);
        gasView.setOnClickListener(clickListener);

        noticeView.setOnAdvertiseClickListener(new AutoScrollAdvertiseView.OnAdvertiseClickListener() {
            @Override
            public void onClick(View view, AdvertiseDocModel.Data data) {
                LifePaymentStats.reportNoticeClick();
            }
        });
    }

    /**
     * One instance is shared by the three fee entries; as a field initializer it exists from
     * construction, before onInflated attaches it.
     */
    private View.OnClickListener clickListener = new LifePaymentHomeFragment$3(this);


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns data replaces the city; a cancelled pick keeps the
        // previous city and does not reload.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            // The picker must set the CITY_NAME and CITY_ID extras; a missing extra leaves that
            // field null.
            cityName = data.getStringExtra("CITY_NAME");
            cityId = data.getStringExtra("CITY_ID");
            cityView.setText(cityName);
            loadSupportStatus();
        }
    }

    // 判断城市业务状态
    private void loadSupportStatus() {
        CitySupportStatusRequest request = new CitySupportStatusRequest();
        request.setOwnCityId(cityId);
        // The request shows a loading indicator through RxLoadings and is tied to the fragment
        // lifecycle through bindToLifecycle.
        request.buildObservable().compose(RxLoadings.handleLoading(this)).compose(bindToLifecycle()).subscribe(new SimpleObserver() {
            @Override
            public void onNext(@NonNull Object object) {
                showSupportStatus((CityBusinessSupportStatusModel) object);
            }

            public void showSupportStatus(@NonNull CityBusinessSupportStatusModel response){
                // A response counts only when it reports success and carries data; otherwise its
                // message is shown in the empty view with a retry.
                if (response.isSuccess() && response.getData() != null) {
                    mContentView.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                    updateServiceStatus(response.getData());
                    // 滚动通知
                    noticeView.loadAdvertise(1);
                } else {
                    showErrorTip(response.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Any request error shows the generic no-network message, whatever the actual
                // cause.
                showErrorTip(getString(R.string.base_default_no_network_message));
            }
        });
    }

    private void updateServiceStatus(CityBusinessSupportStatusModel.Data data) {
        boolean serviceValid = false;
        boolean isWaterValid = false, isElectricityValid = false, isGasValid = false;
        waterView.setNameContent(getString(R.string.life_payment_fee_water));
        electricityView.setNameContent(getString(R.string.life_payment_fee_electricity));
        gasView.setNameContent(getString(R.string.life_payment_fee_gas));

        // Null data is treated as all three services set to "0", so every entry is disabled and
        // the all-unsupported message is shown.
        if (data == null) {
            data = new CityBusinessSupportStatusModel.Data();
            data.setWater("0");
            data.setElectricity("0");
            data.setGas("0");
        }

        // Only the exact string "1" enables a service; any other value, null included, disables
        // it.
        if ("1".equals(data.getWater())) {
            isWaterValid = true;
            waterView.setImgRes(R.drawable.icon_life_payment_water_big_sel);
            waterView.setEnabled(true);
        } else {
            waterView.setImgRes(R.drawable.icon_life_payment_water_big_nor);
            waterView.setEnabled(false);
        }
        if ("1".equals(data.getElectricity())) {
            isElectricityValid = true;
            electricityView.setImgRes(R.drawable.icon_life_payment_elec_big_sel);
            electricityView.setEnabled(true);
        } else {
            electricityView.setImgRes(R.drawable.icon_life_payment_elec_big_nor);
            electricityView.setEnabled(false);
        }
        if ("1".equals(data.getGas())) {
            isGasValid = true;
            gasView.setImgRes(R.drawable.icon_life_payment_gas_big_sel);
            gasView.setEnabled(true);
        } else {
            gasView.setImgRes(R.drawable.icon_life_payment_gas_big_nor);
            gasView.setEnabled(false);
        }
        // Example: water "1", electricity "0", gas "1" gives serviceValid true with one service
        // missing, so the partial-support message shows. All three "1" hides the message, and all
        // three "0" shows the all-unsupported message.
        serviceValid = isWaterValid || isElectricityValid || isGasValid;
        if (serviceValid) {
            if (!isElectricityValid || !isWaterValid || !isGasValid) {
                // 部分不支持
                remindMessageView.setText(getContext().getString(R.string.life_payment_not_support_part));
                remindMessageView.setVisibility(View.VISIBLE);
            } else {
                // 都支持
                remindMessageView.setVisibility(View.GONE);
            }
        } else {
            // 都不支持
            remindMessageView.setText(getContext().getString(R.string.life_payment_not_support_all));
            remindMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 注册登录监听
     */
    final void registerAccountListener() {
        // onSuccess reloads only while the fragment is still added, because reloadParentData needs
        // the parent fragment.
        accountListener = new AccountChangeListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(WandaAccountModel accountModel) {
                if (isAdded()) {
                    reloadParentData();
                }
            }

            @Override
            public void onFailure(String message) {
            }
        };
        // 调用登录页面
        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);
        ServiceLocator.getService().getNavigator().startLogin(getActivity());
    }

    /**
     * The parent fragment must be a LifePaymentMainFragment; any other parent fails the cast.
     */
    private void reloadParentData() {
        ((LifePaymentMainFragment) getParentFragment()).showPayAccountFragment();
    }

    @Override
    public void onDestroyView() {
        // Drops the held listener and releases the notice flipper before the base class tears down
        // the view.
        accountListener = null;
        noticeView.releaseFlipper();
        super.onDestroyView();
    }
    
    private void showErrorTip(String msg) {
        // The empty view is shown over mContentView, and its retry repeats loadSupportStatus with
        // the current city.
        EmptyTipsHelper.showEmpty(mContentView, msg, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadSupportStatus();
            }
        });
    }
}
