/*
 * Builds the city bus card home screen. On load it asks the server which entries are supported,
 * passes the list to a BusCardEntryBuilder that was filled with seven click handlers keyed "1" to
 * "7", and requests notice and advertise content for the selected city. Each entry's click first
 * goes through checkServiceAvailability, which may open a service H5 page or show an upgrade
 * dialog instead of running the entry's action. Several actions read a preference flag to choose
 * between an H5 guide page and a native flow. The title bar city picker stores the chosen city in
 * BusCardSettings and reloads everything for it.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.business.preference.RecommendPreferences;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.common.view.MyCardAdvertiseView;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResultFunctions;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResults;
import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.manager.BusCardEntryBuilder;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.galvalio.ps.sub.buscard.model.BusEntrySupportModel;
import com.galvalio.ps.sub.buscard.request.OneEntrySupportRequest;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.hotcity.activity.CityChooseActivity;
import com.galvalio.ps.sub.hotcity.state.BusCardEntryTracker;
import com.galvalio.ps.sub.lifepayment.model.AdvertiseDocModel;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.galvalio.ps.sub.lifepayment.views.AutoScrollAdvertiseView;
import com.galvalio.ps.sub.onlinerecharge.helper.RechargeCardHelper;
import com.galvalio.ps.sub.tsmwrapper.MeizuTsmManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

/**
 * 公交卡首页
 */
public class BusCardEntryFragment extends FFBaseAsyncFragment {

