/*
 * Abstract base for a page that lists card applets for one Bluetooth device and moves the chosen
 * applet toward opening, issuing or recharging. Device identifiers come from arguments made by
 * createArguments. The subclass fetches the list in loadApplets on every resume, and a tap in the
 * adapter reaches it through listener and onCardDataLoaded. Shared helpers then branch: issueCard
 * either reads an already downloaded applet from the device or asks the server for a pending
 * order, and handleOrderResult either offers to resume a pending order for this device or starts
 * issuing. Each open-card step is logged through reportOpenCardEvent with an empty result first,
 * then "01" or "02".
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.RxTransformers;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.mvc.adapter.AppletListAdapter;
import com.galvalio.ps.sub.buscard.mvc.binder.AppletItemBinder;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.request.PendingRechargeOrderRequest;
import com.galvalio.ps.sub.buscard.util.CitizenCardUtil;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.galvalio.ps.sub.tsmwrapper.TsmUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * 公交卡应用列表页面
 */
public abstract class TSMAbstractAppletsListFragment extends FFBaseAsyncFragment {
    
    /**
     * These are copied from the arguments in onCreate and stay null when no arguments were set.
     */
    protected String mideTypeId;
    protected String manuCode;
    protected String goodsModel;
    protected String deviceId;
    protected String deviceName;
    
    protected ListView listView;
    
    protected AppletListAdapter adapter;
    
    /**
     * Only subclasses assign this, once an applet is chosen; checkSdkVersion reads it, so it must
     * be set before that call.
     */
    protected BoundCitizenCardListModel.Data cardData;

    /**
     * Forwards the adapter's selection to the subclass hook.
     */
    protected AppletItemBinder.AppletSelectListener listener = new AppletItemBinder.AppletSelectListener() {

        @Override
        public void onAppletSelected(BoundCitizenCardListModel.Data cardData) {
            onCardDataLoaded(cardData);
        }
    };

