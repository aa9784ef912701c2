/*
 * Concrete applet list for a Bluetooth device: it loads the bound applets from the server and,
 * when one is selected, either reads an existing card or starts issuing a new one. For an applet
 * not yet downloaded, the path runs through checkSpaceThenOpen, checkSpace, openWithDevice and
 * then the base issueCard. A device connection is added before checkSpace or issueCard whenever
 * TsmManager is not connected to deviceName. Pending orders resume on the pending-order screen,
 * and a title-bar button opens the device detail page.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.manager.BusCardConnectPresenter;
import com.galvalio.ps.sub.buscard.manager.BusCardReadPresenter;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.CheckSpaceModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.request.BoundCitizenCardListRequest;
import com.galvalio.ps.sub.buscard.request.CheckSpaceRequest;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * 公交卡应用列表页面
 */
public class TSMAppletsListFragment extends TSMAbstractAppletsListFragment  {

    @Override
    protected void onCardDataLoaded(BoundCitizenCardListModel.Data cardData) {
        if (cardData != null) {
            // The selection is stored in the shared field first because checkSdkVersion reads
            // cardData.
            this.cardData = cardData;
            this.cardData.setDeviceName(deviceName);
            // Only "1" allows the flow to continue; any other value shows the server's reason as a
            // long toast.
            if("1".equals(cardData.getWhetherRecharge())){
                if (checkSdkVersion()) {
                    // When isDownload is "01", the card is read from the device and opened if one
                    // comes back; a null card leaves the page unchanged.
                    if ("01".equals(cardData.getIsDownload())) {
                        cardData.setDeviceName(deviceName);
                        new BusCardReadPresenter(this,
                                new BusCardReadPresenter.CardReadListener() {
                            @Override
                            public void onCardLoaded(BusCard card) {
                                if (card != null){
                                    openCard(card);
                                }
                            }
                        }).startReading(cardData);
                    } else {
                        checkSpaceThenOpen(cardData);
                    }
                }
            }else {
                ToastUtils2.showLong(cardData.getReason());
            }
        }
    }

    /**
     * Issues right away when already connected to this device name; otherwise it connects first
     * and issues once the device is ready.
     */
    private void openWithDevice(BoundCitizenCardListModel.Data cardData) {
        TsmManager tsmManager = TsmManager.getInstance();
        if (tsmManager.isConnectedTo(deviceName)) {
            issueCard(cardData);
        } else {
            connectAndIssue(cardData);
        }
    }

    private void checkSpaceThenOpen(BoundCitizenCardListModel.Data cardData) {
        TsmManager tsmManager = TsmManager.getInstance();
        if (tsmManager.isConnectedTo(deviceName)) {
            checkSpace(cardData);
        } else {
            connectAndCheck(cardData);
        }
    }

    /**
     * After connecting, onDeviceReady continues to the space check. A completed pairing finishes
     * the activity, while a pairing failure or timeout clears loading and shows a connect-failure
     * toast.
     */
    private void connectAndCheck(final BoundCitizenCardListModel.Data cardData) {
        BusCardConnectPresenter connectPresenter = new BusCardConnectPresenter(this, new BusCardConnectPresenter.ConnectResultListener() {
            @Override
            public void onDeviceReady(TsmDeviceInfoModel deviceInfoModel) {
                checkSpace(cardData);
            }

            @Override
            public void onPairSuccess() {
                tryFinishActivity();
            }

            @Override
            public void onPairFailed() {
                dismissLoadingView();
                ToastUtils2.show(R.string.bluetooth_connect_fail);
            }

            @Override
            public void onPairTimeout() {
                dismissLoadingView();
                ToastUtils2.show(R.string.bluetooth_connect_fail);
            }
        });
        connectPresenter.startConnect(deviceName);
    }