    /**
     * Created in createCityTitleView; onCityChosen later updates its text, so the menu must be
     * created before a city result arrives.
     */
    private TextView cityTitleView;
    private AutoScrollAdvertiseView noticeView;
    private MyCardAdvertiseView advertiseView;
    /**
     * Created in initCardItems and later used by the loadEntrySupport callback to build the entry
     * views, so it must exist before the request returns.
     */
    private BusCardEntryBuilder cardManager;
    private ViewGroup contentLayout;
    /**
     * Holds the most recent TSM connection from activatePhoneCard so that onDestroy can disconnect
     * it.
     */
    private MeizuTsmManager tsmWrapper;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_card_entry;
    }

    @Override
    protected int getTitleResId() {
        return R.string.my_card_city_card;
    }

    @Override
    public void onCreateMenu() {
        super.onCreateMenu();
        // The city selector in the title bar's right slot shows the stored entry city name,
        // shortened.
        setRightTitleView(createCityTitleView());
    }

    @Override
    protected void onInflated(View views, Bundle savedInstanceState) {
        // loadEntrySupport dereferences noticeView, advertiseView, contentLayout and cardManager,
        // so both setup calls must finish before it runs.
        initViews();
        initCardItems();
    }

    @Override
    protected void onStartLoading() {
        // Each start of loading requests the entry list and the notice and advertise content again
        // for the current city.
        loadEntrySupport();
    }

    private void initViews() {
        noticeView = (AutoScrollAdvertiseView) mContentView.findViewById(R.id.astv_notice);
        contentLayout = (ViewGroup) mContentView.findViewById(R.id.bus_card_content_layout);
        // A notice click only reports a statistic and opens nothing here.
        noticeView.setOnAdvertiseClickListener(new AutoScrollAdvertiseView.OnAdvertiseClickListener() {
            @Override
            public void onClick(View v, AdvertiseDocModel.Data data) {
                LifePaymentStats.reportGjSmCardNotice();
            }
        });

        advertiseView = (MyCardAdvertiseView) mContentView.findViewById(R.id.bus_card_advertise);
        //取消切换城市时自动刷新广告的功能
        advertiseView.setCityChangeListener(null);

        mContentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCardHelp();
            }
        });
    }

    /**
     * Registers one item per entry id, and buildEntries later matches them to the server list.
     * Device NFC support is read once and captured, so items "1", "2" and "4" are available only
     * if NFC is supported and the base class also allows them. Items with no isAvailable override
     * use the base class rule alone. Every onClick sends its action through
     * checkServiceAvailability.
     */
    private void initCardItems() {
        cardManager = new BusCardEntryBuilder();
        final boolean nfcSupported = NfcUtils.isSupported(AppContextHolder.getAppContext());
        //公交市民卡（NFC)
        cardManager.registerItem("1", new BusCardEntryBuilder.BusCardEntryItem() {
            @Override
            public int getIconResId() {
                return R.drawable.bus_card_citizen_icon;
            }

            @Override
            public boolean isAvailable() {
                return nfcSupported && super.isAvailable();
            }

            @Override
            public void onClick(View v) {
                checkServiceAvailability(getEntryData(), new Runnable() {
                    @Override
                    public void run() {
                        openCitizenCard();
                    }
                });
            }
        });
        //SIM充值
        cardManager.registerItem("2", new BusCardEntryBuilder.BusCardEntryItem() {
            @Override
            public int getIconResId() {
                return R.drawable.bus_card_sim_icon;
            }

            @Override
            public boolean isAvailable() {
                return nfcSupported && super.isAvailable();
            }

            @Override
            public void onClick(View v) {
                checkServiceAvailability(getEntryData(), new Runnable() {
                    @Override
                    public void run() {
                        openSimCard();
                    }
                });
            }
        });
        //公交卡充值
        cardManager.registerItem("3", new BusCardEntryBuilder.BusCardEntryItem() {
            @Override
            public int getIconResId() {
                return R.drawable.bus_card_ffcard_icon;
            }

            @Override
            public void onClick(View v) {
                checkServiceAvailability(getEntryData(), new Runnable() {
                    @Override
                    public void run() {
                        openFfCard();
                    }
                });
            }
        });
        //公交卡（NFC）
        cardManager.registerItem("4", new BusCardEntryBuilder.BusCardEntryItem() {

            @Override
            public int getIconResId() {
                return R.drawable.bus_card_phone_icon;
            }

            @Override
            public boolean isAvailable() {
                return nfcSupported && super.isAvailable();
            }

            @Override
            public void onClick(View v) {
                checkServiceAvailability(getEntryData(), new Runnable() {
                    @Override
                    public void run() {
                        activatePhoneCard();
                    }
                });
            }
        });
        //扫码充值
        cardManager.registerItem("5", new BusCardEntryBuilder.BusCardEntryItem() {
            @Override
            public int getIconResId() {
                return R.drawable.bus_qrcode_icon;
            }

            @Override
            public void onClick(View v) {
                checkServiceAvailability(getEntryData(), new Runnable() {
                    @Override
                    public void run() {
                        // The item's isFFPay flag picks the charging page over the QR code card
                        // selector.
                        handleQrCodeOrService(isFFPay());
                    }
                });
            }
        });
        //宝通宝小箱子
        cardManager.registerItem("6", new BusCardEntryBuilder.BusCardEntryItem() {
            @Override
            public int getIconResId() {
                return R.drawable.bus_btbox_icon;
            }

            @Override
            public void onClick(View v) {
                checkServiceAvailability(getEntryData(), new Runnable() {
                    @Override
                    public void run() {
                        onBtBoxClick();
                    }
                });
            }
        });

        //在线充值（不需要NFC）
        cardManager.registerItem("7", new BusCardEntryBuilder.BusCardEntryItem() {

            @Override
            public int getIconResId() {
                return R.drawable.bus_online_icon;
            }

            @Override
            public void onClick(View v) {

                checkServiceAvailability(getEntryData(), new Runnable() {
                    @Override
                    public void run() {
                        onOnlineRechargeClick();
                    }
                });
            }
        });
    }

    /**
     * Reports a click event, then opens the box page through the common card navigator.
     */
    final void onBtBoxClick() {
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("APP_PTC_ET_BTBOX").setNodeId("APP_PTC_ET_BTBOX"));
        ServiceProvider.getCommonService().getCardNavigator().openBtBox(getContext());
    }

    /**
     * Shanghai uses its own recharge path through RechargeCardHelper, which is given this
     * fragment. Other cities open native online recharge when the "everOnlineH5Show" flag is true,
     * or otherwise report a guide event and open the "yctOnline" H5 page.
     */
    final void onOnlineRechargeClick() {

        if (BusCardSettings.isInShanghai()) {
            //上海地区走单独的充值流程
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ET_ORE_SH")
                    .setNodeId("APP_PTC_ET_ORE_SH"));
            RechargeCardHelper.loadCards(this);
        } else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ET_ORE")
                    .setNodeId("APP_PTC_ET_ORE"));
            //在线充值至少一次的，不需要显示引导
            if (RecommendPreferences.getBoolean(getContext(), "everOnlineH5Show", false)) {
                ServiceProvider.getCommonService().getCardNavigator().openOnlineRecharge(getContext());
            } else {
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("H5_PTC_ORE_GUIDE_SW")
                        .setNodeId("H5_PTC_ORE_GUIDE_SW"));
                ServiceProvider.getCommonService().getCardNavigator().openH5Page(getContext(), "yctOnline");
            }
        }
    }

    /**
     * When the "everSimH5Show" flag is true it opens the native recharge check, otherwise the
     * "sim" H5 page. Unlike the other entries, it only logs an event name.
     */
    final void openSimCard() {
        EventRecordReporter.logEventName("PTC_SIM_ENTER");

        if (RecommendPreferences.getBoolean(getContext(), "everSimH5Show", false)) {
            BusCardExManager.getInstance().openRechargeCheck(getActivity(), false);
        } else {
            ServiceProvider.getCommonService().getCardNavigator().openH5Page(getContext(), "sim");
        }
    }

    /**
     * Follows the same flag pattern with "everFfcardH5Show", choosing native card management or
     * the "ffcard" H5 page, and reports a guide event only on the H5 branch.
     */
    final void openFfCard() {
        //进入轻薄粘贴卡流程
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("PTC_FFC_ENTER").setNodeId("APP_PTC_ET_BT"));

        if (RecommendPreferences.getBoolean(getContext(), "everFfcardH5Show", false)) {
            BusCardExManager.getInstance().openCardManage(getActivity(), false);
        } else {
            EventRecordReporter.reportEventWithoutExtras(
                    new PsEventRecordModel("H5_PTC_BT_GUIDE_SW").setNodeId("H5_PTC_BT_GUIDE_SW"));
            ServiceProvider.getCommonService().getCardNavigator().openH5Page(getContext(), "ffcard");
        }
    }

    final void openCitizenCard() {
        //进入市民卡流程，保存统计
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("PTC_TC_ENTER").setNodeId("APP_PTC_ET_NFC"));
        // The "everCitizenH5Show" flag picks between the native query and recharge flow and the
        // "citizen" H5 guide.
        if (RecommendPreferences.getBoolean(getContext(), "everCitizenH5Show", false)) {
            //不是第一次进入使用旧流程
            BusCardExManager.getInstance().openQueryAndRecharge(getActivity(), false);
        } else {
            //第一次进入 使用H5流程
            EventRecordReporter.reportEventWithoutExtras(
                    new PsEventRecordModel("H5_PTC_NFC_GUIDE_SW").setNodeId("H5_PTC_NFC_GUIDE_SW"));
            ServiceProvider.getCommonService().getCardNavigator().openH5Page(getContext(), "citizen");
        }
    }

    /**
     * True opens the charging page from the bus card navigator. False opens the QR code card
     * selector.
     */
    private void handleQrCodeOrService(boolean isFFPay) {

        if (isFFPay) {
            ServiceProvider.getCommonService().getBusCardNavigator().openCharging(getContext());
        } else {
            openQrCodeScanner();
        }
    }

    /**
     * Shows a loading view that a touch outside cannot dismiss while the TSM connection is made.
     * Each call creates a new manager and stores it in tsmWrapper.
     */
    final void activatePhoneCard() {
        showLoadingView();
        setLoadingViewCanceledOnTouchOutside(false);
        tsmWrapper = MeizuTsmManager.create();
        tsmWrapper.connect(getActivity(), new MeizuTsmManager.OperationListener() {
            @Override
            public void onSuccess() {
                // The callback can arrive after the fragment is detached. In that case getContext
                // is not used, and no navigation or disconnect happens here.
                if (isAdded()) {
                    dismissLoadingView();
                    //已展示过H5引导时直接进入充值，否则打开H5页面
                    if (RecommendPreferences.getBoolean(getContext(), "everPhoneH5Show", false)) {
                        // MeizuTsmManager.getSeid() is passed as both of the last two arguments,
                        // together with the fixed "4" and "002" values.
                        ServiceProvider.getCommonService().getCardNavigator().openCardRecharge(getContext(),
                                "4", "002",
                                MeizuTsmManager.getSeid(), MeizuTsmManager.getSeid());
                    } else {
                        ServiceProvider.getCommonService().getCardNavigator().openH5Page(getContext(), "phonecard");
                    }
                    tsmWrapper.disconnect();
                }
            }

            @Override
            public void onFailure() {
                // On failure only the loading view is dismissed. The connection stays in
                // tsmWrapper until onDestroy disconnects it.
                dismissLoadingView();
            }
        }, false);
    }

    /**
     * Decides whether an entry's action may run. The checks run in order: an unavailable service
     * with an H5 URL opens that page and returns without running the action. Upgrade levels 1 and
     * 2 show a dialog. Any other level runs the action at once. Example: serviceAvailable "0" with
     * an empty serviceH5 skips the first check and goes on to the level check. entry must not be
     * null, because it is dereferenced right away.
     */
    final void checkServiceAvailability(BusEntrySupportModel.Data entry, final Runnable action) {

        if ("0".equals(entry.getServiceAvailable()) && !TextUtils.isEmpty(entry.getServiceH5())) {

            ServiceProvider.getCommonService().page(getContext())
                    .url(entry.getServiceH5())
                    .open();
            return;
        }

        final int level = entry.getUpgradeLevel();

        if (level == 2
                || level == 1) {

            // The server content may hold the two characters backslash and n, and these become
            // real line breaks for the dialog. Null or empty content is passed through unchanged.
            String content = entry.getContent();

            if (!TextUtils.isEmpty(content)) {
                content = content.replace("\\n", "\n");
            }

            CitizenCardDialogs.showDialog(getActivity(),
                    entry.getTitle(), content,
                    level == 2 ? R.string.cancel : R.string.not_upgrade,
                    R.string.i_upgrade,
                    new CitizenCardCommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DialogFragment dialog, int which) {
                            // The negative button opens the store at either level. Any other
                            // button runs the action only at level 1, so at level 2 the action can
                            // never run from this dialog.
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                BusCardEntryBuilder.openStore(getContext());
                            } else if (level == 1) {
                                //使用当前版本
                                action.run();
                            }
                        }
                    });
        } else {
            action.run();
        }
    }

    private void openQrCodeScanner() {
        // Opens the card selector scoped to the stored entry city id.
        BusQrcodeRouter.launchCardSelector(getContext(), null, BusCardSettings.getInstance().getEntryCityId(), 0);
    }

    /**
     * Reports the request start, then requests the supported entries. The subscription is bound to
     * the fragment lifecycle and drives the loading view.
     */
    private void loadEntrySupport() {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ET_SW")
                .setApiUrl("/puc/v1/oneEntrySupport").setNodeId("APP_PTC_ET_SW"));

        new OneEntrySupportRequest().buildObservable()
                .compose(bindToLifecycle()).compose(RxLoadings.handleLoading(this))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object value) {
                        // The observer is untyped, so the value is cast to the model that the
                        // request is expected to emit.
                        BusEntrySupportModel model = (BusEntrySupportModel) value;
                        // Success needs both the success flag and non-null data. Otherwise the
                        // server message is toasted and result "02" is reported, while success
                        // reports "01".
                        if (model.isSuccess() && model.getData() != null) {
                            EventRecordReporter.reportEventWithoutExtras(
                                    new PsEventRecordModel("APP_PTC_ET_SW")
                                            .setApiUrl("/puc/v1/oneEntrySupport")
                                            .setNodeId("APP_PTC_ET_SW").setResult("01"));

                            // The data is cast to a raw ArrayList for buildEntries, which adds the
                            // entry views to contentLayout.
                            cardManager.buildEntries((ArrayList) model.getData(), contentLayout);
                        } else {
                            ToastUtils2.show(model.getMessage());
                            EventRecordReporter.reportEventWithoutExtras(
                                    new PsEventRecordModel("APP_PTC_ET_SW")
                                            .setApiUrl("/puc/v1/oneEntrySupport")
                                            .setNodeId("APP_PTC_ET_SW").setResult("02"));
                        }
                    }
                });
        // The ad requests are sent right after the subscribe call, without waiting for the entry
        // response, and both use the same stored city id.
        noticeView.requestAdvertise(3, BusCardSettings.getInstance().getEntryCityId());
        advertiseView.setCityId(BusCardSettings.getInstance().getEntryCityId()).requestAdvertiseData();
    }

    /**
     * Clicking the title registers this fragment with BusCardEntryTracker, then starts
     * CityChooseActivity with request code 1000. The result is mapped to its Intent, and the
     * tracker is cleared before the choice is applied.
     */
    public View createCityTitleView() {
        final String cText = shortenCityName(BusCardSettings.getInstance().getEntryCityName());
        cityTitleView = TitleBarUtil.getTextViewWithRightIcon(getContext(), cText, R.drawable.icon_arrow_bottom, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusCardEntryTracker.setEntry(BusCardEntryFragment.this);
                ActivityResults.startForResult(BusCardEntryFragment.this, CityChooseActivity.newIntent(getContext()), 1000)
                        .map(ActivityResultFunctions.extractIntent())
                        .subscribe(new BaseObserver() {
                            @Override
                            public void onNext(@NonNull Object value) {
                                BusCardEntryTracker.setEntry(null);
                                onCityChosen((Intent) value);
                            }
                        });
            }
        });
        return cityTitleView;
    }

    /**
     * Applies a city chosen in CityChooseActivity. Settings and the title change only when the id
     * differs from the stored one or is null. Example: stored "A" and chosen "A" does nothing,
     * while chosen "B" saves "B" with its name, updates the title and reloads.
     */
    private void onCityChosen(@android.support.annotation.NonNull Intent intent) {
        String cityName = intent.getStringExtra("CITY_NAME");
        String cityId = intent.getStringExtra("CITY_ID");
        if (cityId == null || !cityId.equals(BusCardSettings.getInstance().getEntryCityId())) {
            // changed the select cityid
            BusCardSettings.getInstance().setEntryCityId(cityId);
            BusCardSettings.getInstance().setEntryCityName(cityName);
            cityTitleView.setText(shortenCityName(cityName));
            //城市变化后重新请求
            loadEntrySupport();
        }
    }

    final void openCardHelp() {
        //打开帮助页面
        EventRecordReporter.logEventName("PTC_HELP_SW");
        // The help URL is built from the API base URL with an empty cardType parameter. The page
        // gets the right view from BusCardExManager.RightViewCreator.
        ServiceProvider.getCommonService().page(getActivity())
                .url(ApiVersionProvider.getBaseUrl() + "/app/onecard/cardHelp?cardType=")
                .rightViewCreator(new BusCardExManager.RightViewCreator())
                .open();
    }

    /**
     * Keeps the title short. A name longer than four characters becomes its first four characters
     * plus "...", so a five-character name gains the suffix and a four-character name is
     * unchanged. Null is returned as is.
     */
    private String shortenCityName(String cityName) {
        if (cityName != null && cityName.length() > 4) {
            return cityName.substring(0, 4) + "...";
        } else {
            return cityName;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tsmWrapper is set only after the phone card entry has been used, hence the null check.
        if (tsmWrapper != null) {
            tsmWrapper.disconnect();
        }
    }

}
