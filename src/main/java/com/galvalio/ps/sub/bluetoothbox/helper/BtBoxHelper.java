/*
 * Runs the Bluetooth box top-up flow with static methods: look up the device on the server,
 * connect to it, read the bus card through it, then open the amount screen. queryDevice checks
 * device status, connectBox drives BtBoxConnector, and readCardAndSelectAmount zips
 * loadAmountModel's card and account lookup with the pending-order request before launching
 * BoxSelectAmountFragment. The last connected device and the last accepted card stay in public
 * static fields that other code reads. The show methods turn failures into dialogs that honour a
 * silent flag, and reportConnectResult sends each step's timing and success to the server.
 */
package com.galvalio.ps.sub.bluetoothbox.helper;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.ps.R;
import com.galvalio.ps.common.exception.ExceptionUtils;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.RxTransformers;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.framework.provider.CardResult;
import com.galvalio.ps.sub.bluetoothbox.request.BtBoxDeviceInfoRequest;
import com.galvalio.ps.sub.bluetoothbox.request.BtBoxPendingOrderRequest;
import com.galvalio.ps.sub.bluetoothbox.request.BtBoxReportRequest;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxSelectAmountFragment;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxGoodsModel;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxModel;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxPendingOrderModel;
import com.galvalio.ps.sub.bluetoothbox.uimodel.BoxSelectAmountModel;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.CitizenCardInfoModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.galvalio.ps.sub.buscard.request.CitizenCardInfoRequest;
import com.galvalio.ps.sub.buscard.request.RechargeCouponCountRequest;
import com.galvalio.ps.sub.buscard.view.BaseProgressLoadingView;
import com.galvalio.ps.sub.buscard.view.LoadingViewBuilder;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class BtBoxHelper {

    /**
     * The only card city id loadAmountModel accepts; any other card gets the not-supported
     * message.
     */
    public static String supportedCityId = "029";

    /**
     * Set in connectBox after connecting, from the device name minus its first four characters.
     */
    public static String currentDeviceName;

    /**
     * Set only when a card passes the lock and city checks in loadAmountModel; not cleared on
     * failure, so it can still hold an earlier card.
     */
    public static String currentCardNo;

    public static BusCard currentCard;

    /**
     * Shows a connect loading view, then asks the server about deviceId; the request is composed
     * with the host's lifecycle binding.
     */
    public static void queryDevice(final FragmentHost activity, String deviceId, final boolean silent) {
        BaseProgressLoadingView loadingView = LoadingViewBuilder.create(activity.getActivity()).obtainConnectLoadingView(12);
        loadingView.setLoadingText(activity.getContext().getString(R.string.btbox_connecting));
        activity.setLoadingView(loadingView);
        activity.showLoadingView();

        new BtBoxDeviceInfoRequest()
                .setDeviceId(deviceId)
                .buildObservable()
                .compose(activity.bindToLifecycle())
                .subscribe(new SimpleObserver<BtBoxModel>() {

                    @Override
                    public void onNext(@NonNull BtBoxModel data) {
                        // No data means the device is unknown; status "10" goes on to connectBox
                        // with the server's device id and keeps the loading view; any other status
                        // shows the server's tip text.
                        if (data.getData() == null) {
                            activity.dismissLoadingView();
                            BtBoxHelper.showToastRes(activity.getActivity(), R.string.bluetoothbox_device_no_exist, silent);
                        } else if ("10".equals(data.getData().getDeviceStatus())){
                            BtBoxHelper.connectBox(activity, data.getData().getDeviceId(), silent);
                        } else {
                            activity.dismissLoadingView();
                            BtBoxHelper.showToast(activity.getActivity(), data.getData().getDeviceTips(), silent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any request failure shows the generic network error.
                        activity.dismissLoadingView();
                        BtBoxHelper.showNetworkError(activity.getActivity(), silent);
                    }
                });
    }

    /**
     * Shows connecting text and hands off to BtBoxConnector; a connection starts the card read and
     * records the current device name.
     */
    public static void connectBox(final FragmentHost activity, final String deviceName, final boolean silent) {
        activity.showLoadingView(activity.getActivity().getString(R.string.btbox_connecting));
        BtBoxConnector btBoxConnector = new BtBoxConnector(activity, new BtBoxConnector.ConnectCallback() {

            @Override
            public void onConnected(TsmDeviceInfoModel deviceInfo) {
                BtBoxHelper.readCardAndSelectAmount(activity, deviceName, silent);
                // Keeps everything after the first four characters; a shorter name throws
                // StringIndexOutOfBoundsException.
                currentDeviceName = deviceInfo.getDeviceName().substring(4);
            }

            @Override
            public void onCancel() {
                // Views are touched only while the host is active, because the connector can
                // report after the host is gone.
                if (activity.isViewActive()) {
                    activity.dismissLoadingView();
                }
            }

            @Override
            public void onNotFound() {
                if (activity.isViewActive()) {
                    activity.dismissLoadingView();
                    BtBoxHelper.showDeviceNotFound(activity.getActivity(), silent);
                }
            }

            @Override
            public void onFailed() {
                if (activity.isViewActive()) {
                    activity.dismissLoadingView();
                    BtBoxHelper.showToastRes(activity.getActivity(), R.string.bluetoothbox_connect_failed, silent);
                }
            }
        });
        btBoxConnector.connect(deviceName);
    }

    /**
     * Switches the loading text to card reading, then waits for both the card and account model
     * and the pending orders.
     */
    public static void readCardAndSelectAmount(final FragmentHost activity, final String deviceName, final boolean silent) {
        activity.showLoadingView(activity.getActivity().getString(R.string.btbox_card_reading));
        loadAmountAndOrder(activity, deviceName).subscribe(new SimpleObserver<Pair<BoxSelectAmountModel, BtBoxPendingOrderModel>>() {
            @Override
            public void onNext(@NonNull Pair<BoxSelectAmountModel, BtBoxPendingOrderModel> data) {
                // Pending orders are copied to a new ArrayList for the fragment arguments, or
                // passed as null when the response has none.
                FFSimpleFragmentUI.launch(activity.getContext(), BoxSelectAmountFragment.class,
                        BoxSelectAmountFragment.newArguments(deviceName, data.first,
                                data.second.getData() == null ? null : new ArrayList<>(data.second.getData())));
                activity.dismissLoadingView();
                // In silent mode the host activity closes after launching the amount screen.
                if (silent) {
                    activity.getActivity().finish();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                activity.dismissLoadingView();
                // Any failure in card reading or order loading disconnects the box before the
                // error dialog.
                TsmManager.getInstance().disconnectDevice2();
                BtBoxHelper.showError(activity.getActivity(), e, silent);
            }
        });
    }

    /**
     * Reads the card through the box, checks it, then fetches the citizen card account and maps
     * both into a BoxSelectAmountModel; each read report is timed from this call under the
     * btboxReadCard action.
     */
    public static Observable<BoxSelectAmountModel> loadAmountModel(final FragmentHost activity, final String deviceName) {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("")
                .setBtboxDeviceName(deviceName).setNodeId(""));
        final long startTime = System.currentTimeMillis();
        return ServiceProvider.getBusCardService().readCard("")
                .doOnNext(new Consumer<CardResult<BusCard>>() {
                    @Override
                    public void accept(@NonNull CardResult<BusCard> result) throws Exception {
                        BusCard card = result.provide();
                        // The read is reported as successful before the lock and city checks, so a
                        // locked or foreign card still counts as a successful read; each failed
                        // check calls throwPlainError with its own message.
                        if (card == null) {
                            BtBoxHelper.reportConnectResult("btboxReadCard", System.currentTimeMillis() - startTime, false, deviceName);
                            ExceptionUtils.throwPlainError(activity.getActivity().getString(R.string.bluetoothbox_read_card_error));
                        } else {
                            BtBoxHelper.reportConnectResult("btboxReadCard", System.currentTimeMillis() - startTime, true, deviceName);
                            if (card.isLock()) {
                                ExceptionUtils.throwPlainError(activity.getActivity().getString(R.string.cat_bus_card_in_blacklist));
                            } else {
                                if (!supportedCityId.equals(card.getCityId())) {
                                    ExceptionUtils.throwPlainError(activity.getActivity().getString(R.string.bluetoothbox_not_support_city));
                                } else {
                                    currentCard = card;
                                    currentCardNo = card.getCardNo();
                                }
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        BtBoxHelper.reportConnectResult("btboxReadCard", System.currentTimeMillis() - startTime, false, deviceName);
                        ExceptionUtils.throwPlainError(activity.getActivity().getString(R.string.bluetoothbox_read_card_error));
                    }
                }).compose(RxTransformers.<BusCard>unwrapResult())
                .flatMap(new Function<BusCard, Observable<BoxSelectAmountModel>>() {
                    @Override
                    public Observable<BoxSelectAmountModel> apply(@NonNull final BusCard card) throws Exception {
                        // Looks up the account by the card's city, number and extras.
                        return new CitizenCardInfoRequest()
                                .setCityCode(card.getCityId())
                                .setCardNo(card.getCardNo())
                                .setExtras(card.getExtras())
                                .buildObservable().map(new Function<CitizenCardInfoModel, BoxSelectAmountModel>() {

                                    @Override
                                    public BoxSelectAmountModel apply(@NonNull CitizenCardInfoModel citizenCardInfoModel) throws Exception {
                                        BoxSelectAmountModel model;
                                        BoundCitizenCardListModel.Data data = citizenCardInfoModel.getData();
                                        // Only a successful response with data is mapped;
                                        // otherwise the server message goes to throwPlainError and
                                        // an empty model is returned.
                                        if (citizenCardInfoModel.isSuccess() && data != null) {
                                            model = RechargeOrderMapper.toBoxSelectAmountModel(data, card, deviceName);
                                        } else {
                                            ExceptionUtils.throwPlainError(citizenCardInfoModel.getMessage());
                                            model = new BoxSelectAmountModel();
                                        }
                                        return model;
                                    }
                                });
                    }
                });
    }

    /**
     * Price is 1000 minus the card balance cut to int, as a string: a balance of 350.7 gives
     * "650".
     */
    public static Observable<RechargeSKUModelWithCount> buildRechargeObservable(BoxSelectAmountModel model, BtBoxGoodsModel.Data goods) {
        return new RechargeCouponCountRequest()
                .setPrice((1000 - (int)model.getCardBalance()) + "")
                .setCardType(goods.getCardType())
                .setGoodsCode(goods.getGoodsId())
                .buildObservable();
    }

    public static Observable<Pair<BoxSelectAmountModel, BtBoxPendingOrderModel>> loadAmountAndOrder(final FragmentHost activity, final String deviceName) {
        // zip emits only once both sources have emitted, pairing first with first; an error from
        // either ends it. An unsuccessful pending-order response calls throwPlainError with the
        // network error text.
        return Observable.zip(loadAmountModel(activity, deviceName), new BtBoxPendingOrderRequest().buildObservable(), new BiFunction<BoxSelectAmountModel, BtBoxPendingOrderModel, Pair<BoxSelectAmountModel, BtBoxPendingOrderModel>>() {
            @Override
            public Pair<BoxSelectAmountModel, BtBoxPendingOrderModel> apply(@NonNull BoxSelectAmountModel left, @NonNull BtBoxPendingOrderModel right) throws Exception {
                if (!right.isSuccess()) {
                    ExceptionUtils.throwPlainError(activity.getActivity().getString(R.string.network_error));
                }
                return new Pair<>(left, right);
            }
        });
    }

    /**
     * Shows the plain message carried by the throwable, or the generic network error when there is
     * none, then prints the stack trace.
     */
    public static void showError(FragmentActivity activity, Throwable throwable, boolean silent) {
        String message = ExceptionUtils.getPlainErrorMessage(throwable);
        if (!TextUtils.isEmpty(message)) {
            CitizenCardDialogs.showDialog(activity, message, silent);
        } else {
            CitizenCardDialogs.showDialog(activity, R.string.network_error, silent);
        }
        throwable.printStackTrace();
    }

    public static void showToast(FragmentActivity activity, String msg, boolean silent) {
        // Shown only while the activity has window focus; otherwise the message is dropped.
        if (activity.hasWindowFocus()) {
            CitizenCardDialogs.showDialog(activity, msg, silent);
        }
    }

    public static void showToastRes(FragmentActivity activity, int msgRes, boolean silent) {
        // Same window-focus rule as showToast, using a string resource.
        if (activity.hasWindowFocus()) {
            CitizenCardDialogs.showDialog(activity, msgRes, silent);
        }
    }

    public static void showDeviceNotFound(FragmentActivity activity, boolean silent) {
        showToastRes(activity, R.string.bluetoothbox_device_not_found, silent);
    }

    public static void showNetworkError(FragmentActivity activity, boolean silent) {
        showToastRes(activity, R.string.network_error, silent);
    }

    /**
     * Returns the ffanqrcode query value when the input parses with a non-empty one, else the
     * input unchanged; a string whose query has ffanqrcode=AB12 gives "AB12". Parse failures, such
     * as opaque URIs rejecting query lookup, are printed and the input is returned.
     */
    public static String extractQrCode(String qrcode) {
        try {
            String code = Uri
                    .parse(qrcode)
                    .getQueryParameter("ffanqrcode");
            if (!TextUtils.isEmpty(code)) {
                qrcode = code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return qrcode;
    }

    /**
     * Sends one report with errorCode as the action, the elapsed milliseconds as the cost, the
     * success flag, and a JSON object holding deviceId as the reason.
     */
    public static void reportConnectResult(String errorCode,
                                           long connectTimeMillis,
                                           boolean success,
                                           String deviceNo) {
        if (deviceNo.startsWith("") || deviceNo.startsWith("")) {
            deviceNo = deviceNo.substring(4);
        }
        // If JSON building fails, the plain device number is sent as the reason.
        String eventValue = deviceNo;
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceNo);
            eventValue = !(json instanceof JSONObject)?json.toString():NBSJSONObjectInstrumentation.toString(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new BtBoxReportRequest()
                .setAction(errorCode)//action
                .setCost(String.valueOf(connectTimeMillis))//cost
                .setSuccess(success)//success
                .setReason(eventValue).build().start();//reason
    }
}