    private void checkSpace(final BoundCitizenCardListModel.Data cardData) {
        // The free SE space is sent as a string, so 1024 goes out as "1024", together with the
        // applet aid, its version and the device id as the SE id.
        new CheckSpaceRequest()
                .setAppAid(cardData.getAid())
                .setAppVersion(cardData.getAppVersion())
                .setRestSize("" + TsmManager.getInstance().getSeFreeSpace2())
                .setSeid(deviceId)
                .buildObservable()
                .compose(RxLoadings.handleLoading(this, "正在检查蓝牙卡剩余空间"))
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object object) {
                        handleResult((CheckSpaceModel) object);
                    }

                    public void handleResult(@NonNull CheckSpaceModel result) {
                        // A check result of 0 stops the flow and shows the server message; any
                        // other value moves on to issuing.
                        if (result.getData().getCheckResult() == 0) {
                            ToastUtils2.show(result.getData().getMsg());
                        } else {
                            openWithDevice(cardData);
                        }
                    }
                });
    }

    /**
     * Works like connectAndCheck, but a ready device leads straight to issueCard, and a completed
     * pairing finishes the activity directly after a null check.
     */
    private void connectAndIssue(final BoundCitizenCardListModel.Data cardData) {
        BusCardConnectPresenter connectPresenter = new BusCardConnectPresenter(this, new BusCardConnectPresenter.ConnectResultListener() {
            @Override
            public void onDeviceReady(TsmDeviceInfoModel deviceInfoModel) {
                issueCard(cardData);
            }

            @Override
            public void onPairSuccess() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPairFailed() {
                dismissLoadingView();
                ToastUtils2.show(R.string.bluetooth_connect_fail);
            }

            @Override
            public void onPairTimeout() {
                dismissLoadingView();
                ToastUtils2.show(R.string.bluetooth_connect_fail);
            }
        });
        connectPresenter.startConnect(deviceName);
    }

    @Override
    public void onCreateMenu() {
        super.onCreateMenu();
        // Adds a right-hand title button that opens the device detail page for deviceName.
        TextView right = TitleBarUtil.getRightTextView(getContext(), R.string.bluetooth_device_detail_title);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceProvider.getCommonService().getRxBus().openBluetoothDeviceDetail(getContext(), deviceName);
            }
        });
        setRightTitleView(right);
    }

    @Override
    protected void loadApplets() {

        // The base class calls this on every resume, and it sends the device identifiers taken
        // from the arguments.
        BoundCitizenCardListRequest request = new BoundCitizenCardListRequest();
        request
                .setManuCode(manuCode)
                .setGoodsModel(goodsModel)
                .setMideTypeId(mideTypeId)
                .setDeviceId(deviceId)
                .buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A request error is handled like an unsuccessful result: the empty tip is
                        // shown and "02" is reported.
                        showEmptyState();
                        reportSelectCityEvent("02");
                    }

                    @Override
                    public void onNext(@NonNull Object object) {
                        handleList((BoundCitizenCardListModel) object);
                    }

                    public void handleList(@NonNull BoundCitizenCardListModel result) {
                        if (result != null && result.isSuccess()) {
                            // On success the list is replaced and any earlier empty tip is
                            // removed, so a reload after a failure clears the tip.
                            adapter.setData(result.getData());
                            TipsViewHelper.removeTips(listView, new TipsType[]{TipsType.HOME_EMPTY});
                            reportSelectCityEvent("01");
                        } else {
                            showEmptyState();
                            reportSelectCityEvent("02");
                        }
                    }
                });

    }

    @Override
    protected void openRecharge(Context context, RechargeOrderDetailModel.Data orderDetailData,
                                String deviceName) {
        // Uses the fragment's own context rather than the context argument.
        ServiceProvider.getCommonService().getRxBus().openPendingOrder(getContext(), orderDetailData, deviceName);
    }

    private void reportSelectCityEvent(String errCode) {
        // Uses the same event and node as the base page-show report, with the load result added.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("PTC_FFC_SELECTCITY_SW")
                .setApiUrl("ffan/v1/card/applys")
                .setBluetoothDeviceName(deviceName)
                .setNodeId("APP_PTC_BT_OPENCARD_SW")
                .setResult(errCode));
    }
}
