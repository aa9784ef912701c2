/*
 * Runs the Bluetooth recharge confirmation for the Shanghai supply flow on top of the shared
 * air/recharge deal fragment. openCard reads the device serial into deviceSn and starts the
 * inherited process. startSession fetches an SE id from the bus card service and passes it with
 * the NFCOS order number and type to requestMainOrder. requestMainOrder confirms the recharge on
 * the card reader off the main thread and retries once on a false result. It then records "01" and
 * finishes, or records "02" and shows the recharge exception.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.melrevik.tsm.business.exception.BusinessException;

import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.model.ShanghaiNfcosOrderStatusModel;
import com.galvalio.ps.sub.buscard.model.ShanghaiSupplyRechargeModel;
import com.galvalio.ps.sub.buscard.reader.CardReaderManager;
import com.galvalio.ps.sub.buscard.request.NfcosOrderStatusRequest;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.Callable;

public class ShBluetoothRechargeDealFragment extends BluetoothAirOrRechargeDealFragment {
    /**
     * Supply data read from the arguments in onCreate. startSession dereferences it, so the
     * fragment must be built with buildArguments.
     */
    protected ShanghaiSupplyRechargeModel.Data rechargeData;

    public static Bundle buildArguments(ShanghaiSupplyRechargeModel.Data data, RechargeOrderDetailModel.Data model, String deviceModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("supply_recharge_model", data);
        bundle.putSerializable("recharge_model", model);
        bundle.putString("device_model", deviceModel);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            rechargeData = (ShanghaiSupplyRechargeModel.Data) args.getSerializable("supply_recharge_model");
        }
    }

    @Override
    protected void openCard() {
        ServiceProvider.getBusCardService().getDeviceSn()
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .subscribe(new SimpleObserver() {

                    @Override
                    public void onNext(@NonNull Object result) {
                        handleDeviceSn((String) result);
                    }

                    public void handleDeviceSn(@NonNull String sn) {
                        // deviceSn must be set before startProcess, since the later order status
                        // request sends it as both user name and SE id.
                        deviceSn = sn;
                        startProcess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A serial read failure ends in the Bluetooth-connect-fail dialog, passing
                        // true as its flag.
                        CitizenCardDialogs.showDialog(getActivity(), R.string.bluetooth_connect_fail, true);
                    }
                });
    }

    @Override
    protected void startSession(String nfcaid, String cardNo, final String loadingMsg) {
        // The loading view cannot be cancelled, so the user cannot interrupt the SE id fetch and
        // order confirmation.
        setLoadingViewCancelable(false);
        ServiceProvider.getBusCardService().getSupplyService()
                .compose(RxSchedulers.io_main())
                .compose(RxLoadings.handleLoading(this, loadingMsg)).compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {

                    @Override
                    public void onNext(@NonNull Object result) {
                        handleSeid((String) result);
                    }

                    public void handleSeid(@NonNull String seid) {
                        // The SE id from the supply service becomes the response bytes checked
                        // against the order.
                        requestMainOrder(rechargeData.getNfcosOrderNo(), seid, loadingMsg, rechargeData.getType());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showError(e);
                    }
                });
    }

    /**
     * Runs the reader calls on the io scheduler and emits true when the recharge is confirmed.
     * Only type "2" makes a first reader.compare call and then checks the order status with the server.
     */
    private void requestMainOrder(final String order, final String response, final String loadingMsg, final String type) {
        setLoadingViewCancelable(false);
        io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return checkResult();
                    }

                    public Boolean checkResult() throws Exception {
                        boolean result = false;
                        try {
                            // The instance is obtained before the static getReader call, so the
                            // manager exists before the reader is asked for.
                            CardReaderManager.getInstance();
                            cn.com.melrevik.cardapp.api.CardAppService reader = CardReaderManager.getReader();
                            // The order number must be a decimal long, and the response a hex
                            // string. A parse failure here is not a BusinessException, so it
                            // reaches onError and showError rather than the retry logic.
                            byte[] orderBytes = SimCardUtil.longToBytes(Long.parseLong(order));
                            byte[] responseBytes = SimCardUtil.hexToBytes(response);
                            // Any type except "2", including null, goes straight to reader.verify.
                            if (!"2".equals(type)) {
                                result = reader.verify(orderBytes, responseBytes);
                            } else {
                                // A compare result other than 0 fails this attempt at once, with
                                // no order status query.
                                if (reader.compare(orderBytes, responseBytes) == 0) {
                                    //再次查询NFCOS订单状态
                                    ShanghaiNfcosOrderStatusModel status = new NfcosOrderStatusRequest()
                                            .setUserName(deviceSn).setSeid(deviceSn).setOrder(order).execute();
                                    // A null status or null data leaves result false, which counts
                                    // as a failed attempt.
                                    if (status != null && status.getData() != null) {
                                        if ("1".equals(status.getData().getType())) {
                                            result = reader.verify(orderBytes, responseBytes);
                                        } else if ("2".equals(status.getData().getType())) {
                                            // Status type "2" counts as done without calling
                                            // reader.verify again.
                                            result = true;
                                        } else {
                                            result = false;
                                        }
                                    }
                                } else {
                                    result = false;
                                }
                            }
                        } catch (BusinessException e) {
                            e.printStackTrace();
                            // A reader business exception is turned into a failed attempt, so it
                            // goes through the retry path instead of onError.
                            result = false;
                        }
                        return result;
                    }
                }).compose(RxSchedulers.io_main())
                .compose(RxLoadings.handleLoading(this, loadingMsg)).compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(@NonNull Boolean res) {
                        if (res) {
                            // Success records event "01" and hands over to reportAndFinish.
                            recordRechargeEvent("01");
                            reportAndFinish();
                        } else {
                            // With retryCount starting at 0, the first false raises it to 1 and
                            // calls requestMainOrder again. A second false raises it to 2, resets
                            // it to 0, records "02", shows the exception and finishes, which makes
                            // two attempts in all.
                            retryCount++;
                            if (retryCount < 2) {
                                requestMainOrder(order, response, loadingMsg, type);
                            } else {
                                retryCount = 0;
                                recordRechargeEvent("02");
                                ServiceProvider.getCommonService().getRechargeService()
                                        .showRechargeException(getContext(), rechargeOrder, getString(R.string.sh_recharge_exception_desc));
                                tryFinishActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors from the chain, such as a parse failure or a thrown reader call
                        // other than a business exception, skip the retry count and go straight to
                        // showError.
                        showError(e);
                    }
                });
    }
}