    /**
     * The keys must match the ones read in onCreate; the device name is stored under
     * "device_name", while the other values use their field names.
     */
    public static Bundle createArguments(String mideTypeId, String manuCode, 
            String goodsModel, String deviceId, String deviceName) {
        Bundle args = new Bundle();
        args.putString("goodsModel", goodsModel);
        args.putString("mideTypeId", mideTypeId);
        args.putString("manuCode", manuCode);
        args.putString("deviceId", deviceId);
        args.putString("device_name", deviceName);
        return args;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_citizen_card_list_for_card_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mideTypeId = args.getString("mideTypeId");
            manuCode = args.getString("manuCode");
            goodsModel = args.getString("goodsModel");
            deviceId = args.getString("deviceId");
            deviceName = args.getString("device_name");
        }
    }
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.label_text_open_bluetooth));
        listView = (ListView) contentView.findViewById(R.id.common_fragment_listview);
        adapter = new AppletListAdapter(listener);
        // The empty header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(createEmptyHeader());
        listView.setAdapter(adapter);
        
        // Reports a page-show event once per inflation, without a result code.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("PTC_FFC_SELECTCITY_SW")
                .setApiUrl("ffan/v1/card/applys")
                .setBluetoothDeviceName(deviceName)
                .setNodeId("APP_PTC_BT_OPENCARD_SW"));
    }
    
    /**
     * Loading is driven by onResume rather than by this hook, which is empty.
     */
    @Override
    protected void onStartLoading() {
    }
    
    protected abstract void onCardDataLoaded(BoundCitizenCardListModel.Data data);

    /**
     * Reloading on every resume refreshes the list after the user returns from the issue, detail
     * or recharge screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadApplets();
    }
    
    protected abstract void loadApplets();
    
    protected void showEmptyState() {
        EmptyTipsHelper.showHomeEmpty(listView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                onStartLoading();
            }
        });
    }
    
    private View createEmptyHeader() {
        // Inflated with a null parent and attachToRoot set to false, so the ListView supplies its
        // own layout params when the header is added.
        return LayoutInflater.from(getActivity()).inflate(R.layout.citizen_card_empty_header_for_card_manager, null, false);
    }
    
    protected void openCard(BusCard card) {
        // A locked card only produces a toast; otherwise its detail page opens with the current
        // cardData and the device name and id.
        if (card.isLock()) {
            ToastUtils2.show(R.string.bluetooth_card_is_lock);
        } else {
            ServiceProvider.getCommonService().getRxBus().openBluetoothCardDetail(getContext(), card,
                    cardData, deviceName, deviceId);
        }

    }

    protected void issueCard(final BoundCitizenCardListModel.Data data) {
    
        // For any isDownload value other than "01", no card read is tried and the flow goes
        // straight to the pending-order request.
        if (!"01".equals(data.getIsDownload())) {
            requestRechargeOrder(data);
        } else {
    
            // Loading is made non-cancelable before the card read starts.
            setLoadingViewCancelable(false);
    
            // Reads the card for the applet's aid. The result is unwrapped, tied to the fragment
            // lifecycle and shown with a loading indicator.
            ServiceProvider.getBusCardService().readCard(data.getAid())
                    .compose(RxTransformers.unwrapResult())
                    .compose(bindToLifecycle())
                    .compose(RxLoadings.handleLoading(this))
                    .subscribe(new SimpleObserver() {
                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A read failure only shows the issue-error dialog; no order request
                            // follows.
                            e.printStackTrace();
                            CitizenCardDialogs.showDialog(getActivity(),
                                    R.string.tsm_issue_error, false);
                        }
                        
                        @Override
                        public void onNext(@NonNull Object object) {
                            handleCard((BusCard) object);
                        }
                        
                        public void handleCard(@NonNull BusCard result) {
                            // An empty card number, or one made only of NUL characters, is treated
                            // as having no card yet, so the order request runs. Any other number
                            // opens the card detail page.
                            if (TextUtils.isEmpty(result.getCardNo())
                                    || CitizenCardUtil.isAllNulChars(result.getCardNo())) {
                                requestRechargeOrder(data);
                            } else {
                                startCardWithData(data, result);
                            }
                        }
                    });
            
        }
    }

    protected void requestRechargeOrder(final BoundCitizenCardListModel.Data data) {

        // Logged with an empty result before the request; handleOrderResult later logs "01" or
        // "02".
        reportOpenCardEvent(data, "");

        setLoadingViewCancelable(false);

        PendingRechargeOrderRequest request = new PendingRechargeOrderRequest();
        // The device id is sent as the ICC id, and the trans type is fixed at "30".
        request.setCardCategory(data.getCardCategory())
                .setIccId(deviceId)
                .setCardType(data.getCardType())
                .setTransType("30")
                .buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object object) {
                        handleModel((RechargeOrderDetailModel) object);
                    }

                    public void handleModel(@NonNull final RechargeOrderDetailModel result) {
                        handleOrderResult(data, result);
                    }
                });
    }

    private void handleOrderResult(BoundCitizenCardListModel.Data data, final RechargeOrderDetailModel result) {
        // A null or unsuccessful result only logs "02", and this method shows the user nothing
        // further.
        if (result != null && result.isSuccess()) {
    
            reportOpenCardEvent(data, "01");
    
            // A pending order counts as belonging to this device only when its mide id equals
            // deviceId, so a null deviceId always takes the issue path.
            if (result.getData() != null
                    && deviceId != null
                    && deviceId.equals(result.getData().getMideId())) {
                CitizenCardDialogs.showDialog(getActivity(),
                        R.string.leave_order_tips,
                        R.string.talk_later,
                        R.string.continue_issue,
                        new CitizenCardCommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(DialogFragment dialog, int which) {
                                dialog.dismiss();
                                // Only the button reported as -2 resumes the pending order through
                                // the subclass's openRecharge; the other button just closes the
                                // dialog.
                                if (which == -2) {
                                    // 挂起订单提示=>确定
                                    openRecharge(getContext(), result.getData(), deviceName);
                                }
                            }
                        }, false);
            } else {
                // When there is no pending order for this device, the issue-card screen opens.
                startIssue(data);
            }
        } else {
            reportOpenCardEvent(data, "02");
        }
    }

    /**
     * The subclass decides which screen resumes a pending order.
     */
    protected abstract void openRecharge(Context context, RechargeOrderDetailModel.Data orderDetailData,
                                         String deviceName);

    protected void startIssue(BoundCitizenCardListModel.Data data) {
        ServiceProvider.getCommonService().getRxBus().openIssueCard(getContext(), data, deviceId, deviceName);
    }
    
    protected void startCardWithData(BoundCitizenCardListModel.Data data, BusCard result) {
        ServiceProvider.getCommonService().getRxBus().openBluetoothCardDetail(getContext(), result, data, deviceName, deviceId);
    }

    private void reportOpenCardEvent(BoundCitizenCardListModel.Data data, String errCode) {
        // The device name is taken from data rather than from the field; the concrete subclass
        // copies it onto data when an applet is selected.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BT_OPENCARD")
                        .setApiUrl("/ffan/v1/card/pendingOrder")
                        .setBusinessType(data.getCardType())
                        .setBluetoothDeviceName(data.getDeviceName())
                        .setNodeId("APP_PTC_BT_OPENCARD")
                        .setResult(errCode));
    }

    /**
     * Compares the TSM SDK version with the applet's Android SDK version field. If the installed
     * version compares lower, a dialog is shown and false is returned; otherwise it returns true.
     */
    protected boolean checkSdkVersion() {
        boolean compareVersions = true;
        if (TsmUtils.compareVersions(TsmManager.getInstance().getSdkVersion(), cardData.getAndroidSdkVersion()) < 0) {
            CitizenCardDialogs.showDialog(getActivity(),
                    R.string.sdk_version_fail,
                    false);
            compareVersions = false;
        }
        return compareVersions;
    }
}
